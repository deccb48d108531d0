package com.stark.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import piano.PianoKey;

/**
 * Stand-in for the stark piano library's song player: notes fall onto a keyboard below them; in
 * appreciate mode the player plays them itself, in practice mode it scores the user's presses.
 */
public class PianoSongPlayer extends LinearLayout {

    public enum Mode {
        APPRECIATE, PRACTICE
    }

    public interface PianoMoveListener {
        void onMove(float ratio);
    }

    public interface AddPianoListener {
        void onAddPiano(PianoKeyBoard keyBoard);
    }

    /** Time a note takes from its noteOn to reach its key, ms. */
    static final long FALL_DURATION = 2000;
    /** A press counts as a hit within this many ms either side of the note's arrival. */
    static final long HIT_WINDOW = 400;

    private static class FallNote {
        final PianoKey key;
        final long onTime;
        long offTime = -1;
        boolean hit;

        FallNote(PianoKey key, long onTime) {
            this.key = key;
            this.onTime = onTime;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Token of the scheduled arrivals and releases, dropped when a song starts again. */
    private final Object mToken = new Object();
    private final List<FallNote> mNotes = new ArrayList<>();
    private final FallView mFallView;
    private final PianoKeyBoard mKeyBoard;
    private Mode mMode = Mode.APPRECIATE;
    private int mDropped;
    private int mHits;
    private PianoMoveListener mMoveListener;
    private AddPianoListener mAddListener;

    public PianoSongPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mFallView = new FallView(context);
        addView(mFallView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 55));
        mKeyBoard = new PianoKeyBoard(context, null);
        addView(mKeyBoard, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 45));
        mKeyBoard.mPlayerListener = new PianoKeyBoard.KeyListener() {
            @Override
            public void onKeyPressed(PianoKey key) {
                onUserPress(key);
            }

            @Override
            public void onKeyReleased(PianoKey key) {
            }

            @Override
            public void onPositionChanged(int position) {
            }
        };
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public long getNoteFallDuration() {
        return FALL_DURATION;
    }

    public PianoKeyBoard getPianoKeyBoard() {
        return mKeyBoard;
    }

    /** Percentage of the notes dropped since the first note that the user hit, 0..100. */
    public int getScore() {
        return mDropped == 0 ? 0 : Math.round(100f * mHits / mDropped);
    }

    public void setReleaseSoundWhenDetachWindow(boolean release) {
        mKeyBoard.mReleaseSoundOnDetach = release;
    }

    public void setPianoMoveListener(PianoMoveListener listener) {
        mMoveListener = listener;
    }

    public void setAddPianoListener(AddPianoListener listener) {
        mAddListener = listener;
        if (listener != null) {
            listener.onAddPiano(mKeyBoard);
        }
    }

    /** May be called from any thread; first marks the first note of a (re)started song. */
    public void noteOn(int note, long tick, boolean first) {
        long time = SystemClock.uptimeMillis();
        mHandler.post(() -> dropNote(note, time, first));
    }

    /** May be called from any thread. */
    public void noteOff(int note, long tick) {
        long time = SystemClock.uptimeMillis();
        mHandler.post(() -> liftNote(note, time));
    }

    private void dropNote(int note, long time, boolean first) {
        if (first) {
            reset();
        }
        PianoKey key = mKeyBoard.getKeyByKeycode(note);
        if (key == null) {
            return;
        }
        prune();
        mNotes.add(new FallNote(key, time));
        mDropped++;
        float oldRatio = mKeyBoard.getMoveRatio();
        mKeyBoard.checkMoveTo(note);
        float ratio = mKeyBoard.getMoveRatio();
        if (ratio != oldRatio && mMoveListener != null) {
            mMoveListener.onMove(ratio);
        }
        mHandler.postAtTime(() -> {
            if (mMode == Mode.APPRECIATE) {
                mKeyBoard.setKeyDown(key, true);
            }
        }, mToken, time + FALL_DURATION);
        mFallView.postInvalidateOnAnimation();
    }

    private void liftNote(int note, long time) {
        for (FallNote n : mNotes) {
            if (n.key.keyCode == note && n.offTime < 0) {
                n.offTime = time;
                mHandler.postAtTime(() -> {
                    if (mMode == Mode.APPRECIATE) {
                        mKeyBoard.setKeyDown(n.key, false);
                    }
                    prune();
                }, mToken, time + FALL_DURATION);
                return;
            }
        }
    }

    private void reset() {
        mHandler.removeCallbacksAndMessages(mToken);
        if (mMode == Mode.APPRECIATE) {
            for (FallNote n : mNotes) {
                if (n.key.pressed) {
                    mKeyBoard.setKeyDown(n.key, false);
                }
            }
        }
        mNotes.clear();
        mDropped = 0;
        mHits = 0;
        mFallView.invalidate();
    }

    /** Forgets notes that have fallen through and whose hit window is over. */
    private void prune() {
        long now = SystemClock.uptimeMillis();
        Iterator<FallNote> it = mNotes.iterator();
        while (it.hasNext()) {
            FallNote n = it.next();
            if (n.offTime >= 0 && now > n.offTime + FALL_DURATION
                    && now > n.onTime + FALL_DURATION + HIT_WINDOW) {
                it.remove();
            }
        }
    }

    private void onUserPress(PianoKey key) {
        if (mMode != Mode.PRACTICE) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        FallNote best = null;
        long bestDiff = HIT_WINDOW + 1;
        for (FallNote n : mNotes) {
            if (n.hit || n.key != key) {
                continue;
            }
            long diff = Math.abs(now - (n.onTime + FALL_DURATION));
            if (diff < bestDiff) {
                best = n;
                bestDiff = diff;
            }
        }
        if (best != null) {
            best.hit = true;
            mHits++;
            mFallView.invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(mToken);
    }

    /** The area above the keyboard where the notes fall, drawn in the keys' columns. */
    private class FallView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private final float mMinHeight;

        FallView(Context context) {
            super(context);
            mMinHeight = 6 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            prune();
            if (mNotes.isEmpty()) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            float height = getHeight();
            float radius = mMinHeight / 2;
            for (FallNote n : mNotes) {
                // the bottom reaches the keys at onTime + fall, the top at offTime + fall
                float bottom = height * (now - n.onTime) / FALL_DURATION;
                float top = n.offTime < 0 ? -1 : height * (now - n.offTime) / FALL_DURATION;
                top = Math.min(top, bottom - mMinHeight);
                float inset = n.key.rect.width() * 0.1f;
                mRect.set(n.key.rect.left + inset, top, n.key.rect.right - inset, bottom);
                if (n.hit) {
                    mPaint.setColor(0xFF4CAF50);
                } else {
                    mPaint.setColor(n.key.black ? 0xFF7E57C2 : 0xFF42A5F5);
                }
                canvas.drawRoundRect(mRect, radius, radius, mPaint);
            }
            postInvalidateOnAnimation();
        }
    }
}
