/*
 * Renders icons where positions up to selectedPosition are selected; the Integer items are not
 * shown.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvStartStyleBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class StartAdapter extends BaseDBRVAdapter<Integer, ItemRvStartStyleBinding> {
    public int selectedPosition;

    public StartAdapter() {
        super(R.layout.item_rv_start_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvStartStyleBinding> holder, Integer item) {
        super.convert(holder, item);
        ItemRvStartStyleBinding dataBinding = holder.getDataBinding();
        int position = holder.getAdapterPosition();
        // With selectedPosition 2, rows 0, 1 and 2 are selected and 3 onward are not; the default
        // 0 selects the first row, and -1 would select none.
        boolean isSelected = position <= selectedPosition;
        dataBinding.image.setSelected(isSelected);
    }
}
