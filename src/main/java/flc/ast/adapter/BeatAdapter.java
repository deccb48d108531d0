/*
 * Shows a list of integers, one per row of the item_note layout, with each value written as text
 * into the row's text view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemNoteBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BeatAdapter extends BaseDBRVAdapter<Integer, ItemNoteBinding>{
    public BeatAdapter() {
        super(R.layout.item_note, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemNoteBinding> helper, Integer item) {
        super.convert(helper, item);
        ItemNoteBinding dataBinding = helper.getDataBinding();
        // String concatenation turns the Integer into text, so 7 shows as "7" and a null item
        // shows as "null".
        dataBinding.textView.setText(""+item);
    }
}
