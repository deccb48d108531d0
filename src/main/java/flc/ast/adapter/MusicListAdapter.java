/*
 * Lists file entries with name, icon and a collected marker, taking the icon by row position from
 * iconIds when given.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.midi.lib.model.MidFileBean;

import flc.ast.databinding.ItemRvMusicListStyleBinding;

import guanyu.tanqin.shenl.R;

import java.util.List;

import collect.CollectManager;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MusicListAdapter extends BaseDBRVAdapter<MidFileBean, ItemRvMusicListStyleBinding> {
    public List<Integer> iconIds;
    public MusicListAdapter() {
        super(R.layout.item_rv_music_list_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvMusicListStyleBinding> holder, MidFileBean item) {
        super.convert(holder, item);
        ItemRvMusicListStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.name.setText(item.getFileName());
        // Null or empty iconIds gives every row icon_yy2; a non-empty list must cover every
        // position.
        if (iconIds == null || iconIds.size() ==0){
           dataBinding.icon.setImageResource(R.drawable.icon_yy2);
        }else {
            dataBinding.icon.setImageResource(iconIds.get(holder.getBindingAdapterPosition()));
        }
        // A new CollectManager is asked on each bind, so the marker shows the state at bind time.
        dataBinding.collectView.setSelected(new CollectManager().isCollect(item));
    }
}
