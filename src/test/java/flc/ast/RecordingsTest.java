/*
 * Robolectric tests of the recording list screen and of FileTimeUtil's naming helpers. Fixture
 * WAVs are written into PianoRecorder's save dir with set modification dates and registered with
 * ShadowMediaPlayer, so the player knows their durations. Rows are read through the list's layout
 * manager, and actions go through each row's play button and popup menu. In the assertions, menu
 * item 0 deletes, 1 renames, 2 shares and 3 saves. The last created media player shadow is
 * captured to check that it is released with the screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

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

import flc.ast.activity.RecordListActivity;
import flc.ast.databinding.ActivityRecordListBinding;
import guanyu.tanqin.shenl.R;
import recorder.PianoRecorder;
import util.FileTimeUtil;

@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {

    private ActivityRecordListBinding mBinding;

    /** Writes a PCM WAV of the given seconds at 1000 bytes a second, modified on the given day of March 2024. */
    private static File wav(String dir, String name, int seconds, int day) {
        // The header has "RIFF" at 0, "WAVE" at 8, the byte rate 0x03e8 = 1000 little-endian at
        // 28, and the low two bytes of the data size at 40. For 3 s, 3000 = 0x0BB8 gives 0xB8 and
        // then 0x0B.
        byte[] b = new byte[44 + seconds * 1000];
        System.arraycopy("RIFF".getBytes(), 0, b, 0, 4);
        System.arraycopy("WAVE".getBytes(), 0, b, 8, 4);
        b[28] = (byte) 0xe8; b[29] = 0x03;
        b[40] = (byte) (seconds * 1000); b[41] = (byte) (seconds * 1000 >> 8);
        File file = new File(dir, name);
        FileIOUtils.writeFileFromBytesByStream(file, b);
        // GregorianCalendar months are zero-based, so 2 is March; the time is noon on the given
        // day.
        file.setLastModified(new GregorianCalendar(2024, 2, day, 12, 0).getTimeInMillis());
        // Robolectric's player prepares only data sources it has media info for. Here the duration
        // is seconds * 1000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file;
    }

    private View row(int i) {
        // Waits until more than i rows are laid out before looking up position i.
        TestUtil.settle(() -> mBinding.rvList.getChildCount() > i);
        return mBinding.rvList.getLayoutManager().findViewByPosition(i);
    }

    private String text(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    private boolean playing(int i) {
        // Tapping toggles play, and the button's selected state reports whether that row is
        // playing.
        row(i).findViewById(R.id.ivRecordListPlay).performClick();
        return row(i).findViewById(R.id.ivRecordListPlay).isSelected();
    }

    private PopupMenu menu(int i, int item) {
        row(i).findViewById(R.id.flRecordListMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's item listener directly through its shadow, with the item at the given
        // index.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
        return popup;
    }

    /** Newest first with date and duration, play / pause / resume / switch, rename, share, save (a failed one told), delete to the empty view; the player goes with the screen. */
    @Test
    public void listPlaysAndManagesRecordings() {
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        PianoRecorder.getInstance().setSaveDir("/pianoRec");
        String dir = PianoRecorder.getInstance().getSaveDir();
        FileUtils.deleteAllInDir(dir);
        File old = wav(dir, "old.wav", 2, 4);
        File last = wav(dir, "last.wav", 3, 5);
        ActivityController<RecordListActivity> c = Robolectric.buildActivity(RecordListActivity.class).setup();
        RecordListActivity activity = c.get();
        mBinding = (ActivityRecordListBinding) activity.mDataBinding;
        // last.wav (March 5) sorts before old.wav (March 4), and its 3000 ms shows as "00:03".
        assertEquals("last.wav", text(0, R.id.tvName));
        assertEquals("2024-03-05", text(0, R.id.tvDate));
        assertEquals("00:03", text(0, R.id.tvDuration));
        assertEquals("old.wav", text(1, R.id.tvName));

        // Play, pause and resume on one row. Playing the other row then deselects the first.
        assertTrue(playing(0));
        assertFalse(playing(0));
        assertTrue(playing(0));
        assertTrue(playing(1));
        assertFalse(row(0).findViewById(R.id.ivRecordListPlay).isSelected());

        menu(0, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRecordName)).setText("old");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        assertEquals(activity.getString(R.string.piano_file_name_exist_tip), TestUtil.latestToast());
        ((EditText) dialog.findViewById(R.id.etRecordName)).setText("new");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        TestUtil.settle(() -> !dialog.isShowing());
        assertEquals("new.wav", text(0, R.id.tvName));
        assertTrue(new File(dir, "new.wav").exists() && !last.exists());

        menu(0, 2);
        // Sharing goes through a chooser, whose EXTRA_INTENT carries the SEND intent with a
        // file-provider Uri for the stream.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("guanyu.tanqin.shenl.utilcode.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/new.wav"));

        // Saving old.wav succeeds. Once the file is deleted, both save and rename fail with their
        // toasts, and the row keeps its name.
        menu(1, 3);
        TestUtil.settle(() -> activity.getString(R.string.preserve_success).equals(TestUtil.latestToast()));
        FileUtils.delete(old);
        menu(1, 3);
        TestUtil.settle(() -> activity.getString(R.string.preserve_fail).equals(TestUtil.latestToast()));
        menu(1, 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etRecordName)).setText("gone");
        rename.findViewById(R.id.ivRecordConfirm).performClick();
        TestUtil.settle(() -> activity.getString(R.string.rename_fail).equals(TestUtil.latestToast()));
        assertEquals("old.wav", text(1, R.id.tvName));
        rename.dismiss();

        // Deleting row 0 (new.wav) moves old.wav up. It is played and then deleted, which leaves
        // the empty view and no files.
        menu(0, 0);
        assertTrue(playing(0));
        menu(0, 0);
        assertEquals(View.VISIBLE, mBinding.tvNotData.getVisibility());
        assertFalse(old.exists() || new File(dir, "new.wav").exists());
        c.pause().stop().destroy();
        // Destroying the screen takes the player it created to END.
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }

    /** FileTimeUtil's naming rules: name and extension, rename within the folder (taken name refused), parent with separator. */
    @Test
    public void fileNamingRules() {
        File dir = new File(PathUtils.getInternalAppCachePath(), "rules");
        FileUtils.deleteAllInDir(dir);
        File a = new File(dir, "take.one.wav");
        assertTrue(FileUtils.createOrExistsFile(a) && FileUtils.createOrExistsFile(new File(dir, "b.wav")));
        // The name keeps inner dots and drops only the last extension, and the extension is the
        // text after the last dot.
        assertEquals("take.one", FileTimeUtil.getFileName(a.getPath()));
        assertEquals("wav", FileTimeUtil.getExtension(a.getPath()));
        // rename takes the full new name in the same folder. It refuses a name already taken and
        // returns true once the file has moved.
        assertFalse(FileTimeUtil.rename(a.getPath(), "b.wav"));
        assertTrue(FileTimeUtil.rename(a.getPath(), "c.wav"));
        assertTrue(new File(dir, "c.wav").exists() && !a.exists());
        assertEquals(dir.getPath() + File.separator, FileTimeUtil.getParentDir(a.getPath()));
    }
}
