/*
 * Builds the piano song home page: a four-column grid of category tabs and a two-column grid of 20
 * recommended songs, each paired with a randomly chosen icon. initView must run first because it
 * creates the two backing lists and both adapters. initData then fills the tabs at once and starts
 * two background tasks, one collecting 36 icon drawables and one gathering every MIDI song group.
 * The music task's callback calls getHotData, which samples from both lists, so the icon list has
 * to be filled by then.
 */
package flc.ast.fragment.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.midi.lib.model.MidFileBean;
import com.stark.midi.lib.model.MidFileProvider;
import com.stark.piano.lib.widget.PianoSongPlayer;

import flc.ast.activity.MusicClassifyListActivity;
import flc.ast.activity.PianoTrainActivity;
import flc.ast.adapter.BookTabAdapter;
import flc.ast.adapter.RecommendMusicAdapter;
import flc.ast.databinding.FragmentNoteBookBinding;

import guanyu.tanqin.shenl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import bean.TabItem;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.RxUtil;

public class NoteBookFragment extends BaseNoModelFragment<FragmentNoteBookBinding> {

    private BookTabAdapter mBookTabAdapter;
    private RecommendMusicAdapter mRecommendMusicAdapter;

    /**
     * Pool of icon drawable ids that getIconData fills and getHotData samples from.
     */
    private List<Integer> mImageIconList;
    /**
     * Every song from the five MidFileProvider groups, concatenated without removing duplicates.
     */
    private List<MidFileBean> mAllMusicList;

    private void getIconData() {
        // The ids are built inside doBackground and handed to accept, which appends them to
        // mImageIconList; that list must already exist, which initView ensures.
        RxUtil.create(new RxUtil.Callback<List<Integer>>() {
            @Override
            public void doBackground(ObservableEmitter<List<Integer>> emitter) {
                List<Integer> tmpIconList = new ArrayList<>();
                tmpIconList.add(R.drawable.aa0111_1);
                tmpIconList.add(R.drawable.aa0111_2);
                tmpIconList.add(R.drawable.aa0111_3);
                tmpIconList.add(R.drawable.aa0111_4);
                tmpIconList.add(R.drawable.aa0111_5);
                tmpIconList.add(R.drawable.aa0111_6);
                tmpIconList.add(R.drawable.aa0111_7);
                tmpIconList.add(R.drawable.aa0111_8);
                tmpIconList.add(R.drawable.aa0111_9);
                tmpIconList.add(R.drawable.aa0111_10);
                tmpIconList.add(R.drawable.aa0111_11);
                tmpIconList.add(R.drawable.aa0111_12);
                tmpIconList.add(R.drawable.aa0111_13);
                tmpIconList.add(R.drawable.aa0111_14);
                tmpIconList.add(R.drawable.aa0111_15);
                tmpIconList.add(R.drawable.aa0111_16);
                tmpIconList.add(R.drawable.aa0111_17);
                tmpIconList.add(R.drawable.aa0111_18);
                tmpIconList.add(R.drawable.aa0111_19);
                tmpIconList.add(R.drawable.aa0111_20);
                tmpIconList.add(R.drawable.aa0111_23);
                tmpIconList.add(R.drawable.aa0111_24);
                tmpIconList.add(R.drawable.aa0111_25);
                tmpIconList.add(R.drawable.aa0111_26);
                tmpIconList.add(R.drawable.aa0111_27);
                tmpIconList.add(R.drawable.aa0111_28);
                tmpIconList.add(R.drawable.aa0111_29);
                tmpIconList.add(R.drawable.aa0111_30);
                tmpIconList.add(R.drawable.aa0111_31);
                tmpIconList.add(R.drawable.aa0111_32);
                tmpIconList.add(R.drawable.aa0111_33);
                tmpIconList.add(R.drawable.aa0111_34);
                tmpIconList.add(R.drawable.aa0111_35);
                tmpIconList.add(R.drawable.aa0111_36);
                tmpIconList.add(R.drawable.aa0111_37);
                tmpIconList.add(R.drawable.aa0111_38);
                emitter.onNext(tmpIconList);
            }

            @Override
            public void accept(List<Integer> tmpIconList) {
                mImageIconList.addAll(tmpIconList);
            }
        });
    }

