/*
 * Exposes the launcher layout's views as final fields that are set once in the constructor.
 * ActivityHomeBindingImpl looks the views up and passes them in, and HomeActivity reads the fields
 * to build its tab and fragment arrays.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the launcher's fragment container, its five tab views and the piano entry.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvBook;
    @NonNull
    public final TextView tvHelper;
    @NonNull
    public final TextView tvNoteBook;
    @NonNull
    public final TextView tvPiano;
    @NonNull
    public final TextView tvRecommend;
    @NonNull
    public final TextView tvTeach;
    /**
     * Parameters come in alphabetical order of the view ids, and a subclass must pass its
     * looked-up views in exactly this order.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer
        , TextView tvBook
        , TextView tvHelper
        , TextView tvNoteBook
        , TextView tvPiano
        , TextView tvRecommend
        , TextView tvTeach
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvBook = tvBook;
        this.tvHelper = tvHelper;
        this.tvNoteBook = tvNoteBook;
        this.tvPiano = tvPiano;
        this.tvRecommend = tvRecommend;
        this.tvTeach = tvTeach;
    }
}
