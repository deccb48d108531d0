package com.stark.midi.lib.mid;

import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.event.NoteOff;
import com.stark.midi.lib.mid.event.NoteOn;
import com.stark.midi.lib.mid.event.Tempo;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the stark MIDI library's Standard MIDI File (format 0 and 1) parser. Keeps note-on,
 * note-off and tempo events with absolute ticks; everything else is skipped. Closes the stream.
 */
public class MidiFile {
    private final int mResolution;
    private final List<List<MidiEvent>> mTracks = new ArrayList<>();

    public MidiFile(InputStream in) throws IOException {
        try (DataInputStream din = new DataInputStream(in)) {
            if (din.readInt() != 0x4D546864) { // "MThd"
                throw new IOException("Not a MIDI file");
            }
            int headerLen = din.readInt();
            din.readUnsignedShort(); // format: 0 and 1 are read the same way
            int trackCount = din.readUnsignedShort();
            mResolution = din.readUnsignedShort();
            if ((mResolution & 0x8000) != 0 || mResolution == 0) {
                throw new IOException("Unsupported time division");
            }
            din.skipBytes(headerLen - 6);
            while (mTracks.size() < trackCount) {
                int id = din.readInt();
                byte[] data = new byte[din.readInt()];
                din.readFully(data);
                if (id == 0x4D54726B) { // "MTrk"; other chunks are ignored
                    mTracks.add(parseTrack(data));
                }
            }
        }
    }

    /** Ticks per quarter note. */
    public int getResolution() {
        return mResolution;
    }

    /** The tracks' events, each track in tick order. */
    public List<List<MidiEvent>> getTracks() {
        return mTracks;
    }

    private static List<MidiEvent> parseTrack(byte[] data) throws IOException {
        List<MidiEvent> events = new ArrayList<>();
        int[] pos = {0};
        long tick = 0;
        int running = 0;
        while (pos[0] < data.length) {
            tick += readVarLen(data, pos);
            int status = readByte(data, pos);
            if (status < 0x80) {
                if (running == 0) {
                    throw new IOException("Data byte without status");
                }
                status = running;
                pos[0]--; // the byte read is the first data byte
            }
            if (status == 0xFF) {
                running = 0;
                int type = readByte(data, pos);
                int len = (int) readVarLen(data, pos);
                if (type == 0x2F) {
                    break;
                }
                if (type == 0x51 && len == 3) {
                    int mpqn = (readByte(data, pos) << 16) | (readByte(data, pos) << 8) | readByte(data, pos);
                    events.add(new Tempo(tick, mpqn));
                } else {
                    pos[0] += len;
                }
            } else if (status == 0xF0 || status == 0xF7) {
                running = 0;
                pos[0] += (int) readVarLen(data, pos);
            } else if (status >= 0xF0) {
                throw new IOException("Unexpected status " + status);
            } else {
                running = status;
                int type = status & 0xF0;
                int d1 = readByte(data, pos);
                if (type == 0xC0 || type == 0xD0) {
                    continue; // program change and channel pressure have one data byte
                }
                int d2 = readByte(data, pos);
                if (type == 0x90 && d2 > 0) {
                    events.add(new NoteOn(tick, d1));
                } else if (type == 0x90 || type == 0x80) {
                    events.add(new NoteOff(tick, d1));
                }
            }
        }
        if (pos[0] > data.length) {
            throw new IOException("Truncated track");
        }
        return events;
    }

    private static int readByte(byte[] data, int[] pos) throws IOException {
        if (pos[0] >= data.length) {
            throw new IOException("Truncated track");
        }
        return data[pos[0]++] & 0xFF;
    }

    private static long readVarLen(byte[] data, int[] pos) throws IOException {
        long value = 0;
        int b;
        do {
            b = readByte(data, pos);
            value = (value << 7) | (b & 0x7F);
        } while ((b & 0x80) != 0);
        return value;
    }
}
