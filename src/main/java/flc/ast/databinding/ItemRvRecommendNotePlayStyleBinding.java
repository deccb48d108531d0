package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a card of the popular songs row; constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemRvRecommendNotePlayStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView ivMusicListAppreciate;
    @NonNull
    public final TextView name;
    /**
     * Parameters are matched by position. image and ivMusicListAppreciate are both ImageViews, so
     * swapping them compiles but wires the wrong view.
     */
    public ItemRvRecommendNotePlayStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , ImageView ivMusicListAppreciate
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivMusicListAppreciate = ivMusicListAppreciate;
        this.name = name;
    }
}
