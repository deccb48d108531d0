/*
 * Wires the collection-screen binding to its inflated layout. Six ids map to slots 1 to 6, and
 * mapBindings fills a seven-slot array whose slot 0 is the root LinearLayout. The private
 * constructor casts those slots into the parent's fields. The binding keeps only a dirty flag,
 * since it has nothing to evaluate.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityCollectBindingImpl extends ActivityCollectBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide which view each constructor argument receives. For example, rvList
        // sits at slot 4 and is passed as rvContent, while rvTab at slot 3 becomes rvTab.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rl_container1, 2);
        sViewsWithIds.put(R.id.rvTab, 3);
        sViewsWithIds.put(R.id.rvList, 4);
        sViewsWithIds.put(R.id.ivNotData, 5);
        sViewsWithIds.put(R.id.rl_container5, 6);
    }

    public ActivityCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 here is the highest slot, 6, plus one, so adding an id to the table needs this
        // count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1], (ImageView) bindings[5], (StkRelativeLayout) bindings[2],
            (StkRelativeLayout) bindings[6], (StkRecycleView) bindings[4], (StkRecycleView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the flag under the same lock that hasPendingBindings and executeBindings use to read
     * and clear it, then asks for a rebind, which later runs executeBindings.
     */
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
