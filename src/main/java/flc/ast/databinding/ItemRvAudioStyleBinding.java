/*
 * Holds one row's name, date and duration labels, the flRecordListMore frame and an icon as final
 * fields, filled once by a subclass that finds them in the inflated row.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a piano recording row; constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemRvAudioStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView duration;
    @NonNull
    public final FrameLayout flRecordListMore;
    @NonNull
    public final TextView name;
    /**
     * Holds the view with layout id ivRecordListPlay, which the subclass reads from slot 1 and
     * passes last.
     */
    @NonNull
    public final ImageView selectView;
    public ItemRvAudioStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , TextView duration
        , FrameLayout flRecordListMore
        , TextView name
        , ImageView selectView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.duration = duration;
        this.flRecordListMore = flRecordListMore;
        this.name = name;
        this.selectView = selectView;
    }
}
