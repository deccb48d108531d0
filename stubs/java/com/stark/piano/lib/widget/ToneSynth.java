/*
 * Plays a synthesized tone for a MIDI key code: pcm() builds 1.2 s of decaying harmonics, create()
 * loads it into a static AudioTrack, and play() keeps one track per key in an access-ordered map
 * that releases the least recently played track once it holds more than sixteen.
 */
package com.stark.piano.lib.widget;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.LinkedHashMap;
import java.util.Map;

/** Synthesized piano-like tones: a decaying sum of harmonics per key, played by static AudioTracks. */
final class ToneSynth {

    private static final int SAMPLE_RATE = 22050;
    private static final float SECONDS = 1.2f;
    /** Most tracks kept at once; the least recently played one is released first. */
    private static final int MAX_TRACKS = 16;

    private static ToneSynth sInstance;

    static synchronized ToneSynth get() {
        if (sInstance == null) {
            sInstance = new ToneSynth();
        }
        return sInstance;
    }

    private final LinkedHashMap<Integer, AudioTrack> mTracks =
            new LinkedHashMap<Integer, AudioTrack>(MAX_TRACKS, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<Integer, AudioTrack> eldest) {
                    if (size() > MAX_TRACKS) {
                        eldest.getValue().release();
                        return true;
                    }
                    return false;
                }
            };

    private ToneSynth() {
    }

    synchronized void play(int keyCode) {
        AudioTrack track = mTracks.get(keyCode);
        if (track == null) {
            track = create(keyCode);
            if (track == null) {
                return;
            }
            mTracks.put(keyCode, track);
        } else {
            // a static track replays from its start after stop + reload
            track.stop();
            track.reloadStaticData();
        }
        track.play();
    }

    synchronized void release() {
        for (AudioTrack track : mTracks.values()) {
            track.release();
        }
        mTracks.clear();
    }

    private static AudioTrack create(int keyCode) {
        byte[] pcm = pcm(keyCode);
        AudioTrack track = new AudioTrack(
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build(),
                new AudioFormat.Builder()
                        .setSampleRate(SAMPLE_RATE)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .build(),
                pcm.length, AudioTrack.MODE_STATIC, AudioManager.AUDIO_SESSION_ID_GENERATE);
        track.write(pcm, 0, pcm.length);
        if (track.getState() != AudioTrack.STATE_INITIALIZED) {
            track.release();
            return null;
        }
        return track;
    }

    /** 16-bit little-endian mono PCM of the key's tone. */
    private static byte[] pcm(int keyCode) {
        // Equal temperament from A4: key 69 gives 440 Hz, and key 81 gives 880 Hz.
        double freq = 440.0 * Math.pow(2, (keyCode - 69) / 12.0);
        int n = (int) (SAMPLE_RATE * SECONDS);
        int attack = SAMPLE_RATE / 200;
        int fade = SAMPLE_RATE / 50;
        double[] amps = {1.0, 0.5, 0.25, 0.12};
        byte[] out = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            double t = (double) i / SAMPLE_RATE;
            double v = 0;
            double sum = 0;
            for (int h = 0; h < amps.length; h++) {
                double f = freq * (h + 1);
                if (f >= SAMPLE_RATE / 2.0) {
                    break;
                }
                v += amps[h] * Math.sin(2 * Math.PI * f * t) * Math.exp(-t * (h + 1));
                sum += amps[h];
            }
            double env = Math.exp(-3 * t);
            if (i < attack) {
                env *= (double) i / attack;
            }
            if (i > n - fade) {
                env *= (double) (n - i) / fade;
            }
            short s = (short) (v / sum * env * 0.6 * Short.MAX_VALUE);
            out[2 * i] = (byte) s;
            out[2 * i + 1] = (byte) (s >> 8);
        }
        return out;
    }
}
