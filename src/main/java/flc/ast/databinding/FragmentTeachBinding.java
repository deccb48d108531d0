/*
 * Exposes one container and one list as final fields that a subclass sets once from layout slots 1
 * and 2, in the same order as the parameters.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the lessons tab; constructor parameters are in alphabetical order of the fields.
 */
public abstract class FragmentTeachBinding extends ViewDataBinding {
    /**
     * Taken from layout id rl_container5, with the underscore dropped.
     */
    @NonNull
    public final StkRelativeLayout rlContainer5;
    @NonNull
    public final RecyclerView rvList;
    public FragmentTeachBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRelativeLayout rlContainer5
        , RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer5 = rlContainer5;
        this.rvList = rvList;
    }
}
