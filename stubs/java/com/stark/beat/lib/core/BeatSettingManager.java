package com.stark.beat.lib.core;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the stark beat library's settings: bpm, beats per bar, note value, timbre and the
 * flash / vibrate / human voice switches, persisted with SPUtils; listeners are told after every
 * setter on the calling thread.
 */
public class BeatSettingManager {

    public interface IListener {
        void onSettingChanged(BeatSettingManager manager);
    }

    public static final int MIN_BPM = 30;
    public static final int MAX_BPM = 240;

    private static final String KEY_BPM = "bpm";
    private static final String KEY_BEATS = "beats";
    private static final String KEY_NOTES = "notes";
    private static final String KEY_SOUND = "sound_type";
    private static final String KEY_FLASH = "flash";
    private static final String KEY_VIBRATE = "vibrate";
    private static final String KEY_HUMAN = "human";

    private static BeatSettingManager sInstance;

    private final List<IListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized BeatSettingManager getInstance() {
        if (sInstance == null) {
            sInstance = new BeatSettingManager();
        }
        return sInstance;
    }

    private BeatSettingManager() {
    }

    private static SPUtils sp() {
        return SPUtils.getInstance("beat_setting");
    }

    public void addListener(IListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void delListener(IListener listener) {
        mListeners.remove(listener);
    }

    public int getBpm() {
        return clamp(sp().getInt(KEY_BPM, 120), MIN_BPM, MAX_BPM);
    }

    /** Clamped to 30..240. */
    public void setBpm(int bpm) {
        sp().put(KEY_BPM, clamp(bpm, MIN_BPM, MAX_BPM));
        notifyChanged();
    }

    /** Beats per bar, 1..16. */
    public int getBeats() {
        return clamp(sp().getInt(KEY_BEATS, 4), 1, 16);
    }

    public void setBeats(int beats) {
        sp().put(KEY_BEATS, clamp(beats, 1, 16));
        notifyChanged();
    }

    /** Note value of a beat: 1, 2, 4, 8 or 16. */
    public int getNotes() {
        return sp().getInt(KEY_NOTES, 4);
    }

    /** Values other than 1, 2, 4, 8, 16 are ignored. */
    public void setNotes(int notes) {
        if (notes == 1 || notes == 2 || notes == 4 || notes == 8 || notes == 16) {
            sp().put(KEY_NOTES, notes);
        }
        notifyChanged();
    }

    public BeatSoundType getBeatSoundType() {
        String name = sp().getString(KEY_SOUND, BeatSoundType.values()[0].name());
        try {
            return BeatSoundType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return BeatSoundType.values()[0];
        }
    }

    /** null is ignored. */
    public void setBeatSoundType(BeatSoundType type) {
        if (type != null) {
            sp().put(KEY_SOUND, type.name());
        }
        notifyChanged();
    }

    public boolean isOpenFlash() {
        return sp().getBoolean(KEY_FLASH, false);
    }

    public void setOpenFlash(boolean open) {
        sp().put(KEY_FLASH, open);
        notifyChanged();
    }

    public boolean isOpenVibrate() {
        return sp().getBoolean(KEY_VIBRATE, false);
    }

    public void setOpenVibrate(boolean open) {
        sp().put(KEY_VIBRATE, open);
        notifyChanged();
    }

    public boolean isSoundByHuman() {
        return sp().getBoolean(KEY_HUMAN, false);
    }

    public void setSoundByHuman(boolean human) {
        sp().put(KEY_HUMAN, human);
        notifyChanged();
    }

    private void notifyChanged() {
        for (IListener listener : mListeners) {
            listener.onSettingChanged(this);
        }
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
