/*
 * Shows file entries by file name in the recommend-note-play row layout, with each row's icon
 * looked up by position in the caller's iconIds list.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.midi.lib.model.MidFileBean;

import flc.ast.databinding.ItemRvRecommendNotePlayStyleBinding;

import guanyu.tanqin.shenl.R;

import java.util.List;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MusicAdapter extends BaseDBRVAdapter<MidFileBean, ItemRvRecommendNotePlayStyleBinding> {
    /**
     * Must be set before binding and be at least as long as the item list; the row at position 2
     * shows iconIds.get(2) whatever the item is.
     */
    public List<Integer> iconIds;
    public MusicAdapter() {
        super(R.layout.item_rv_recommend_note_play_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvRecommendNotePlayStyleBinding> helper, MidFileBean item) {
        super.convert(helper, item);
        ItemRvRecommendNotePlayStyleBinding dataBinding = helper.getDataBinding();
        dataBinding.name.setText(item.getFileName());
        int pos = helper.getBindingAdapterPosition();
        dataBinding.image.setImageResource(iconIds.get(pos));
    }
}
