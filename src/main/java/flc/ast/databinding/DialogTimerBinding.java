/*
 * Keeps final view references that a generated subclass resolves from the inflated layout and
 * hands to the constructor in parameter order, so the fields never change after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the timer dialog's buttons and its minute and second pickers.
 */
public abstract class DialogTimerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTimerCancel;
    @NonNull
    public final ImageView ivTimerConfirm;
    @NonNull
    public final RecyclerView rvMinute;
    @NonNull
    public final RecyclerView rvSecond;
    /**
     * The subclass passes 0 as the local field count because the layout watches no observable
     * fields.
     */
    public DialogTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTimerCancel
        , ImageView ivTimerConfirm
        , RecyclerView rvMinute
        , RecyclerView rvSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTimerCancel = ivTimerCancel;
        this.ivTimerConfirm = ivTimerConfirm;
        this.rvMinute = rvMinute;
        this.rvSecond = rvSecond;
    }
}
