package com.stark.beat.lib.core;

/**
 * Stand-in for the stark beat library's click timbres: each has a display name and the partials
 * BeatSounder synthesizes it from.
 */
public enum BeatSoundType {
    CLICK("Click", 1800, 12, 0.5f, new float[]{1f}, new float[]{1f}),
    WOODBLOCK("Woodblock", 850, 35, 0.15f, new float[]{1f, 2.7f}, new float[]{1f, 0.4f}),
    BELL("Bell", 1100, 220, 0f, new float[]{1f, 2.76f, 5.4f}, new float[]{1f, 0.5f, 0.25f}),
    DRUM("Drum", 110, 110, 0.3f, new float[]{1f, 1.6f}, new float[]{1f, 0.3f}),
    BEEP("Beep", 1000, 60, 0f, new float[]{1f, 3f, 5f}, new float[]{1f, 0.33f, 0.2f}),
    COWBELL("Cowbell", 560, 140, 0f, new float[]{1f, 1.51f}, new float[]{1f, 0.8f});

    private final String mName;
    /** Fundamental in Hz at the normal level. */
    final float baseHz;
    /** Time constant of the exponential decay in ms. */
    final float decayMs;
    /** Share of noise in the attack. */
    final float noise;
    /** Partial frequency ratios and their amplitudes. */
    final float[] ratios;
    final float[] amps;

    BeatSoundType(String name, float baseHz, float decayMs, float noise, float[] ratios, float[] amps) {
        mName = name;
        this.baseHz = baseHz;
        this.decayMs = decayMs;
        this.noise = noise;
        this.ratios = ratios;
        this.amps = amps;
    }

    public String getName() {
        return mName;
    }
}
