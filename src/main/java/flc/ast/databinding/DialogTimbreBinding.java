/*
 * Holds the timbre dialog's cancel and confirm image buttons and its RecyclerView of choices as
 * final fields. A subclass sets them once through the constructor in field-name order, and the
 * local field count is handed to ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogTimbreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTimbreCancel;
    @NonNull
    public final ImageView ivTimbreConfirm;
    @NonNull
    public final RecyclerView rvTimbre;
    public DialogTimbreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTimbreCancel
        , ImageView ivTimbreConfirm
        , RecyclerView rvTimbre
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTimbreCancel = ivTimbreCancel;
        this.ivTimbreConfirm = ivTimbreConfirm;
        this.rvTimbre = rvTimbre;
    }
}
