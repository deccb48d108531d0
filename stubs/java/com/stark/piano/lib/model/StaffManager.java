package com.stark.piano.lib.model;

import com.blankj.utilcode.util.SPUtils;
import com.stark.piano.lib.widget.StaffNote;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the stark piano library's staff practice settings: the persisted clef, prompt flag
 * and exercise count, and the notes of each new exercise.
 */
public class StaffManager {

    private static final String SP_NAME = "piano_staff";
    private static final String KEY_CLEF = "clef";
    private static final String KEY_PROMPT = "prompt";
    private static final String KEY_EXERCISE_COUNT = "exercise_count";
    /** Notes in one exercise. */
    private static final int NOTE_COUNT = 4;
    /** Semitones of C D E F G A B above C. */
    private static final int[] NATURAL = {0, 2, 4, 5, 7, 9, 11};

    private static StaffManager sInstance;

    private final Random mRandom = new Random();

    public static synchronized StaffManager getInstance() {
        if (sInstance == null) {
            sInstance = new StaffManager();
        }
        return sInstance;
    }

    private StaffManager() {
    }

    private SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public StaffClefType getStaffClefType() {
        String name = sp().getString(KEY_CLEF, StaffClefType.TREBLE.name());
        for (StaffClefType type : StaffClefType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return StaffClefType.TREBLE;
    }

    public void setStaffClefType(StaffClefType type) {
        sp().put(KEY_CLEF, type.name());
    }

    public boolean isShowPrompt() {
        return sp().getBoolean(KEY_PROMPT, false);
    }

    public void setShowPrompt(boolean showPrompt) {
        sp().put(KEY_PROMPT, showPrompt);
    }

    public int getExerciseCount() {
        return sp().getInt(KEY_EXERCISE_COUNT, 0);
    }

    public void completeOneExercise() {
        sp().put(KEY_EXERCISE_COUNT, getExerciseCount() + 1);
    }

    /** A new exercise: random natural notes within the current clef's range. */
    public List<StaffNote> next() {
        StaffClefType type = getStaffClefType();
        int low = type.getLowestStep();
        int span = type.getHighestStep() - low + 1;
        List<StaffNote> notes = new ArrayList<>();
        for (int i = 0; i < NOTE_COUNT; i++) {
            int step = low + mRandom.nextInt(span);
            notes.add(new StaffNote(12 * (step / 7 + 1) + NATURAL[step % 7]));
        }
        return notes;
    }
}
