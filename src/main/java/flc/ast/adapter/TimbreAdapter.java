/*
 * Lists sound types by name and marks only the row at selectedPosition as selected, on both name
 * and icon.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.beat.lib.core.BeatSoundType;

import flc.ast.databinding.ItemTimbreBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TimbreAdapter extends BaseDBRVAdapter<BeatSoundType, ItemTimbreBinding> {
    public TimbreAdapter() {
        super(R.layout.item_timbre, 0);
    }

    /**
     * Starts at 0, so the first sound type is marked until the caller changes it; views update
     * only once rows are rebound.
     */
    public int selectedPosition;

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemTimbreBinding> helper, BeatSoundType item) {
        super.convert(helper,item);
        ItemTimbreBinding dataBinding = helper.getDataBinding();
        dataBinding.name.setText(item.getName());
        if (helper.getBindingAdapterPosition() == selectedPosition) {
            dataBinding.name.setSelected(true);
            dataBinding.icon.setSelected(true);
        } else {
            // Clearing both views keeps a recycled row from showing an earlier selection.
            dataBinding.name.setSelected(false);
            dataBinding.icon.setSelected(false);
        }
    }

}
