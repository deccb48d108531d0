package com.stark.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import piano.PianoKey;

/**
 * Stand-in for the stark piano library's keyboard view: the 88 keys (MIDI 21..108) drawn
 * keyCount white keys to the screen, scrolled by move / checkMoveTo, sounding and reporting
 * touched keys.
 */
public class PianoKeyBoard extends View {

    public interface KeyListener {
        void onKeyPressed(PianoKey key);

        void onKeyReleased(PianoKey key);

        /** position: index of the first visible white key. */
        void onPositionChanged(int position);
    }

    static final int FIRST_CODE = 21;
    static final int LAST_CODE = 108;
    static final int WHITE_COUNT = 52;
    private static final int MIN_KEY_COUNT = 7;
    private static final int MAX_KEY_COUNT = 28;
    /** Black key width as a share of a white key, and height as a share of the view. */
    private static final float BLACK_WIDTH = 0.6f;
    private static final float BLACK_HEIGHT = 0.62f;

    private final List<PianoKey> mKeys = new ArrayList<>();
    /** Left edge of each key in white-key units from the keyboard's start. */
    private final float[] mUnitLeft = new float[LAST_CODE - FIRST_CODE + 1];
    private final SparseArray<PianoKey> mTouchKeys = new SparseArray<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mKeyCount = 14;
    /** First visible white key, in white-key units (may be fractional). */
    private float mStart;
    private KeyListener mListener;
    /** Set by PianoSongPlayer to see user presses. */
    KeyListener mPlayerListener;
    boolean mReleaseSoundOnDetach = true;

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        int white = 0;
        for (int code = FIRST_CODE; code <= LAST_CODE; code++) {
            int n = code % 12;
            boolean black = n == 1 || n == 3 || n == 6 || n == 8 || n == 10;
            mUnitLeft[code - FIRST_CODE] = black ? white - BLACK_WIDTH / 2 : white;
            if (!black) {
                white++;
            }
            mKeys.add(new PianoKey(code, black));
        }
    }

    public int getKeyCount() {
        return mKeyCount;
    }

    public void setKeyCount(int keyCount) {
        mKeyCount = Math.max(MIN_KEY_COUNT, Math.min(MAX_KEY_COUNT, keyCount));
        scrollToUnit(mStart);
    }

    public float getRatioKeyCountInScreen() {
        return mKeyCount / (float) WHITE_COUNT;
    }

    /** Scrolls so the first visible white key is at ratio of the whole keyboard. */
    public void move(float ratio) {
        scrollToUnit(ratio * WHITE_COUNT);
    }

    /** Centres the key on screen when it is not fully visible. */
    public void checkMoveTo(int keyCode) {
        PianoKey key = getKeyByKeycode(keyCode);
        if (key == null) {
            return;
        }
        float left = mUnitLeft[keyCode - FIRST_CODE];
        float right = left + (key.black ? BLACK_WIDTH : 1);
        if (left >= mStart && right <= mStart + mKeyCount) {
            return;
        }
        scrollToUnit((left + right) / 2 - mKeyCount / 2f);
    }

    public PianoKey getKeyByKeycode(int keyCode) {
        if (keyCode < FIRST_CODE || keyCode > LAST_CODE) {
            return null;
        }
        return mKeys.get(keyCode - FIRST_CODE);
    }

    public void setKeyListener(KeyListener listener) {
        mListener = listener;
    }

    /** Current scroll as the share of the keyboard left of the screen. */
    float getMoveRatio() {
        return mStart / WHITE_COUNT;
    }

    /** Presses (lit + tone) or releases a key without reporting it; used by the song player. */
    void setKeyDown(PianoKey key, boolean down) {
        key.pressed = down;
        if (down) {
            ToneSynth.get().play(key.keyCode);
        }
        invalidate();
    }

    private void scrollToUnit(float start) {
        start = Math.max(0, Math.min(start, WHITE_COUNT - mKeyCount));
        boolean changed = start != mStart;
        mStart = start;
        layoutKeys();
        invalidate();
        if (changed && mListener != null) {
            mListener.onPositionChanged(getPosition());
        }
    }

    private int getPosition() {
        return (int) (mStart + 0.001f);
    }

    private void layoutKeys() {
        float whiteWidth = getWidth() / (float) mKeyCount;
        float height = getHeight();
        for (PianoKey key : mKeys) {
            float left = (mUnitLeft[key.keyCode - FIRST_CODE] - mStart) * whiteWidth;
            if (key.black) {
                key.rect.set(left, 0, left + BLACK_WIDTH * whiteWidth, height * BLACK_HEIGHT);
            } else {
                key.rect.set(left, 0, left + whiteWidth, height);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutKeys();
    }

    private PianoKey findKey(float x, float y) {
        // black keys lie on top of the white ones
        for (PianoKey key : mKeys) {
            if (key.black && key.rect.contains(x, y)) {
                return key;
            }
        }
        for (PianoKey key : mKeys) {
            if (!key.black && key.rect.contains(x, y)) {
                return key;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                PianoKey key = findKey(event.getX(index), event.getY(index));
                if (key != null) {
                    mTouchKeys.put(id, key);
                    press(key);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                PianoKey key = mTouchKeys.get(id);
                if (key != null) {
                    mTouchKeys.remove(id);
                    release(key);
                }
                if (action == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                releaseTouchKeys();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void press(PianoKey key) {
        setKeyDown(key, true);
        if (mListener != null) {
            mListener.onKeyPressed(key);
        }
        if (mPlayerListener != null) {
            mPlayerListener.onKeyPressed(key);
        }
    }

    private void release(PianoKey key) {
        key.pressed = false;
        key.showPrompt = false;
        invalidate();
        if (mListener != null) {
            mListener.onKeyReleased(key);
        }
        if (mPlayerListener != null) {
            mPlayerListener.onKeyReleased(key);
        }
    }

    private void releaseTouchKeys() {
        for (int i = 0; i < mTouchKeys.size(); i++) {
            release(mTouchKeys.valueAt(i));
        }
        mTouchKeys.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTouchKeys.clear();
        if (mReleaseSoundOnDetach) {
            ToneSynth.get().release();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float whiteWidth = width / (float) mKeyCount;
        float line = Math.max(1, whiteWidth / 40);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(whiteWidth * 0.3f);
        for (int pass = 0; pass < 2; pass++) {
            boolean black = pass == 1;
            for (PianoKey key : mKeys) {
                if (key.black != black || key.rect.right < 0 || key.rect.left > width) {
                    continue;
                }
                mPaint.setStyle(Paint.Style.FILL);
                if (key.pressed) {
                    mPaint.setColor(black ? 0xFF1976D2 : 0xFF64B5F6);
                } else if (key.showPrompt) {
                    mPaint.setColor(black ? 0xFFFFA000 : 0xFFFFD54F);
                } else {
                    mPaint.setColor(black ? 0xFF222222 : Color.WHITE);
                }
                canvas.drawRect(key.rect, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(line);
                mPaint.setColor(0xFF888888);
                canvas.drawRect(key.rect, mPaint);
                if (!black && key.keyCode % 12 == 0) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(0xFF888888);
                    canvas.drawText("C" + (key.keyCode / 12 - 1), key.rect.centerX(),
                            key.rect.bottom - whiteWidth * 0.3f, mPaint);
                }
            }
        }
    }
}
