/*
 * Keeps final references to a category row's image, name and two icon views so callers can reach
 * them without lookups; ItemRvClassifyStyleBindingImpl finds each view by id and passes it in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a song row of a category list; constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemRvClassifyStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView ivAppreciate;
    @NonNull
    public final ImageView ivPractice;
    @NonNull
    public final TextView name;
    /**
     * Field names differ from the view ids: image comes from id ivImg and name from id tvName.
     */
    public ItemRvClassifyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , ImageView ivAppreciate
        , ImageView ivPractice
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivAppreciate = ivAppreciate;
        this.ivPractice = ivPractice;
        this.name = name;
    }
}
