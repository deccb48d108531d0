/*
 * Fills ActivityRecordListBinding's view fields for the record list layout and supplies the rebind
 * bookkeeping, with no bound variables. mapBindings sorts the views into a four-slot array using
 * the slots in sViewsWithIds. The private constructor then casts them into the parent's parameter
 * order. mDirtyFlags tracks under a lock whether a rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import guanyu.tanqin.shenl.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityRecordListBindingImpl extends ActivityRecordListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.tvNotData, 3);
    }
    /**
     * All bits are set until the first executeBindings, so a new instance reports pending
     * bindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus tvBack, rvList and tvNotData at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views sorted by field name, so slot 2 (rvList) is passed before
        // slot 1 (tvBack).
        super(bindingComponent, root, 0
                , (StkRecycleView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since nothing is bound to these views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
