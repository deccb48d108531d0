package com.stark.midi.lib.mid.util;

import com.stark.midi.lib.mid.event.MidiEvent;

/**
 * Stand-in for the stark MIDI library's playback listener; called on the processor's thread.
 */
public interface MidiEventListener {
    void onStart(boolean fromBeginning);

    /** @param ms the event's time from the song start, in milliseconds */
    void onEvent(MidiEvent event, long ms);

    void onStop(boolean finished);
}
