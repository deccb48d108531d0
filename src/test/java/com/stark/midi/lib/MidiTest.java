/*
 * Checks MidiFile parsing and MidiProcessor playback on small MIDI files built in memory, and also
 * parses a song shipped in the assets folder. midi() wraps the given track bytes in a header chunk
 * and closes the track with an end-of-track event. describe() turns each parsed event into a short
 * string so that whole event sequences can be compared as lists. The playback test waits on a
 * latch and a semaphore for the listener's stop callbacks, and checks both the callback log and
 * the timing across a pause and a resume.
 */
package com.stark.midi.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.stark.midi.lib.mid.MidiFile;
import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.event.NoteOff;
import com.stark.midi.lib.mid.event.NoteOn;
import com.stark.midi.lib.mid.util.MidiEventListener;
import com.stark.midi.lib.mid.util.MidiProcessor;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class MidiTest {

    /** A format 0 file with 96 ticks per quarter note and one track holding the given bytes. */
    private static MidiFile midi(int... track) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Header chunk: format 0, one track, division 96. The track length is written as its last
        // byte only, because out.write keeps the low 8 bits; tracks longer than 251 bytes would
        // therefore wrap. The +4 counts the end-of-track event appended below.
        int[] head = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96,
                'M', 'T', 'r', 'k', 0, 0, 0, track.length + 4};
        for (int b : head) out.write(b);
        for (int b : track) out.write(b);
        // Delta 0, then the FF 2F 00 end-of-track meta event; these four bytes are the +4 in the
        // track length.
        for (int b : new int[]{0, 0xFF, 0x2F, 0}) out.write(b);
        return new MidiFile(new ByteArrayInputStream(out.toByteArray()));
    }

    private static String describe(MidiEvent e) {
        if (e instanceof NoteOn) return "on" + ((NoteOn) e).getNoteValue() + "@" + e.getTick();
        if (e instanceof NoteOff) return "off" + ((NoteOff) e).getNoteValue() + "@" + e.getTick();
        // Every event that is not a note is labelled tempo; none of the expected lists contain
        // one, so such an event showing up would fail the comparison.
        return "tempo@" + e.getTick();
    }

    @Test
    public void parsesRunningStatusAndSkipsOtherEvents() throws Exception {
        // Variable-length delta 0x81 0x00 decodes to 1*128+0 = 128. The velocity-0 NoteOn must
        // come back as a NoteOff at tick 128. Delta 0x60 (96) places the last note-off at 128+96 =
        // 224.
        MidiFile file = midi(
                0, 0xB0, 7, 100,                 // controller: skipped
                0, 0xC0, 5,                      // program change: one data byte
                0, 0xFF, 0x01, 3, 'a', 'b', 'c', // text meta: skipped
                0, 0x90, 60, 64,
                0x81, 0x00, 60, 0,               // delta 128, running status, velocity 0
                0, 62, 64,
                0x60, 0x80, 62, 64);
        List<String> got = new ArrayList<>();
        for (MidiEvent e : file.getTracks().get(0)) got.add(describe(e));
        assertEquals(Arrays.asList("on60@0", "off60@128", "on62@128", "off62@224"), got);
    }

    @Test
    public void playsInTimeAndResumesAfterStop() throws Exception {
        MidiFile file = midi(
                0, 0xFF, 0x51, 3, 0x01, 0x86, 0xA0,  // 100000 us per quarter: 96 ticks = 100 ms
                0, 0x90, 60, 64,
                0x60, 0x80, 60, 64,                  // tick 96 = 100 ms
                0, 0xFF, 0x51, 3, 0x03, 0x0D, 0x40,  // 200000 us per quarter from tick 96
                0x30, 0x90, 64, 64,                  // tick 144 = 100 + 100 ms
                0x30, 0x80, 64, 64);
        MidiProcessor processor = new MidiProcessor(file);
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch stopped = new CountDownLatch(1);
        Semaphore finished = new Semaphore(0);
        // Single-element arrays act as holders that the anonymous listener can write to.
        long[] resumedAt = new long[1];
        long[] lastNoteAt = new long[1];
        // Listening for NoteOn only, so note-offs and tempo events add nothing to the log.
        processor.registerEventListener(new MidiEventListener() {
            @Override
            public void onStart(boolean fromBeginning) {
                log.add("start " + fromBeginning);
            }

            @Override
            public void onEvent(MidiEvent event, long ms) {
                log.add(describe(event) + " " + ms + "ms");
                lastNoteAt[0] = System.nanoTime();
                // Stopping on the first note pauses the song at its start; the sleep that follows
                // then checks that paused time is not counted.
                if (ms == 0) processor.stop();
            }

            @Override
            public void onStop(boolean finish) {
                log.add("stop " + finish);
                // A run that plays to the end releases a permit; two such runs follow, so the
                // semaphore is acquired twice.
                if (finish) finished.release();
                else stopped.countDown();
            }
        }, NoteOn.class);

        processor.start();
        assertTrue(stopped.await(2, TimeUnit.SECONDS));
        Thread.sleep(200); // paused time must not count
        resumedAt[0] = System.nanoTime();
        processor.start();
        processor.start(); // ignored while playing
        // The log below holds a single "start false" between the pause and the end, which shows
        // that the second start call did nothing.
        assertTrue(finished.tryAcquire(2, TimeUnit.SECONDS));
        // The second note is due 200 ms into the song, which was paused at 100 ms at most.
        assertTrue(lastNoteAt[0] - resumedAt[0] >= 90_000_000L);
        // A start at the end logs "start false" and then "stop true", with no note event in
        // between.
        processor.start(); // at the end: finishes at once
        assertTrue(finished.tryAcquire(2, TimeUnit.SECONDS));
        // Only the very first start reports fromBeginning as true.
        assertEquals(Arrays.asList("start true", "on60@0 0ms", "stop false", "start false",
                "on64@144 200ms", "stop true", "start false", "stop true"), log);
    }

    @Test
    public void parsesShippedSong() throws Exception {
        // The relative path is resolved against the working directory, so this test has to run
        // from the module root.
        MidiFile file = new MidiFile(new FileInputStream("src/main/assets/midi/hot/Ode to Joy.mid"));
        int on = 0, off = 0;
        for (MidiEvent e : file.getTracks().get(0)) {
            if (e instanceof NoteOn) on++;
            if (e instanceof NoteOff) off++;
        }
        // Counts every note-on in the first track and requires a matching note-off for each one.
        assertEquals(62, on);
        assertEquals(on, off);
    }
}
