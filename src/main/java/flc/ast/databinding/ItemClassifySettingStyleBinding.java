package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a clef choice of the staff settings; constructor parameters are in alphabetical order of the fields.
 */
public abstract class ItemClassifySettingStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    /**
     * Only one view is passed, so the Impl's single slot 1 must be the ImageView with id ivImg.
     */
    public ItemClassifySettingStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
    }
}
