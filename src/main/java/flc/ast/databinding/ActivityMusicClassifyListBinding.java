/*
 * Holds final references to a back image, a title layout, a music recycler view and a title text
 * of a music-category list screen, set once by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMusicClassifyListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    /**
     * Filled from the view with id rl_container5, which is slot 4 in the subclass table.
     */
    @NonNull
    public final StkRelativeLayout glTitle;
    @NonNull
    public final StkRecycleView rvMusic;
    @NonNull
    public final TextView tvTitle;
    public ActivityMusicClassifyListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, StkRelativeLayout glTitle, StkRecycleView rvMusic, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.glTitle = glTitle;
        this.rvMusic = rvMusic;
        this.tvTitle = tvTitle;
    }

}
