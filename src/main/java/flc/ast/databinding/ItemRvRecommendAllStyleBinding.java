package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a row of the full sheet-music list; constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemRvRecommendAllStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView rankIcon;
    /**
     * Parameters are matched by position. likeCount and name are both TextViews, so a swap still
     * compiles, and the subclass must keep this order.
     */
    public ItemRvRecommendAllStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView likeCount
        , TextView name
        , ImageView rankIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeCount = likeCount;
        this.name = name;
        this.rankIcon = rankIcon;
    }
}
