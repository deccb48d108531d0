/*
 * Robolectric tests of the metronome screen and the beat engine behind it. BeatSettingManager is a
 * singleton that holds bpm, notes, beats, sound type and the switches, stored in the
 * "beat_setting" preferences. The singleton Beater ticks from these settings and notifies
 * BeatListeners, and the tests watch it through such a listener and through ShadowAudioTrack's
 * data listener. Frames are paused and idle advances the main looper in small steps, so
 * animations, picker scrolls, timers and beats move only as far as the test moves the clock. Each
 * listener a test adds to the shared singletons is removed before that test ends.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.stark.beat.lib.core.BeatSettingManager;
import com.stark.beat.lib.core.BeatSoundType;
import com.stark.beat.lib.core.Beater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.BeatRecordActivity;
import flc.ast.activity.MetronomeActivity;
import flc.ast.adapter.NoteAdapter;
import flc.ast.databinding.ActivityMetronomeBinding;
import flc.ast.view.PickerLayoutManager;
import guanyu.tanqin.shenl.R;
import util.AppPathUtil;

@RunWith(RobolectricTestRunner.class)
public class MetronomeTest {

    /**
     * A process-wide singleton: values set here are persisted and are read by the activity when it
     * is built.
     */
    private final BeatSettingManager mManager = BeatSettingManager.getInstance();

    /** Frames come only as the clock is advanced (the endless rotation would run it on). */
    @Before
    public void pauseFrames() {
        // With the choreographer paused, frame callbacks run only when the looper clock is
        // advanced, so the endless rotation cannot keep the looper busy.
        ShadowChoreographer.setPaused(true);
    }

    /** Advances the clock in 10 ms steps, so frames (that view traversals wait on) come in time. */
    private static void idle(long ms) {
        // Slicing into 10 ms steps lets each frame and the traversal it triggers run before later
        // delayed messages. For example, idle(25) advances 10, then 10, then 5 ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
        }
    }

    /** Scrolls a picker of the shown dialog by items rows and lets it settle. */
    private static void pick(Dialog dialog, int rvId, int items) {
        idle(100);
        RecyclerView rv = dialog.findViewById(rvId);
        // Scrolls by a whole number of first-child heights, so a negative items value scrolls up.
        // It needs at least one child laid out, which the 100 ms idle provides.
        rv.smoothScrollBy(0, items * rv.getChildAt(0).getHeight());
        // Two seconds lets the smooth scroll finish and the picker settle on a row.
        idle(2000);
    }

    /** Bpm - / +, play advances beats and turns, note / timbre / settings dialogs, back. */
    @Test
    public void bpmPlayDialogsAndBack() {
        // Fixed starting settings (120 bpm, 4/4, click sound, every switch off) make the texts,
        // counts and toggles below predictable.
        mManager.setBpm(120);
        mManager.setNotes(4);
        mManager.setBeats(4);
        mManager.setBeatSoundType(BeatSoundType.CLICK);
        mManager.setOpenVibrate(false);
        mManager.setOpenFlash(false);
        mManager.setSoundByHuman(false);
        ActivityController<MetronomeActivity> c = Robolectric.buildActivity(MetronomeActivity.class).setup();
        MetronomeActivity a = c.get();
        ActivityMetronomeBinding b = (ActivityMetronomeBinding) a.mDataBinding;
        // One reduce from 120 gives 119, and two adds give 121. The new value is written straight
        // to preferences under "bpm".
        b.ivMetronomeReduce.performClick();
        assertEquals("119", b.tvMetronomeBpm.getText().toString());
        b.ivMetronomeAdd.performClick();
        b.ivMetronomeAdd.performClick();
        assertEquals("121", b.tvMetronomeBpm.getText().toString());
        assertEquals(121, SPUtils.getInstance("beat_setting").getInt("bpm"));

        List<Integer> beats = new ArrayList<>();
        // Records each beat index the engine reports, in order.
        Beater.BeatListener l = beats::add;
        Beater.getInstance().addListener(l);
        List<byte[]> sounds = new ArrayList<>();
        ShadowAudioTrack.OnAudioDataWrittenListener sound = (t, data, f) -> sounds.add(data);
        ShadowAudioTrack.addAudioDataListener(sound);
        b.ivMetronomePlay.performClick();
        // Starting puts the highlighted beat at index 0 and writes the first beat's sound right
        // away.
        assertEquals(0, b.myBeatView.getSelBeatHeightIdx());
        assertFalse(sounds.isEmpty());
        // At 121 bpm one beat is 60000 / 121 = 495 ms in integer math, so this idles 495 * 2 + 10
        // = 1000 ms. That is enough for three beats (indexes 0, 1, 2) and no fourth.
        idle(60000 / 121 * 2 + 10);
        assertEquals(List.of(0, 1, 2), beats);
        assertEquals(1, b.myBeatView.getSelBeatHeightIdx());
        // A nonzero rotation shows that the swing animation advanced with the stepped frames.
        assertNotEquals(0f, b.ivMetronomeRota.getRotation());
        // The second tap stops playback. Two more seconds bring no further beat, so the count
        // stays at three.
        b.ivMetronomePlay.performClick();
        idle(2000);
        assertEquals(3, beats.size());
        Beater.getInstance().removeListener(l);
        ShadowAudioTrack.removeAudioDataListener(sound);

        b.tvMetronomeNote.performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        // Moves the note picker down one row and the beat picker up one row. From 4/4 this yields
        // the "8/3" label and three beats once confirmed.
        pick(note, R.id.rvNote, 1);
        pick(note, R.id.rvBeat, -1);
        note.findViewById(R.id.ivNoteConfirm).performClick();
        assertEquals("8/3", b.tvMetronomeNote.getText().toString());
        assertEquals(3, mManager.getBeats());

        b.tvMetronomeTimbre.performClick();
        Dialog timbre = ShadowDialog.getLatestDialog();
        idle(100);
        RecyclerView rv = timbre.findViewById(R.id.rvTimbre);
        // Picks the third timbre row (index 2), which confirm turns into the BELL type and its
        // "Bell" label.
        rv.getChildAt(2).performClick();
        timbre.findViewById(R.id.ivTimbreConfirm).performClick();
        assertEquals("Bell", b.tvMetronomeTimbre.getText().toString());
        assertEquals(BeatSoundType.BELL, mManager.getBeatSoundType());

        b.ivMetronomeSet.performClick();
        Dialog set = ShadowDialog.getLatestDialog();
        // All three switches started off, so one tap each turns them on and stores true under its
        // key.
        set.findViewById(R.id.tvSetVibration).performClick();
        set.findViewById(R.id.tvSetFlashLamp).performClick();
        set.findViewById(R.id.tvSetHumanSound).performClick();
        SPUtils sp = SPUtils.getInstance("beat_setting");
        assertTrue(sp.getBoolean("vibrate") && sp.getBoolean("flash") && sp.getBoolean("human"));
        set.findViewById(R.id.tvSetRecordList).performClick();
        assertEquals(BeatRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Back finishes the screen. After the full teardown, starting and stopping the engine
        // directly must write no sound.
        b.ivBack.performClick();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        sounds.clear();
        ShadowAudioTrack.addAudioDataListener(sound);
        Beater.getInstance().start();
        Beater.getInstance().stop();
        ShadowAudioTrack.removeAudioDataListener(sound);
        assertTrue("closed screen plays no beat", sounds.isEmpty());
    }

    /** The timer counts down and ends with a toast, a tap cancels it; a recording lands in appHistory, the timer going on. */
    @Test
    public void timerAndRecording() {
        ActivityController<MetronomeActivity> c = Robolectric.buildActivity(MetronomeActivity.class).setup();
        MetronomeActivity a = c.get();
        ActivityMetronomeBinding b = (ActivityMetronomeBinding) a.mDataBinding;
        // Scrolling the seconds picker up seven rows from where it opens gives a two-second
        // countdown, shown as 00:00:02 just after confirm.
        b.ivMetronomeTimer.performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        pick(timer, R.id.rvSecond, -7);
        timer.findViewById(R.id.ivTimerConfirm).performClick();
        idle(10);
        assertEquals("00:00:02", b.tvMetronomeTime.getText().toString());
        // Three seconds covers the countdown: it ends with the stop toast and hides the time view.
        idle(3000);
        assertEquals(a.getString(R.string.timer_stop_name), TestUtil.latestToast());
        assertEquals(View.GONE, b.tvMetronomeTime.getVisibility());

        // A second timer is confirmed with untouched pickers, and a tap on its text cancels it.
        // Fifteen seconds later the cancel tip is still the latest toast, so no end toast came.
        b.ivMetronomeTimer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivTimerConfirm).performClick();
        idle(1000);
        b.tvMetronomeTime.performClick();
        assertEquals(a.getString(R.string.close_timer_tips), TestUtil.latestToast());
        idle(15000);
        assertEquals(a.getString(R.string.close_timer_tips), TestUtil.latestToast());

        b.ivMetronomeTimer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivTimerConfirm).performClick();
        // Recording needs RECORD_AUDIO, granted on the application shadow before the record button
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        b.ivMetronomeStartRecord.performClick();
        // The test continues only once the record timer view is visible.
        TestUtil.settle(() -> b.tvMetronomeRecordTime.getVisibility() == View.VISIBLE);
        idle(3100);
        assertEquals("00:00:03", b.tvMetronomeRecordTime.getText().toString());
        b.tvMetronomeRecordTime.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        // nanoTime makes the name unique per run, so an existing file cannot clash with it.
        String fileName = "metro" + System.nanoTime();
        ((EditText) name.findViewById(R.id.etRecordName)).setText(fileName);
        name.findViewById(R.id.ivRecordConfirm).performClick();
        File wav = new File(AppPathUtil.getAppDir() + "/appHistory/" + fileName + ".wav");
        // The bound is 44 header bytes plus 3 s × 44100 × 2 bytes, so the file must hold more than
        // three seconds of audio at that rate.
        assertTrue(wav.length() > 44 + 44100 * 2 * 3);
        assertEquals(a.getString(R.string.record_success), TestUtil.latestToast());
        FileUtils.delete(wav);
        // The timer confirmed before recording keeps counting through the save, so its stop toast
        // becomes the latest one.
        idle(12000);
        assertEquals("the timer goes on after the recording", a.getString(R.string.timer_stop_name), TestUtil.latestToast());
        c.pause().stop().destroy();
    }

    /** Picker rule: a picker with no items still measures (the dialogs' lists may be empty). */
    @Test
    public void emptyPickerMeasures() {
        // The arguments 3, 0.5f and true are passed to the picker as they stand.
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new PickerLayoutManager(RuntimeEnvironment.getApplication(), RecyclerView.VERTICAL, false, 3, 0.5f, true));
        rv.setAdapter(new NoteAdapter());
        // An empty list measured with an EXACTLY 200 width and an AT_MOST 300 height must not fail
        // and must keep the exact width.
        rv.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        assertEquals(200, rv.getMeasuredWidth());
    }

    /** Beat rules: interval from bpm, index wraps at beats, bpm change from the next tick, clamps, vibration. */
    @Test
    public void beatTimingAndSettings() {
        // Out-of-range bpm is clamped before storing: 10 becomes 30 and 999 becomes 240.
        mManager.setBpm(10);
        assertEquals(30, mManager.getBpm());
        mManager.setBpm(999);
        assertEquals(240, SPUtils.getInstance("beat_setting").getInt("bpm"));
        mManager.setBeats(3);
        mManager.setBpm(120);
        mManager.setOpenVibrate(true);
        Beater beater = Beater.getInstance();
        // Registering the engine with the manager lets setting changes reach it while it runs. It
        // is unregistered with delListener at the end.
        mManager.addListener(beater);
        List<Long> times = new ArrayList<>();
        List<Integer> beats = new ArrayList<>();
        Beater.BeatListener l = i -> {
            beats.add(i);
            times.add(SystemClock.uptimeMillis());
        };
        beater.addListener(l);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        beater.start();
        // With vibration on, the first beat vibrates for 50 ms.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        idle(1500);
        // At 120 bpm one beat is 500 ms. Over 1500 ms, beats at 0, 500, 1000 and 1500 give indexes
        // 0, 1, 2 and then wrap to 0.
        assertEquals(List.of(0, 1, 2, 0), beats);
        assertEquals(1500, times.get(3) - times.get(0));
        idle(100);
        // The bpm change at 1600 ms sets the interval that follows the last beat at 1500. No beat
        // comes at 2000 or by 2400, and the next one arrives at 2500, 1000 ms later.
        mManager.setBpm(60);
        idle(800);
        assertEquals(4, beats.size());
        idle(200);
        assertEquals(5, beats.size());
        assertEquals(1000, times.get(4) - times.get(3));
        beater.stop();
        beater.removeListener(l);
        mManager.delListener(beater);
        mManager.setOpenVibrate(false);
    }
}
