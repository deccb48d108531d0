/*
 * Runs a staff-reading drill: StaffManager hands out batches of notes for the staff view,
 * releasing a keyboard key presses that code on the staff, and the staff's listener reports
 * whether the answer was right and whether the batch is done. Right and wrong counts are stored
 * through SPUtil under the keys right and err and read back in initView. mCurStaffNote and the
 * keyboard's scroll position follow the note to play next, and a task posted on the main-looper
 * handler lights that note's key when prompts are enabled. A finished batch raises the exercise
 * count and loads new notes one second later.
 */
package flc.ast.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.piano.lib.model.StaffClefType;
import com.stark.piano.lib.model.StaffManager;
import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.StaffNote;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityStaveBinding;
import flc.ast.dialog.StaffSettingDialog;

import guanyu.tanqin.shenl.R;

import java.util.List;

import piano.PianoKey;

import stark.common.basic.utils.SPUtil;

public class StaveActivity extends BaseAc<ActivityStaveBinding> {

    /**
     * Set from each batch's first note and moved to the next note after each right answer; the
     * hint button lights its key.
     */
    public StaffNote mCurStaffNote;
    /**
     * Bound to the main looper, so taskPrompt runs on the UI thread where it redraws the keyboard.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public int onCreate() {
        return R.layout.activity_stave;
    }

    @Override
    public void initData() {
    }

    private String mRightKey = "right";
    private String mErrKey = "err";
    private int mCurRightCount;
    private int mCurErrCount;

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> {
            handleBackClick(v);
        });

        mDataBinding.ivSetting.setOnClickListener(v -> {
            handleSettingClick(v);
        });

        mCurRightCount = SPUtil.getInt(mContext, mRightKey, 0);
        mCurErrCount = SPUtil.getInt(mContext, mErrKey, 0);
        // The exercise count starts from completed exercises, so +1 shows the one in progress: 0
        // completed shows 1.
        mDataBinding.tvPassText.setText(getString(R.string.index_pass_text, StaffManager.getInstance().getExerciseCount() + 1));
        mDataBinding.tvRightCount.setText(getString(R.string.right_text) + mCurRightCount);
        mDataBinding.tvErrorCount.setText(getString(R.string.error_text) + mCurErrCount);

        // isRight says whether the pressed code matched, isPass whether that press finished the
        // batch.
        mDataBinding.staffView.setPressKeyListener((code, isRight, isPass) -> {
            onAnswerResult(code, isRight, isPass);
        });

        mDataBinding.ivHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lights the key for mCurStaffNote whenever the keyboard has that code, whatever
                // the prompt setting.
                PianoKey key = mDataBinding.pianoKeyBoard.getKeyByKeycode(mCurStaffNote.code);
                if (key != null) {
                    key.showPrompt = true;
                    mDataBinding.pianoKeyBoard.invalidate();
                }
            }
        });

        // The prompt setting is given to the staff before its first notes are set.
        mDataBinding.staffView.setShowPrompt(StaffManager.getInstance().isShowPrompt());
        List<StaffNote> noteList = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(noteList);
        // Key lookup and scrolling wait for the keyboard's first layout via post; later batches do
        // the same steps directly in loadNextNotes.
        mDataBinding.pianoKeyBoard.post(() -> {
            applyNoteList(noteList);
        });

        mDataBinding.pianoKeyBoard.setKeyListener(new PianoKeyBoard.KeyListener() {
            @Override
            public void onKeyPressed(PianoKey key) {

            }

            @Override
            public void onKeyReleased(PianoKey key) {
                // Answers are taken on release, so a press alone never counts.
                mDataBinding.staffView.pressKey(key.keyCode);
            }

            @Override
            public void onPositionChanged(int position) {

            }
        });
    }

    private void handleBackClick(View v) {
        onBackPressed();
    }

    private void handleSettingClick(View v) {
        showSettingDialog();
    }

    private void loadNextNotes() {
        List<StaffNote> noteList = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(noteList);
        // get(0) requires next() to return at least one note.
        mCurStaffNote = noteList.get(0);
        mDataBinding.pianoKeyBoard.checkMoveTo(noteList.get(0).code);
        mDataBinding.pianoKeyBoard.invalidate();

        checkToShowPrompt();
    }

    private void onAnswerResult(int code, boolean isRight, boolean isPass) {
        if (isRight) {
            ToastUtils.showShort(R.string.right_hint);

            mCurRightCount++;
            SPUtil.putInt(mContext, mRightKey, mCurRightCount);

            mDataBinding.tvRightCount.setText(getString(R.string.right_text) + mCurRightCount);

            // 正确时，移除提示任务；本题未完成时重新检查提示
            mHandler.removeCallbacks(taskPrompt);
            // The pending prompt was just removed, so only the next note's key gets lit again.
            if (!isPass) {
                // The next note becomes the one to hint, and its key is brought on screen.
                mCurStaffNote = mDataBinding.staffView.getNextStaffNote();
                mDataBinding.pianoKeyBoard.checkMoveTo(mCurStaffNote.code);
                checkToShowPrompt();
            }
        } else {
            ToastUtils.showShort(R.string.err_tips);

            mCurErrCount++;
            SPUtil.putInt(mContext, mErrKey, mCurErrCount);

            mDataBinding.tvErrorCount.setText(getString(R.string.error_text) + mCurErrCount);
        }
        if (isPass) {
            // The finished batch is counted before the label is redrawn, so it shows the following
            // exercise number.
            StaffManager.getInstance().completeOneExercise();

            mDataBinding.tvPassText.setText(getString(R.string.index_pass_text, StaffManager.getInstance().getExerciseCount() + 1));

            // The new batch comes one second later so the last answer stays visible until then.
            mDataBinding.staffView.postDelayed(this::loadNextNotes, 1000);
        }
    }

    private void applyNoteList(List<StaffNote> noteList) {
        // Same steps as loadNextNotes, run once for the first batch after layout.
        mCurStaffNote = noteList.get(0);
        mDataBinding.pianoKeyBoard.checkMoveTo(noteList.get(0).code);
        mDataBinding.pianoKeyBoard.invalidate();

        checkToShowPrompt();
    }

    private void showSettingDialog() {
        // The clef is read before the dialog opens so dismissal can tell whether it changed.
        StaffClefType clefType = StaffManager.getInstance().getStaffClefType();
        StaffSettingDialog staffSettingDialog = new StaffSettingDialog(this);
        staffSettingDialog.setListener(new StaffSettingDialog.StaffSettingListener() {
            @Override
            public void onDismissStaffSetting() {
                // The prompt choice applies to the shown notes; a new clef needs notes of its own.
                // The key lit for the current note goes dark, the prompt check lights it again.
                StaffNote cur = mDataBinding.staffView.getNextStaffNote();
                PianoKey lit = cur == null ? null : mDataBinding.pianoKeyBoard.getKeyByKeycode(cur.code);
                if (lit != null) {
                    lit.showPrompt = false;
                    mDataBinding.pianoKeyBoard.invalidate();
                }
                mDataBinding.staffView.setShowPrompt(StaffManager.getInstance().isShowPrompt());
                if (clefType != StaffManager.getInstance().getStaffClefType()) {
                    loadNextNotes();
                } else {
                    checkToShowPrompt();
                }
            }
        });
        staffSettingDialog.show();
    }

    /**
     * Removing first leaves at most one pending prompt; a delay of 0 still queues the task behind
     * the current work.
     */
    public final void checkToShowPrompt() {
        // 重置
        mHandler.removeCallbacks(taskPrompt);
        if (StaffManager.getInstance().isShowPrompt()) {
            mHandler.postDelayed(taskPrompt, 0);
        }
    }

    private Runnable taskPrompt = new Runnable() {

        @Override
        public void run() {
            // Reads the staff's next note at run time rather than mCurStaffNote; when none
            // remains, nothing is lit.
            StaffNote staffNote = mDataBinding.staffView.getNextStaffNote();
            if (staffNote == null) {
                return;
            }
            PianoKey key = mDataBinding.pianoKeyBoard.getKeyByKeycode(staffNote.code);
            if (key != null) {
                key.showPrompt = true;
                mDataBinding.pianoKeyBoard.invalidate();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a queued prompt so it cannot redraw the keyboard after the activity is destroyed.
        mHandler.removeCallbacks(taskPrompt);
    }
}
