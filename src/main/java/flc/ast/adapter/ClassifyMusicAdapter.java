/*
 * Lists file entries by file name, pairing each row with an icon taken from a caller-supplied list
 * by the row's position rather than from the item itself.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.midi.lib.model.MidFileBean;

import flc.ast.databinding.ItemRvClassifyStyleBinding;

import guanyu.tanqin.shenl.R;

import java.util.List;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ClassifyMusicAdapter extends BaseDBRVAdapter<MidFileBean, ItemRvClassifyStyleBinding> {
    /**
     * Icon resource ids are matched to rows by index; the list must be assigned before the first
     * bind and hold at least one entry per item, so five items need indices 0 to 4.
     */
    public List<Integer> iconIds;
    public ClassifyMusicAdapter() {
        super(R.layout.item_rv_classify_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvClassifyStyleBinding> holder, MidFileBean item) {
        super.convert(holder, item);
        ItemRvClassifyStyleBinding dataBinding = holder.getDataBinding();

        dataBinding.name.setText(item.getFileName());
        int pos = holder.getBindingAdapterPosition();
        dataBinding.image.setImageResource(iconIds.get(pos));
    }
}
