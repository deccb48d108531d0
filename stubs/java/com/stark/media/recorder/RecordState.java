package com.stark.media.recorder;

/** Stand-in for the stark media library's recorder state: the states a recording passes through. */
public enum RecordState {
    IDLE,
    RECORDING,
    STOPPED
}
