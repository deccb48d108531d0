/*
 * Robolectric tests of the song lists: a category list opened through its static start helper, and
 * the library opened from the piano. The rows of each list are checked against the matching
 * MidFileProvider list for name and icon. The trainer mode of each started activity is read with
 * TrainerTest.startedTrainerMode. Collected state starts empty because the "collect" preferences
 * are cleared before each test, and collecting is checked through CollectManager and
 * MusicIconCollection.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.stark.midi.lib.model.MidFileBean;
import com.stark.midi.lib.model.MidFileProvider;
import com.stark.piano.lib.widget.PianoSongPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import collect.CollectManager;
import collect.MusicIconCollection;
import flc.ast.activity.MusicClassifyListActivity;
import flc.ast.activity.MusicListActivity;
import flc.ast.activity.PianoActivity;
import guanyu.tanqin.shenl.R;

@RunWith(RobolectricTestRunner.class)
public class SongListsTest {

    @Before
    public void setUp() {
        SPUtils.getInstance("collect").clear();
    }

    /** The rows of list, checking each shows the song's name and an icon. */
    private static View[] rows(RecyclerView list, List<MidFileBean> songs) {
        // Idling first lets the adapter's data arrive and its rows lay out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(songs.size(), list.getAdapter().getItemCount());
        View[] rows = new View[songs.size()];
        for (int i = 0; i < rows.length; i++) {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so every
            // song's row must be on screen.
            rows[i] = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(songs.get(i).getFileName(), ((TextView) rows[i].findViewById(R.id.tvName)).getText().toString());
            assertNotNull(((ImageView) rows[i].findViewById(R.id.ivImg)).getDrawable());
        }
        return rows;
    }

    /** The category's title and songs with icons; appreciate / practice buttons open the trainer. */
    @Test
    public void categoryListOpensTrainer() {
        // start records its intent on the application. Building the activity from that intent
        // carries category 1 to it, whose title is "Classics".
        MusicClassifyListActivity.start(RuntimeEnvironment.getApplication(), 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(MusicClassifyListActivity.class, intent).setup().get();
        assertEquals("Classics", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        View[] rows = rows(activity.findViewById(R.id.rvList), MidFileProvider.getClassic());
        rows[1].findViewById(R.id.ivAppreciate).performClick();
        assertEquals(PianoSongPlayer.Mode.APPRECIATE, TrainerTest.startedTrainerMode(activity));
        // Advances the simulated clock past the double-tap window so the next tap counts.
        SystemClock.sleep(600);
        rows[2].findViewById(R.id.ivPractice).performClick();
        assertEquals(PianoSongPlayer.Mode.PRACTICE, TrainerTest.startedTrainerMode(activity));
    }

    /** From the piano, tabs switch the grid; appreciate / row open the trainer; collect toggles and persists with the icon. */
    @Test
    public void libraryTabsTrainerAndCollect() {
        PianoActivity piano = Robolectric.buildActivity(PianoActivity.class).setup().get();
        piano.findViewById(R.id.ivPianoMusicList).performClick();
        Intent intent = shadowOf(piano).getNextStartedActivity();
        Activity library = Robolectric.buildActivity(MusicListActivity.class, intent).setup().get();
        RecyclerView grid = library.findViewById(R.id.rvList);
        rows(grid, MidFileProvider.getChildrenSong());
        ((RecyclerView) library.findViewById(R.id.rvTab)).findViewHolderForAdapterPosition(3).itemView.performClick();
        View[] rows = rows(grid, MidFileProvider.getMore());
        rows[0].findViewById(R.id.ivMusicListAppreciate).performClick();
        assertEquals(PianoSongPlayer.Mode.APPRECIATE, TrainerTest.startedTrainerMode(library));
        // Tapping the row itself opens the trainer in practice mode.
        rows[0].performClick();
        assertEquals(PianoSongPlayer.Mode.PRACTICE, TrainerTest.startedTrainerMode(library));
        MidFileBean song = MidFileProvider.getMore().get(2);
        rows[2].findViewById(R.id.ivCollect).performClick();
        // Collecting marks the song and stores the row's icon resource as the only collected icon.
        assertTrue(new CollectManager().isCollect(song));
        assertEquals(List.of(R.drawable.aa0111_20), new MusicIconCollection().getCollectList());
        // Re-reading the rows after idling shows the collect view selected.
        assertTrue(rows(grid, MidFileProvider.getMore())[2].findViewById(R.id.ivCollect).isSelected());
        // A second tap uncollects the song and empties the icon list.
        rows[2].findViewById(R.id.ivCollect).performClick();
        assertFalse(new CollectManager().isCollect(song));
        assertTrue(new MusicIconCollection().getCollectList().isEmpty());
        library.findViewById(R.id.tvBack).performClick();
        assertTrue(library.isFinishing());
    }
}
