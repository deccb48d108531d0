/*
 * Shows the user's saved favourites in three tabs: teaching articles, practice pieces and sample
 * scores. All three share one RecyclerView, and its layout manager, padding and adapter are
 * swapped on each tab change. Every tab switch and every return to the screen reloads the chosen
 * collection from storage, so items added or removed on detail screens show up here. Taps are
 * routed by adapter type to the training, score detail or article detail screens.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.midi.lib.model.MidFileBean;
import com.stark.piano.lib.widget.PianoSongPlayer;

import util.CollectionUtil;
import util.DimenUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.PianoTeachAdapter;
import flc.ast.adapter.RecommendAllAdapter;
import flc.ast.adapter.RecommendMusicAdapter;
import flc.ast.adapter.TabAdapter;
import flc.ast.databinding.ActivityCollectBinding;

import guanyu.tanqin.shenl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import collect.CollectManager;
import collect.EssayCollection;
import collect.MusicIconCollection;
import collect.NoteCollection;

import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

public class CollectActivity extends BaseAc<ActivityCollectBinding> {

    private TabAdapter mTabAdapter;   //收藏
    private PianoTeachAdapter mPianoTeachAdapter;   //钢琴教学
    private List<StkResBean> mTeachList;
    private RecommendMusicAdapter mRecommendMusicAdapter;   //推荐
    private List<StkResBean> mNoteList;
    private RecommendAllAdapter mRecommendAllAdapter;   //样谱
    private List<MidFileBean> mPlayList;   //元素列表

    @Override
    public void initData() {
    }

    //切换Tab
    private void showTab(int index) {
        // Each non-empty case shows the list and returns early; an empty collection breaks out to
        // the shared lines at the end, which hide the list and show the placeholder.
        switch (index) {
            case 0:   //钢琴教学
                mTeachList = new EssayCollection().getCollectList();  //获取收藏列表资源
                if (!CollectionUtil.isEmpty(mTeachList)) {
                    mDataBinding.rvContent.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    // A two-column grid with 16dp left and 6dp right padding; the practice tab
                    // uses 8dp on the right, and the score tab uses no padding and a single-column
                    // list.
                    mDataBinding.rvContent.setPadding(DimenUtil.dp2px(16), 0, DimenUtil.dp2px(6), 0);
                    mDataBinding.rvContent.setLayoutManager(new GridLayoutManager(mContext, 2));
                    if (mPianoTeachAdapter == null) {
                        mPianoTeachAdapter = new PianoTeachAdapter();
                    }
                    mPianoTeachAdapter.setList(mTeachList);  //更新数据列表
                    mDataBinding.rvContent.setAdapter(mPianoTeachAdapter);
                    return;
                }
                break;
            case 1:   //推荐
                mPlayList = new CollectManager().getCollectList();  //获取已收藏钢琴练习库
                if (!CollectionUtil.isEmpty(mPlayList)) {
                    mDataBinding.rvContent.setVisibility(View.VISIBLE);
                    mDataBinding.rvContent.setPadding(DimenUtil.dp2px(16), 0, DimenUtil.dp2px(8), 0);
                    mDataBinding.rvContent.setLayoutManager(new GridLayoutManager(mContext, 2));
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    if (mRecommendMusicAdapter == null) {
                        mRecommendMusicAdapter = new RecommendMusicAdapter();
                    }
                    // The collected icon ids are assigned before setList, so the rows bound by
                    // setList already see them.
                    mRecommendMusicAdapter.iconIds = new MusicIconCollection().getCollectList();   //获取已收藏图标
                    mRecommendMusicAdapter.setList(mPlayList);   //更新钢琴练习库
                    mDataBinding.rvContent.setAdapter(mRecommendMusicAdapter);
                    return;
                }
                break;
            case 2:   //样谱
                mNoteList = new NoteCollection().getCollectList();  //获取已收藏样谱
                if (!CollectionUtil.isEmpty(mNoteList)) {
                    mDataBinding.rvContent.setPadding(0, 0, 0, 0);
                    mDataBinding.rvContent.setVisibility(View.VISIBLE);
                    mDataBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    if (mRecommendMusicAdapter == null) {
                        mRecommendMusicAdapter = new RecommendMusicAdapter();
                    }
                    mRecommendAllAdapter.setList(mNoteList);   //更新钢琴样谱
                    mDataBinding.rvContent.setAdapter(mRecommendAllAdapter);
                    return;
                }
                break;
        }
        mDataBinding.rvContent.setVisibility(View.GONE);
        mDataBinding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        // They start as empty lists, so the fields are never null before the first tab is shown.
        mTeachList = new ArrayList<>();
        mNoteList = new ArrayList<>();
        mPlayList = new ArrayList<>();
        mTabAdapter = new TabAdapter();  //收藏
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.collect_title)));
        // Tab taps and list taps from every content adapter all arrive in onItemClickCallback,
        // which tells them apart by adapter type.
        mTabAdapter.setOnItemClickListener(this);
        mPianoTeachAdapter = new PianoTeachAdapter();
        mPianoTeachAdapter.setOnItemClickListener(this);   //设置钢琴教学点击事件
        mRecommendMusicAdapter = new RecommendMusicAdapter();
        mRecommendMusicAdapter.addChildClickViewIds(R.id.ivMusicListAppreciate);   //设置练习库子控件点击事件
        mRecommendMusicAdapter.setOnItemClickListener(this);   //设置练习页面点击事件
        mRecommendMusicAdapter.setOnItemChildClickListener(this);
        mRecommendAllAdapter = new RecommendAllAdapter();
        mRecommendAllAdapter.setOnItemClickListener(this);   //设置样谱点击事件
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_collect;
    }

    @Override
    public void onClick(View v) {
        // Taps that come in quick succession are dropped before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof TabAdapter) {    //Tab
            // selectedPos is stored on the tab adapter so that onResume can rebuild the same tab
            // later.
            mTabAdapter.selectedPos = position;
            mTabAdapter.notifyDataSetChanged();
            showTab(position);  //切换位置进行更新
        } else if (adapter instanceof RecommendMusicAdapter) {  //练习库
            // Item clicks and child clicks share this callback. A tap on the ivMusicListAppreciate
            // child opens APPRECIATE mode and any other tap opens PRACTICE mode; both pass the
            // whole list and the tapped index.
            if (view.getId() != R.id.ivMusicListAppreciate) {
                //正常练琴
                PianoTrainActivity.start(mContext, mRecommendMusicAdapter.getData(), position, PianoSongPlayer.Mode.PRACTICE);
            } else {
                //直接弹奏
                PianoTrainActivity.start(mContext, mRecommendMusicAdapter.getData(), position, PianoSongPlayer.Mode.APPRECIATE);
            }
        } else if (adapter instanceof RecommendAllAdapter) {  //样谱
            // The like count is read from the tapped row's tvLike text and passed on as a string,
            // so the detail screen receives whatever the row currently displays.
            TextView likeView = view.findViewById(R.id.tvLike);
            //进入详情页面
            NoteDetailActivity.start(mContext, mRecommendAllAdapter.getItem(position), likeView.getText().toString());
        } else if (adapter instanceof PianoTeachAdapter) {  //教学
            EssayDetailActivity.start(mContext, mPianoTeachAdapter.getItem(position));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume reloads the collection, so a favourite removed on a detail screen
        // disappears here when the user returns.
        showTab(mTabAdapter.selectedPos);
    }
}
