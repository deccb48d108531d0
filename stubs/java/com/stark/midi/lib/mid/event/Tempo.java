package com.stark.midi.lib.mid.event;

/**
 * Stand-in for the stark MIDI library's set-tempo meta event (microseconds per quarter note).
 */
public class Tempo extends MidiEvent {
    private final int mMpqn;

    public Tempo(long tick, int mpqn) {
        super(tick);
        mMpqn = mpqn;
    }

    public int getMpqn() {
        return mMpqn;
    }
}
