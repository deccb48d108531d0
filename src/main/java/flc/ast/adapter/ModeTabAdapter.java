/*
 * Binds tab entries to icon-and-title rows and highlights one: the row at selectedPosition gets a
 * selected image and black title, the rest an unselected image and light grey title.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvNoteTabStyleBinding;

import guanyu.tanqin.shenl.R;

import bean.TabItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ModeTabAdapter extends BaseDBRVAdapter<TabItem, ItemRvNoteTabStyleBinding> {
    /**
     * The highlighted position starts at 0, and a change shows only after the rows are rebound.
     */
    public int selectedPosition;

    public ModeTabAdapter() {
        super(R.layout.item_rv_note_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvNoteTabStyleBinding> holder, TabItem item) {
        super.convert(holder, item);
        ItemRvNoteTabStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.image.setImageResource(item.iconRes);
        dataBinding.name.setText(item.title);
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.image.setSelected(true);
            dataBinding.name.setTextColor(Color.parseColor("#000000"));
        } else {
            // Resetting here keeps a recycled row from keeping an old highlight.
            dataBinding.image.setSelected(false);
            dataBinding.name.setTextColor(Color.parseColor("#E9E9E9"));
        }
        dataBinding.name.setText(item.title);
    }
}
