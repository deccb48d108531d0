/*
 * Builds the beat-record binding from an inflated view tree. A static table gives four layout ids
 * slots 1 to 4, and the public constructor has ViewDataBinding.mapBindings fill a five-slot array.
 * The private constructor then casts each slot into the matching field of
 * ActivityBeatRecordBinding. No layout variables or expressions exist, so a dirty flag is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityBeatRecordBindingImpl extends ActivityBeatRecordBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so ids start at slot 1. The size passed to mapBindings
        // must stay one above the largest slot, here 4 + 1 = 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBeatRecordBack, 1);
        sViewsWithIds.put(R.id.rvBeatRecord, 2);
        sViewsWithIds.put(R.id.tvNotData, 3);
        sViewsWithIds.put(R.id.rl_container5, 4);
    }

    public ActivityBeatRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * After super, the steps run in order: the root's tag is cleared, this binding is registered
     * on the root, and the binding is marked dirty. The field initializer sets mDirtyFlags to all
     * ones once super returns, and invalidateAll then replaces that with 1. As a result,
     * hasPendingBindings reports true until the first executeBindings.
     */
    private ActivityBeatRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1], (StkRelativeLayout) bindings[4], (StkRecycleView) bindings[2],
            (TextView) bindings[3]);
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and value and stores nothing, because no view reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
