/*
 * Shows integers as text in item_note rows, with the same layout and binding as BeatAdapter.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemNoteBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class NoteAdapter extends BaseDBRVAdapter<Integer, ItemNoteBinding> {
    public NoteAdapter() {
        super(R.layout.item_note, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemNoteBinding> helper, Integer item) {
        super.convert(helper, item);
        ItemNoteBinding dataBinding = helper.getDataBinding();
        // Concatenation with an empty string converts the value, so 12 shows as "12" and a null
        // item as "null".
        dataBinding.textView.setText(""+item);
    }
}
