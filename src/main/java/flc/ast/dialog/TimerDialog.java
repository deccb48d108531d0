/*
 * A bottom dialog that picks a duration with two vertical wheel pickers, minutes 0–59 and seconds
 * 1–59, and returns the total in seconds. Each wheel's PickerLayoutManager reports the item at its
 * centre, and that callback writes the value into minuteTime or secondTime. initView resets both
 * values to 0 minutes and 10 seconds and scrolls the wheels to match. Confirm combines the two
 * values and hands them to the listener after dismissing. Cancel only dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.adapter.BeatAdapter;
import flc.ast.adapter.NoteAdapter;
import flc.ast.databinding.DialogTimerBinding;
import flc.ast.view.PickerLayoutManager;

import guanyu.tanqin.shenl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class TimerDialog extends BaseSmartDialog<DialogTimerBinding> implements View.OnClickListener {

    /**
     * Each holds the value last reported by its wheel's centre callback, and initView resets both.
     */
    private int secondTime;
    private int minuteTime;

    private TimerDialogListener listener;

    @Override
    public void initView(View view) {
        mDataBinding.ivTimerCancel.setOnClickListener(this);
        mDataBinding.ivTimerConfirm.setOnClickListener(this);

        // This default matches the scroll to position 0 below.
        minuteTime = 0;
        List<Integer> minuteList = new ArrayList<>();
        // The minute values are 0 to 59, so the list index equals the value: position p means p
        // minutes.
        for (int i = 0; i < 60; i++) {
            minuteList.add(i);
        }
        PickerLayoutManager minuteManager = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 0, 0.5F, true);
        mDataBinding.rvMinute.setLayoutManager(minuteManager);
        NoteAdapter noteAdapter = new NoteAdapter();
        mDataBinding.rvMinute.setAdapter(noteAdapter);
        noteAdapter.setList(minuteList);
        minuteManager.scrollToPosition(0);
        minuteManager.onSelectedViewListener = new PickerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View childView, int centerItemPosition) {
                // The adapter's Integer is unboxed into the field.
                minuteTime = noteAdapter.getItem(centerItemPosition);
            }
        };

        // The field is set directly, so confirming before either wheel reports a value gives 0 *
        // 60 + 10 = 10.
        secondTime = 10;
        List<Integer> secondList = new ArrayList<>();
        // Seconds start at 1, so zero cannot be picked. The list has 59 entries and position p
        // holds p + 1.
        for (int i = 1; i < 60; i++) {
            secondList.add(i);
        }
        PickerLayoutManager secondManager = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 0, 0.5F, true);
        mDataBinding.rvSecond.setLayoutManager(secondManager);
        BeatAdapter secondAdapter = new BeatAdapter();
        mDataBinding.rvSecond.setAdapter(secondAdapter);
        secondAdapter.setList(secondList);
        // Seconds start at 1, so position 9 holds the default of 10
        secondManager.scrollToPosition(9);
        secondManager.onSelectedViewListener = new PickerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View childView, int centerItemPosition) {
                // Example: a centre position of 29 gives 30 seconds.
                secondTime = secondAdapter.getItem(centerItemPosition);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_timer;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTimerCancel:
                dismiss();
                break;
            case R.id.ivTimerConfirm:
                // The 60L keeps the arithmetic in long. Example: 2 minutes 15 seconds gives 135,
                // and the largest result is 59 * 60 + 59 = 3599.
                long duration = minuteTime * 60L + secondTime;
                // The duration is computed before the dialog closes, and the listener receives it
                // after dismiss().
                dismiss();
                if (listener != null) {
                    listener.confirmDuration(duration);
                }
                break;
        }
    }

    public interface TimerDialogListener {
        /**
         * The duration is in seconds, from 1 to 3599 given the two picker lists.
         */
        void confirmDuration(long duration);
    }

    public void setListener(TimerDialogListener listener) {
        this.listener = listener;
    }

    public TimerDialog(@NonNull Context context) {
        super(context);
    }
}
