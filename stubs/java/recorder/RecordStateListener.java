package recorder;

import com.stark.media.recorder.RecordState;

/** Stand-in for the recorder library's state listener: told every state change on the main thread. */
public interface RecordStateListener {
    void onStateChanged(RecordState state);
}
