/*
 * Holds a container and two lists as final fields; the subclass passes the views from layout slots
 * 1 to 3 straight through, since that slot order matches the parameter order here.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the popular songs and lessons tab; constructor parameters are in alphabetical order of the fields.
 */
public abstract class FragmentRecommendBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rlContainer5;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RecyclerView rvTeach;
    public FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRelativeLayout rlContainer5
        , RecyclerView rvList
        , RecyclerView rvTeach
    ) {
        // The base constructor runs first; the fields are then set once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer5 = rlContainer5;
        this.rvList = rvList;
        this.rvTeach = rvTeach;
    }
}
