package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the beat record screen; the fields are final and set once in the constructor.
 */
public abstract class ActivityBeatRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final StkRecycleView recordList;
    @NonNull
    public final TextView noDataText;
    /**
     * The view arguments are stored in the order they are passed, which need not match their slots
     * in the bindings array.
     */
    public ActivityBeatRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, StkRelativeLayout container, StkRecycleView recordList, TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.container = container;
        this.recordList = recordList;
        this.noDataText = noDataText;
    }

}
