/*
 * Bottom dialog with two vertical pickers, one for the note values 1, 2, 4, 8 and 16 and one for
 * the beat counts 1 to 16. setNote and setBeat must be called before the view is built, because
 * initView uses them to scroll each picker to its starting item. Scrolling a picker updates the
 * current values. Confirm dismisses and passes both values to the listener, and cancel only
 * dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.adapter.BeatAdapter;
import flc.ast.adapter.NoteAdapter;
import flc.ast.databinding.DialogNoteBinding;
import flc.ast.view.PickerLayoutManager;

import guanyu.tanqin.shenl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class NoteDialog extends BaseSmartDialog<DialogNoteBinding> implements View.OnClickListener {

    public NoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_note;
    }

    @Override
    public void initView(View view) {
        mDataBinding.ivNoteCancel.setOnClickListener(this);
        mDataBinding.ivNoteConfirm.setOnClickListener(this);

        List<Integer> noteList = new ArrayList<>();
        noteList.add(1);
        noteList.add(2);
        noteList.add(4);
        noteList.add(8);
        noteList.add(16);

        // If currentNotes is not in the list, for example 3 or the default 0, the picker starts at
        // position 0 and shows 1. currentNotes keeps its value until the picker reports a
        // selection.
        int position = 0;
        for (int i = 0; i < noteList.size(); i++) {
            // The Integer is unboxed for the comparison with an int, so the values compare by
            // number, not by object.
            if (noteList.get(i) == currentNotes) {
                position = i;
                break;
            }
        }

        PickerLayoutManager pickerLayoutManagerNote = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 0, 0.5F, true);
        mDataBinding.rvNote.setLayoutManager(pickerLayoutManagerNote);
        NoteAdapter adapter = new NoteAdapter();
        mDataBinding.rvNote.setAdapter(adapter);
        adapter.setList(noteList);
        pickerLayoutManagerNote.scrollToPosition(position);
        // The callback gets the adapter position of the selected row and reads the value from the
        // adapter, so the list order above decides which value each position stands for.
        pickerLayoutManagerNote.onSelectedViewListener = new PickerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
                currentNotes = adapter.getItem(position);
            }
        };

        List<Integer> beatList = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            beatList.add(i);
        }

        // With the beat list 1 to 16, each valid beat b sits at position b - 1; for example, 4 is
        // at position 3. Any other value starts the picker at the first item.
        int beatPosition = 0;
        for (int i = 0; i < beatList.size(); i++) {
            if (beatList.get(i) == currentBeats) {
                beatPosition = i;
                break;
            }
        }

        PickerLayoutManager pickerLayoutManagerBeat = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 0, 0.5F, true);
        mDataBinding.rvBeat.setLayoutManager(pickerLayoutManagerBeat);
        BeatAdapter beatAdapter = new BeatAdapter();
        mDataBinding.rvBeat.setAdapter(beatAdapter);
        beatAdapter.setList(beatList);
        pickerLayoutManagerBeat.scrollToPosition(beatPosition);
        pickerLayoutManagerBeat.onSelectedViewListener = new PickerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
                currentBeats = beatAdapter.getItem(position);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNoteCancel:
                this.dismiss();
                break;
            case R.id.ivNoteConfirm:
                dismiss();
                if (null != listener) {
                    // The values sent are the last ones the pickers reported, or the setNote and
                    // setBeat values if no selection came in.
                    listener.onChange(currentNotes, currentBeats);
                }
                break;
            default:
                break;
        }
    }

    private int currentNotes;

    public void setNote(int notes) {
        this.currentNotes = notes;
    }

    private int currentBeats;

    public void setBeat(int beat) {
        this.currentBeats = beat;
    }

    private NoteListener listener;

    public void setListener(NoteListener listener) {
        this.listener = listener;
    }

    public interface NoteListener {
        void onChange(int notes, int beats);
    }
}
