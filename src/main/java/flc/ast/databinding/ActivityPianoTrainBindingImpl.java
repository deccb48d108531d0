/*
 * Binds the piano training screen's layout to typed view fields and has no data variables. The
 * public constructor has mapBindings collect the inflated views into an array, using the slot that
 * sViewsWithIds assigns to each id. The private constructor casts those slots and passes them to
 * the parent. The only shared state is mDirtyFlags, always written while synchronized on this;
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.piano.lib.widget.PianoSeekBar;
import com.stark.piano.lib.widget.PianoSongPlayer;

import guanyu.tanqin.shenl.R;

public class ActivityPianoTrainBindingImpl extends ActivityPianoTrainBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so the ids
     * take slots 1 to 12. A slot changed here must also change in the private constructor's casts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.llPianoRecord, 2);
        sViewsWithIds.put(R.id.tvPianoTrainTime, 3);
        sViewsWithIds.put(R.id.ivPianoTrainStop, 4);
        sViewsWithIds.put(R.id.ivPianoTrainStart, 5);
        sViewsWithIds.put(R.id.ivPianoRecordList, 6);
        sViewsWithIds.put(R.id.ivPianoTrainMode, 7);
        sViewsWithIds.put(R.id.ivPianoTrainReduce, 8);
        sViewsWithIds.put(R.id.pianoSeekBar, 9);
        sViewsWithIds.put(R.id.ivPianoTrainAdd, 10);
        sViewsWithIds.put(R.id.pbProgress, 11);
        sViewsWithIds.put(R.id.pianoSongPlayer, 12);
    }
    /**
     * Starts at -1, so every bit is set and hasPendingBindings is true before the first pass.
     * invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityPianoTrainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers the root in slot 0 plus the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityPianoTrainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view found at that slot. For example, slot 6 comes from
        // R.id.ivPianoRecordList and is cast to ImageView; a mismatch throws ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[2]
                , (SeekBar) bindings[11]
                , (PianoSeekBar) bindings[9]
                , (PianoSongPlayer) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the root's own tag was cleared on the line above.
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
