/*
 * Shows clef type choices as icons, selecting the one equal to StaffManager's current clef type.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.piano.lib.model.StaffClefType;
import com.stark.piano.lib.model.StaffManager;

import flc.ast.databinding.ItemClassifySettingStyleBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SettingClassifyAdapter extends BaseDBRVAdapter<StaffClefType, ItemClassifySettingStyleBinding> {

    public SettingClassifyAdapter() {
        super(R.layout.item_classify_setting_style, 0);
    }

    /**
     * Icons go by row position, not by clef type: row 0 uses num2_selector, row 1 num1_selector
     * and row 2 num3_selector, so the list must have at most three items.
     */
    public int[] iconResIds = {R.drawable.num2_selector, R.drawable.num1_selector, R.drawable.num3_selector};

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemClassifySettingStyleBinding> helper, StaffClefType item) {
        super.convert(helper, item);
        ItemClassifySettingStyleBinding dataBinding = helper.getDataBinding();
        int position = helper.getAdapterPosition();
        dataBinding.ivImg.setImageResource(iconResIds[position]);
        // This is an identity comparison with the manager's current value; after that value
        // changes, rows update only when rebound.
        boolean isSelected = StaffManager.getInstance().getStaffClefType() == item;
        dataBinding.ivImg.setSelected(isSelected);
    }
}
