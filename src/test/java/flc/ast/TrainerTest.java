/*
 * Tests the song trainer. song writes a small MIDI file into a temporary folder, launch and
 * startedTrainerMode turn the intent a screen started into a built PianoTrainActivity, and the
 * tests then advance the main looper's clock, tap keys and read the dialogs that appear when a
 * song ends. PianoRecorder is a shared instance that outlives the activities, so it is released
 * after every test; startedTrainerMode is also used by SongTabsTest to check which mode a screen
 * asked for.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.stark.midi.lib.model.MidFileBean;
import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.PianoSongPlayer;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.PianoTrainActivity;
import flc.ast.databinding.ActivityPianoTrainBinding;
import flc.ast.dialog.AppreciateDialog;
import flc.ast.dialog.PracticeDialog;
import guanyu.tanqin.shenl.R;
import recorder.PianoRecorder;

@RunWith(RobolectricTestRunner.class)
public class TrainerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void releaseRecorder() {
        PianoRecorder.getInstance().release();
    }

    /** A song of the given notes, each 50 ms long, one after another. */
    private MidFileBean song(String name, int... notes) throws Exception {
        File file = tmp.newFile(name + ".mid");
        // The track length counts the 7 bytes after it in this array, the 4 end bytes and 8 per
        // note; OutputStream.write keeps only the low 8 bits, so the length is right only up to 30
        // notes (11 + 30 × 8 = 251).
        int[] head = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96, 'M', 'T', 'r', 'k', 0, 0, 0,
                11 + notes.length * 8, 0, 0xFF, 0x51, 3, 0x01, 0x86, 0xA0};
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int b : head) out.write(b);
            // Each note adds 8 bytes, with its code n in two places.
            for (int n : notes) for (int b : new int[]{0, 0x90, n, 64, 48, 0x80, n, 0}) out.write(b);
            for (int b : new int[]{0, 0xFF, 0x2F, 0}) out.write(b);
        }
        return new MidFileBean(name, Uri.fromFile(file).toString());
    }

    /**
     * Robolectric does not run the activity that start asks for; the test takes the recorded
     * intent from the application's shadow and builds the activity from it, starting at index 0.
     */
    private static ActivityPianoTrainBinding launch(List<MidFileBean> songs, PianoSongPlayer.Mode mode) {
        Application app = RuntimeEnvironment.getApplication();
        PianoTrainActivity.start(app, songs, 0, mode);
        Intent intent = shadowOf(app).getNextStartedActivity();
        PianoTrainActivity activity = Robolectric.buildActivity(PianoTrainActivity.class, intent).setup().get();
        return (ActivityPianoTrainBinding) activity.mDataBinding;
    }

    /** Starts the trainer that from asked for, lets it play, closes it and returns its mode. */
    static PianoSongPlayer.Mode startedTrainerMode(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PianoTrainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PianoTrainActivity> trainer = Robolectric.buildActivity(PianoTrainActivity.class, intent).setup();
        ActivityPianoTrainBinding b = (ActivityPianoTrainBinding) trainer.get().mDataBinding;
        // Progress above 0 shows playback has begun; the controller then pauses, stops and
        // destroys the trainer, and the mode is read after that.
        TestUtil.settle(() -> b.sbPianoTrainProgress.getProgress() > 0);
        trainer.pause().stop().destroy();
        return b.pianoSongPlayer.getMode();
    }

    private static void idle(long ms) {
        // Advances the looper's fake clock by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void press(ActivityPianoTrainBinding b, int code) {
        PianoKeyBoard keyBoard = b.pianoSongPlayer.getPianoKeyBoard();
        // Touches at the key's centre and 90% down the keyboard's height.
        tap(keyBoard, keyBoard.getKeyByKeycode(code).rect.centerX(), keyBoard.getHeight() * 0.9f);
    }

    /** Waits until every note event of the song is counted. */
    private static void playToEnd(ActivityPianoTrainBinding b, int events) {
        // The count is two per note: the one-note song b gives a maximum of 2 in the appreciate
        // test.
        TestUtil.settle(() -> b.sbPianoTrainProgress.getProgress() == events);
    }

    /** Lets time pass until a dialog other than previous shows. */
    private static Dialog nextDialog(Dialog previous) {
        // Each round advances the clock 250 ms before comparing the latest dialog by reference, so
        // a null previous accepts the first dialog; settle caps this at 200 rounds.
        TestUtil.settle(() -> { idle(250); return ShadowDialog.getLatestDialog() != previous; });
        return ShadowDialog.getLatestDialog();
    }

    /** Appreciate mode ends in its dialog; again replays, next plays the next song. */
    @Test
    public void appreciateEndsInDialogWithAgainAndNext() throws Exception {
        ActivityPianoTrainBinding b = launch(Arrays.asList(song("a", 60, 64), song("b", 62)), PianoSongPlayer.Mode.APPRECIATE);
        Dialog dialog = nextDialog(null);
        assertTrue(dialog instanceof AppreciateDialog && dialog.isShowing());
        dialog.findViewById(R.id.ivAppreciateAgain).performClick();
        Dialog again = nextDialog(dialog);
        assertTrue(again instanceof AppreciateDialog);
        // Try moves on to song b, whose one note makes the bar's maximum 2.
        again.findViewById(R.id.ivAppreciateTry).performClick();
        assertTrue(nextDialog(again) instanceof AppreciateDialog);
        assertEquals(2, b.sbPianoTrainProgress.getMax());
    }

    private static String score(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tvPracticeScore)).getText().toString();
    }

    private static int stars(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.rvList);
        int lit = 0;
        // Counts only children attached to the list, so the idle above must have bound the rows
        // first.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.ivImg).isSelected()) lit++;
        return lit;
    }

    /** Scoring: a press outside the ±400 ms window misses, 2 of 3 hits score 67 (3 stars); again starts a fresh count; 50 gives 2 stars. */
    @Test
    public void practiceScoresPressesInTheWindow() throws Exception {
        ActivityPianoTrainBinding b = launch(Arrays.asList(song("c", 60, 62, 64)), PianoSongPlayer.Mode.PRACTICE);
        playToEnd(b, 6);
        idle(1000);
        press(b, 62);
        idle(800);
        press(b, 60);
        press(b, 64);
        Dialog dialog = nextDialog(null);
        assertTrue(dialog instanceof PracticeDialog && dialog.isShowing());
        // 2 of 3 is 66.7%, shown as 67, so the score is rounded rather than cut off.
        assertEquals("Your score: 67 points", score(dialog));
        assertEquals(3, stars(dialog));
        dialog.findViewById(R.id.ivPracticeAgain).performClick();
        Dialog again = nextDialog(dialog);
        // The fresh count starts at 0, which lights no star.
        assertEquals("Your score: 0 points", score(again));
        assertEquals(0, stars(again));
        // Builds a dialog directly on the trainer activity to check the star count for a score of
        // 50.
        PracticeDialog half = new PracticeDialog((Activity) b.getRoot().getContext());
        half.setScore(50);
        half.show();
        assertEquals(2, stars(half));
    }

    /** Mode button relaunches in the other mode, key count, scroll bar, record and name. */
    @Test
    public void modeKeysScrollAndRecording() throws Exception {
        List<MidFileBean> songs = Arrays.asList(song("d", 60));
        ActivityPianoTrainBinding b = launch(songs, PianoSongPlayer.Mode.APPRECIATE);
        // The record button is hidden in appreciate mode; practice mode shows it, which the click
        // on it below relies on.
        assertEquals(View.GONE, b.ivPianoTrainStart.getVisibility());
        PianoKeyBoard keyBoard = b.pianoSongPlayer.getPianoKeyBoard();
        b.ivPianoTrainAdd.performClick();
        assertEquals(15, keyBoard.getKeyCount());
        b.ivPianoTrainReduce.performClick();
        assertEquals(14, keyBoard.getKeyCount());
        float left = keyBoard.getKeyByKeycode(60).rect.left;
        // A tap at 90% of the bar's width scrolls the keyboard, moving key 60's rectangle left.
        tap(b.pianoKeyboardBar, b.pianoKeyboardBar.getWidth() * 0.9f, 1);
        assertTrue(keyBoard.getKeyByKeycode(60).rect.left < left);
        b.ivPianoTrainMode.performClick();
        // The mode button's intent is recorded on the application rather than on the activity, and
        // the old trainer is finishing after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PianoTrainActivity practice = Robolectric.buildActivity(PianoTrainActivity.class, intent).setup().get();
        ActivityPianoTrainBinding p = (ActivityPianoTrainBinding) practice.mDataBinding;
        assertTrue(((Activity) b.getRoot().getContext()).isFinishing());
        assertEquals(PianoSongPlayer.Mode.PRACTICE, p.pianoSongPlayer.getMode());
        // The record permission is granted before start so recording can begin in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        p.ivPianoTrainStart.performClick();
        idle(3100);
        assertEquals(View.VISIBLE, p.llPianoRecord.getVisibility());
        // 3.1 s of clock time shows as 00:03, whole seconds in minutes:seconds form.
        assertEquals("00:03", p.tvRecordTime.getText().toString());
        p.ivPianoTrainStop.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRecordName)).setText("take");
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        // Confirming the name take writes take.wav into the recorder's save folder and hides the
        // record bar.
        assertTrue(new File(PianoRecorder.getInstance().getSaveDir(), "take.wav").exists());
        assertEquals(View.GONE, p.llPianoRecord.getVisibility());
    }
}
