/*
 * Runs the on-screen piano with a scroll bar and audio recording. The scroll bar moves the
 * keyboard, and the plus and minus buttons change the key count and resync the scroll bar. The
 * record buttons drive the PianoRecorder instance, whose state callbacks switch the record
 * controls and start or stop a once-a-second timer. Stopping a long enough recording opens a
 * dialog for renaming the file inside the recorder's save directory, and onDestroy unregisters the
 * listener, releases the recorder and cancels the timer.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.media.recorder.RecordState;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPianoBinding;
import flc.ast.dialog.RecordDialog;

import guanyu.tanqin.shenl.R;

import java.io.File;
import java.util.List;

import recorder.PianoRecorder;
import recorder.RecordStateListener;

import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

import util.FileTimeUtil;

public class PianoActivity extends BaseAc<ActivityPianoBinding> implements RecordStateListener {

    private PianoRecorder mRecorder;

    private Handler mHandler;

    /**
     * Shows the recorder's current duration as mm:ss and reposts itself every 1000 ms, so it keeps
     * running until onStateChanged or onDestroy removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.timeText.setText(TimeUtil.getMmss(mRecorder.getDuration()));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_piano;
    }

    @Override
    public void initView() {
        mHandler = new Handler();

        // Scroll progress reaches the keyboard as a ratio through moveKeyboard and applyMove. The
        // scroll bar is also told how much of the keyboard fits on screen, so its range matches
        // the keyboard.
        mDataBinding.keyboardScrollBar.setProgressChangeListener(
                ratio -> moveKeyboard(PianoActivity.this, ratio));
        mDataBinding.keyboardScrollBar.setRatioKeyCountInScreen(mDataBinding.pianoKeyBoard.getRatioKeyCountInScreen());

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.addImage.setOnClickListener(this);
        mDataBinding.reduceImage.setOnClickListener(this);
        mDataBinding.recordStartImage.setOnClickListener(this);
        mDataBinding.recordStopImage.setOnClickListener(this);
        mDataBinding.musicListImage.setOnClickListener(this);
        mDataBinding.recordListImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The recorder comes from getInstance, and this activity registers as its state listener;
        // onDestroy undoes both.
        mRecorder = PianoRecorder.getInstance();
        mRecorder.setSaveDir("/pianoRec");
        // recordings shorter than this many milliseconds are rejected
        mRecorder.minRecordTime = 3000;
        mRecorder.addStateListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPianoAdd) {
            // Changing the key count changes the on-screen ratio, so the scroll bar is updated
            // right after each change.
            mDataBinding.pianoKeyBoard.setKeyCount(mDataBinding.pianoKeyBoard.getKeyCount() + 1);
            mDataBinding.keyboardScrollBar.setRatioKeyCountInScreen(mDataBinding.pianoKeyBoard.getRatioKeyCountInScreen());
        } else if (id == R.id.tvBack) {
            finish();
        } else if (id == R.id.ivPianoReduce) {
            mDataBinding.pianoKeyBoard.setKeyCount(mDataBinding.pianoKeyBoard.getKeyCount() - 1);
            mDataBinding.keyboardScrollBar.setRatioKeyCountInScreen(mDataBinding.pianoKeyBoard.getRatioKeyCountInScreen());
        } else if (id == R.id.ivPianoRecordStart) {
            // Recording starts only once RECORD_AUDIO is granted. The start button and timer then
            // switch through onStateChanged, not here.
            StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                    .reqPermissionDesc(getString(R.string.audio_permission_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            mRecorder.start();
                        }
                    })
                    .request();
        } else if (id == R.id.ivPianoRecordStop) {
            // With minRecordTime at 3000, the toast reports 3000 / 1000 = 3 seconds, and the
            // recording keeps running because stop is not reached.
            if (!mRecorder.isDurationEnough()) {
                ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minRecordTime / 1000));
                return;
            }
            mRecorder.stop();

            // The dialog offers the current name without its extension; the extension is kept and
            // appended again on rename.
            String recNameNoExt = FileTimeUtil.getFileName(mRecorder.recordFilePath);
            String suffix = FileTimeUtil.getExtension(mRecorder.recordFilePath);
            RecordDialog dialog = new RecordDialog(this);
            dialog.setListener(new RecordDialog.RecordListener() {
                @Override
                public void onNameEntered(String name) {
                    // An unchanged name leaves the file as it is and only closes the dialog.
                    if (recNameNoExt.equals(name)) {
                        dialog.dismiss();
                        return;
                    }
                    // For name x and extension y the target is saveDir/x.y. If any listed file has
                    // exactly that absolute path as a string, a toast is shown and the dialog
                    // stays open for another name.
                    String absPath = mRecorder.getSaveDir() + File.separator + name + "." + suffix;
                    List<File> recList = FileTimeUtil.listFiles(mRecorder.getSaveDir());
                    for (File recFile : recList) {
                        if (recFile.getAbsolutePath().equals(absPath)) {
                            ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                            return;
                        }
                    }
                    FileTimeUtil.rename(mRecorder.recordFilePath, name + "." + suffix);
                    dialog.dismiss();
                    ToastUtils.showShort(R.string.record_success);
                }
            });
            dialog.setCurrentFileName(recNameNoExt);
            dialog.setType(3);
            dialog.show();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before releasing the recorder instance, and removes the timer task so that
        // it stops updating the time text after destruction.
        mRecorder.removeStateListener(this);
        mRecorder.release();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the music list and record list ids lead anywhere; any other id returns without
        // starting an activity.
        Class targetClass;
        int id = v.getId();
        if (id == R.id.ivPianoMusicList) {
            targetClass = MusicListActivity.class;
        } else if (id == R.id.ivPianoRecordList) {
            targetClass = RecordListActivity.class;
        } else {
            return;
        }
        startActivity(targetClass);
    }

    public static void moveKeyboard(PianoActivity act, float ratio) {
        act.applyMove(ratio);
    }

    private void applyMove(float ratio) {
        mDataBinding.pianoKeyBoard.move(ratio);
    }

    @Override
    public void onStateChanged(RecordState state) {
        // Posting runs the timer immediately, and it then repeats every second. Every state other
        // than RECORDING stops it, shows the start button again and resets the display to
        // 00:00:00.
        if (state == RecordState.RECORDING) {
            mHandler.post(mTaskUpdateTime);

            mDataBinding.recordStartImage.setVisibility(View.GONE);
            mDataBinding.recordingIndicator.setVisibility(View.VISIBLE);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);

            mDataBinding.recordStartImage.setVisibility(View.VISIBLE);
            mDataBinding.recordingIndicator.setVisibility(View.GONE);
            mDataBinding.timeText.setText("00:00:00");
        }
    }
}
