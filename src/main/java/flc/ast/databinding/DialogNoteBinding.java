/*
 * Gives the note dialog's two image buttons and two RecyclerViews as final fields. A subclass
 * passes them in field-name order (ivNoteCancel, ivNoteConfirm, rvBeat, rvNote), and they are
 * assigned once in the constructor. The local field count goes to ViewDataBinding as given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogNoteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNoteCancel;
    @NonNull
    public final ImageView ivNoteConfirm;
    @NonNull
    public final RecyclerView rvBeat;
    @NonNull
    public final RecyclerView rvNote;
    public DialogNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivNoteCancel
        , ImageView ivNoteConfirm
        , RecyclerView rvBeat
        , RecyclerView rvNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoteCancel = ivNoteCancel;
        this.ivNoteConfirm = ivNoteConfirm;
        this.rvBeat = rvBeat;
        this.rvNote = rvNote;
    }
}
