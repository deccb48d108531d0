package com.stark.midi.lib.mid.event;

/**
 * Stand-in for the stark MIDI library's note-off event (also made from a note-on with velocity 0).
 */
public class NoteOff extends MidiEvent {
    private final int mNoteValue;

    public NoteOff(long tick, int noteValue) {
        super(tick);
        mNoteValue = noteValue;
    }

    public int getNoteValue() {
        return mNoteValue;
    }
}
