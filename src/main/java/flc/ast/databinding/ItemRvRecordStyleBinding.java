/*
 * Gives callers final references to a recording row's play icon, name, date and more-button
 * container; ItemRvRecordStyleBindingImpl finds them by id and passes them in with zero observed
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a metronome recording row; constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemRvRecordStyleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRecordListMore;
    @NonNull
    public final ImageView ivRecordPlay;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    /**
     * tvDate and tvName are both TextViews, so swapping them would still compile; the subclass
     * passes slot 3 as the date and slot 2 as the name.
     */
    public ItemRvRecordStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flRecordListMore
        , ImageView ivRecordPlay
        , TextView tvDate
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRecordListMore = flRecordListMore;
        this.ivRecordPlay = ivRecordPlay;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }
}
