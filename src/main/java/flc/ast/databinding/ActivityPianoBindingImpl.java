/*
 * Binds the piano screen's eleven views by id. A static table gives each id a slot from 1 to 11,
 * and mapBindings fills a twelve-slot array with the root LinearLayout at slot 0. The private
 * constructor casts the slots into the parameters of ActivityPianoBinding. No layout variables
 * exist, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * dirty flag.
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

import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.PianoSeekBar;

import guanyu.tanqin.shenl.R;

public class ActivityPianoBindingImpl extends ActivityPianoBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 (llPianoRecord) is a LinearLayout, slot 9 a PianoSeekBar and slot 11 a
        // PianoKeyBoard. The other slots are image or text views, and each must match its cast in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.llPianoRecord, 2);
        sViewsWithIds.put(R.id.tvPianoRecordTime, 3);
        sViewsWithIds.put(R.id.ivPianoRecordStop, 4);
        sViewsWithIds.put(R.id.ivPianoRecordStart, 5);
        sViewsWithIds.put(R.id.ivPianoRecordList, 6);
        sViewsWithIds.put(R.id.ivPianoMusicList, 7);
        sViewsWithIds.put(R.id.ivPianoReduce, 8);
        sViewsWithIds.put(R.id.pianoSeekBar, 9);
        sViewsWithIds.put(R.id.ivPianoAdd, 10);
        sViewsWithIds.put(R.id.pianoKeyBoard, 11);
    }

    public ActivityPianoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityPianoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. Slots 10, 7, 6, 5, 4 and 8 are six
        // ImageViews in a row, so reordering them would compile but bind the wrong buttons. The
        // two TextViews come last, as slots 1 and 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[5],
            (ImageView) bindings[4], (ImageView) bindings[8], (LinearLayout) bindings[2],
            (PianoKeyBoard) bindings[11], (PianoSeekBar) bindings[9], (TextView) bindings[1],
            (TextView) bindings[3]);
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
