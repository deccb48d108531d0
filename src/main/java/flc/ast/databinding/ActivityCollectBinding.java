/*
 * Holds final references to six views of a collection screen: two images, two relative-layout
 * containers and two recycler views. A subclass constructor sets them once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityCollectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final StkRelativeLayout event1Container;
    @NonNull
    public final StkRelativeLayout event5Container;
    @NonNull
    public final StkRecycleView rvContent;
    @NonNull
    public final StkRecycleView rvTab;
    /**
     * Three pairs of parameters share a type, so swapped arguments would compile but bind the
     * wrong view. The subclass fills emptyView from ivNotData at slot 5 and rvContent from rvList
     * at slot 4.
     */
    public ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView emptyView, StkRelativeLayout event1Container, StkRelativeLayout event5Container, StkRecycleView rvContent, StkRecycleView rvTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.emptyView = emptyView;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvContent = rvContent;
        this.rvTab = rvTab;
    }

}
