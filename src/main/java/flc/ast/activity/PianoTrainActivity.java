/*
 * Plays a chosen MIDI song on a falling-note piano view in appreciate or practice mode, and in
 * practice mode records the user's playing. The static fields set by start are read by initView
 * for the mode and by createMidiProcessorAndPlay for the song. That method parses the file in the
 * background, counts note events for the progress bar and feeds NoteOn and NoteOff events to the
 * player. Once every counted event has arrived, a delayed finish dialog offers replay or the next
 * song. Switching mode relaunches the activity with the same list and position and finishes this
 * one, while onPause and onResume stop and restart the processor.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.media.recorder.RecordState;
import com.stark.midi.lib.mid.MidiFile;
import com.stark.midi.lib.mid.event.MidiEvent;
import com.stark.midi.lib.mid.event.NoteOff;
import com.stark.midi.lib.mid.event.NoteOn;
import com.stark.midi.lib.mid.util.MidiEventListener;
import com.stark.midi.lib.mid.util.MidiProcessor;
import com.stark.midi.lib.model.MidFileBean;
import com.stark.piano.lib.widget.PianoKeyBoard;
import com.stark.piano.lib.widget.PianoSongPlayer;

import util.FileTimeUtil;
import utils.MainHandler;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPianoTrainBinding;
import flc.ast.dialog.AppreciateDialog;
import flc.ast.dialog.PracticeDialog;
import flc.ast.dialog.RecordDialog;

import guanyu.tanqin.shenl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import recorder.PianoRecorder;
import recorder.RecordStateListener;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class PianoTrainActivity extends BaseAc<ActivityPianoTrainBinding> implements RecordStateListener {

    private PianoRecorder mRecorder;

    /**
     * These statics are shared by every instance; start overwrites all three before each launch,
     * and handleClickTrainMode relaunches with the same list and position.
     */
    private static List<MidFileBean> pianoTrainList;//每次都会刷新
    private static int pianoTrainCurrentPos;//每次都会刷新
    /**
     * Stays APPRECIATE until start sets another mode.
     */
    private static PianoSongPlayer.Mode pianoTrainMode = PianoSongPlayer.Mode.APPRECIATE;

    /**
     * Replaced on each parse, and assigned on the background thread before the result reaches
     * accept, so playAgain, onPause and onResume act on the latest song.
     */
    private MidiProcessor mProcessor;
    /**
     * Counts NoteOn plus NoteOff events delivered since the last start from the beginning; it
     * drives both the progress bar and the end-of-song check.
     */
    private int mNoteEventCount;
    /**
     * Created in initView and used only for the one-second recording timer.
     */
    private Handler mHandler;

    /**
     * 定时更新时间记录
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(mRecorder.getDuration()));
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The delay equals the player's note fall duration, so notes still falling on screen can land
     * before the dialog opens. The delay is posted to MainHandler rather than mHandler, so
     * onDestroy does not cancel it; finishDialog guards against a closing activity instead.
     */
    private void onNoteEventComplete() {
        MainHandler.handler.postDelayed(this::finishDialog, mDataBinding.pianoSongPlayer.getNoteFallDuration());
    }

    @Override
    public void initData() {
        // The recorder is a shared singleton; this activity adds itself as a state listener here
        // and removes itself in onDestroy.
        mRecorder = PianoRecorder.getInstance();
        mRecorder.setSaveDir("/pianoRec");
        mRecorder.minRecordTime = 3000;
        mRecorder.addStateListener(this);
        createMidiProcessorAndPlay();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBack) {
            finish();
        } else if (id == R.id.ivPianoTrainMode) {
            handleClickTrainMode();
        } else if (id == R.id.ivPianoTrainReduce) {
            changeKeyCount(false);
        } else if (id == R.id.ivPianoTrainAdd) {
            changeKeyCount(true);
        } else if (id == R.id.ivPianoTrainStart) {
            // Only onGranted is overridden, so recording starts only after RECORD_AUDIO has been
            // granted.
            StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.audio_permission_tips)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    mRecorder.start();
                }
            }).request();
        } else if (id == R.id.ivPianoTrainStop) {
            // Recordings shorter than minRecordTime are refused. The toast shows that limit in
            // whole seconds, so 3000 ms appears as 3.
            if (!mRecorder.isDurationEnough()) {
                ToastUtils.showShort(getString(R.string.piano_rec_time_too_short_tip_fmt, mRecorder.minRecordTime / 1000));
                return;
            }
            mRecorder.stop();

            // The name and extension are split from the recorded path so the dialog edits only the
            // base name, and the same extension is appended back on rename.
            String fileName = FileTimeUtil.getFileName(mRecorder.recordFilePath);
            String suffix = FileTimeUtil.getExtension(mRecorder.recordFilePath);
            RecordDialog recordDialog = new RecordDialog(this);
            recordDialog.setListener(new RecordDialog.RecordListener() {
                @Override
                public void onNameEntered(String newFileName) {
                    // An unchanged name keeps the file as recorded and just closes the dialog.
                    if (fileName.equals(newFileName)) {
                        recordDialog.dismiss();
                        return;
                    }
                    // A new name is refused when an existing file has the same absolute path; for
                    // a name "take1" the target is saveDir + separator + "take1." + suffix,
                    // compared as an exact string, and the dialog stays open.
                    List<File> filesPiano = FileTimeUtil.listFiles(mRecorder.getSaveDir());
                    String newPath = mRecorder.getSaveDir() + File.separator + newFileName + "." + suffix;
                    for (File file : filesPiano) {
                        if (file.getAbsolutePath().equals(newPath)) {
                            ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                            return;
                        }
                    }
                    FileTimeUtil.rename(mRecorder.recordFilePath, newFileName + "." + suffix);
                    recordDialog.dismiss();
                    ToastUtils.showShort(R.string.record_success);
                }
            });
            recordDialog.setCurrentFileName(fileName);
            recordDialog.setType(3);
            recordDialog.show();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onStateChanged(RecordState state) {
        // While recording the running time is shown in place of the start button.
        if (state == RecordState.RECORDING) {
            // post runs the first update at once, after which the runnable keeps rescheduling
            // itself.
            mHandler.post(mTaskUpdateTime);
            mDataBinding.ivPianoTrainStart.setVisibility(View.GONE);
            mDataBinding.llPianoRecord.setVisibility(View.VISIBLE);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            // Only practice mode records, as initView decides.
            mDataBinding.ivPianoTrainStart.setVisibility(pianoTrainMode == PianoSongPlayer.Mode.PRACTICE ? View.VISIBLE : View.GONE);
            mDataBinding.llPianoRecord.setVisibility(View.GONE);
            mDataBinding.tvRecordTime.setText("00:00");
        }
    }

    /**
     * 改变显示钢琴键数目
     * @param isAdd true增加一个键，false减少一个键
     */
    private void changeKeyCount(boolean isAdd){
        PianoKeyBoard pKeyboard = mDataBinding.pianoSongPlayer.getPianoKeyBoard();
        if (pKeyboard == null) {
            return;
        }
        pKeyboard.setKeyCount(pKeyboard.getKeyCount() + (isAdd ? 1 : -1));
        mDataBinding.pianoKeyboardBar.setRatioKeyCountInScreen(pKeyboard.getRatioKeyCountInScreen());
    }

    /**
     * 创建Midi处理器，并开始播放
     */
    private void createMidiProcessorAndPlay() {
        // Old listeners are detached first, so a previous processor can no longer move the
        // progress bar or send notes to the player.
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        // A missing list or out-of-range position leaves the screen idle with nothing playing.
        if (pianoTrainList == null || pianoTrainCurrentPos < 0 || pianoTrainCurrentPos >= pianoTrainList.size()) {
            return;
        }
        final MidFileBean midFileBean = pianoTrainList.get(pianoTrainCurrentPos);
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean isOk;
                try {
                    InputStream is;
                    // Bundled songs are opened through the asset manager, other songs through the
                    // content resolver from their Uri string.
                    if (midFileBean.isAssetFile()) {
                        String assetFilePath = AssetUtil.getAssetFilePathFromAssetUri(midFileBean.getFileUriStr());
                        is = getAssets().open(assetFilePath);
                    } else {
                        is = getContentResolver().openInputStream(Uri.parse(midFileBean.getFileUriStr()));
                    }
                    MidiFile midiFile = new MidiFile(is);
                    // The progress bar counts the song's NoteOn and NoteOff events.
                    int noteEventTotal = 0;
                    // For example, a song with 120 NoteOn and 120 NoteOff events across all tracks
                    // gives a total, and so a progress maximum, of 240.
                    for (List<MidiEvent> track : midiFile.getTracks()) {
                        for (MidiEvent event : track) {
                            if (event instanceof NoteOn || event instanceof NoteOff) {
                                noteEventTotal++;
                            }
                        }
                    }
                    final int progressMax = noteEventTotal;
                    // This code runs on the background thread, so setting the maximum is posted to
                    // the view.
                    mDataBinding.sbPianoTrainProgress.post(() -> mDataBinding.sbPianoTrainProgress.setMax(progressMax));
                    MidiProcessor processor = new MidiProcessor(midiFile);
                    mProcessor = processor;
                    MidiEventListener eventListener = new MidiEventListener() {
                        @Override
                        public void onStart(boolean fromBeginning) {
                            // The counter is reset only when playback starts from the beginning,
                            // so resuming after onPause keeps the progress reached so far.
                            if (fromBeginning) {
                                mNoteEventCount = 0;
                                mDataBinding.sbPianoTrainProgress.setProgress(mNoteEventCount);
                            }
                        }

                        @Override
                        public void onEvent(MidiEvent midiEvent, long ms) {
                            if (midiEvent instanceof NoteOn) {
                                mNoteEventCount++;
                                mDataBinding.sbPianoTrainProgress.setProgress(mNoteEventCount);
                                NoteOn n = (NoteOn) midiEvent;
                                // long tick也是事件流的当前点的信息
                                mDataBinding.pianoSongPlayer.noteOn(n.getNoteValue(), n.getTick(), mNoteEventCount == 1);
                            } else if (midiEvent instanceof NoteOff) {
                                mNoteEventCount++;
                                mDataBinding.sbPianoTrainProgress.setProgress(mNoteEventCount);
                                NoteOff n = (NoteOff) midiEvent;
                                mDataBinding.pianoSongPlayer.noteOff(n.getNoteValue(), n.getTick());

                                // Once the counter reaches the song's NoteOn plus NoteOff count
                                // (the bar's max, which is posted and may not be set yet), the
                                // processor is stopped and the finish dialog is scheduled.
                                if (mNoteEventCount >= progressMax) {
                                    processor.stop();
                                    // 此处只维护了时间，下面是实际的音符事件分发完，但还未全部处理完所有的音标
                                    onNoteEventComplete();
                                }
                            }
                        }

                        @Override
                        public void onStop(boolean finish) {

                        }
                    };
                    // The listener receives all event types, but only NoteOn and NoteOff change
                    // state.
                    processor.registerEventListener(eventListener, MidiEvent.class);
                    isOk = true;
                } catch (Exception e) {
                    // Any failure, such as an unreadable file or bad MIDI data, reports false so
                    // accept starts nothing.
                    e.printStackTrace();
                    isOk = false;
                }
                emitter.onNext(isOk);
            }

            @Override
            public void accept(Boolean isOk) {
                //是否解析成功...
                if (isOk) {
                    // Playback begins only after a successful parse, using the processor stored
                    // during that parse.
                    mProcessor.start();
                }
            }
        });
    }

    /**
     * start sets the statics with the toggled mode before this activity finishes, and detaching
     * listeners stops the old processor from driving this screen while it closes.
     */
    public final void handleClickTrainMode() {
        start(mContext, pianoTrainList, pianoTrainCurrentPos, pianoTrainMode == PianoSongPlayer.Mode.APPRECIATE ? PianoSongPlayer.Mode.PRACTICE : PianoSongPlayer.Mode.APPRECIATE);
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        finish();
    }

    /**
     * Receives the scrollbar position and moves the keyboard to match.
     */
    private void movePiano(float fraction) {
        mDataBinding.pianoSongPlayer.getPianoKeyBoard().move(fraction);
    }

    /**
     * Keeps the scrollbar in step when the player moves the keyboard itself.
     */
    private void scrollKeyboard(float progress) {
        mDataBinding.pianoKeyboardBar.moveTo(progress);
    }

    private void updateRatio(PianoKeyBoard pianoKeyBoard) {
        mDataBinding.pianoKeyboardBar.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
    }

    private void finishDialog() {
        // The delayed post from onNoteEventComplete can fire after the user has left, so no dialog
        // is shown on a finishing or destroyed activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The dialog is chosen by the player's current mode; only practice shows a score.
        if (mDataBinding.pianoSongPlayer.getMode() == PianoSongPlayer.Mode.APPRECIATE) {
            showAppreciateFinishDialog();
        } else {
            showPracticeFinishDialog();
        }
    }

    public final void next() {
        // The position wraps to the first song; with five songs, position 4 becomes 5 and then 0.
        // This requires the static list to be set.
        pianoTrainCurrentPos++;
        if (pianoTrainCurrentPos >= pianoTrainList.size()) {
            pianoTrainCurrentPos = 0;
        }
        createMidiProcessorAndPlay();
    }

    public final void playAgain() {
        if (mProcessor == null) {
            return;
        }
        // The listener stays registered, so onStart resets the counter and progress bar when the
        // replay starts from the beginning.
        mProcessor.reset();
        mProcessor.start();
    }

    private void showAppreciateFinishDialog() {
        AppreciateDialog appreciateDialog = new AppreciateDialog(this);
        appreciateDialog.setListener(new AppreciateDialog.AppreciateListener() {
            @Override
            public void onAgain() {
                playAgain();
            }

            @Override
            public void onTry() {
                next();
            }
        });
        appreciateDialog.show();
    }

    private void showPracticeFinishDialog() {
        PracticeDialog practiceDialog = new PracticeDialog(this);
        practiceDialog.setListener(new PracticeDialog.PracticeListener() {
            @Override
            public void onAgain() {
                playAgain();
            }

            @Override
            public void onNext() {
                next();
            }
        });
        // The score is read from the player when the dialog opens, after the song's events have
        // all been delivered.
        practiceDialog.setScore(mDataBinding.pianoSongPlayer.getScore());
        practiceDialog.show();
    }

    /**
     * 供外部启动
     */
    public static void start(Context context, @NonNull List<MidFileBean> list, int selectPos, @NonNull PianoSongPlayer.Mode mode) {
        Intent intent = IntentUtil.getIntent(context, PianoTrainActivity.class);
        PianoTrainActivity.pianoTrainList = list;
        PianoTrainActivity.pianoTrainCurrentPos = selectPos;
        PianoTrainActivity.pianoTrainMode = mode;
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The Handler is bound to the looper of the thread running initView.
        mHandler = new Handler();

        if (pianoTrainMode == PianoSongPlayer.Mode.APPRECIATE) { //如果是欣赏模式
            mDataBinding.tvBack.setText(R.string.appreciate_mode_text);
            mDataBinding.ivPianoTrainMode.setImageResource(R.drawable.aqiwhuanlianximoshi);
            mDataBinding.ivPianoTrainStart.setVisibility(View.GONE);
        } else {//如果是练习
            mDataBinding.tvBack.setText(R.string.practise_mode_text);
            mDataBinding.ivPianoTrainMode.setImageResource(R.drawable.aqiehuanxinshangmoshi);
            mDataBinding.ivPianoTrainStart.setVisibility(View.VISIBLE);
        }
        // The progress bar only displays progress; the user cannot drag or tap it.
        mDataBinding.sbPianoTrainProgress.setEnabled(false);
        mDataBinding.sbPianoTrainProgress.setClickable(false);
        // The keyboard bar and the piano player are linked both ways: dragging the bar moves the
        // keyboard, keyboard moves update the bar, and adding keys refreshes the bar's ratio.
        mDataBinding.pianoKeyboardBar.setProgressChangeListener(this::movePiano);
        mDataBinding.pianoSongPlayer.setMode(pianoTrainMode);
        mDataBinding.pianoSongPlayer.setReleaseSoundWhenDetachWindow(false);
        mDataBinding.pianoSongPlayer.setPianoMoveListener(this::scrollKeyboard);
        mDataBinding.pianoSongPlayer.setAddPianoListener(this::updateRatio);

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivPianoTrainMode.setOnClickListener(this);
        mDataBinding.ivPianoTrainAdd.setOnClickListener(this);
        mDataBinding.ivPianoTrainReduce.setOnClickListener(this);
        mDataBinding.ivPianoTrainStart.setOnClickListener(this);
        mDataBinding.ivPianoTrainStop.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_train;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared recorder is released, and the timer is removed so it cannot keep updating
        // this destroyed screen.
        mRecorder.removeStateListener(this);
        mRecorder.release();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mProcessor != null) {
            // Playback pauses with the activity; onResume restarts the same processor without
            // resetting it.
            mProcessor.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mProcessor != null) {
            mProcessor.start();
        }
    }

}
