/*
 * Lists string tab titles and highlights the row whose adapter position equals selectedPos. That
 * row's title is marked selected and its marker shown; other rows are unselected, and their
 * markers are INVISIBLE, so they still take up space.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvTabStyleBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TabAdapter extends BaseDBRVAdapter<String, ItemRvTabStyleBinding> {
    /**
     * The highlighted tab; the caller refreshes the rows after changing it.
     */
    public int selectedPos;

    public TabAdapter() {
        super(R.layout.item_rv_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvTabStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvTabStyleBinding dataBinding = holder.getDataBinding();
        // selectedPos starts at 0, so the first row is highlighted until the caller changes it.
        boolean selected = holder.getAdapterPosition() == selectedPos;
        dataBinding.tvTitle.setText(item);
        dataBinding.tvTitle.setSelected(selected);
        dataBinding.ivSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
