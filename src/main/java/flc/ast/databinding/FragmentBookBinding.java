/*
 * Stores eight view references for one screen as final, non-null fields that a generated subclass
 * fills once at construction. Callers read these fields directly instead of looking views up; the
 * base class owns the root view and the rebinding machinery.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the sheet-music tab; constructor parameters are in alphabetical order of the fields.
 */
public abstract class FragmentBookBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llBg;
    /**
     * rlContainer1 and rlContainer5 come from layout ids rl_container1 and rl_container5; the
     * underscores drop out of the field names.
     */
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final StkRelativeLayout rlContainer5;
    @NonNull
    public final RecyclerView rvAll;
    @NonNull
    public final RecyclerView rvList;
    public FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , ImageView ivCollect
        , ImageView ivSearch
        , LinearLayout llBg
        , StkRelativeLayout rlContainer1
        , StkRelativeLayout rlContainer5
        , RecyclerView rvAll
        , RecyclerView rvList
    ) {
        // The superclass must be constructed first; the view fields are then assigned and stay
        // fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivCollect = ivCollect;
        this.ivSearch = ivSearch;
        this.llBg = llBg;
        this.rlContainer1 = rlContainer1;
        this.rlContainer5 = rlContainer5;
        this.rvAll = rvAll;
        this.rvList = rvList;
    }
}
