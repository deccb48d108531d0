/*
 * Abstract binding for a timbre item that holds an icon image view and a name text view. Both are
 * final and are set by the constructor from views the subclass has found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ItemTimbreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final StkTextView name;

    public ItemTimbreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, StkTextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
    }

}
