/*
 * Abstract binding that exposes the single image view of a star item. The subclass passes in the
 * view it found, and the constructor stores it in the final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvStartStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    public ItemRvStartStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

}
