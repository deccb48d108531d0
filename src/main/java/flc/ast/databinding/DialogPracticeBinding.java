/*
 * Holds the practice result dialog's views as final fields: close, again and next image buttons, a
 * StkRecycleView list and a TextView score. A subclass hands them over once in field-name order,
 * and the local field count is forwarded to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class DialogPracticeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPracticeAgain;
    @NonNull
    public final ImageView ivPracticeNext;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvPracticeScore;
    public DialogPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , ImageView ivPracticeAgain
        , ImageView ivPracticeNext
        , StkRecycleView rvList
        , TextView tvPracticeScore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivPracticeAgain = ivPracticeAgain;
        this.ivPracticeNext = ivPracticeNext;
        this.rvList = rvList;
        this.tvPracticeScore = tvPracticeScore;
    }
}
