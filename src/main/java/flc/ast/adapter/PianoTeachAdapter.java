/*
 * Binds resource entries to rows showing a Glide-loaded thumbnail, a name and a like count.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvPianoTeachStyleBinding;

import guanyu.tanqin.shenl.R;

import java.util.Random;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class PianoTeachAdapter extends BaseDBRVAdapter<StkResBean, ItemRvPianoTeachStyleBinding> {
    public PianoTeachAdapter() {
        super(R.layout.item_rv_piano_teach_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvPianoTeachStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvPianoTeachStyleBinding dataBinding = holder.getDataBinding();
        // Glide fetches the thumbnail URL into the image view using the adapter's context.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.image);
        dataBinding.name.setText(item.getName());
        // The count is a fresh random value from 0 to 3999 on each bind plus like_text, so a
        // rebound row can show another number.
        dataBinding.likeCount.setText(new Random().nextInt(4000)+getContext().getString(R.string.like_text));
    }
}
