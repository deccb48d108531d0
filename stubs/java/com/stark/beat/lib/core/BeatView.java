package com.stark.beat.lib.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the stark beat library's beat view: one bar per beat whose height shows the beat's
 * level (0 = accent, 1 = normal, 2 = soft), the current beat highlighted; a tap on a bar cycles
 * its level.
 */
public class BeatView extends View {

    private static final int MAX_BEATS = 16;
    private static final int LEVEL_COUNT = 3;
    /** Bar height as a share of the view height, per level. */
    private static final float[] LEVEL_HEIGHT = {1f, 0.65f, 0.35f};

    private int mBeats = 4;
    private final int[] mLevels = new int[MAX_BEATS];
    private int mSelBeatIdx = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final BeatSettingManager.IListener mBeatSetListener = new BeatSettingManager.IListener() {
        @Override
        public void onSettingChanged(BeatSettingManager manager) {
            setBeats(manager.getBeats());
        }
    };

    public BeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 1; i < MAX_BEATS; i++) {
            mLevels[i] = 1;
        }
    }

    /** Number of bars, 1..16; the levels of the beats are kept. */
    public void setBeats(int beats) {
        beats = Math.max(1, Math.min(MAX_BEATS, beats));
        if (beats != mBeats) {
            mBeats = beats;
            invalidate();
        }
    }

    /** Highlights a beat; -1 or an index out of range highlights none. */
    public void setSelBeatIdx(int idx) {
        mSelBeatIdx = idx;
        invalidate();
    }

    /** Level of the highlighted beat, 0 when none is highlighted. */
    public int getSelBeatHeightIdx() {
        if (mSelBeatIdx < 0 || mSelBeatIdx >= mBeats) {
            return 0;
        }
        return mLevels[mSelBeatIdx];
    }

    /** Listener that follows the beats setting; the same instance on every call. */
    public BeatSettingManager.IListener getBeatSetListener() {
        return mBeatSetListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float colW = w / mBeats;
        float gap = colW * 0.2f;
        float bottom = getPaddingTop() + h;
        for (int i = 0; i < mBeats; i++) {
            float left = getPaddingLeft() + i * colW + gap / 2;
            mRect.set(left, bottom - h * LEVEL_HEIGHT[mLevels[i]], left + colW - gap, bottom);
            mPaint.setColor(i == mSelBeatIdx ? Color.rgb(255, 152, 0) : Color.argb(200, 255, 255, 255));
            float r = Math.min(colW - gap, h) / 6;
            canvas.drawRoundRect(mRect, r, r, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float w = getWidth() - getPaddingLeft() - getPaddingRight();
            if (w > 0) {
                int idx = (int) ((event.getX() - getPaddingLeft()) / (w / mBeats));
                if (idx >= 0 && idx < mBeats) {
                    mLevels[idx] = (mLevels[idx] + 1) % LEVEL_COUNT;
                    invalidate();
                }
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
