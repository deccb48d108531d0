/*
 * Holds the three views of the record list screen as final fields. A subclass that finds the views
 * in the inflated layout sets them once through the constructor, and _localFieldCount is passed
 * unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityRecordListBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvNotData;
    public ActivityRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRecycleView rvList
        , TextView tvBack
        , TextView tvNotData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvNotData = tvNotData;
    }
}
