package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the collect screen; every field is final and assigned once.
 */
public abstract class ActivityCollectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final StkRelativeLayout container1;
    @NonNull
    public final StkRelativeLayout container5;
    @NonNull
    public final StkRecycleView listView;
    @NonNull
    public final StkRecycleView tabList;
    /**
     * Two image views and two containers sit side by side, so a swap between same-typed arguments
     * compiles but binds the wrong view.
     */
    public ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, ImageView noDataImage, StkRelativeLayout container1, StkRelativeLayout container5, StkRecycleView listView, StkRecycleView tabList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.noDataImage = noDataImage;
        this.container1 = container1;
        this.container5 = container5;
        this.listView = listView;
        this.tabList = tabList;
    }

}
