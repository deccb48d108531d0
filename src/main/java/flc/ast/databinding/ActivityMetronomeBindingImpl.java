/*
 * Binds the metronome screen's fourteen views by id. A static table gives each id a slot from 1 to
 * 14, and mapBindings fills a fifteen-slot array with the root LinearLayout at slot 0. The private
 * constructor casts the slots into the parameters of ActivityMetronomeBinding in that
 * constructor's order, so the list of casts jumps between slots rather than counting up. No
 * variables or expressions are bound, so the dirty flag is the only state.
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
import androidx.databinding.ViewDataBinding;

import com.stark.beat.lib.core.BeatView;

import guanyu.tanqin.shenl.R;

import stark.common.basic.view.StkTextView;

public class ActivityMetronomeBindingImpl extends ActivityMetronomeBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot's view must match its cast: slot 3 (beatView) is a BeatView, slots 5, 7, 10
        // and 11 are TextViews, and slot 13 is an StkTextView. A layout with another class in any
        // of these places makes construction throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivMetronomeSet, 2);
        sViewsWithIds.put(R.id.beatView, 3);
        sViewsWithIds.put(R.id.ivMetronomeTimer, 4);
        sViewsWithIds.put(R.id.tvMetronomeTime, 5);
        sViewsWithIds.put(R.id.ivMetronomeStartRecord, 6);
        sViewsWithIds.put(R.id.tvMetronomeRecordTime, 7);
        sViewsWithIds.put(R.id.ivMetronomeIcon, 8);
        sViewsWithIds.put(R.id.ivMetronomePlay, 9);
        sViewsWithIds.put(R.id.ivMetronomeNote, 10);
        sViewsWithIds.put(R.id.ivMetronomeTimbre, 11);
        sViewsWithIds.put(R.id.ivMetronomeReduce, 12);
        sViewsWithIds.put(R.id.tvMetronomeBpmCount, 13);
        sViewsWithIds.put(R.id.ivMetronomeAdd, 14);
    }

    public ActivityMetronomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityMetronomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The call starts with slot 3, then slots 1, 14 and 8, so the parent receives the BeatView
        // first. Most arguments are ImageView, so a reordered slot would compile but bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (BeatView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[14], (ImageView) bindings[8],
            (TextView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[2],
            (ImageView) bindings[6], (TextView) bindings[11], (ImageView) bindings[4], (StkTextView) bindings[13],
            (TextView) bindings[7], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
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
