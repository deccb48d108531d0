/*
 * Builds DialogSetBinding from a settings layout whose root is a RelativeLayout. mapBindings sorts
 * the four StkTextView ids into slots 1 to 4. The private constructor then passes them in the
 * parent's field-name order. The dirty flag, read and written under a lock on this, only records
 * whether executeBindings has yet to run.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import guanyu.tanqin.shenl.R;

import stark.common.basic.view.StkTextView;

public class DialogSetBindingImpl extends DialogSetBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSetRecordList, 1);
        sViewsWithIds.put(R.id.tvSetFlashLamp, 2);
        sViewsWithIds.put(R.id.tvSetVibration, 3);
        sViewsWithIds.put(R.id.tvSetHumanSound, 4);
    }
    /**
     * Starts with all bits set, so a fresh binding reports pending work.
     */
    public long mDirtyFlags = -1L;

    public DialogSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the RelativeLayout root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from the layout's: tvSetFlashLamp comes from slot 2,
        // tvSetHumanSound from 4, tvSetRecordList from 1 and tvSetVibration from 3.
        super(bindingComponent, root, 0
                , (StkTextView) bindings[2]
                , (StkTextView) bindings[4]
                , (StkTextView) bindings[1]
                , (StkTextView) bindings[3]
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
