/*
 * Gives callers final references to a library cell's views; ItemRvMusicListStyleBindingImpl maps
 * view ids to slots and passes the views here, and the layout has no variables to bind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a cell of the song library grid; constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemRvMusicListStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView collectView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView ivMusicListAppreciate;
    @NonNull
    public final TextView name;
    /**
     * collectView comes from id ivCollect, icon from ivImg and name from tvName; swapped ImageView
     * arguments would still compile but put the wrong views into these fields.
     */
    public ItemRvMusicListStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView collectView
        , ImageView icon
        , ImageView ivMusicListAppreciate
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectView = collectView;
        this.icon = icon;
        this.ivMusicListAppreciate = ivMusicListAppreciate;
        this.name = name;
    }
}
