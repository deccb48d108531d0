/*
 * Dialog with again, try and close buttons. Every click dismisses the dialog first; for again or
 * try it then calls the listener from setListener, if one is set. Touching outside the dialog
 * cancels it.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogAppreciateBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.base.BaseEventDialog;

public class AppreciateDialog extends BaseEventDialog<DialogAppreciateBinding> implements View.OnClickListener {

    public AppreciateDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_appreciate;
    }

    @Override
    public void initContentView(View content) {
        // All three buttons route to onClick, which tells them apart by view id.
        mContentDataBinding.ivAppreciateAgain.setOnClickListener(this);
        mContentDataBinding.ivAppreciateTry.setOnClickListener(this);
        mContentDataBinding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAppreciateAgain:
                dismiss();
                // With no listener set, again and try only close the dialog, just as the close
                // button does.
                if (null != listener) {
                    listener.onAgain();
                }
                break;
            case R.id.ivAppreciateTry:
                dismiss();
                if (null != listener) {
                    listener.onTry();
                }
                break;
            case R.id.ivClose:
                dismiss();
                break;
            default:
                break;
        }
    }

    private AppreciateListener listener;

    public void setListener(AppreciateListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two actions; close has no callback.
     */
    public interface AppreciateListener {
        void onAgain();

        void onTry();
    }
}
