/*
 * Holds final references to a lesson card's image and two text views, which
 * ItemRvPianoTeachStyleBindingImpl finds by id and passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a lesson card; constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemRvPianoTeachStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView name;
    /**
     * likeCount comes from id tvLike and image from id ivImg; both text parameters share a type,
     * so their order matters.
     */
    public ItemRvPianoTeachStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView likeCount
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.likeCount = likeCount;
        this.name = name;
    }
}
