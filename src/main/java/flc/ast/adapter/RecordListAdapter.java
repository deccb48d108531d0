/*
 * Binds audio entries to rows showing the file's modified date, name, duration and selection
 * state, reading the date and duration from the file at the item's path on every bind.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.io.File;

import util.FileTimeUtil;
import util.TimeFormatter;

import flc.ast.databinding.ItemRvAudioStyleBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class RecordListAdapter extends BaseDBRVAdapter<AudioBean, ItemRvAudioStyleBinding> {
    public RecordListAdapter() {
        super(R.layout.item_rv_audio_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAudioStyleBinding> helper, AudioBean item) {
        super.convert(helper, item);
        ItemRvAudioStyleBinding dataBinding = helper.getDataBinding();

        // The file's modified time is formatted as a year-month-day date.
        dataBinding.date.setText(TimeFormatter.format(FileTimeUtil.getLastModified(new File(item.getPath())),"yyyy-MM-dd"));

        dataBinding.name.setText(item.getName());

        // The duration is read from the file at bind time rather than stored on the item.
        long duration = MediaUtil.getDuration(item.getPath());
        // A length, not a clock time: a date format would add the zone's offset (+5:30 gives 30:03).
        dataBinding.duration.setText(TimeUtil.getMmss(duration));

        // selectView follows the item's flag, so toggling selection means changing the item and
        // rebinding the row.
        dataBinding.selectView.setSelected(item.isSelected());
        // Unlike selectView, the name view is selected on every row whatever the item.
        dataBinding.name.setSelected(true);
    }
}
