/*
 * Robolectric tests of the free piano screen: key touches, key count, the scroll bar, and
 * recording through the singleton PianoRecorder. Before each test the recorder's save dir is set
 * to "/pianoRec" and emptied, and the activity is built only after RECORD_AUDIO is granted.
 * Recording is started and stopped with the record images, and stopping opens a name dialog whose
 * confirm renames the file inside the save dir. Results are read from the file system, the dialog
 * state and the latest toast, and each test's activity is torn down afterwards.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.MusicListActivity;
import flc.ast.activity.PianoActivity;
import flc.ast.activity.RecordListActivity;
import flc.ast.databinding.ActivityPianoBinding;
import guanyu.tanqin.shenl.R;
import piano.PianoKey;
import recorder.PianoRecorder;

@RunWith(RobolectricTestRunner.class)
public class PianoTest {

    private ActivityController<PianoActivity> mController;
    private ActivityPianoBinding mBinding;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Emptying the save dir means any name clash comes only from files this test makes.
        PianoRecorder.getInstance().setSaveDir("/pianoRec");
        FileUtils.deleteAllInDir(PianoRecorder.getInstance().getSaveDir());
        mController = Robolectric.buildActivity(PianoActivity.class).setup();
        mBinding = (ActivityPianoBinding) mController.get().mDataBinding;
    }

    @After
    public void tearDown() {
        // Takes the activity through pause, stop and destroy after each test.
        mController.pause().stop().destroy();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are 0, and x, y are relative to the view that
        // receives the event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void idle(long ms) {
        // One idleFor call runs every delayed message that falls due within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Records for ms, stops and returns the name dialog. */
    private Dialog record(long ms) {
        mBinding.recordStartImage.performClick();
        idle(ms);
        mBinding.recordStopImage.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.etRecordName)).setText(name);
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
    }

    /** A touched key sounds, key count and scroll bar move the keys, a recording is named and the list buttons open. */
    @Test
    public void keysRecordingAndButtons() {
        List<byte[]> tones = new ArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> tones.add(data));
        PianoKey key = mBinding.pianoKeyBoard.getKeyByKeycode(21);
        // Touches a point inside the looked-up key's rect, horizontally centred and two pixels
        // above its bottom edge.
        touch(mBinding.pianoKeyBoard, MotionEvent.ACTION_DOWN, key.rect.centerX(), key.rect.bottom - 2);
        assertTrue(key.pressed);
        // Pressing a key writes tone data at once.
        assertFalse(tones.isEmpty());
        touch(mBinding.pianoKeyBoard, MotionEvent.ACTION_UP, key.rect.centerX(), key.rect.bottom - 2);
        assertFalse(key.pressed);

        float width = key.rect.width();
        // Add makes each key narrower, and reduce restores the width to within 0.01.
        mBinding.addImage.performClick();
        assertTrue(key.rect.width() < width);
        mBinding.reduceImage.performClick();
        assertEquals(width, key.rect.width(), 0.01f);
        // A touch at 80% of the scroll bar's width scrolls the keyboard so far that this key's
        // right edge ends up left of the view.
        touch(mBinding.keyboardScrollBar, MotionEvent.ACTION_DOWN, mBinding.keyboardScrollBar.getWidth() * 0.8f, 5);
        assertTrue(key.rect.right < 0);

        mBinding.recordStartImage.performClick();
        idle(1500);
        assertEquals(View.VISIBLE, mBinding.recordingIndicator.getVisibility());
        // After 1.5 s the time shows whole seconds, "00:01".
        assertEquals("00:01", mBinding.timeText.getText().toString());
        mBinding.recordStopImage.performClick();
        // Stopping before three seconds shows the too-short tip formatted with 3 and keeps
        // recording. A further 1.6 s brings the total to 3.1 s, and then stopping succeeds.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.piano_rec_time_too_short_tip_fmt, 3), TestUtil.latestToast());
        assertEquals(View.VISIBLE, mBinding.recordingIndicator.getVisibility());
        idle(1600);
        mBinding.recordStopImage.performClick();
        assertEquals(View.GONE, mBinding.recordingIndicator.getVisibility());
        // The path is read before naming. Confirming "my tune" moves the file to "my tune.wav",
        // which holds more than its 44-byte header, and the old path is gone.
        String recorded = PianoRecorder.getInstance().recordFilePath;
        confirm(ShadowDialog.getLatestDialog(), "my tune");
        File named = new File(PianoRecorder.getInstance().getSaveDir(), "my tune.wav");
        assertTrue(named.length() > 44);
        assertFalse(new File(recorded).exists());

        mBinding.musicListImage.performClick();
        assertEquals(MusicListActivity.class.getName(), shadowOf(mController.get()).getNextStartedActivity().getComponent().getClassName());
        mBinding.recordListImage.performClick();
        assertEquals(RecordListActivity.class.getName(), shadowOf(mController.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The name dialog keeps the file for its own name, refuses a taken name and stays open. */
    @Test
    public void nameDialogKeepsOrRefuses() {
        Dialog dialog = record(3000);
        String first = PianoRecorder.getInstance().recordFilePath;
        // Confirming the file's own current name closes the dialog and leaves the file where it
        // is.
        confirm(dialog, util.FileTimeUtil.getFileName(first));
        assertFalse(dialog.isShowing());
        assertTrue(new File(first).exists());

        dialog = record(3000);
        String second = PianoRecorder.getInstance().recordFilePath;
        // The second recording is given the first file's name: the exists tip shows, the dialog
        // stays open, and both files remain.
        confirm(dialog, util.FileTimeUtil.getFileName(first));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.piano_file_name_exist_tip), TestUtil.latestToast());
        assertTrue(dialog.isShowing());
        assertTrue(new File(first).exists() && new File(second).exists());
    }
}
