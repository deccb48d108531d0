/*
 * Dialog base that inflates getContentLayoutId() through data binding in onCreate and passes the
 * root to initContentView.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the stark common library's centred dialog: its content is bound from
 * getContentLayoutId() when it is first shown, then handed to initContentView.
 */
public abstract class BaseEventDialog<DB extends ViewDataBinding> extends Dialog {

    protected DB mContentDataBinding;

    public BaseEventDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getContentLayoutId(), null, false);
        View content = mContentDataBinding.getRoot();
        setContentView(content);
        setCanceledOnTouchOutside(canceledOnTouchOutside());
        initContentView(content);
    }

    public boolean canceledOnTouchOutside() {
        return false;
    }

    public abstract int getContentLayoutId();

    public abstract void initContentView(View content);
}