    private void getMusicData() {
        RxUtil.create(new RxUtil.Callback<List<MidFileBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MidFileBean>> emitter) {
                List<MidFileBean> midFileBeans = new ArrayList<>();
                // Groups are appended in a fixed order (hot, classic, children's songs, dance,
                // then more), so indices into mAllMusicList follow that order.
                midFileBeans.addAll(MidFileProvider.getHot());
                midFileBeans.addAll(MidFileProvider.getClassic());
                midFileBeans.addAll(MidFileProvider.getChildrenSong());
                midFileBeans.addAll(MidFileProvider.getDance());
                midFileBeans.addAll(MidFileProvider.getMore());

                emitter.onNext(midFileBeans);
            }

            @Override
            public void accept(List<MidFileBean> midFileBeans) {
                mAllMusicList.addAll(midFileBeans);
                // Sampling waits until the songs are in, since getHotData reads mAllMusicList. It
                // also reads mImageIconList, which getIconData fills in its own task.
                getHotData();
            }
        });
    }

    private void getHotData() {
        // Picks a random index between 0 and size - 1 and passes that song, the full list and a
        // count of 20 to RandomUtil.randomGetItems to choose the songs shown.
        int musicIndex = MathUtil.randomInt(0, mAllMusicList.size() - 1);
        List<MidFileBean> midFileBeans = RandomUtil.randomGetItems(mAllMusicList, mAllMusicList.get(musicIndex), 20);

        // Same sampling for icons; with the 36 ids from getIconData the index range is 0 to 35.
        int iconIndex = MathUtil.randomInt(0, mImageIconList.size() - 1);
        List<Integer> iconIds = RandomUtil.randomGetItems(mImageIconList, mImageIconList.get(iconIndex), 20);
        // iconIds is set before setNewInstance, so the refresh that setNewInstance starts already
        // binds rows against the new icons.
        mRecommendMusicAdapter.iconIds = iconIds;
        mRecommendMusicAdapter.setNewInstance(midFileBeans);
    }

    private void getTabData() {

        List<TabItem> tabItemList = new ArrayList<>();

        // Reads the first four entries of note_classify_title, so the array needs at least four
        // items. A tab's position, 0 to 3, is what a tap later passes to
        // MusicClassifyListActivity.
        String[] titles = getResources().getStringArray(R.array.note_classify_title);
        tabItemList.add(new TabItem(titles[0], R.drawable.aerge2));
        tabItemList.add(new TabItem(titles[1], R.drawable.ajindian2));
        tabItemList.add(new TabItem(titles[2], R.drawable.awuqu2));
        tabItemList.add(new TabItem(titles[3], R.drawable.agenduo2));
        mBookTabAdapter.setList(tabItemList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        if (adapter instanceof BookTabAdapter) {
            MusicClassifyListActivity.start(mContext, position);
        } else if (adapter instanceof RecommendMusicAdapter) {
            PianoSongPlayer.Mode playMode;
            // Child clicks on the appreciate button arrive with that button as the view and pick
            // APPRECIATE; a tap on any other view, such as the whole row, picks PRACTICE.
            if (view.getId() == R.id.ivMusicListAppreciate) {
                playMode = PianoSongPlayer.Mode.APPRECIATE;
            } else {
                playMode = PianoSongPlayer.Mode.PRACTICE;
            }
            // The whole adapter list and the tapped position are passed, so the trainer receives
            // the 20 shown songs and the index of the tapped one.
            PianoTrainActivity.start(mContext, mRecommendMusicAdapter.getData(), position, playMode);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlContainer5);

        // Both lists are created here, before initData starts the tasks whose callbacks append to
        // them.
        mAllMusicList = new ArrayList<>();
        mImageIconList = new ArrayList<>();
        mDataBinding.rvClassify.setLayoutManager(new GridLayoutManager(mContext, 4));
        mBookTabAdapter = new BookTabAdapter();
        mDataBinding.rvClassify.setAdapter(mBookTabAdapter);
        mBookTabAdapter.setOnItemClickListener(this);

        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecommendMusicAdapter = new RecommendMusicAdapter();
        mDataBinding.rvList.setAdapter(mRecommendMusicAdapter);

        // Child clicks on ivMusicListAppreciate are routed to the same onItemClickCallback as
        // whole-row clicks.
        mRecommendMusicAdapter.addChildClickViewIds(R.id.ivMusicListAppreciate);
        mRecommendMusicAdapter.setOnItemChildClickListener(this);
        mRecommendMusicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Tabs are filled synchronously; icons and songs load in background tasks started in that
        // order.
        getTabData();
        getIconData();
        getMusicData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_note_book;
    }
}
