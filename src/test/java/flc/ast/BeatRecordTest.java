/*
 * Robolectric test of the recordings screen. It seeds two small wav files in the appHistory folder
 * under the app's files directory, then starts BeatRecordActivity and drives each row's play
 * button and its popup menu. In this test, menu item 0 deletes, 1 opens the rename dialog, 2
 * shares and 3 saves. The test checks the files on disk, toasts, started intents, row selection,
 * the empty view, and that the media player is ended when the activity is destroyed.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.GregorianCalendar;

import flc.ast.activity.BeatRecordActivity;
import flc.ast.databinding.ActivityBeatRecordBinding;
import guanyu.tanqin.shenl.R;
import util.AppPathUtil;

@RunWith(RobolectricTestRunner.class)
public class BeatRecordTest {

    /**
     * Kept as a field so that row() and menu() can search the current list.
     */
    private ActivityBeatRecordBinding mBinding;

    /**
     * Runs pending main-looper work first so the RecyclerView is laid out, then scans the visible
     * children by their tvName text. It returns null when no row matches, which the settle
     * conditions below rely on.
     */
    private View row(String name) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < mBinding.rvRecord.getChildCount(); i++) {
            View row = mBinding.rvRecord.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Taps the row's more button, then calls the latest popup's click listener directly with the
     * menu item at the given index.
     */
    private void menu(String name, int item) {
        row(name).findViewById(R.id.flRecordListMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
    }

    /**
     * Writes 64 zero bytes and sets a fixed modified time for the date assertion to check.
     * GregorianCalendar months count from zero, so the month argument 2 shows as 03. It also
     * registers 5000 ms media info with no preparation delay, so the shadow player can prepare the
     * path.
     */
    private static File record(File dir, String name) {
        File f = new File(dir, name);
        FileIOUtils.writeFileFromBytesByStream(f, new byte[64]);
        f.setLastModified(new GregorianCalendar(2024, 2, 5).getTimeInMillis());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        return f;
    }

    /** Lists appHistory with dates; play / pause; rename (taken name refused), share, save, delete (the playing row below moves up); the player goes with the screen. */
    @Test
    public void listPlayAndMenu() {
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Keeps the latest shadow player created, so the final assertion can check its state after
        // the activity is destroyed.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        File dir = new File(AppPathUtil.getAppDir() + "/appHistory");
        // Emptying the folder first makes the item count of 2 exact.
        FileUtils.deleteAllInDir(dir);
        FileUtils.createOrExistsDir(dir);
        File a = record(dir, "a.wav");
        record(dir, "b.wav");
        ActivityController<BeatRecordActivity> c = Robolectric.buildActivity(BeatRecordActivity.class).setup();
        BeatRecordActivity act = c.get();
        mBinding = (ActivityBeatRecordBinding) act.mDataBinding;
        assertEquals(2, mBinding.rvRecord.getAdapter().getItemCount());
        assertEquals("2024/03/05", ((TextView) row("a.wav").findViewById(R.id.tvDate)).getText().toString());

        // The first tap starts playback and selects the button; the second tap pauses and clears
        // the selection.
        row("a.wav").findViewById(R.id.ivRecordPlay).performClick();
        assertTrue(row("a.wav").findViewById(R.id.ivRecordPlay).isSelected());
        row("a.wav").findViewById(R.id.ivRecordPlay).performClick();
        assertFalse(row("a.wav").findViewById(R.id.ivRecordPlay).isSelected());

        menu("a.wav", 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText et = dialog.findViewById(R.id.etRecordName);
        // "b" collides with the existing b.wav, so the existing-name tip is shown and a.wav is
        // left in place.
        et.setText("b");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        assertEquals(act.getString(R.string.piano_file_name_exist_tip), TestUtil.latestToast());
        assertTrue(a.exists());
        et.setText("c");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        // row() returns null until c.wav is listed, which makes it usable as the wait condition;
        // the extension is kept from the old name.
        TestUtil.settle(() -> row("c.wav") != null);
        assertTrue(new File(dir, "c.wav").exists() && !a.exists());

        menu("c.wav", 2);
        Intent share = shadowOf(act).getNextStartedActivity();
        // The share chooser wraps the send intent under EXTRA_INTENT, and that intent's stream Uri
        // must point at the renamed file.
        Uri stream = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().endsWith("c.wav"));

        menu("c.wav", 3);
        TestUtil.settle(() -> act.getString(R.string.preserve_success).equals(TestUtil.latestToast()));

        // The list order is not assumed: the top row's name is read, and the other file becomes
        // the row below it.
        View first = mBinding.rvRecord.getLayoutManager().findViewByPosition(0);
        String top = ((TextView) first.findViewById(R.id.tvName)).getText().toString();
        String below = top.equals("b.wav") ? "c.wav" : "b.wav";
        // Plays the lower row, then deletes the top row while it plays; after one more tap, the
        // remaining row must be selected.
        row(below).findViewById(R.id.ivRecordPlay).performClick();
        menu(top, 0);
        row(below).findViewById(R.id.ivRecordPlay).performClick();
        assertTrue(row(below).findViewById(R.id.ivRecordPlay).isSelected());
        menu(below, 0);
        // Deleting the last file empties the folder, and the empty view appears.
        assertEquals(0, dir.list().length);
        assertEquals(View.VISIBLE, mBinding.emptyView.getVisibility());
        // Destroying the screen must release the player, leaving it in the END state.
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }
}
