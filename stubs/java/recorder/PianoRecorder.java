/*
 * Records mono 16-bit 44.1 kHz microphone audio into a WAV file. start() picks an unused
 * time-named file, writes a placeholder header and runs recordLoop on its own thread. stop()
 * records the stop time and joins that thread, which drains samples up to that moment and rewrites
 * the header with the real length. State changes reach listeners on the main thread.
 */
package recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.stark.media.recorder.RecordState;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the recorder library's piano recorder: records the microphone with AudioRecord into
 * a WAV file named by time in {@code <app files dir><save dir>} and tells its listeners the state.
 */
public class PianoRecorder {

    private static final String TAG = "PianoRecorder";
    private static final int SAMPLE_RATE = 44100;
    private static final int WAV_HEADER_SIZE = 44;
    private static PianoRecorder sInstance;

    /** Shortest recording in ms that {@link #isDurationEnough()} accepts. */
    public long minRecordTime;
    /** File of the current or last recording, set when recording starts. */
    public String recordFilePath;

    private String mSaveDir = "";
    private final List<RecordStateListener> mListeners = new CopyOnWriteArrayList<>();
    private RecordState mState = RecordState.IDLE;
    private AudioRecord mAudioRecord;
    private int mBufferSize;
    private Thread mThread;
    private volatile boolean mRunning;
    private volatile long mStartTime;
    private volatile long mStopTime;

    public static synchronized PianoRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new PianoRecorder();
        }
        return sInstance;
    }

    private PianoRecorder() {
    }

    /** Folder relative to the app files dir, e.g. "/pianoRec". */
    public void setSaveDir(String dir) {
        mSaveDir = dir == null ? "" : dir;
    }

    /** Absolute folder the recordings go to, without a trailing separator. */
    public String getSaveDir() {
        String path = PathUtils.getInternalAppFilesPath() + mSaveDir;
        while (path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    public void addStateListener(RecordStateListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeStateListener(RecordStateListener listener) {
        mListeners.remove(listener);
    }

    /** Milliseconds recorded so far in the current recording, 0 when not recording. */
    public long getDuration() {
        if (mState != RecordState.RECORDING) {
            return 0;
        }
        return SystemClock.elapsedRealtime() - mStartTime;
    }

    public boolean isDurationEnough() {
        return getDuration() >= minRecordTime;
    }

    public void start() {
        if (mState == RecordState.RECORDING) {
            return;
        }
        File dir = new File(getSaveDir());
        if (!FileUtils.createOrExistsDir(dir)) {
            Log.e(TAG, "cannot create " + dir);
            return;
        }
        String base = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, base + ".wav");
        // Two recordings started in the same second get numbered names, e.g. base_1.wav, then
        // base_2.wav.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + "_" + i + ".wav");
        }
        AudioRecord record = obtainAudioRecord();
        if (record == null) {
            return;
        }
        RandomAccessFile out;
        try {
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(wavHeader(0));
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return;
        }
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            Log.e(TAG, "cannot start recording", e);
            closeQuietly(out);
            file.delete();
            return;
        }
        recordFilePath = file.getAbsolutePath();
        mStartTime = SystemClock.elapsedRealtime();
        mRunning = true;
        mThread = new Thread(() -> recordLoop(record, out), "PianoRecorder");
        mThread.start();
        setState(RecordState.RECORDING);
    }

    public void stop() {
        if (mState != RecordState.RECORDING) {
            return;
        }
        mStopTime = SystemClock.elapsedRealtime();
        mRunning = false;
        try {
            // Joining first means the header is rewritten and the file closed before listeners
            // hear STOPPED.
            mThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mThread = null;
        setState(RecordState.STOPPED);
    }

    /** Stops a running recording and frees the microphone; a later start() creates it again. */
    public void release() {
        stop();
        if (mAudioRecord != null) {
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }

    private AudioRecord obtainAudioRecord() {
        if (mAudioRecord != null) {
            return mAudioRecord;
        }
        int minBuf = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // 100 ms of audio per read, at least the device minimum
        mBufferSize = Math.max(minBuf, SAMPLE_RATE / 10 * 2);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, mBufferSize * 2);
        } catch (IllegalArgumentException | SecurityException e) {
            Log.e(TAG, "cannot open the microphone", e);
            return null;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "microphone not initialized");
            record.release();
            return null;
        }
        mAudioRecord = record;
        return record;
    }

    /** Runs on the recording thread: copies PCM into the file until stop(), then fixes the header. */
    private void recordLoop(AudioRecord record, RandomAccessFile out) {
        byte[] buf = new byte[mBufferSize];
        long written = 0;
        try {
            while (mRunning) {
                // Never write ahead of the clock (a real read blocks; a fake microphone does not).
                if (written >= bytesFor(SystemClock.elapsedRealtime() - mStartTime) + buf.length) {
                    Thread.sleep(5);
                    continue;
                }
                int n = record.read(buf, 0, buf.length);
                if (n < 0) {
                    break;
                }
                out.write(buf, 0, n);
                written += n;
            }
            // take what was recorded up to the moment stop() was called
            long target = bytesFor(mStopTime - mStartTime);
            while (written < target) {
                int n = record.read(buf, 0, (int) Math.min(buf.length, target - written));
                if (n <= 0) {
                    break;
                }
                out.write(buf, 0, n);
                written += n;
            }
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, "recording failed", e);
        } finally {
            try {
                record.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "stop failed", e);
            }
            try {
                out.seek(0);
                out.write(wavHeader(written));
            } catch (IOException e) {
                Log.e(TAG, "cannot finish " + recordFilePath, e);
            }
            closeQuietly(out);
        }
    }

    /**
     * Byte count of 16-bit mono audio for ms, e.g. 1000 ms gives 44100 * 2 = 88200 bytes.
     */
    private static long bytesFor(long ms) {
        return ms * SAMPLE_RATE / 1000 * 2;
    }

    private static byte[] wavHeader(long dataLen) {
        int channels = 1;
        int bits = 16;
        int byteRate = SAMPLE_RATE * channels * bits / 8;
        byte[] h = new byte[WAV_HEADER_SIZE];
        putAscii(h, 0, "RIFF");
        // The RIFF size counts everything after its first 8 bytes, that is the data plus 36 header
        // bytes.
        putInt(h, 4, (int) (dataLen + WAV_HEADER_SIZE - 8));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        putShort(h, 32, channels * bits / 8);
        putShort(h, 34, bits);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataLen);
        return h;
    }

    private static void putAscii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int off, int v) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (v >> (8 * i));
        }
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }

    private static void closeQuietly(RandomAccessFile f) {
        try {
            f.close();
        } catch (IOException ignored) {
        }
    }

    private void setState(RecordState state) {
        mState = state;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyState(state);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> notifyState(state));
        }
    }

    private void notifyState(RecordState state) {
        for (RecordStateListener listener : mListeners) {
            listener.onStateChanged(state);
        }
    }
}
