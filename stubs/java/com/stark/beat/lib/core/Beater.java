package com.stark.beat.lib.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the stark beat library's beat generator: ticks on the main looper at the set bpm,
 * reports the beat index (0..beats-1) and vibrates / flashes the torch on each beat when those
 * settings are on.
 */
public class Beater implements BeatSettingManager.IListener {

    public interface BeatListener {
        void onBeat(int beatIdx);
    }

    private static final String TAG = "Beater";
    private static final long VIBRATE_MS = 50;
    private static final long FLASH_MS = 100;

    private static Beater sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BeatListener> mListeners = new CopyOnWriteArrayList<>();
    private boolean mRunning;
    private int mNextBeatIdx;
    /** uptimeMillis of the last beat and of the scheduled next one. */
    private long mLastBeatTime;
    private long mNextBeatTime;
    private String mTorchCameraId;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            beat();
        }
    };

    private final Runnable mTorchOff = new Runnable() {
        @Override
        public void run() {
            setTorch(false);
        }
    };

    public static synchronized Beater getInstance() {
        if (sInstance == null) {
            sInstance = new Beater();
        }
        return sInstance;
    }

    private Beater() {
    }

    public void addListener(BeatListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(BeatListener listener) {
        mListeners.remove(listener);
    }

    /** The first beat (index 0) fires at once, the next ones every 60000 / bpm ms. */
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mNextBeatIdx = 0;
        beat();
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
        if (mTorchCameraId != null) {
            mHandler.removeCallbacks(mTorchOff);
            setTorch(false);
        }
    }

    /** A bpm change reschedules the pending beat to last beat + the new interval. */
    @Override
    public void onSettingChanged(BeatSettingManager manager) {
        if (!mRunning) {
            return;
        }
        long next = Math.max(mLastBeatTime + interval(manager), SystemClock.uptimeMillis());
        if (next != mNextBeatTime) {
            mHandler.removeCallbacks(mTick);
            mNextBeatTime = next;
            mHandler.postAtTime(mTick, next);
        }
    }

    private void beat() {
        BeatSettingManager manager = BeatSettingManager.getInstance();
        if (mNextBeatIdx >= manager.getBeats()) {
            mNextBeatIdx = 0;
        }
        int idx = mNextBeatIdx;
        mNextBeatIdx = (idx + 1) % manager.getBeats();
        mLastBeatTime = SystemClock.uptimeMillis();
        mNextBeatTime = mLastBeatTime + interval(manager);
        mHandler.postAtTime(mTick, mNextBeatTime);

        if (manager.isOpenVibrate()) {
            vibrate();
        }
        if (manager.isOpenFlash()) {
            flash(manager);
        }
        for (BeatListener listener : mListeners) {
            listener.onBeat(idx);
        }
    }

    private static long interval(BeatSettingManager manager) {
        return 60000L / manager.getBpm();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(VIBRATE_MS);
            }
        } catch (SecurityException e) {
            Log.e(TAG, "no vibrate permission", e);
        }
    }

    /** Torch on now, off after 100 ms (or half a beat when that is shorter). */
    private void flash(BeatSettingManager manager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (mTorchCameraId == null) {
            mTorchCameraId = findFlashCamera();
            if (mTorchCameraId == null) {
                return;
            }
        }
        if (setTorch(true)) {
            mHandler.removeCallbacks(mTorchOff);
            mHandler.postDelayed(mTorchOff, Math.min(FLASH_MS, interval(manager) / 2));
        }
    }

    private static CameraManager cameraManager() {
        return (CameraManager) Utils.getApp().getSystemService(Context.CAMERA_SERVICE);
    }

    private static String findFlashCamera() {
        CameraManager cm = cameraManager();
        if (cm == null) {
            return null;
        }
        try {
            for (String id : cm.getCameraIdList()) {
                Boolean hasFlash = cm.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    return id;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.e(TAG, "no camera flash", e);
        }
        return null;
    }

    private boolean setTorch(boolean on) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mTorchCameraId == null) {
            return false;
        }
        try {
            cameraManager().setTorchMode(mTorchCameraId, on);
            return true;
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.e(TAG, "torch failed", e);
            mTorchCameraId = null;
            return false;
        }
    }
}
