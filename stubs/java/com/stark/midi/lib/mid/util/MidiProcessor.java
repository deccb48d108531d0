package com.stark.midi.lib.mid.util;

import com.stark.midi.lib.mid.MidiFile;
import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.event.Tempo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the stark MIDI library's player: sends a file's events, all tracks merged in tick
 * order, to the registered listeners in real time on a background thread. stop() pauses, start()
 * resumes, reset() rewinds.
 */
public class MidiProcessor {
    private static final int DEFAULT_MPQN = 500000;

    private final List<MidiEvent> mEvents = new ArrayList<>();
    /** Each event's time from the song start in ms. */
    private final long[] mEventMs;
    private final List<Entry> mListeners = new CopyOnWriteArrayList<>();
    private final Object mLock = new Object();

    // Guarded by mLock. mThread is the running playback thread (null when stopped); a thread that
    // is no longer mThread only finishes its current callback and reports onStop(false).
    private Thread mThread;
    private Thread mLastThread;
    private int mIndex;
    private long mPositionMs;
    private long mStartNanos;

    public MidiProcessor(MidiFile midiFile) {
        for (List<MidiEvent> track : midiFile.getTracks()) {
            mEvents.addAll(track);
        }
        // Stable sort: events at the same tick keep their track order.
        Collections.sort(mEvents, new Comparator<MidiEvent>() {
            @Override
            public int compare(MidiEvent a, MidiEvent b) {
                return Long.compare(a.getTick(), b.getTick());
            }
        });
        mEventMs = new long[mEvents.size()];
        double resolution = midiFile.getResolution();
        double baseMs = 0;
        long baseTick = 0;
        int mpqn = DEFAULT_MPQN;
        for (int i = 0; i < mEvents.size(); i++) {
            MidiEvent event = mEvents.get(i);
            double ms = baseMs + (event.getTick() - baseTick) * mpqn / resolution / 1000;
            mEventMs[i] = Math.round(ms);
            if (event instanceof Tempo) {
                baseMs = ms;
                baseTick = event.getTick();
                mpqn = ((Tempo) event).getMpqn();
            }
        }
    }

    /** The listener gets the events that are instances of cls; MidiEvent.class means all. */
    public void registerEventListener(MidiEventListener listener, Class<? extends MidiEvent> cls) {
        mListeners.add(new Entry(listener, cls));
    }

    public void unregisterAllEventListeners() {
        mListeners.clear();
    }

    /** Starts from the current position; does nothing while playing. */
    public void start() {
        synchronized (mLock) {
            if (mThread != null) {
                return;
            }
            final boolean fromBeginning = mIndex == 0 && mPositionMs == 0;
            final Thread previous = mLastThread;
            mStartNanos = System.nanoTime();
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    play(previous, fromBeginning);
                }
            }, "MidiProcessor");
            mThread.setDaemon(true);
            mLastThread = mThread;
            mThread.start();
        }
    }

    /** Pauses playback and keeps the position. */
    public void stop() {
        synchronized (mLock) {
            if (mThread == null) {
                return;
            }
            long pos = playedMs();
            mPositionMs = mIndex < mEventMs.length ? Math.min(pos, mEventMs[mIndex]) : pos;
            mThread = null;
            mLock.notifyAll();
        }
    }

    /** Stops if playing and rewinds to the beginning. */
    public void reset() {
        synchronized (mLock) {
            mThread = null;
            mIndex = 0;
            mPositionMs = 0;
            mLock.notifyAll();
        }
    }

    /** Song time reached by the current run: its start position plus the time since start(). */
    private long playedMs() {
        return mPositionMs + (System.nanoTime() - mStartNanos) / 1000000;
    }

    private void play(Thread previous, boolean fromBeginning) {
        // Let the previous run deliver its last callbacks first, so listeners see them in order.
        // The playback threads are private and never interrupted.
        while (previous != null && previous.isAlive()) {
            try {
                previous.join();
            } catch (InterruptedException ignored) {
            }
        }
        Thread me = Thread.currentThread();
        for (Entry entry : mListeners) {
            entry.listener.onStart(fromBeginning);
        }
        boolean finished = false;
        while (true) {
            MidiEvent event;
            long eventMs;
            synchronized (mLock) {
                if (mThread != me) {
                    break;
                }
                if (mIndex >= mEvents.size()) {
                    mPositionMs = mEventMs.length > 0 ? mEventMs[mEventMs.length - 1] : 0;
                    mThread = null;
                    finished = true;
                    break;
                }
                long waitMs = mEventMs[mIndex] - playedMs();
                if (waitMs > 0) {
                    try {
                        mLock.wait(waitMs);
                    } catch (InterruptedException ignored) {
                    }
                    continue;
                }
                event = mEvents.get(mIndex);
                eventMs = mEventMs[mIndex];
                mIndex++;
            }
            for (Entry entry : mListeners) {
                if (entry.cls.isInstance(event)) {
                    entry.listener.onEvent(event, eventMs);
                }
            }
        }
        for (Entry entry : mListeners) {
            entry.listener.onStop(finished);
        }
    }

    private static class Entry {
        final MidiEventListener listener;
        final Class<? extends MidiEvent> cls;

        Entry(MidiEventListener listener, Class<? extends MidiEvent> cls) {
            this.listener = listener;
            this.cls = cls;
        }
    }
}
