/*
 * Fills DialogStaffSettingStyleBinding from a layout whose root is a RelativeLayout. mapBindings
 * puts ivClose, rvList and ivSwitch into slots 1 to 3 of a four-slot array. The private
 * constructor then casts them for the parent. Changes to mDirtyFlags are synchronized on this:
 * invalidateAll sets it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import guanyu.tanqin.shenl.R;

import stark.common.basic.view.container.StkRecycleView;

public class DialogStaffSettingStyleBindingImpl extends DialogStaffSettingStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.ivSwitch, 3);
    }
    /**
     * -1 marks every bit dirty, so hasPendingBindings stays true until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public DialogStaffSettingStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogStaffSettingStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivSwitch comes from slot 3 before rvList from slot 2, because the parent's parameters
        // run in field-name order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (StkRecycleView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
