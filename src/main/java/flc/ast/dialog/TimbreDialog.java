/*
 * A bottom dialog for choosing a BeatSoundType from a three-column grid; the choice reaches the
 * caller only on confirm. setTimbre seeds currentBeatSoundType, and initView looks up that type's
 * index to set the adapter's starting highlight. Tapping an item moves the highlight and
 * overwrites the field. Confirm dismisses the dialog and passes the field to the listener. Cancel
 * dismisses it without calling the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.stark.beat.lib.core.BeatSoundType;

import flc.ast.adapter.TimbreAdapter;
import flc.ast.databinding.DialogTimbreBinding;

import guanyu.tanqin.shenl.R;

import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class TimbreDialog extends BaseSmartDialog<DialogTimbreBinding> implements View.OnClickListener {
    private TimbreDialogListener listener;
    /**
     * This stays null until setTimbre is called or an item is tapped.
     */
    private BeatSoundType currentBeatSoundType;

    @Override
    public void initView(View view) {
        mDataBinding.ivTimbreCancel.setOnClickListener(this);
        mDataBinding.ivTimbreConfirm.setOnClickListener(this);
        List<BeatSoundType> data = Arrays.asList(BeatSoundType.values());
        // This falls back to 0 when currentBeatSoundType is null or matches no constant.
        int selectPosition = 0;
        // This is a linear search in enum declaration order. For example, if the current type is
        // the third constant, selectPosition becomes 2.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == currentBeatSoundType) {
                selectPosition = i;
                break;
            }
        }
        mDataBinding.rvTimbre.setLayoutManager(new GridLayoutManager(getContext(), 3));
        TimbreAdapter timbreAdapter = new TimbreAdapter();
        // The starting highlight is assigned before the adapter is attached and filled.
        timbreAdapter.selectedPosition = selectPosition;
        mDataBinding.rvTimbre.setAdapter(timbreAdapter);
        timbreAdapter.setList(data);
        timbreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter selection and the field are updated together, and every row is
                // refreshed so that both the old and the new positions are rebound.
                timbreAdapter.selectedPosition = position;
                timbreAdapter.notifyDataSetChanged();
                // The tapped type is only held here; confirm is the only path that passes it to
                // the listener.
                currentBeatSoundType = timbreAdapter.getItem(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_timbre;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTimbreCancel:
                // Cancel leaves the listener uncalled, but any type tapped before it remains in
                // currentBeatSoundType.
                dismiss();
                break;
            case R.id.ivTimbreConfirm:
                dismiss();
                if (listener != null) {
                    listener.onSelectTimbre(currentBeatSoundType);
                }
                break;
        }
    }

    public interface TimbreDialogListener {
        void onSelectTimbre(BeatSoundType currentBeatSoundType);
    }

    public void setListener(TimbreDialogListener listener) {
        this.listener = listener;
    }

    public TimbreDialog(@NonNull Context context) {
        super(context);
    }

    public void setTimbre(BeatSoundType currentBeatSoundType) {
        this.currentBeatSoundType = currentBeatSoundType;
    }
}
