package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the tools tab; constructor parameters are in alphabetical order of the fields.
 */
public abstract class FragmentHelperBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMetronome;
    @NonNull
    public final TextView tvStave;
    /**
     * Both parameters are TextViews, so swapping them here or in the Impl still compiles but binds
     * the wrong view.
     */
    public FragmentHelperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMetronome
        , TextView tvStave
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMetronome = tvMetronome;
        this.tvStave = tvStave;
    }
}
