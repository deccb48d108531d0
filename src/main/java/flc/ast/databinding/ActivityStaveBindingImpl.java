/*
 * Binds the staff notation practice screen: eight views, including a StaffView and a
 * PianoKeyBoard, are placed into typed fields of the parent binding. Views are collected by
 * mapBindings into nine slots, cast in the private constructor, and the instance is then marked
 * dirty. mDirtyFlags, read and written while synchronized on this, is the only mutable state, and
 * executeBindings merely clears it.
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

import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.StaffView;

import guanyu.tanqin.shenl.R;

public class ActivityStaveBindingImpl extends ActivityStaveBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.tvCount, 2);
        // This id comes from the shared stark.common.api R class rather than the app's own R, but
        // it still takes slot 3 like the others.
        sViewsWithIds.put(stark.common.api.R.id.tvRight, 3);
        sViewsWithIds.put(R.id.tvErr, 4);
        sViewsWithIds.put(R.id.ivPrompt, 5);
        sViewsWithIds.put(R.id.ivSetting, 6);
        sViewsWithIds.put(R.id.staffView, 7);
        sViewsWithIds.put(R.id.pianoKeyBoard, 8);
    }
    public long mDirtyFlags = -1L;

    public ActivityStaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityStaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters run in field-name order, so tvRight from slot 3 comes last and
        // ivPrompt from slot 5 comes first.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (PianoKeyBoard) bindings[8]
                , (StaffView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first executeBindings.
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
