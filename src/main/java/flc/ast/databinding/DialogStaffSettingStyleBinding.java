/*
 * Exposes the staff style settings dialog's close and switch image buttons and its StkRecycleView
 * list as final fields. They are set once by a subclass through the constructor, and the local
 * field count passes to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class DialogStaffSettingStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final StkRecycleView rvList;
    public DialogStaffSettingStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , ImageView ivSwitch
        , StkRecycleView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivSwitch = ivSwitch;
        this.rvList = rvList;
    }
}
