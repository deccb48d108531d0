/*
 * Binds resource entries to rows showing only the name and a like count; no image is loaded.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvRecommendNoteStyleBinding;

import guanyu.tanqin.shenl.R;

import java.util.Random;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class RecommendNoteAdapter extends BaseDBRVAdapter<StkResBean, ItemRvRecommendNoteStyleBinding> {
    public RecommendNoteAdapter() {
        super(R.layout.item_rv_recommend_note_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvRecommendNoteStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvRecommendNoteStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.name.setText(item.getName());
        // The number is drawn fresh from 0 to 3999 on each bind and like_text is appended, so it
        // is not tied to the item and can change when the row is rebound.
        dataBinding.likeCount.setText(new Random().nextInt(4000)+getContext().getString(R.string.like_text));
    }
}
