/*
 * Creates DialogNoteBinding from a note dialog layout whose root is a StkLinearLayout. mapBindings
 * fills a five-slot array by the slots in sViewsWithIds. The private constructor casts each slot
 * to its view class and reorders them for the parent. The lock-guarded mDirtyFlags records whether
 * executeBindings still has to run, though that pass only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import guanyu.tanqin.shenl.R;

import stark.common.basic.view.container.StkLinearLayout;

public class DialogNoteBindingImpl extends DialogNoteBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvNote, 1);
        sViewsWithIds.put(R.id.rvBeat, 2);
        sViewsWithIds.put(R.id.ivNoteCancel, 3);
        sViewsWithIds.put(R.id.ivNoteConfirm, 4);
    }
    /**
     * Set bits mean pending; the value drops to 0 only in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rvNote sits in slot 1 but is passed last, because the parent expects rvBeat (slot 2) and
        // rvNote after the two image buttons from slots 3 and 4.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[1]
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
        // Resetting the flag is the only work; no view property depends on data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
