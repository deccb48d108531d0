package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a card of the recommended sheet-music row; constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemRvRecommendNoteStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView name;
    /**
     * Parameters are matched by position. Both are TextViews, so a swap compiles but shows the
     * count as the title.
     */
    public ItemRvRecommendNoteStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView likeCount
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeCount = likeCount;
        this.name = name;
    }
}
