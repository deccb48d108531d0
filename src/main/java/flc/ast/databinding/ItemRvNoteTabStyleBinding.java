package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a category tab (icon above its name); constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemRvNoteTabStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    /**
     * Parameters are matched by position. This is the only place the fields are set, so the
     * subclass must pass its slots in this order.
     */
    public ItemRvNoteTabStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
    }
}
