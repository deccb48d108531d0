/*
 * Binds resource entries to ranked rows with a name, a random like count, and a rank icon shown
 * only for the first three positions.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvRecommendAllStyleBinding;

import guanyu.tanqin.shenl.R;

import java.util.Random;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class RecommendAllAdapter extends BaseDBRVAdapter<StkResBean, ItemRvRecommendAllStyleBinding> {
    public RecommendAllAdapter() {
        super(R.layout.item_rv_recommend_all_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvRecommendAllStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvRecommendAllStyleBinding dataBinding = holder.getDataBinding();
        // Positions 0 to 2 show the icon; later ones set GONE explicitly, since a recycled row may
        // still show it.
        if (holder.getAdapterPosition() < 3) {
            dataBinding.rankIcon.setVisibility(View.VISIBLE);
        } else {
            dataBinding.rankIcon.setVisibility(View.GONE);
        }
        dataBinding.name.setText(item.getName());
        // The like count is drawn at random from 0 to 3999 on each bind, then like_text is
        // appended.
        dataBinding.likeCount.setText(new Random().nextInt(4000)+getContext().getString(R.string.like_text));
    }
}
