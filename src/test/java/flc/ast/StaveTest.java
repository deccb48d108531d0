/*
 * Checks staff-reading practice at three levels: StaveActivity driven by touches on its
 * PianoKeyBoard, StaffView's pressKey matching on its own, and StaffManager generating notes per
 * clef and counting exercises. StaffManager is a shared instance whose clef and prompt settings
 * outlive a test, so practiceOnTheStaff sets them first and turns the prompt off again at the end;
 * counters persist through the SPUtil keys right and err and the piano_staff preferences.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.piano.lib.model.StaffClefType;
import com.stark.piano.lib.model.StaffManager;
import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.StaffNote;
import com.stark.piano.lib.widget.StaffView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.StaveActivity;
import flc.ast.databinding.ActivityStaveBinding;
import guanyu.tanqin.shenl.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class StaveTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final StaffManager sm = StaffManager.getInstance();

    /**
     * Fails unless the whole key lies within the keyboard's width, then touches 2 px above the
     * key's bottom edge with a down and an up at the same time, and idles so the posted result is
     * shown.
     */
    private void tap(PianoKeyBoard kb, int code) {
        android.graphics.RectF r = kb.getKeyByKeycode(code).rect;
        assertTrue("key on screen", r.left >= 0 && r.right <= kb.getWidth());
        long t = SystemClock.uptimeMillis();
        kb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.bottom - 2, 0));
        kb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.bottom - 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers on the keyboard count and persist, a pass loads new notes, hint, prompt and settings apply. */
    @Test
    public void practiceOnTheStaff() {
        sm.setStaffClefType(StaffClefType.TREBLE);
        sm.setShowPrompt(false);
        // Stored counts of 5 right and 2 wrong let the test see the activity load them and add to
        // them.
        SPUtil.putInt(ctx, "right", 5);
        SPUtil.putInt(ctx, "err", 2);
        int exercises = sm.getExerciseCount();
        StaveActivity ac = Robolectric.buildActivity(StaveActivity.class).setup().get();
        ActivityStaveBinding b = (ActivityStaveBinding) ac.mDataBinding;
        PianoKeyBoard kb = b.pianoKeyBoard;
        StaffView sv = b.staffView;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Right: 5", b.tvRightCount.getText().toString());

        // Starts at key code 21 and steps up past the next note's code and any key scrolled off
        // the left, so the tap lands on screen and is wrong.
        int wrong = 21;
        while (wrong == sv.getNextStaffNote().code || kb.getKeyByKeycode(wrong).rect.left < 0) {
            wrong++;
        }
        tap(kb, wrong);
        assertEquals("Wrong key, try again", TestUtil.latestToast());
        assertEquals("Wrong: 3", b.tvErrorCount.getText().toString());
        assertEquals(3, SPUtil.getInt(ctx, "err", 0));

        // StaffManager.next gives four notes (see exercisesFollowTheClef), so four right taps
        // finish one exercise and take the right count from 5 to 9.
        for (int i = 0; i < 4; i++) {
            StaffNote note = sv.getNextStaffNote();
            b.ivHint.performClick();
            assertTrue("hint lights note " + i, kb.getKeyByKeycode(note.code).showPrompt);
            tap(kb, note.code);
            assertEquals("Right!", TestUtil.latestToast());
        }
        assertEquals("Right: 9", b.tvRightCount.getText().toString());
        assertEquals(9, SPUtil.getInt(ctx, "right", 0));
        assertEquals(exercises + 1, sm.getExerciseCount());
        // The label shows the next exercise number: if the count was 0 before, it is 1 now and the
        // label reads Exercise 2.
        assertEquals("Exercise " + (exercises + 2), b.tvPassText.getText().toString());
        // The new notes appear between 990 and 1000 ms after the pass, so the staff stays empty
        // for about one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(990));
        assertNull(sv.getNextStaffNote());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        StaffNote shown = sv.getNextStaffNote();
        assertNotNull(shown);

        b.ivHint.performClick();
        // Position 1 of the settings list selects the bass clef, the one asserted below.
        Dialog dialog = openSettings(b, 1);
        dialog.findViewById(R.id.ivSwitch).performClick();
        dialog.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(StaffClefType.BASS, sm.getStaffClefType());
        StaffNote note = sv.getNextStaffNote();
        assertNotSame(shown, note);
        assertTrue(note.code >= 40 && note.code <= 60);
        assertTrue(kb.getKeyByKeycode(note.code).showPrompt);
        assertTrue("old hint off", shown.code == note.code || !kb.getKeyByKeycode(shown.code).showPrompt);
        tap(kb, note.code);
        assertTrue(kb.getKeyByKeycode(sv.getNextStaffNote().code).showPrompt);

        // Resets the shared instance so later tests do not start with the prompt on.
        sm.setShowPrompt(false);
    }

    private Dialog openSettings(ActivityStaveBinding b, int clef) {
        b.ivSetting.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rvList);
        // Measuring with unspecified specs and laying out at 600×200 creates the view holders, so
        // findViewHolderForAdapterPosition below does not give null.
        rv.measure(0, 0);
        rv.layout(0, 0, 600, 200);
        rv.findViewHolderForAdapterPosition(clef).itemView.performClick();
        return dialog;
    }

    /** StaffView.pressKey: a wrong key, a right one, the last one passes, then nothing is left. */
    @Test
    public void pressKeyChecksTheNextNote() {
        StaffView sv = new StaffView(ctx, null);
        List<String> calls = new ArrayList<>();
        sv.setPressKeyListener((code, right, pass) -> calls.add(code + " " + right + " " + pass));
        sv.setNoteList(Arrays.asList(new StaffNote(60), new StaffNote(62)));
        // Trace: 61 is wrong while 60 is next; 60 is right and moves on to 62; 60 again is wrong;
        // 62 is right and the last, so it passes; the final 62 finds nothing left and adds no
        // call.
        sv.pressKey(61);
        sv.pressKey(60);
        sv.pressKey(60);
        sv.pressKey(62);
        sv.pressKey(62);
        assertEquals(Arrays.asList("61 false false", "60 true false", "60 false false", "62 true true"), calls);
        assertNull(sv.getNextStaffNote());
    }

    /** StaffManager: notes are natural and fill the clef's range; the exercise count persists. */
    @Test
    public void exercisesFollowTheClef() {
        int[][] ranges = {{60, 81}, {40, 60}, {50, 71}};
        for (StaffClefType clef : StaffClefType.values()) {
            sm.setStaffClefType(clef);
            // Starts lo at the MIDI maximum and hi at 0 so the first note sets both.
            int lo = 127, hi = 0;
            for (int i = 0; i < 60; i++) {
                List<StaffNote> notes = sm.next();
                assertEquals(4, notes.size());
                for (StaffNote n : notes) {
                    // A remainder mod 12 of 0, 2, 4, 5, 7, 9 or 11 is a natural (white-key) pitch;
                    // 61 gives 1, a sharp, and would fail.
                    assertTrue(n.code + " natural", Arrays.asList(0, 2, 4, 5, 7, 9, 11).contains(n.code % 12));
                    lo = Math.min(lo, n.code);
                    hi = Math.max(hi, n.code);
                }
            }
            assertArrayEquals(clef.name(), ranges[clef.ordinal()], new int[]{lo, hi});
        }
        int count = sm.getExerciseCount();
        sm.completeOneExercise();
        // Mode 0 is MODE_PRIVATE; the default of -1 makes a missing key fail.
        assertEquals(count + 1, ctx.getSharedPreferences("piano_staff", 0).getInt("exercise_count", -1));
    }
}
