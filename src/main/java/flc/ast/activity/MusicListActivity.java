/*
 * Shows a four-tab song library: a vertical tab list beside a five-column grid of songs, where the
 * songs and their icons change with the selected tab. initView creates the empty icon lists and
 * both adapters, so it must run before initData, which fills the tabs and all four icon lists and
 * then shows the first tab. Tab clicks swap in a song list from MidFileProvider together with the
 * matching icon list. Clicks in the grid either start PianoTrainActivity in appreciate or practice
 * mode, or add or remove the song in the collection.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.midi.lib.model.MidFileProvider;
import com.stark.piano.lib.widget.PianoSongPlayer;

import collect.CollectManager;
import collect.MusicIconCollection;

import flc.ast.BaseAc;
import flc.ast.adapter.ModeTabAdapter;
import flc.ast.adapter.MusicListAdapter;
import flc.ast.databinding.ActivityMusicListBinding;

import guanyu.tanqin.shenl.R;

import java.util.ArrayList;
import java.util.List;

import bean.TabItem;

import stark.common.basic.utils.FastClickUtil;

public class MusicListActivity extends BaseAc<ActivityMusicListBinding> {

    /**
     * Grid adapter whose iconIds field is reassigned on every tab change, so that icon index i
     * belongs to the song at position i of the list being shown.
     */
    private MusicListAdapter mLibraryAdapter;
    private ModeTabAdapter mModeTabAdapter;
    /**
     * Per-tab drawable ids, filled once in initData and afterwards only handed to the adapter, so
     * switching tabs reuses the same list objects rather than rebuilding them.
     */
    private List<Integer> mChildrenSongIconList, mMoreIconList, mDanceIconList, mClassicIconList;
    @Override
    public int onCreate() {
        return R.layout.activity_music_list;
    }

    @Override
    public void initView() {
        // Created empty here because initData fills them and the tab handler reads them later;
        // filling before this point would hit null lists.
        mChildrenSongIconList = new ArrayList<>();
        mMoreIconList = new ArrayList<>();
        mDanceIconList = new ArrayList<>();
        mClassicIconList = new ArrayList<>();

        mDataBinding.tabList.setLayoutManager(new LinearLayoutManager(mContext));
        mModeTabAdapter = new ModeTabAdapter();
        mDataBinding.tabList.setAdapter(mModeTabAdapter);
        // The activity listens to both adapters, so onItemClickCallback tells them apart by
        // adapter type.
        mModeTabAdapter.setOnItemClickListener(this);

        mDataBinding.backText.setOnClickListener(this);

        mDataBinding.musicList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mLibraryAdapter = new MusicListAdapter();
        mDataBinding.musicList.setAdapter(mLibraryAdapter);
        // Only clicks on these two child views carry their own id; a click anywhere else on a cell
        // is a plain item click, which the callback treats as practice.
        mLibraryAdapter.addChildClickViewIds(R.id.ivMusicListAppreciate, R.id.ivCollect);
        mLibraryAdapter.setOnItemClickListener(this);
        mLibraryAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Tabs are filled before any songs are shown. The default view set below mirrors case 0 of
        // the tab handler, pairing the children's songs with their icon list.
        getTabData();
        getChildrenSongIconData();
        getClassicIconData();
        getDanceIconData();
        getMoreIconData();

        mLibraryAdapter.iconIds = mChildrenSongIconList;
        mLibraryAdapter.setNewInstance(MidFileProvider.getChildrenSong());
    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside FastClickUtil's window are dropped before any id is checked.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof ModeTabAdapter) {
            // Storing the index and redrawing every tab moves the highlight. The switch cases
            // follow the order in which getTabData adds the tabs; for example, position 2 is the
            // third tab and loads the dance songs with mDanceIconList. A position outside 0 to 3
            // only moves the highlight and leaves the grid unchanged.
            mModeTabAdapter.selectedPosition = position;
            mModeTabAdapter.notifyDataSetChanged();
            switch (position) {
                case 0:
                    mLibraryAdapter.iconIds = mChildrenSongIconList;
                    mLibraryAdapter.setNewInstance(MidFileProvider.getChildrenSong());
                    break;
                case 1:
                    mLibraryAdapter.iconIds = mClassicIconList;
                    mLibraryAdapter.setNewInstance(MidFileProvider.getClassic());
                    break;
                case 2:
                    mLibraryAdapter.iconIds = mDanceIconList;
                    mLibraryAdapter.setNewInstance(MidFileProvider.getDance());
                    break;
                case 3:
                    mLibraryAdapter.iconIds = mMoreIconList;
                    mLibraryAdapter.setNewInstance(MidFileProvider.getMore());
                    break;
            }
        } else if (adapter instanceof MusicListAdapter) {
            // A tap on the appreciate button opens the whole current song list at this position in
            // APPRECIATE mode. Any id that is neither that button nor the collect button falls
            // through to PRACTICE mode with the same list and position.
            int id = view.getId();
            if (id == R.id.ivMusicListAppreciate) {
                PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), position, PianoSongPlayer.Mode.APPRECIATE);
            }else if (id == R.id.ivCollect) {
                // Collecting toggles: an already collected song is removed, otherwise it is added.
                // Its icon is taken by the same position from the shown tab's icons.
                if (new CollectManager().isCollect(mLibraryAdapter.getItem(position))) {
                    new CollectManager().del(mLibraryAdapter.getItem(position));
                    // The icon id is read at the song's position, so the icon list for the shown
                    // tab needs an entry for every song position.
                    new MusicIconCollection().del(mLibraryAdapter.iconIds.get(position));
                } else {
                    new CollectManager().add(mLibraryAdapter.getItem(position));
                    new MusicIconCollection().add(mLibraryAdapter.iconIds.get(position));
                }
                // Redraws the whole grid so that the tapped cell reflects its new collected state.
                mLibraryAdapter.notifyDataSetChanged();
            }else{
                PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), position, PianoSongPlayer.Mode.PRACTICE);
            }
        }
    }

    /**
     * Sixteen drawable ids for the children's tab, in song order. The same id may appear at more
     * than one position.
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
     * Icons for the classic tab (position 1), one per song position.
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
     * Icons for the dance tab (position 2); several ids are shared with the other tabs.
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
     * Icons for the more tab (position 3), again sixteen entries in song order.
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
     * Builds the four tabs from the first four strings of the title array, each with its own
     * selector drawable. The order here decides which song group the tab handler loads for each
     * position, so reordering the tabs requires changing the switch as well. The array must hold
     * at least four strings or the indexing throws.
     */
    private void getTabData() {
        List<TabItem> tabItems = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.note_classify_title);
        tabItems.add(new TabItem(stringArray[0], R.drawable.child_selector));
        tabItems.add(new TabItem(stringArray[1], R.drawable.classify_selector));
        tabItems.add(new TabItem(stringArray[2], R.drawable.dance_selector));
        tabItems.add(new TabItem(stringArray[3], R.drawable.more_selector));
        mModeTabAdapter.setList(tabItems);
    }
}
