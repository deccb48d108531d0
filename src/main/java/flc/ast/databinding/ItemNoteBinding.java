package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a number row of the note and beat pickers; constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemNoteBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    /**
     * The Impl passes slot 1, the view with id textView, as the only argument.
     */
    public ItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
