/*
 * Shows file entries by name in recommend-play rows, each with an icon picked from iconIds by row
 * position, not by the item.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.midi.lib.model.MidFileBean;

import flc.ast.databinding.ItemRvRecommendPlayStyleBinding;

import guanyu.tanqin.shenl.R;

import java.util.List;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class RecommendMusicAdapter extends BaseDBRVAdapter<MidFileBean, ItemRvRecommendPlayStyleBinding> {
    /**
     * Needs assigning before the first bind with at least one entry per position; with four items,
     * indices 0 to 3 are read.
     */
    public List<Integer> iconIds;
    public RecommendMusicAdapter() {
        super(R.layout.item_rv_recommend_play_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvRecommendPlayStyleBinding> holder, MidFileBean item) {
        super.convert(holder, item);
        ItemRvRecommendPlayStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.name.setText(item.getFileName());
        int pos = holder.getBindingAdapterPosition();
        dataBinding.image.setImageResource(iconIds.get(pos));
    }
}
