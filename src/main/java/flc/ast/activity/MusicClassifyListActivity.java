/*
 * Shows the songs of one music category, chosen by the "pos" extra, gives each category its own
 * icon list, and opens the piano trainer from a row's buttons. initView creates the four empty
 * icon lists, reads the index, sets the title from a string array and builds the adapter. initData
 * then fills the lists and hands the icon list and song set for that index to the adapter, so it
 * depends on initView having run first. A row's two buttons start the trainer on the whole song
 * list at the tapped position, in appreciation or practice mode.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.midi.lib.model.MidFileProvider;
import com.stark.piano.lib.widget.PianoSongPlayer;

import flc.ast.BaseAc;
import flc.ast.adapter.ClassifyMusicAdapter;
import flc.ast.databinding.ActivityMusicClassifyListBinding;

import guanyu.tanqin.shenl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class MusicClassifyListActivity extends BaseAc<ActivityMusicClassifyListBinding> {

    private ClassifyMusicAdapter mClassifyMusicAdapter;
    private List<Integer> mChildrenSongIconList;
    private List<Integer> mMoreIconList;
    private List<Integer> mDanceIconList;
    private List<Integer> mClassicIconList;
    /**
     * Category index from the launching intent: 0 selects getChildrenSong, 1 getClassic, 2
     * getDance and 3 getMore, matching both the switch in initData and the title array.
     */
    private int mCurrentIndex;

    @Override
    public void initData() {
        getChildrenSongIconData();
        getClassicIconData();
        getDanceIconData();
        getMoreIconData();
        // An index outside 0 to 3 matches no case, so the adapter gets neither data nor an icon
        // list.
        switch (mCurrentIndex) {
            case 0:
                // iconIds is assigned before setNewInstance replaces the data, so both are present
                // when rows are bound.
                mClassifyMusicAdapter.iconIds = mChildrenSongIconList;
                mClassifyMusicAdapter.setNewInstance(MidFileProvider.getChildrenSong());
                break;
            case 1:
                mClassifyMusicAdapter.iconIds = mClassicIconList;
                mClassifyMusicAdapter.setNewInstance(MidFileProvider.getClassic());
                break;
            case 2:
                mClassifyMusicAdapter.iconIds = mDanceIconList;
                mClassifyMusicAdapter.setNewInstance(MidFileProvider.getDance());
                break;
            case 3:
                mClassifyMusicAdapter.iconIds = mMoreIconList;
                mClassifyMusicAdapter.setNewInstance(MidFileProvider.getMore());
                break;
        }
    }

    /**
     * Each fill method appends 16 drawable ids to a list created in initView, so calling one twice
     * would double that list. Icons can repeat within a list; this one holds aa0111_29 twice.
     */
    private void getChildrenSongIconData() {
        mChildrenSongIconList.add(R.drawable.aa0111_9);
        mChildrenSongIconList.add(R.drawable.aa0111_10);
        mChildrenSongIconList.add(R.drawable.aa0111_11);
        mChildrenSongIconList.add(R.drawable.aa0111_12);
        mChildrenSongIconList.add(R.drawable.aa0111_29);
        mChildrenSongIconList.add(R.drawable.aa0111_30);
        mChildrenSongIconList.add(R.drawable.aa0111_15);
        mChildrenSongIconList.add(R.drawable.aa0111_8);
        mChildrenSongIconList.add(R.drawable.aa0111_14);
        mChildrenSongIconList.add(R.drawable.aa0111_23);
        mChildrenSongIconList.add(R.drawable.aa0111_24);
        mChildrenSongIconList.add(R.drawable.aa0111_29);
        mChildrenSongIconList.add(R.drawable.aa0111_25);
        mChildrenSongIconList.add(R.drawable.aa0111_13);
        mChildrenSongIconList.add(R.drawable.aa0111_32);
        mChildrenSongIconList.add(R.drawable.aa0111_33);
    }

    /**
     * Appends 16 ids for the getClassic set, in order.
     */
    private void getClassicIconData() {
        mClassicIconList.add(R.drawable.aa0111_36);
        mClassicIconList.add(R.drawable.aa0111_37);
        mClassicIconList.add(R.drawable.aa0111_38);
        mClassicIconList.add(R.drawable.aa0111_34);
        mClassicIconList.add(R.drawable.aa0111_5);
        mClassicIconList.add(R.drawable.aa0111_6);
        mClassicIconList.add(R.drawable.aa0111_7);
        mClassicIconList.add(R.drawable.aa0111_8);
        mClassicIconList.add(R.drawable.aa0111_26);
        mClassicIconList.add(R.drawable.aa0111_27);
        mClassicIconList.add(R.drawable.aa0111_28);
        mClassicIconList.add(R.drawable.aa0111_29);
        mClassicIconList.add(R.drawable.aa0111_30);
        mClassicIconList.add(R.drawable.aa0111_31);
        mClassicIconList.add(R.drawable.aa0111_32);
        mClassicIconList.add(R.drawable.aa0111_33);
    }

    /**
     * Appends 16 ids for the getDance set, with aa0111_26 and aa0111_27 each appearing twice.
     */
    private void getDanceIconData() {
        mDanceIconList.add(R.drawable.aa0111_26);
        mDanceIconList.add(R.drawable.aa0111_27);
        mDanceIconList.add(R.drawable.aa0111_3);
        mDanceIconList.add(R.drawable.aa0111_4);
        mDanceIconList.add(R.drawable.aa0111_5);
        mDanceIconList.add(R.drawable.aa0111_6);
        mDanceIconList.add(R.drawable.aa0111_7);
        mDanceIconList.add(R.drawable.aa0111_8);
        mDanceIconList.add(R.drawable.aa0111_26);
        mDanceIconList.add(R.drawable.aa0111_27);
        mDanceIconList.add(R.drawable.aa0111_28);
        mDanceIconList.add(R.drawable.aa0111_29);
        mDanceIconList.add(R.drawable.aa0111_30);
        mDanceIconList.add(R.drawable.aa0111_31);
        mDanceIconList.add(R.drawable.aa0111_32);
        mDanceIconList.add(R.drawable.aa0111_33);
    }

    /**
     * Appends 16 ids for the getMore set, in order.
     */
    private void getMoreIconData() {
        mMoreIconList.add(R.drawable.aa0111_38);
        mMoreIconList.add(R.drawable.aa0111_37);
        mMoreIconList.add(R.drawable.aa0111_20);
        mMoreIconList.add(R.drawable.aa0111_4);
        mMoreIconList.add(R.drawable.aa0111_5);
        mMoreIconList.add(R.drawable.aa0111_6);
        mMoreIconList.add(R.drawable.aa0111_7);
        mMoreIconList.add(R.drawable.aa0111_8);
        mMoreIconList.add(R.drawable.aa0111_26);
        mMoreIconList.add(R.drawable.aa0111_27);
        mMoreIconList.add(R.drawable.aa0111_28);
        mMoreIconList.add(R.drawable.aa0111_29);
        mMoreIconList.add(R.drawable.aa0111_30);
        mMoreIconList.add(R.drawable.aa0111_31);
        mMoreIconList.add(R.drawable.aa0111_32);
        mMoreIconList.add(R.drawable.aa0111_33);
    }

    /**
     * Launches this screen with the category index under "pos", the same key initView reads. The
     * index has to be a valid position in the note_classify_title array.
     */
    public static void start(Context context, int index) {
        Intent intent = IntentUtil.getIntent(context, MusicClassifyListActivity.class);
        intent.putExtra("pos", index);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.glTitle);
        mDataBinding.tvTitle.setSelected(true);
        mChildrenSongIconList = new ArrayList<>();
        mMoreIconList = new ArrayList<>();
        mDanceIconList = new ArrayList<>();
        mClassicIconList = new ArrayList<>();
        // Without "pos" the index is -1, and the title lookup below then throws
        // ArrayIndexOutOfBoundsException, so the screen needs the extra set, as start does.
        mCurrentIndex = getIntent().getIntExtra("pos", -1);
        String[] titles = getResources().getStringArray(R.array.note_classify_title);
        mDataBinding.tvTitle.setText(titles[mCurrentIndex]);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvMusic.setLayoutManager(new LinearLayoutManager(mContext));
        mClassifyMusicAdapter = new ClassifyMusicAdapter();
        mDataBinding.rvMusic.setAdapter(mClassifyMusicAdapter);
        // Only these two child views report through onItemClickCallback, which tells them apart by
        // view id.
        mClassifyMusicAdapter.addChildClickViewIds(R.id.ivAppreciate, R.id.ivPractice);
        mClassifyMusicAdapter.setOnItemChildClickListener(this);
        mClassifyMusicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // FastClickUtil drops rapid repeat taps. Ids other than back are passed on to the base
        // class handler.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music_classify_list;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Rapid repeat taps are dropped. The trainer gets the adapter's whole song list and the
        // tapped position, and only the mode differs between the two buttons.
        if (FastClickUtil.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.ivAppreciate) {
            PianoTrainActivity.start(mContext, mClassifyMusicAdapter.getData(), position, PianoSongPlayer.Mode.APPRECIATE);
        } else if (id == R.id.ivPractice) {
            PianoTrainActivity.start(mContext, mClassifyMusicAdapter.getData(), position, PianoSongPlayer.Mode.PRACTICE);
        }
    }
}
