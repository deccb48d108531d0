/*
 * Creates DialogRecordBinding from a record dialog layout whose root is a StkLinearLayout.
 * mapBindings places the title, name field and the two buttons into slots 1 to 4 of a five-slot
 * array. The private constructor casts them into the parent's order. mDirtyFlags, guarded by
 * synchronizing on this, records a pending rebind that executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import guanyu.tanqin.shenl.R;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkLinearLayout;

public class DialogRecordBindingImpl extends DialogRecordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRecordTitle, 1);
        sViewsWithIds.put(R.id.etRecordName, 2);
        sViewsWithIds.put(R.id.ivRecordCancel, 3);
        sViewsWithIds.put(R.id.ivRecordConfirm, 4);
    }
    /**
     * -1 sets every bit, marking the binding dirty until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and one for each of the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name field comes from slot 2 and the title from slot 1 here, because the parent
        // lists etRecordName first and tvRecordTitle last.
        super(bindingComponent, root, 0
                , (StkEditText) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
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
