/*
 * Dialog for entering a name. The type from setType picks the title: 3 shows the save title, 4 the
 * rename title, and other values keep the layout's title. setType and setCurrentFileName must be
 * called before the content is built, because initContentView reads them once. A text watcher
 * trims input past 24 characters. Confirm passes a non-empty name to the listener and does not
 * itself dismiss the dialog.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogRecordBinding;

import guanyu.tanqin.shenl.R;

import stark.common.basic.base.BaseEventDialog;

public class RecordDialog extends BaseEventDialog<DialogRecordBinding> implements View.OnClickListener {

    public RecordDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_record;
    }

    @Override
    public void initContentView(View content) {
        switch (currentType) {
            case 3:
                mContentDataBinding.tvRecordTitle.setText(R.string.save_name);
                break;
            case 4:
                mContentDataBinding.tvRecordTitle.setText(R.string.rename_name);
                break;
            default:
                break;
        }
        mContentDataBinding.etRecordName.setText(currentName);
        mContentDataBinding.ivRecordCancel.setOnClickListener(this);
        mContentDataBinding.ivRecordConfirm.setOnClickListener(this);

        mContentDataBinding.etRecordName.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole new text is stored so that afterTextChanged can check its length after
                // the edit.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int selection = mContentDataBinding.etRecordName.getSelectionStart();
                int selectionEnd = mContentDataBinding.etRecordName.getSelectionEnd();
                // On overflow, the text from the character before the cursor to the selection end
                // is deleted; for example, typing a 25th character at the end removes that
                // character and leaves 24. setText fires the watcher again, but the text is then
                // 24 long, so this branch does not repeat.
                if (lastText.length() > 24) {
                    int index = selection - 1;
                    s.delete(index, selectionEnd);
                    mContentDataBinding.etRecordName.setText(s);
                    // The cursor is put at 24, the end of the trimmed text.
                    mContentDataBinding.etRecordName.setSelection(24);

                    ToastUtils.showShort(R.string.et_name_max_tips);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRecordCancel:
                dismiss();
                break;
            case R.id.ivRecordConfirm:
                String fileName = mContentDataBinding.etRecordName.getText().toString();
                // An empty name shows a tip and returns with the dialog still open.
                if (TextUtils.isEmpty(fileName)) {
                    ToastUtils.showShort(R.string.et_name_tips);
                    return;
                }

                // With no listener set, confirm with a valid name does nothing and the dialog
                // stays open.
                if (null != listener) {
                    listener.onNameEntered(fileName);
                }
                break;
            default:
                break;
        }
    }

    private String currentName;

    public void setCurrentFileName(String name) {
        this.currentName = name;
    }

    private int currentType;

    public void setType(int type) {
        this.currentType = type;
    }

    private RecordListener listener;

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public interface RecordListener {
        void onNameEntered(String name);
    }
}
