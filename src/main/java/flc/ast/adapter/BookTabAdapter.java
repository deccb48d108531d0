/*
 * Binds tab entries into rows of the item_rv_note_tab_style layout, each row showing the entry's
 * icon resource and title; no row is marked selected here.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvNoteTabStyleBinding;

import guanyu.tanqin.shenl.R;

import bean.TabItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BookTabAdapter extends BaseDBRVAdapter<TabItem, ItemRvNoteTabStyleBinding> {
    public BookTabAdapter() {
        super(R.layout.item_rv_note_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvNoteTabStyleBinding> helper, TabItem item) {
        super.convert(helper, item);
        ItemRvNoteTabStyleBinding dataBinding = helper.getDataBinding();
        // iconRes must be a drawable resource id, since it is passed straight to setImageResource.
        dataBinding.image.setImageResource(item.iconRes);
        dataBinding.name.setText(item.title);
    }
}
