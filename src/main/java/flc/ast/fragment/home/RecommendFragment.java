/*
 * Builds the recommend page: a horizontal strip of ten songs from the full MIDI catalogue, each
 * paired with cover icons, above a two-column grid of teaching articles fetched from a remote tag
 * resource list. initView creates the shared lists and both adapters, and the initData callbacks
 * then fill them. Three loads start in turn. The song strip is built only once the song catalogue
 * arrives, and it takes its icons from mImageIconList, which a separate load fills. A tap opens
 * the article detail, or starts piano training in practice or appreciate mode depending on which
 * view was tapped.
 */
package flc.ast.fragment.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.midi.lib.model.MidFileBean;
import com.stark.midi.lib.model.MidFileProvider;
import com.stark.piano.lib.widget.PianoSongPlayer;

import util.CollectionUtil;

import flc.ast.activity.EssayDetailActivity;
import flc.ast.activity.PianoTrainActivity;
import flc.ast.adapter.MusicAdapter;
import flc.ast.adapter.PianoTeachAdapter;
import flc.ast.databinding.FragmentRecommendBinding;

import guanyu.tanqin.shenl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.RxUtil;

public class RecommendFragment extends BaseNoModelFragment<FragmentRecommendBinding> {

    /**
     * Backs the two-column teaching grid; the tapped item is handed to EssayDetailActivity.
     */
    private PianoTeachAdapter mPianoTeachAdapter;
    /**
     * Backs the horizontal song strip; getHotData sets its iconIds field together with each new
     * song list.
     */
    private MusicAdapter mMusicAdapter;
    /**
     * Holds every song from the five MidFileProvider categories, appended in getMusicData;
     * initView creates it empty.
     */
    private List<MidFileBean> mAllMusicList;
    /**
     * Holds drawable ids for song covers, appended by getIconData; getHotData reads a random
     * element from it.
     */
    private List<Integer> mImageIconList;

    /**
     * Builds the song strip from the loaded lists. The index comes from MathUtil.randomInt over
     * 0..size-1, so with 36 icons it falls in 0..35. That element and a count of 10 go to
     * RandomUtil.randomGetItems, once for songs and once for icons.
     */
    private void getHotData() {
        int randomInt = MathUtil.randomInt(0, mAllMusicList.size() - 1);
        List<MidFileBean> hotMusicBeans = RandomUtil.randomGetItems(mAllMusicList, mAllMusicList.get(randomInt), 10);

        int iconInt = MathUtil.randomInt(0, mImageIconList.size() - 1);
        List<Integer> iconIds = RandomUtil.randomGetItems(mImageIconList, mImageIconList.get(iconInt), 10);

        // The icon list is assigned first, so it is already in place when setNewInstance replaces
        // the song data.
        mMusicAdapter.iconIds = iconIds;
        mMusicAdapter.setNewInstance(hotMusicBeans);
    }

    /**
     * Builds a fixed list of 36 cover drawable ids in doBackground and appends it to
     * mImageIconList in accept.
     */
    private void getIconData() {
        RxUtil.create(new RxUtil.Callback<List<Integer>>() {
            @Override
            public void accept(List<Integer> list) {
                mImageIconList.addAll(list);
            }

            @Override
            public void doBackground(ObservableEmitter<List<Integer>> emitter) {
                List<Integer> list = new ArrayList<>();
                list.add(R.drawable.aa0111_1);
                list.add(R.drawable.aa0111_2);
                list.add(R.drawable.aa0111_3);
                list.add(R.drawable.aa0111_4);
                list.add(R.drawable.aa0111_5);
                list.add(R.drawable.aa0111_6);
                list.add(R.drawable.aa0111_7);
                list.add(R.drawable.aa0111_8);
                list.add(R.drawable.aa0111_9);
                list.add(R.drawable.aa0111_10);
                list.add(R.drawable.aa0111_11);
                list.add(R.drawable.aa0111_12);
                list.add(R.drawable.aa0111_13);
                list.add(R.drawable.aa0111_14);
                list.add(R.drawable.aa0111_15);
                list.add(R.drawable.aa0111_16);
                list.add(R.drawable.aa0111_17);
                list.add(R.drawable.aa0111_18);
                list.add(R.drawable.aa0111_19);
                list.add(R.drawable.aa0111_20);
                list.add(R.drawable.aa0111_23);
                list.add(R.drawable.aa0111_24);
                list.add(R.drawable.aa0111_25);
                list.add(R.drawable.aa0111_26);
                list.add(R.drawable.aa0111_27);
                list.add(R.drawable.aa0111_28);
                list.add(R.drawable.aa0111_29);
                list.add(R.drawable.aa0111_30);
                list.add(R.drawable.aa0111_31);
                list.add(R.drawable.aa0111_32);
                list.add(R.drawable.aa0111_33);
                list.add(R.drawable.aa0111_34);
                list.add(R.drawable.aa0111_35);
                list.add(R.drawable.aa0111_36);
                list.add(R.drawable.aa0111_37);
                list.add(R.drawable.aa0111_38);
                // The whole list is emitted in a single onNext, so accept receives it at once.
                emitter.onNext(list);
            }
        });
    }

