/*
 * Holds final references to the back, collect and link image views and a BrowserView of an
 * essay-detail screen, assigned once by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.BrowserView;

public abstract class ActivityEssayDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivLink;
    /**
     * Filled from the view with id wv_browser_view, which is slot 4 in the subclass table.
     */
    @NonNull
    public final BrowserView browserView;
    /**
     * ivCollect and ivLink share a type, so their argument order is not checked by the
     * compiler.
     */
    public ActivityEssayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivCollect, ImageView ivLink, BrowserView browserView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivLink = ivLink;
        this.browserView = browserView;
    }

}
