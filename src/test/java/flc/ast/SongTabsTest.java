/*
 * Drives the home screen under Robolectric: each test builds HomeActivity, finds the view of the
 * visible fragment, waits through TestUtil.settle until its lists fill, then clicks items and
 * checks the intent each click starts. Trainer launches are checked by
 * TrainerTest.startedTrainerMode, which takes the next started intent off the activity's shadow,
 * so each later getNextStartedActivity call sees only intents started after it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.piano.lib.widget.PianoSongPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

import flc.ast.activity.EssayDetailActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.MusicClassifyListActivity;
import flc.ast.databinding.ActivityHomeBinding;
import guanyu.tanqin.shenl.R;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class SongTabsTest {

    @Rule
    public ResApi resApi = new ResApi();

    /**
     * Idles the main looper first so pending fragment transactions have run; if several fragments
     * are visible the last one in the manager's list wins, and with none it returns null.
     */
    private static View shownTab(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        View shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) shown = fragment.getView();
        }
        return shown;
    }

    /**
     * The position must be laid out after the idle, since findViewHolderForAdapterPosition gives
     * null otherwise and this line throws; a null drawable on ivImg fails the test as a missing
     * icon.
     */
    private static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        assertNotNull(((ImageView) item.findViewById(R.id.ivImg)).getDrawable());
        return item;
    }

    /** Ten different songs with icons; row -> practice, appreciate -> appreciate; teaching grid -> essay detail. */
    @Test
    public void recommendRowAndTeachingGrid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = shownTab(home);
        RecyclerView row = tab.findViewById(R.id.rvList);
        RecyclerView teach = tab.findViewById(R.id.rvTeach);
        // The teaching grid needs more than one item because position 1 is clicked below.
        TestUtil.settle(() -> row.getAdapter().getItemCount() == 10 && teach.getAdapter().getItemCount() > 1);
        // The set drops equal entries, so a size of 10 shows the ten rows hold ten different
        // songs.
        assertEquals(10, new HashSet<>(((BaseQuickAdapter<?, ?>) row.getAdapter()).getData()).size());
        // Scrolling to 9 binds the last row so its icon can be checked, then the list goes back to
        // 0 for the clicks.
        row.scrollToPosition(9);
        item(row, 9);
        row.scrollToPosition(0);
        item(row, 0).performClick();
        assertEquals(PianoSongPlayer.Mode.PRACTICE, TrainerTest.startedTrainerMode(home));
        SystemClock.sleep(600);
        item(row, 0).findViewById(R.id.ivMusicListAppreciate).performClick();
        assertEquals(PianoSongPlayer.Mode.APPRECIATE, TrainerTest.startedTrainerMode(home));
        SystemClock.sleep(600);
        teach.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The two trainer intents were already taken by startedTrainerMode, so the next one is the
        // essay screen's.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(EssayDetailActivity.class.getName(), intent.getComponent().getClassName());
        StkResBean shown = (StkResBean) ((BaseQuickAdapter<?, ?>) teach.getAdapter()).getItem(1);
        // Compares names rather than the beans themselves, since the extra is read back as a
        // Serializable.
        assertEquals(shown.getName(), ((StkResBean) intent.getSerializableExtra("data")).getName());
    }

    /** A category tab opens its list; the grid holds all 16 songs with icons; row -> practice, appreciate -> appreciate. */
    @Test
    public void noteBookTabsAndGrid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ActivityHomeBinding) home.mDataBinding).tvNoteBook.performClick();
        View tab = shownTab(home);
        RecyclerView grid = tab.findViewById(R.id.rvList);
        TestUtil.settle(() -> grid.getAdapter().getItemCount() == 16);
        item(grid, 15);
        SystemClock.sleep(600);
        ((RecyclerView) tab.findViewById(R.id.rvClassify)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // The click on category 2 above must start MusicClassifyListActivity with pos 2; the
        // default of -1 makes a missing extra fail.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MusicClassifyListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("pos", -1));
        SystemClock.sleep(600);
        // The grid item itself starts practice and its appreciate icon starts appreciate, as on
        // the home tab's row.
        item(grid, 3).performClick();
        assertEquals(PianoSongPlayer.Mode.PRACTICE, TrainerTest.startedTrainerMode(home));
        SystemClock.sleep(600);
        item(grid, 3).findViewById(R.id.ivMusicListAppreciate).performClick();
        assertEquals(PianoSongPlayer.Mode.APPRECIATE, TrainerTest.startedTrainerMode(home));
    }
}
