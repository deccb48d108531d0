package com.stark.piano.lib.widget;

/** Stand-in for the stark piano library's staff note: one note of an exercise. */
public class StaffNote {

    /** MIDI note number. */
    public int code;
    /** Set by StaffView once the right key was pressed for it. */
    public boolean answered;

    public StaffNote(int code) {
        this.code = code;
    }
}
