/*
 * Fills DialogPracticeBinding from the practice dialog layout, whose root is a LinearLayout.
 * mapBindings assigns the five views slots 1 to 5 of a six-slot array. The private constructor
 * casts and reorders them for the parent, then tags the root and requests a first rebind.
 * mDirtyFlags is the only mutable state and is accessed under a lock on this.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import guanyu.tanqin.shenl.R;

import stark.common.basic.view.container.StkRecycleView;

public class DialogPracticeBindingImpl extends DialogPracticeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPracticeScore, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.ivPracticeAgain, 3);
        sViewsWithIds.put(R.id.ivPracticeNext, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
    }
    /**
     * Begins fully set so hasPendingBindings reports true until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public DialogPracticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root and 1 to 5 for the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogPracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivClose holds slot 5 but goes first, since the parent's parameters are sorted by field
        // name: slot 5, then 3, 4, 2 and 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (StkRecycleView) bindings[2]
                , (TextView) bindings[1]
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
