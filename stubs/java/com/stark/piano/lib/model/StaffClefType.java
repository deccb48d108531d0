package com.stark.piano.lib.model;

/**
 * Stand-in for the stark piano library's clef choice. Note places are diatonic steps:
 * octave * 7 + letter (C = 0 .. B = 6), so middle C (C4) is step 28.
 */
public enum StaffClefType {
    /** G clef, bottom line E4. */
    TREBLE("\uD834\uDD1E", 4 * 7 + 2),
    /** F clef, bottom line G2. */
    BASS("\uD834\uDD22", 2 * 7 + 4),
    /** C clef, bottom line F3. */
    ALTO("\uD834\uDD21", 3 * 7 + 3);

    private final String mSymbol;
    private final int mBottomLineStep;

    StaffClefType(String symbol, int bottomLineStep) {
        mSymbol = symbol;
        mBottomLineStep = bottomLineStep;
    }

    /** The clef's glyph (Unicode musical symbol). */
    public String getSymbol() {
        return mSymbol;
    }

    /** Step of the staff's bottom line; the top line is 8 steps above. */
    public int getBottomLineStep() {
        return mBottomLineStep;
    }

    /** Lowest exercise note: on the first ledger line below the staff. */
    public int getLowestStep() {
        return mBottomLineStep - 2;
    }

    /** Highest exercise note: on the first ledger line above the staff. */
    public int getHighestStep() {
        return mBottomLineStep + 10;
    }
}
