package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.BrowserView;

/**
 * Holds the views of the essay detail screen, including its browser view.
 */
public abstract class ActivityEssayDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView collectImage;
    @NonNull
    public final ImageView linkImage;
    @NonNull
    public final BrowserView browserView;
    /**
     * collectImage and linkImage share a type, so their argument order is not checked by the
     * compiler.
     */
    public ActivityEssayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, ImageView collectImage, ImageView linkImage, BrowserView browserView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.collectImage = collectImage;
        this.linkImage = linkImage;
        this.browserView = browserView;
    }

}
