package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the music classify list screen.
 */
public abstract class ActivityMusicClassifyListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRelativeLayout container5;
    @NonNull
    public final StkRecycleView musicList;
    @NonNull
    public final TextView titleText;
    /**
     * Arguments are stored in passed order, not in bindings-array slot order.
     */
    public ActivityMusicClassifyListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, StkRelativeLayout container5, StkRecycleView musicList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.container5 = container5;
        this.musicList = musicList;
        this.titleText = titleText;
    }

}
