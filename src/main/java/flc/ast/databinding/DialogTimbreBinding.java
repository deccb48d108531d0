package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the timbre dialog's two images and list, each set once in the constructor.
 */
public abstract class DialogTimbreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final RecyclerView rvTimbre;
    public DialogTimbreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFirst
        , ImageView ivSecond
        , RecyclerView rvTimbre
    ) {
        // The local field count is 0 because no observable fields are bound.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.rvTimbre = rvTimbre;
    }
}
