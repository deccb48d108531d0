package com.stark.midi.lib.mid.event;

/**
 * Stand-in for the stark MIDI library's note-on event (a key pressed with a velocity above 0).
 */
public class NoteOn extends MidiEvent {
    private final int mNoteValue;

    public NoteOn(long tick, int noteValue) {
        super(tick);
        mNoteValue = noteValue;
    }

    public int getNoteValue() {
        return mNoteValue;
    }
}
