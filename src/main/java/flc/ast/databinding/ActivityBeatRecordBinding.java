/*
 * Holds final references to four views of a beat-record screen, which a subclass constructor
 * assigns once. The field names do not match the layout ids: rvRecord comes from the view with id
 * rvBeatRecord, emptyView from tvNotData and event5Container from rl_container5.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityBeatRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBeatRecordBack;
    @NonNull
    public final StkRelativeLayout event5Container;
    @NonNull
    public final StkRecycleView rvRecord;
    @NonNull
    public final TextView emptyView;
    /**
     * The subclass passes slots 1, 4, 2 and 3 of its bindings array here, so this parameter order,
     * not slot order, decides which view lands in which field.
     */
    public ActivityBeatRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBeatRecordBack, StkRelativeLayout event5Container, StkRecycleView rvRecord, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBeatRecordBack = ivBeatRecordBack;
        this.event5Container = event5Container;
        this.rvRecord = rvRecord;
        this.emptyView = emptyView;
    }

}
