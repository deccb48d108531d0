package com.stark.beat.lib.core;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the stark beat library's sounder: synthesizes the click for a beat's height level
 * in the chosen timbre, or a counted voice cue for a beat index, and plays it with a cached
 * static AudioTrack.
 */
public class BeatSounder implements BeatSettingManager.IListener {

    private static final String TAG = "BeatSounder";
    private static final int SAMPLE_RATE = 22050;
    /** Pitch factor and gain per height level: accent, normal, soft. */
    private static final float[] LEVEL_PITCH = {1.5f, 1f, 1f};
    private static final float[] LEVEL_GAIN = {1f, 0.65f, 0.35f};
    /** Formants (Hz) and bandwidths of an "ah" vowel for the voice cue. */
    private static final float[] FORMANTS = {730, 1090, 2440};
    private static final float[] FORMANT_BW = {90, 110, 170};
    private static final float[] FORMANT_GAIN = {1f, 0.5f, 0.25f};

    private static BeatSounder sInstance;

    private final Map<String, AudioTrack> mTracks = new HashMap<>();
    private BeatSoundType mCachedType;
    private boolean mCachedHuman;

    public static synchronized BeatSounder getInstance() {
        if (sInstance == null) {
            sInstance = new BeatSounder();
        }
        return sInstance;
    }

    private BeatSounder() {
    }

    /**
     * With human voice on, idx is the beat index and a counted voice cue sounds; otherwise idx is
     * the height level (0 = accent, 1 = normal, 2 = soft) and a click in the chosen timbre sounds.
     */
    public void playSound(int idx) {
        BeatSettingManager manager = BeatSettingManager.getInstance();
        boolean human = manager.isSoundByHuman();
        BeatSoundType type = manager.getBeatSoundType();
        if (human != mCachedHuman || type != mCachedType) {
            release();
            mCachedHuman = human;
            mCachedType = type;
        }
        String key;
        short[] pcm = null;
        if (human) {
            key = "voice" + Math.max(0, idx);
            if (!mTracks.containsKey(key)) {
                pcm = synthVoice(Math.max(0, idx));
            }
        } else {
            int level = Math.max(0, Math.min(LEVEL_GAIN.length - 1, idx));
            key = type.name() + level;
            if (!mTracks.containsKey(key)) {
                pcm = synthClick(type, level);
            }
        }
        AudioTrack track = mTracks.get(key);
        try {
            if (track == null) {
                track = createTrack(pcm);
                mTracks.put(key, track);
            } else {
                track.stop();
                track.reloadStaticData();
            }
            track.play();
        } catch (IllegalStateException | IllegalArgumentException e) {
            Log.e(TAG, "cannot play beat sound", e);
        }
    }

    /** Frees the cached tracks; later sounds create them again. */
    public void release() {
        for (AudioTrack track : mTracks.values()) {
            track.release();
        }
        mTracks.clear();
    }

    @Override
    public void onSettingChanged(BeatSettingManager manager) {
        // tracks of another timbre or mode are no longer needed
        if (manager.isSoundByHuman() != mCachedHuman || manager.getBeatSoundType() != mCachedType) {
            release();
            mCachedHuman = manager.isSoundByHuman();
            mCachedType = manager.getBeatSoundType();
        }
    }

    private static AudioTrack createTrack(short[] pcm) {
        byte[] bytes = new byte[pcm.length * 2];
        for (int i = 0; i < pcm.length; i++) {
            bytes[2 * i] = (byte) pcm[i];
            bytes[2 * i + 1] = (byte) (pcm[i] >> 8);
        }
        AudioTrack track = new AudioTrack(
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build(),
                new AudioFormat.Builder()
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build(),
                bytes.length, AudioTrack.MODE_STATIC, 0);
        track.write(bytes, 0, bytes.length);
        return track;
    }

    /** Decaying partials plus a noise burst; the level raises the pitch (accent) and sets the gain. */
    static short[] synthClick(BeatSoundType type, int level) {
        int n = (int) (SAMPLE_RATE * Math.min(0.5f, type.decayMs * 5 / 1000f));
        float[] out = new float[n];
        float hz = type.baseHz * LEVEL_PITCH[level];
        Random random = new Random(7);
        float ampSum = 0;
        for (float a : type.amps) {
            ampSum += a;
        }
        for (int i = 0; i < n; i++) {
            double t = (double) i / SAMPLE_RATE;
            double env = Math.exp(-t * 1000 / type.decayMs);
            double s = 0;
            for (int p = 0; p < type.ratios.length; p++) {
                s += type.amps[p] * Math.sin(2 * Math.PI * hz * type.ratios[p] * t);
            }
            s = s / ampSum * (1 - type.noise)
                    + type.noise * (random.nextDouble() * 2 - 1) * Math.exp(-t * 3000 / type.decayMs);
            out[i] = (float) (s * env);
        }
        return toPcm(out, LEVEL_GAIN[level]);
    }

    /**
     * A sung "ah" of 180 ms: harmonics of a fundamental shaped by vowel formants. The fundamental
     * steps down a semitone per count, so counts sound apart.
     */
    static short[] synthVoice(int count) {
        int n = (int) (SAMPLE_RATE * 0.18f);
        float[] out = new float[n];
        double f0 = 260 * Math.pow(2, -count / 12.0);
        int harmonics = (int) (4000 / f0);
        double[] amps = new double[harmonics + 1];
        for (int k = 1; k <= harmonics; k++) {
            double f = k * f0;
            for (int j = 0; j < FORMANTS.length; j++) {
                double d = (f - FORMANTS[j]) / FORMANT_BW[j];
                amps[k] += FORMANT_GAIN[j] / (1 + d * d);
            }
        }
        for (int i = 0; i < n; i++) {
            double t = (double) i / SAMPLE_RATE;
            // 15 ms attack, then a fall to silence at the end
            double env = Math.min(1, t / 0.015) * Math.pow(1 - (double) i / n, 1.5);
            double s = 0;
            for (int k = 1; k <= harmonics; k++) {
                s += amps[k] * Math.sin(2 * Math.PI * k * f0 * t);
            }
            out[i] = (float) (s * env);
        }
        return toPcm(out, 0.9f);
    }

    /** Normalizes to the given peak and converts to 16-bit samples. */
    private static short[] toPcm(float[] data, float peak) {
        float max = 1e-6f;
        for (float v : data) {
            max = Math.max(max, Math.abs(v));
        }
        short[] pcm = new short[data.length];
        for (int i = 0; i < data.length; i++) {
            pcm[i] = (short) (data[i] / max * peak * Short.MAX_VALUE);
        }
        return pcm;
    }
}
