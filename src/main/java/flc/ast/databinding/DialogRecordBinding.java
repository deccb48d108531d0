/*
 * Exposes the record naming dialog's views as final fields: a StkEditText for the name, cancel and
 * confirm image buttons, and a title TextView. A subclass sets them once in field-name order
 * through the constructor, and the local field count passes to ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class DialogRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEditText etRecordName;
    @NonNull
    public final ImageView ivRecordCancel;
    @NonNull
    public final ImageView ivRecordConfirm;
    @NonNull
    public final TextView tvRecordTitle;
    public DialogRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEditText etRecordName
        , ImageView ivRecordCancel
        , ImageView ivRecordConfirm
        , TextView tvRecordTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etRecordName = etRecordName;
        this.ivRecordCancel = ivRecordCancel;
        this.ivRecordConfirm = ivRecordConfirm;
        this.tvRecordTitle = tvRecordTitle;
    }
}