    /**
     * Collects songs in doBackground in the category order hot, classic, children's songs, dance,
     * more, and emits them as one list. accept appends that list to mAllMusicList and only then
     * calls getHotData.
     */
    private void getMusicData() {
        RxUtil.create(new RxUtil.Callback<List<MidFileBean>>() {

            @Override
            public void accept(List<MidFileBean> localBeans) {
                mAllMusicList.addAll(localBeans);
                // getHotData must follow the addAll, because it picks from mAllMusicList.
                getHotData();
            }

            @Override
            public void doBackground(ObservableEmitter<List<MidFileBean>> emitter) {
                List<MidFileBean> midFileBeans = new ArrayList<>();
                midFileBeans.addAll(MidFileProvider.getHot());
                midFileBeans.addAll(MidFileProvider.getClassic());
                midFileBeans.addAll(MidFileProvider.getChildrenSong());
                midFileBeans.addAll(MidFileProvider.getDance());
                midFileBeans.addAll(MidFileProvider.getMore());
                emitter.onNext(midFileBeans);
            }
        });
    }

    private void getPianoTeachData() {
        // Requests the tag resource list with the parameters from createParamMap(1, 20), passing
        // this fragment to StkResApi.
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/uide8sj59vx", StkResApi.createParamMap(1, 20), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                // The cast happens before success is checked; on failure only msg is used.
                List list = (List) data;
                if (success) {
                    // A successful but empty result leaves the grid's current items in place
                    // instead of clearing them.
                    if (!CollectionUtil.isEmpty(list)) {
                        mPianoTeachAdapter.setList(list);
                    }
                } else {
                    // A failure is shown to the user as a short toast of the returned message.
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Each callback started here uses the lists and adapters that initView creates.
        getPianoTeachData();

        getIconData();

        getMusicData();
    }

    @Override
    public void initView() {
        // Passes the host activity and the rlContainer5 view to EventStatProxy.statEvent5.
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlContainer5);
        // Both lists must exist before the getIconData and getMusicData callbacks append to them.
        mAllMusicList = new ArrayList<>();
        mImageIconList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // 启用平滑滚动条
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // 启用自动测量
        linearLayoutManager.setAutoMeasureEnabled(true);
        mDataBinding.rvList.setLayoutManager(linearLayoutManager);
        // 标记RecyclerView具有固定大小
        mDataBinding.rvList.setHasFixedSize(true);
        // 禁止RecyclerView进行嵌套滚动
        mDataBinding.rvList.setNestedScrollingEnabled(false);
        mMusicAdapter = new MusicAdapter();
        mDataBinding.rvList.setAdapter(mMusicAdapter);
        // Registers this fragment for both row clicks and clicks on the ivMusicListAppreciate
        // child; onItemClickCallback checks that view id to choose the mode.
        mMusicAdapter.setOnItemClickListener(this);
        mMusicAdapter.addChildClickViewIds(R.id.ivMusicListAppreciate);
        mMusicAdapter.setOnItemChildClickListener(this);

        mPianoTeachAdapter = new PianoTeachAdapter();
        // The teaching grid lays out two columns.
        mDataBinding.rvTeach.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvTeach.setAdapter(mPianoTeachAdapter);
        mPianoTeachAdapter.setOnItemClickListener(this);

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // FastClickUtil drops rapid repeat taps before any screen is started.
        if (FastClickUtil.isFastClick()) return;
        if (adapter instanceof PianoTeachAdapter) {
            EssayDetailActivity.start(mContext, mPianoTeachAdapter.getItem(position));
        } else if (adapter instanceof MusicAdapter) {
            // Practice is the default. Only a tap on the ivMusicListAppreciate view switches to
            // appreciate mode, so a tap anywhere else on the row opens practice.
            PianoSongPlayer.Mode mode = PianoSongPlayer.Mode.PRACTICE;
            if (view.getId() == R.id.ivMusicListAppreciate) {
                mode = PianoSongPlayer.Mode.APPRECIATE;
            }
            // The whole current song list and the tapped position are passed, not just the tapped
            // song.
            PianoTrainActivity.start(mContext, mMusicAdapter.getData(), position, mode);
        }
    }
}
