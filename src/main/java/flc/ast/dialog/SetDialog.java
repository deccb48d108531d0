/*
 * A settings dialog anchored to the top of the screen, with three on/off toggles (flash lamp,
 * vibration, human sound) and an entry that opens the record list. The caller seeds the three
 * flags through the setters and registers a listener. initView paints the flags as each view's
 * selected state and routes all four views to onClick. Each toggle click flips its flag, updates
 * its view and reports the new value. The record-list entry closes the dialog before it notifies
 * the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogSetBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.base.BaseSmartDialog;

public class SetDialog extends BaseSmartDialog<DialogSetBinding> implements View.OnClickListener {

    /**
     * These are the dialog's own copies of the toggles: the setters seed them and clicks flip
     * them, and every callback receives the value after the flip.
     */
    private boolean hasOpenFlash;
    private boolean hasOpenVibrate;
    private boolean hasOpenHuman;

    /**
     * Optional. Each callback is skipped when this is null, but the toggles still flip and redraw.
     */
    private SetDialogListener listener;

    @Override
    public void onClick(View v) {
        // There is one case for each view wired in initView; any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.tvSetFlashLamp:
                // Example: after setFlashLamp(true), the first click sets the flag to false,
                // deselects the view and passes false to flashLampSelect.
                hasOpenFlash = !hasOpenFlash;
                mDataBinding.tvSetFlashLamp.setSelected(hasOpenFlash);
                if (listener != null) {
                    listener.flashLampSelect(hasOpenFlash);
                }
                break;
            case R.id.tvSetVibration:
                hasOpenVibrate = !hasOpenVibrate;
                mDataBinding.tvSetVibration.setSelected(hasOpenVibrate);
                if (listener != null) {
                    listener.vibrationSelect(hasOpenVibrate);
                }
                break;
            case R.id.tvSetHumanSound:
                hasOpenHuman = !hasOpenHuman;
                mDataBinding.tvSetHumanSound.setSelected(hasOpenHuman);
                if (listener != null) {
                    listener.humanSoundSelect(hasOpenHuman);
                }
                break;
            case R.id.tvSetRecordList:
                // No toggle changes on this path; the dialog is dismissed first and only then is
                // the listener asked to open the record list.
                dismiss();
                if (listener != null) {
                    listener.jumpRecordList();
                }
                break;
        }
    }

    public interface SetDialogListener {
        void flashLampSelect(boolean select);

        void vibrationSelect(boolean select);

        void humanSoundSelect(boolean select);

        void jumpRecordList();
    }

    public SetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set;
    }

    @Override
    public void initView(View view) {
        // The selected state copies the flags as they stand at this point, so the setters must run
        // before this to be visible.
        mDataBinding.tvSetFlashLamp.setSelected(hasOpenFlash);
        mDataBinding.tvSetVibration.setSelected(hasOpenVibrate);
        mDataBinding.tvSetHumanSound.setSelected(hasOpenHuman);

        mDataBinding.tvSetRecordList.setOnClickListener(this);
        mDataBinding.tvSetFlashLamp.setOnClickListener(this);
        mDataBinding.tvSetVibration.setOnClickListener(this);
        mDataBinding.tvSetHumanSound.setOnClickListener(this);
    }

    /**
     * This only writes the field and never touches the view, so on its own it does not repaint a
     * dialog that is already built.
     */
    public void setFlashLamp(boolean hasFlash) {
        this.hasOpenFlash = hasFlash;
    }

    public void setVibration(boolean hasVibrate) {
        this.hasOpenVibrate = hasVibrate;
    }

    public void setHumanSound(boolean hasHuman) {
        this.hasOpenHuman = hasHuman;
    }

    public void setListener(SetDialogListener listener) {
        this.listener = listener;
    }
}
