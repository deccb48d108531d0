/*
 * Exposes the appreciation dialog's three image buttons as final fields. A generated subclass sets
 * them once through the constructor after finding them in the layout, and passes the local field
 * count on to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAppreciateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAppreciateAgain;
    @NonNull
    public final ImageView ivAppreciateTry;
    @NonNull
    public final ImageView ivClose;
    public DialogAppreciateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAppreciateAgain
        , ImageView ivAppreciateTry
        , ImageView ivClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppreciateAgain = ivAppreciateAgain;
        this.ivAppreciateTry = ivAppreciateTry;
        this.ivClose = ivClose;
    }
}
