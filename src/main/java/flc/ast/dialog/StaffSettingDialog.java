/*
 * A dialog that shows every StaffClefType in a three-column grid plus a switch for showing
 * prompts. It keeps no selection of its own: both the grid and the switch read and write the
 * StaffManager singleton directly, so a change applies as soon as it is tapped. Tapping a
 * different clef stores it and refreshes the grid. Tapping the switch inverts the stored prompt
 * flag and mirrors it in the switch's selected state. The close button dismisses the dialog and
 * then notifies the optional listener.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.stark.piano.lib.model.StaffClefType;
import com.stark.piano.lib.model.StaffManager;

import flc.ast.adapter.SettingClassifyAdapter;
import flc.ast.databinding.DialogStaffSettingStyleBinding;

import guanyu.tanqin.shenl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseEventDialog;

public class StaffSettingDialog extends BaseEventDialog<DialogStaffSettingStyleBinding> {

    public interface StaffSettingListener {
        void onDismissStaffSetting();
    }

    private StaffSettingListener listener;

    private SettingClassifyAdapter mClassifyAdapter;

    public StaffSettingDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_staff_setting_style;
    }

    /**
     * This returns a fresh list with one entry per enum constant, in declaration order. That order
     * decides each item's grid position.
     */
    private List<StaffClefType> getData() {
        List<StaffClefType> classifyBeanList = new ArrayList<>();
        for (StaffClefType type : StaffClefType.values()) {
            classifyBeanList.add(type);
        }
        return classifyBeanList;
    }

    @Override
    public void initContentView(View v) {
        // With three columns, list index n lands in row n / 3 and column n % 3. For example, index
        // 4 sits in row 1, column 1.
        mContentDataBinding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mClassifyAdapter = new SettingClassifyAdapter();
        mContentDataBinding.rvList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setList(getData());
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position maps straight into the list built by getData, because the adapter's
                // list is never changed after setList.
                StaffClefType type = mClassifyAdapter.getItem(position);
                // A tap on the clef that is already current skips both the write and the refresh,
                // so tapping it again has no effect.
                if (StaffManager.getInstance().getStaffClefType() != type) {
                    StaffManager.getInstance().setStaffClefType(type);
                    // Every row is rebound rather than only the old and new rows, so each one is
                    // redrawn against the new global clef.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mContentDataBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this class, only this button calls onDismissStaffSetting, and it does so
                // after dismiss().
                dismiss();
                if (listener != null) {
                    listener.onDismissStaffSetting();
                }
            }
        });
        // The initial switch state is read from StaffManager each time the content view is
        // initialised, not cached in this dialog.
        mContentDataBinding.ivSwitch.setSelected(StaffManager.getInstance().isShowPrompt());
        mContentDataBinding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored value is read and its opposite is written, so the view's selected
                // state always equals what StaffManager now holds.
                if (StaffManager.getInstance().isShowPrompt()) {
                    StaffManager.getInstance().setShowPrompt(false);
                    mContentDataBinding.ivSwitch.setSelected(false);
                } else {
                    StaffManager.getInstance().setShowPrompt(true);
                    mContentDataBinding.ivSwitch.setSelected(true);
                }
            }
        });
    }
    
    public void setListener(StaffSettingListener listener) {
        this.listener = listener;
    }
}
