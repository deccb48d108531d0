/*
 * Runs a metronome screen built on shared singletons for beat settings, beat timing, beat sounds
 * and audio recording, and adds a countdown timer. initView fetches the singletons and wires the
 * clicks. initData uses those singletons to build the spinning animator and to register the
 * setting and beat listeners that keep the beat view and sounds in step. One Handler runnable
 * ticks once a second: while hasRecord is set it shows the recording's elapsed time, otherwise it
 * counts currentDuration down, and recorder state callbacks switch it between those jobs.
 * onDestroy stops the ticker and beater and detaches every listener the screen added to the
 * singletons.
 */
package flc.ast.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.beat.lib.core.BeatSettingManager;
import com.stark.beat.lib.core.BeatSoundType;
import com.stark.beat.lib.core.BeatSounder;
import com.stark.beat.lib.core.Beater;
import com.stark.media.recorder.RecordState;

import util.AppPathUtil;
import util.FileTimeUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMetronomeBinding;
import flc.ast.dialog.NoteDialog;
import flc.ast.dialog.RecordDialog;
import flc.ast.dialog.SetDialog;
import flc.ast.dialog.TimbreDialog;
import flc.ast.dialog.TimerDialog;

import guanyu.tanqin.shenl.R;

import recorder.PianoRecorder;
import recorder.RecordStateListener;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class MetronomeActivity extends BaseAc<ActivityMetronomeBinding> implements RecordStateListener {

    /**
     * Set while the recorder reports RECORDING. It makes the shared ticker show the recording time
     * instead of counting down.
     */
    public boolean hasRecord;
    private ObjectAnimator mRotaAnimator;
    public BeatSettingManager mBeatSettingManager;
    private Beater mBeater;
    private Beater.BeatListener mBeatListener;
    private BeatSounder mBeatSounder;
    private PianoRecorder mRecorder;
    private Handler mHandler;
    /**
     * Seconds left on the countdown. Zero means no countdown is running, and both the timer clicks
     * and the ticker test for that.
     */
    public long currentDuration;
    /**
     * Whether the beater and rotation animation are running. Both the play button and the save
     * path read this flag to decide whether to stop them.
     */
    private boolean hasPlay;

    @Override
    public void initView() {
        mHandler = new Handler();
        currentDuration = 0;

        mBeatSettingManager = BeatSettingManager.getInstance();
        mBeater = Beater.getInstance();
        mBeatSounder = BeatSounder.getInstance();
        hasPlay = false;
        mRecorder = PianoRecorder.getInstance();
        // Recordings are first written under this folder and are renamed into the app history
        // folder when saved.
        mRecorder.setSaveDir("/pianoRec");
        // Takes shorter than 3000 ms are refused at save time, and the refusal toast shows this
        // value divided by 1000, which is 3.
        mRecorder.minRecordTime = 3000L;
        // Registering here lets onStateChanged drive the record button, the record time label and
        // the ticker.
        mRecorder.addStateListener(this);

        mDataBinding.myBeatView.setBeats(mBeatSettingManager.getBeats());
        mDataBinding.tvMetronomeNote.setText(mBeatSettingManager.getNotes() + "/" + mBeatSettingManager.getBeats());
        mDataBinding.tvMetronomeTimbre.setText(mBeatSettingManager.getBeatSoundType().getName());
        mDataBinding.tvMetronomeNote.setOnClickListener(this);
        mDataBinding.tvMetronomeTimbre.setOnClickListener(this);
        mDataBinding.ivMetronomeSet.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivMetronomePlay.setOnClickListener(this);
        mDataBinding.ivMetronomeReduce.setOnClickListener(this);
        mDataBinding.ivMetronomeAdd.setOnClickListener(this);
        mDataBinding.ivMetronomeStartRecord.setOnClickListener(this);
        mDataBinding.tvMetronomeTime.setOnClickListener(this);
        mDataBinding.tvMetronomeRecordTime.setOnClickListener(this);
        mDataBinding.ivMetronomeTimer.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivMetronomeTimer) {
            // With no countdown, a tap opens the duration picker. Otherwise a tap cancels the
            // countdown, brings the icon back, resets the label and removes the pending tick.
            if (currentDuration == 0) {
                showTimerDialog();
            } else {
                currentDuration = 0;
                ToastUtils.showShort(R.string.close_timer_tips);
                mDataBinding.ivMetronomeTimer.setVisibility(View.VISIBLE);
                mDataBinding.tvMetronomeTime.setVisibility(View.GONE);
                mDataBinding.tvMetronomeTime.setText("00:00:00");
                stopTime();
            }
        } else if (id == R.id.tvMetronomeTime) {
            // Same toggle as the timer icon, so whichever of the two controls is visible can start
            // or cancel the countdown.
            if (currentDuration == 0) {
                showTimerDialog();
            } else {
                currentDuration = 0;
                ToastUtils.showShort(R.string.close_timer_tips);
                mDataBinding.ivMetronomeTimer.setVisibility(View.VISIBLE);
                mDataBinding.tvMetronomeTime.setVisibility(View.GONE);
                mDataBinding.tvMetronomeTime.setText("00:00:00");
                stopTime();
            }
        } else if (id == R.id.ivMetronomeStartRecord) {
            // Recording starts only after the audio permission is granted. The recorder's state
            // change then swaps the start button for the running time label.
            StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                    .reqPermissionDesc(getString(R.string.audio_permission_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            mRecorder.start();
                        }
                    })
                    .request();
        } else if (id == R.id.tvMetronomeRecordTime) {
            // Tapping the running time label saves the take. A take still below minRecordTime
            // keeps recording, and only a toast is shown.
            if (!mRecorder.isDurationEnough()) {
                ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minRecordTime / 1000));
                return;
            }
            // A running metronome is stopped first, with the same steps as the play toggle, so the
            // beat, icon and animation are idle while the name dialog is open.
            if (hasPlay) {
                hasPlay = false;
                mDataBinding.ivMetronomePlay.setImageResource(R.drawable.abofang2);
                mBeater.stop();
                mRotaAnimator.cancel();
            }
            mRecorder.stop();
            // Name and extension are read from the finished file, so the dialog can offer the
            // current name and the saved file keeps its extension.
            String currentName = FileTimeUtil.getFileName(mRecorder.recordFilePath);
            String currentSuffix = FileTimeUtil.getExtension(mRecorder.recordFilePath);
            RecordDialog recordDialog = new RecordDialog(this);
            recordDialog.setListener(new RecordDialog.RecordListener() {
                @Override
                public void onNameEntered(String newName) {
                    // Keeping the offered name skips the duplicate check and the success toast,
                    // and moves the file straight into the history folder.
                    if (currentName.equals(newName)) {
                        String newFilePath = FileUtil.generateFilePathByName("/appHistory", newName + "." + currentSuffix);
                        FileTimeUtil.renameFile(mRecorder.recordFilePath, newFilePath);
                        recordDialog.dismiss();
                        return;
                    }
                    // A new name is refused when a file with that name plus the current extension
                    // already sits in the history folder. The dialog stays open so another name
                    // can be entered.
                    List<File> allFiles = FileTimeUtil.listFiles(AppPathUtil.getAppDir() + "/appHistory");
                    for (File file : allFiles) {
                        String fileName = newName + "." + currentSuffix;
                        if (fileName.equals(file.getName())) {
                            ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                            return;
                        }
                    }
                    // Example: entering "song" for a take whose extension is ext moves it to
                    // "song.ext" in the history folder.
                    String newFilePath = FileUtil.generateFilePathByName("/appHistory", newName + "." + currentSuffix);
                    FileTimeUtil.renameFile(mRecorder.recordFilePath, newFilePath);
                    recordDialog.dismiss();
                    ToastUtils.showShort(R.string.record_success);
                }
            });
            recordDialog.setCurrentFileName(currentName);
            recordDialog.setType(3);
            recordDialog.show();
        } else if (id == R.id.ivMetronomeReduce) {
            // BPM moves by one per tap. setBpmControl then shows the value read back from the
            // settings manager, not the value computed here.
            mBeatSettingManager.setBpm(mBeatSettingManager.getBpm() - 1);
            setBpmControl();
        } else if (id == R.id.ivMetronomeAdd) {
            mBeatSettingManager.setBpm(mBeatSettingManager.getBpm() + 1);
            setBpmControl();
        } else if (id == R.id.ivMetronomePlay) {
            // Play toggles the beater and the rotation together and swaps the icon to match
            // hasPlay.
            if (hasPlay) {
                hasPlay = false;
                mDataBinding.ivMetronomePlay.setImageResource(R.drawable.abofang2);
                mBeater.stop();
                mRotaAnimator.cancel();
            } else {
                hasPlay = true;
                mDataBinding.ivMetronomePlay.setImageResource(R.drawable.abofangzhong2);
                mBeater.start();
                mRotaAnimator.start();
            }
        } else if (id == R.id.ivMetronomeNote) {
            showNoteDialog();
        } else if (id == R.id.ivMetronomeSet) {
            showSetDialog();
        } else if (id == R.id.ivMetronomeTimbre) {
            showTimbreDialog();
        }
    }

    /**
     * Turns the view one full circle every 3000 ms at constant speed and repeats until cancelled.
     * Each start runs again from 0 degrees.
     */
    private void initAnimator() {
        mRotaAnimator = ObjectAnimator.ofFloat(mDataBinding.ivMetronomeRota, "rotation", 0f, 360f);
        mRotaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotaAnimator.setInterpolator(new LinearInterpolator());
        mRotaAnimator.setDuration(3000);
    }

    private void setBpmControl() {
        mDataBinding.tvMetronomeBpm.setText("" + mBeatSettingManager.getBpm());
    }

    /**
     * Opens the note picker seeded with the stored notes and beats. A change is written to the
     * settings manager, and the label is rebuilt from the stored values, so notes 3 and beats 4
     * show "3/4".
     */
    private void showNoteDialog() {
        NoteDialog noteDialog = new NoteDialog(mContext);
        noteDialog.setListener(new NoteDialog.NoteListener() {
            @Override
            public void onChange(int notes, int beats) {
                mBeatSettingManager.setNotes(notes);
                mBeatSettingManager.setBeats(beats);
                mDataBinding.tvMetronomeNote.setText(mBeatSettingManager.getNotes() + "/" + mBeatSettingManager.getBeats());
            }
        });
        noteDialog.setNote(mBeatSettingManager.getNotes());
        noteDialog.setBeat(mBeatSettingManager.getBeats());
        noteDialog.show();
    }

    /**
     * The dialog is seeded with the stored switches before it shows, and each switch the user
     * flips is written straight to the settings manager.
     */
    private void showSetDialog() {
        SetDialog setDialog = new SetDialog(mContext);
        setDialog.setListener(new SetDialog.SetDialogListener() {
            @Override
            public void flashLampSelect(boolean isChecked) {
                mBeatSettingManager.setOpenFlash(isChecked);
            }

            @Override
            public void vibrationSelect(boolean isChecked) {
                mBeatSettingManager.setOpenVibrate(isChecked);
            }

            @Override
            public void humanSoundSelect(boolean isChecked) {
                mBeatSettingManager.setSoundByHuman(isChecked);
            }

            @Override
            public void jumpRecordList() {
                startActivity(BeatRecordActivity.class);
            }
        });
        setDialog.setFlashLamp(mBeatSettingManager.isOpenFlash());
        setDialog.setVibration(mBeatSettingManager.isOpenVibrate());
        setDialog.setHumanSound(mBeatSettingManager.isSoundByHuman());
        setDialog.show();
    }

    /**
     * Seeds the dialog with the stored sound type. A pick is stored, and the label shows the name
     * read back from the manager.
     */
    private void showTimbreDialog() {
        TimbreDialog timbreDialog = new TimbreDialog(mContext);
        timbreDialog.setListener(new TimbreDialog.TimbreDialogListener() {
            @Override
            public void onSelectTimbre(BeatSoundType type) {
                mBeatSettingManager.setBeatSoundType(type);
                mDataBinding.tvMetronomeTimbre.setText(mBeatSettingManager.getBeatSoundType().getName());
            }
        });
        timbreDialog.setTimbre(mBeatSettingManager.getBeatSoundType());
        timbreDialog.show();
    }


    private void showTimerDialog() {
        TimerDialog timerDialog = new TimerDialog(mContext);
        timerDialog.setListener(new TimerDialog.TimerDialogListener() {
            @Override
            public void confirmDuration(long totalSecond) {
                // Splits the chosen seconds for the first label. For example, 3725 gives 1, 2 and
                // 5, shown unpadded as "1:2:5" until the first tick rewrites the label through
                // TimeUtil.
                long hours = totalSecond / 3600;
                long mins = totalSecond % 3600 / 60;
                long seconds = totalSecond % 60;
                // The posted tick reads currentDuration when it runs, and its first run already
                // lowers it by one, so 3725 is next shown as 3724 seconds.
                startTime();
                currentDuration = totalSecond;
                mDataBinding.ivMetronomeTimer.setVisibility(View.GONE);
                mDataBinding.tvMetronomeTime.setVisibility(View.VISIBLE);
                mDataBinding.tvMetronomeTime.setText(hours + ":" + mins + ":" + seconds);
            }
        });
        timerDialog.show();
    }

    /**
     * Posts the tick with no delay. The tick reposts itself every 1000 ms until stopTime removes
     * it or the countdown reaches zero.
     */
    public final void startTime() {
        mHandler.post(runnable);
    }


    private void stopTime() {
        mHandler.removeCallbacks(runnable);
    }


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            String timeText;
            // While recording, the tick only shows the recorder's elapsed time and leaves
            // currentDuration unchanged, so a countdown pauses until recording ends.
            if (hasRecord) {
                timeText = TimeUtil.getHHmmss(mRecorder.getDuration());
                mDataBinding.tvMetronomeRecordTime.setText(timeText);
            } else {
                // At zero the countdown ends: the pending tick is removed, a toast is shown, the
                // timer icon returns, and returning here skips the repost below.
                if (currentDuration == 0) {
                    stopTime();
                    ToastUtils.showShort(R.string.timer_stop_name);
                    mDataBinding.tvMetronomeTime.setText("00:00:00");
                    mDataBinding.ivMetronomeTimer.setVisibility(View.VISIBLE);
                    mDataBinding.tvMetronomeTime.setVisibility(View.GONE);
                    return;
                } else {
                    currentDuration = currentDuration - 1;
                    // Remaining seconds are multiplied by 1000 before formatting, so 90 seconds
                    // left is passed as 90000.
                    timeText = TimeUtil.getHHmmss(currentDuration * 1000);
                }
                mDataBinding.tvMetronomeTime.setText(timeText);
            }
            mHandler.postDelayed(this, 1000);
        }

    };


    @Override
    public void initData() {
        // The animator has to exist before the play button or onDestroy cancels it. setBpmControl
        // fills the BPM label with the stored value.
        initAnimator();
        setBpmControl();
        // The beater, sounder and beat view listen for setting changes. All are removed again in
        // onDestroy so the singletons do not keep this screen's objects.
        mBeatSettingManager.addListener(mBeater);
        mBeatSettingManager.addListener(mBeatSounder);
        //设置界面更新逻辑
        mBeatSettingManager.addListener(mDataBinding.myBeatView.getBeatSetListener());
        //节拍发生器节拍监听
        mBeater.addListener(mBeatListener = new Beater.BeatListener() {
            @Override
            public void onBeat(int beatIdx) {
                // Marks the beat that just fired in the beat view, then picks the sound. With
                // human sound on, the beat index is played; otherwise the view's
                // getSelBeatHeightIdx value for the newly selected beat is played.
                mDataBinding.myBeatView.setSelBeatIdx(beatIdx);
                //节拍设置界面节拍播放监听
                if (mBeatSettingManager.isSoundByHuman()) {
                    mBeatSounder.playSound(beatIdx);
                } else {
                    mBeatSounder.playSound(mDataBinding.myBeatView.getSelBeatHeightIdx());
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_metronome;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps the runnable from touching the bindings after the screen
        // is gone.
        stopTime();
        mBeater.stop();
        mBeatSettingManager.delListener(mBeater);
        mBeatSettingManager.delListener(mBeatSounder);
        // The singletons outlive this screen, so its own listeners go too.
        mBeatSettingManager.delListener(mDataBinding.myBeatView.getBeatSetListener());
        mBeater.removeListener(mBeatListener);
        // The sounder and recorder are released, not only detached.
        mBeatSounder.release();
        mRotaAnimator.cancel();
        mRecorder.removeStateListener(this);
        mRecorder.release();
    }

    @Override
    public void onStateChanged(RecordState state) {
        // Any state other than RECORDING resets the record display and stops the shared ticker;
        // a running countdown starts it again.
        if (state == RecordState.RECORDING) {
            // Setting hasRecord switches the shared ticker to showing record time, and startTime
            // posts it here even when no countdown is running.
            hasRecord = true;
            startTime();
            mDataBinding.ivMetronomeStartRecord.setVisibility(View.GONE);
            mDataBinding.tvMetronomeRecordTime.setVisibility(View.VISIBLE);
        } else {
            hasRecord = false;
            stopTime();
            if (currentDuration != 0) {
                startTime();
            }
            mDataBinding.ivMetronomeStartRecord.setVisibility(View.VISIBLE);
            mDataBinding.tvMetronomeRecordTime.setVisibility(View.GONE);
            mDataBinding.tvMetronomeRecordTime.setText("00:00:00");
        }
    }


}
