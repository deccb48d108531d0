/*
 * Exposes the search screen's four views as final fields that are set once in the constructor.
 * SearchActivity reads them to show the query, fill the result list and toggle the empty view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the search screen's back button, query text, result list and empty view.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvQuery;
    /**
     * Parameters follow the ids alphabetically, which is why ActivitySearchBindingImpl passes
     * slots 1, 3, 4, 2 rather than 1 to 4.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , StkRecycleView rvList
        , TextView tvNotData
        , TextView tvQuery
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvNotData = tvNotData;
        this.tvQuery = tvQuery;
    }
}
