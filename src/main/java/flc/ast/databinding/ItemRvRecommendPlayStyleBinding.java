/*
 * Abstract binding for a recommend list item that holds a rounded image view and a text view. A
 * subclass finds the views and passes them to the constructor, which stores them once in final
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvRecommendPlayStyleBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final TextView name;

    /**
     * Only image and name are kept as fields; the imageView7 argument has no field in this class.
     */
    public ItemRvRecommendPlayStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView image, ImageView imageView7, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
    }

}
