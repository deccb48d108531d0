package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a tab title with its underline indicator; constructor parameters are in alphabetical
 * order of the fields.
 */
public abstract class ItemRvTabStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvTitle;
    /**
     * Parameters are matched by position. This is the only place the fields are set, so the
     * subclass must pass its views in this order.
     */
    public ItemRvTabStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelect
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.tvTitle = tvTitle;
    }
}
