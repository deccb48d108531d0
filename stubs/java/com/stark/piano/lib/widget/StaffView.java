package com.stark.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.stark.piano.lib.model.StaffClefType;
import com.stark.piano.lib.model.StaffManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the stark piano library's staff view: a five-line staff with the current clef and
 * the exercise notes, checking pressed keys against the next unanswered note.
 */
public class StaffView extends View {

    public interface PressKeyListener {
        void onPressKey(int code, boolean isRight, boolean isPass);
    }

    /** Letter of each semitone above C; a black key shows as the letter below with a sharp. */
    private static final int[] LETTER_OF_SEMITONE = {0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6};
    private static final String LETTERS = "CDEFGAB";

    private final List<StaffNote> mNotes = new ArrayList<>();
    private StaffClefType mClef = StaffClefType.TREBLE;
    private boolean mShowPrompt;
    private PressKeyListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public StaffView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The notes are drawn on the clef that is set when they are given. */
    public void setNoteList(List<StaffNote> notes) {
        mClef = StaffManager.getInstance().getStaffClefType();
        mNotes.clear();
        if (notes != null) {
            mNotes.addAll(notes);
        }
        invalidate();
    }

    /** When on, each note's name is written under the staff. */
    public void setShowPrompt(boolean showPrompt) {
        mShowPrompt = showPrompt;
        invalidate();
    }

    public void setPressKeyListener(PressKeyListener listener) {
        mListener = listener;
    }

    /** The first unanswered note, or null when all are answered. */
    public StaffNote getNextStaffNote() {
        for (StaffNote note : mNotes) {
            if (!note.answered) {
                return note;
            }
        }
        return null;
    }

    /** Checks keyCode against the next note and reports (code, isRight, isPass). */
    public void pressKey(int keyCode) {
        StaffNote next = getNextStaffNote();
        if (next == null) {
            return;
        }
        if (next.code != keyCode) {
            if (mListener != null) {
                mListener.onPressKey(keyCode, false, false);
            }
            return;
        }
        next.answered = true;
        invalidate();
        if (mListener != null) {
            mListener.onPressKey(keyCode, true, getNextStaffNote() == null);
        }
    }

    /** Diatonic step (octave * 7 + letter) of a note. */
    private static int stepOf(int code) {
        return (code / 12 - 1) * 7 + LETTER_OF_SEMITONE[code % 12];
    }

    private static boolean isSharp(int code) {
        int n = code % 12;
        return n == 1 || n == 3 || n == 6 || n == 8 || n == 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        StaffClefType clef = mClef;
        float gap = height / 12f;
        float bottomY = height / 2f + 2 * gap;
        float line = Math.max(1, gap / 10);
        int bottomStep = clef.getBottomLineStep();
        int topStep = bottomStep + 8;

        mPaint.setStrokeWidth(line);
        mPaint.setColor(0xFF333333);
        for (int i = 0; i < 5; i++) {
            float y = bottomY - i * gap;
            canvas.drawLine(0, y, width, y, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(gap * 4.5f);
        canvas.drawText(clef.getSymbol(), gap * 0.5f, bottomY + gap * 0.5f, mPaint);

        if (mNotes.isEmpty()) {
            return;
        }
        float startX = gap * 5;
        float slot = (width - startX) / mNotes.size();
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mNotes.size(); i++) {
            StaffNote note = mNotes.get(i);
            int step = stepOf(note.code);
            float x = startX + slot * (i + 0.5f);
            float y = bottomY - (step - bottomStep) * gap / 2;
            int color = note.answered ? 0xFF4CAF50 : 0xFF000000;
            mPaint.setColor(0xFF333333);
            for (int s = bottomStep - 2; s >= step; s -= 2) {
                float ly = bottomY - (s - bottomStep) * gap / 2;
                canvas.drawLine(x - gap * 1.1f, ly, x + gap * 1.1f, ly, mPaint);
            }
            for (int s = topStep + 2; s <= step; s += 2) {
                float ly = bottomY - (s - bottomStep) * gap / 2;
                canvas.drawLine(x - gap * 1.1f, ly, x + gap * 1.1f, ly, mPaint);
            }
            mPaint.setColor(color);
            mRect.set(x - gap * 0.65f, y - gap / 2, x + gap * 0.65f, y + gap / 2);
            canvas.drawOval(mRect, mPaint);
            // stem up on the right below the middle line, down on the left from it
            if (step < bottomStep + 4) {
                canvas.drawLine(mRect.right - line / 2, y, mRect.right - line / 2, y - gap * 3.5f, mPaint);
            } else {
                canvas.drawLine(mRect.left + line / 2, y, mRect.left + line / 2, y + gap * 3.5f, mPaint);
            }
            if (isSharp(note.code)) {
                mPaint.setTextSize(gap * 1.5f);
                canvas.drawText("#", x - gap * 1.5f, y + gap / 2, mPaint);
            }
            if (mShowPrompt) {
                mPaint.setTextSize(gap * 1.2f);
                String name = LETTERS.charAt(LETTER_OF_SEMITONE[note.code % 12]) + (isSharp(note.code) ? "#" : "")
                        + (note.code / 12 - 1);
                canvas.drawText(name, x, bottomY + gap * 3.2f, mPaint);
            }
        }
    }
}
