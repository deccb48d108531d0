package com.stark.midi.lib.mid.event;

/**
 * Stand-in for the stark MIDI library's event base class: an event at an absolute tick of its track.
 */
public abstract class MidiEvent {
    private final long mTick;

    protected MidiEvent(long tick) {
        mTick = tick;
    }

    public long getTick() {
        return mTick;
    }
}
