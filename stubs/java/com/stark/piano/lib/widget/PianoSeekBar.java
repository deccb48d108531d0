package com.stark.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the stark piano library's keyboard scroll bar: a thumb as wide as the share of
 * keys on screen, whose left edge is reported as a ratio while it is dragged.
 */
public class PianoSeekBar extends View {

    public interface ProgressChangeListener {
        void onProgressChanged(float ratio);
    }

    /** Thumb width as a share of the track. */
    private float mRatio = 14f / PianoKeyBoard.WHITE_COUNT;
    /** Thumb left edge as a share of the track, 0..1-mRatio. */
    private float mProgress;
    /** Touch x minus the thumb's left edge while dragging, px. */
    private float mGrabOffset;
    private ProgressChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PianoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressChangeListener(ProgressChangeListener listener) {
        mListener = listener;
    }

    public void setRatioKeyCountInScreen(float ratio) {
        mRatio = Math.max(0, Math.min(1, ratio));
        mProgress = clamp(mProgress);
        invalidate();
    }

    /** Moves the thumb's left edge to ratio without reporting it. */
    public void moveTo(float ratio) {
        mProgress = clamp(ratio);
        invalidate();
    }

    private float clamp(float progress) {
        return Math.max(0, Math.min(progress, 1 - mRatio));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        if (width == 0) {
            return true;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float left = mProgress * width;
                float thumbWidth = mRatio * width;
                // grabbing the thumb keeps the grab point; a tap elsewhere centres the thumb there
                mGrabOffset = x >= left && x <= left + thumbWidth ? x - left : thumbWidth / 2;
                drag((x - mGrabOffset) / width);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                drag((x - mGrabOffset) / width);
                break;
            case MotionEvent.ACTION_UP:
                performClick();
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

    private void drag(float progress) {
        progress = clamp(progress);
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float radius = height / 2f;
        mPaint.setColor(0x33000000);
        mRect.set(0, height * 0.2f, width, height * 0.8f);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(0xFFFFB74D);
        mRect.set(mProgress * width, 0, (mProgress + mRatio) * width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
