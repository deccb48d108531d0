/*
 * Shows the saved recordings from the app's appHistory folder, one row per file, and drives a
 * single shared audio player from the row buttons. The click handler and the player listener meet
 * through playPos: a click sets it before playback starts, the listener then sets that row's
 * selected flag, and the play button reads the flag to choose between pause and resume. A per-row
 * menu deletes, renames, shares or copies a file to public storage, and renames and copies run off
 * the main thread.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import util.AppPathUtil;
import util.FileTimeUtil;
import util.TimeFormatter;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityBeatRecordBinding;
import flc.ast.dialog.RecordDialog;

import guanyu.tanqin.shenl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Lists recorded audio files and plays them one at a time; playPos tracks which row owns the
 * player, and -1 means no row does.
 */
public class BeatRecordActivity extends BaseAc<ActivityBeatRecordBinding> {

    /**
     * Created in initView and filled in initData, so initData depends on initView having run
     * first.
     */
    private RecordAdapter mRecordAdapter;
    private IAudioPlayer mIAudioPlayer;   //播放音频
    private int playPos;   //当前条目下标

    @Override
    public void initData() {
        //获取文件列表
        List<File> recordFiles = FileTimeUtil.listFiles(AppPathUtil.getAppDir() + "/appHistory");
        // An empty folder shows the placeholder instead of the list; the same swap happens again
        // when the last row is deleted.
        if (recordFiles.size() == 0) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.rvRecord.setVisibility(View.GONE);
        } else {
            mDataBinding.emptyView.setVisibility(View.GONE);
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            // Rows keep the order FileTimeUtil.listFiles returns; each stores the file name, the
            // full path and the last-modified time formatted as year/month/day.
            for (File file : recordFiles) {
                //添加数据
                mRecordAdapter.addData(new RecordBean(file.getName(), file.getPath(), TimeFormatter.format(FileTimeUtil.getLastModified(file), "yyyy/MM/dd")));
            }
        }
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.event5Container);
        // Must be reset before the player listener can fire, because every callback skips its work
        // while playPos is -1.
        playPos = -1;  //条目下标
        mIAudioPlayer = new AudioPlayerImpl();
        mIAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean playing) {
                // Only the row that started playback reflects the state; after a delete resets
                // playPos to -1, stray callbacks touch no row.
                if (playPos != -1) {
                    mRecordAdapter.getItem(playPos).setSelected(playing);  //播放状态
                    mRecordAdapter.notifyItemChanged(playPos);
                }
            }

            @Override
            public void onUpdatePlayTime(int curTime, int totalTime) {
                if (playPos != -1) {
                    // A time of zero marks the start of a track, so the row is flagged as playing
                    // there; every tick after that only redraws the row.
                    if (curTime == 0) {
                        mRecordAdapter.getItem(playPos).setSelected(true);  //播放状态
                    }
                    mRecordAdapter.notifyItemChanged(playPos);
                }
            }
        });
        mDataBinding.ivBeatRecordBack.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);
        //设置子控件点击事件
        mRecordAdapter.addChildClickViewIds(R.id.ivRecordPlay, R.id.flRecordListMore);
        mRecordAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_beat_record;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recording still playing is stopped, and the player released, with the screen.
        mIAudioPlayer.stop();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; any other id falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.ivBeatRecordBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        RecordBean item = mRecordAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivRecordPlay:
                // A second tap on the same row: the selected flag, kept in step with the player by
                // the listener, decides whether the tap pauses or resumes.
                if (playPos == position) {
                    //条目相同时，若播放状态为真，则暂停播放；若播放状态为假，则继续播放
                    if (item.isSelected()) {
                        mIAudioPlayer.pause();
                    } else {
                        mIAudioPlayer.resume();
                    }
                } else {
                    //条目不同时，若playPos不为-1，则条目状态回复为初始状态，播放当前条目音频
                    if (playPos != -1) {
                        // The previous row is stopped only if it is still playing, and its flag is
                        // cleared here so it no longer shows as playing once playPos moves to the
                        // new row.
                        if (mIAudioPlayer.isPlaying()) {
                            mIAudioPlayer.stop();
                        }
                        mRecordAdapter.getItem(playPos).setSelected(false);
                        mRecordAdapter.notifyItemChanged(playPos);
                    }
                    // playPos is set before play so that the listener callbacks triggered by play
                    // update the new row.
                    playPos = position;
                    mIAudioPlayer.play(item.getPath());
                }
                break;
            case R.id.flRecordListMore:
                // playPos is left unchanged, so a later tap on this row's play button takes the
                // pause/resume branch.
                if (mIAudioPlayer.isPlaying()) {
                    mIAudioPlayer.pause();
                }
                //显示更多菜单
                showMoreMenu(view, item);
                break;
        }
    }

    //更多菜单
    private void showMoreMenu(View view, RecordBean record) {
        //定义删除、重命名、分享、保存标题
        int[] title = new int[]{R.string.delete, R.string.rename, R.string.share, R.string.save};
        // Labels are resolved in this order, and onSelect relies on it: index 0 deletes, 1
        // renames, 2 shares and any other index saves. Reordering the array means reordering those
        // branches.
        String[] titletext = new String[title.length];
        for (int i = 0; i < title.length; i++) {
            titletext[i] = getResources().getString(title[i]);
        }
        //显示弹窗列表
        new XPopup.Builder(mContext).
                hasShadowBg(false).isTouchThrough(true).
                isDestroyOnDismiss(true).atView(view).isCenterHorizontal(false).
                asAttachList(titletext, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {  //删除
                            // The position is found before removal so that playPos can be shifted;
                            // for example, with playPos 3, deleting row 1 leaves the playing row
                            // at index 2.
                            int pos = mRecordAdapter.getItemPosition(record);
                            if (playPos == pos) {
                                playPos = -1;   // 若删除的条目Position等于条目下标，则设置条目下标playPos为-1
                            } else if (playPos > pos) {
                                // the playing row moves up one row
                                playPos--;
                            }
                            FileTimeUtil.delete(record.getPath());
                            //从列表中删除
                            mRecordAdapter.removeAt(mRecordAdapter.getItemPosition(record));
                            ToastUtils.showShort(R.string.delete_success);
                            // Removing the last row swaps back to the empty placeholder.
                            if (mRecordAdapter.getData().size() == 0) {
                                mDataBinding.emptyView.setVisibility(View.VISIBLE);
                                mDataBinding.rvRecord.setVisibility(View.GONE);
                            }
                        } else if (position == 1) {  //重命名
                            showRenameDialog(record);
                        } else if (position == 2) {  //分享
                            IntentUtil.shareFile(mContext, record.getPath());
                        } else {
                            //保存
                            startSave(record.getPath());
                        }
                    }
                })
                .show();
    }

    //重命名弹窗
    private void showRenameDialog(RecordBean record) {
        //获取文件名称
        String oldName = FileTimeUtil.getFileName(record.getPath());
        RecordDialog dialog = new RecordDialog(this);
        dialog.setListener(new RecordDialog.RecordListener() {
            @Override
            public void onNameEntered(String name) {
                // Entering the unchanged name only closes the dialog and leaves the file
                // untouched.
                if (oldName.equals(name)) {   //文件名相同
                    dialog.dismiss();
                    return;
                }
                //获取文件后缀名
                String extension = FileTimeUtil.getExtension(record.getPath());
                // Names are checked against the list rows, not the disk, with the old extension
                // added: entering take2 for an mp3 file is refused if a row is already named
                // take2.mp3.
                boolean isExist = false;
                for (RecordBean item : mRecordAdapter.getData()) {
                    if (item.getName().equals(name + "." + extension)) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {  //文件重名
                    ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                    // After a duplicate the dialog stays open, so a different name can be entered.
                    return;
                }
                //修改文件名
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void accept(Object o) {
                        // The row is updated only after the background rename reports success; the
                        // path is rebuilt from the old parent directory, the new name and the old
                        // extension. On failure the row stays and the dialog stays open.
                        if (Boolean.FALSE.equals(o)) {
                            ToastUtils.showShort(R.string.rename_fail);
                            return;
                        }
                        record.setName(name + "." + extension);
                        String parentDir = FileTimeUtil.getParentDir(record.getPath());   //父目录
                        record.setPath(parentDir + name + "." + extension);
                        mRecordAdapter.notifyItemChanged(mRecordAdapter.getItemPosition(record));  //更改列表
                        dialog.dismiss();
                    }

                    @Override
                    public void doBackground(ObservableEmitter e) {
                        // The boolean returned by the rename is emitted here and reaches accept
                        // above.
                        e.onNext(FileTimeUtil.rename(record.getPath(), name + "." + extension));  //重命名
                    }
                });
            }
        });
        dialog.setCurrentFileName(oldName);  //文件名称
        dialog.setType(4);
        dialog.show();
    }

    //保存
    private void startSave(String path) {
        // The loading dialog stays up until accept runs; the copy happens in the background. Rx
        // carries no null, so a failed copy is passed on as Uri.EMPTY.
        showDialog(getString(R.string.preserve_loading));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                //保存至公共目录
                Uri uri = FileP2pUtil.copyPrivateAudioToPublic(mContext, path);
                // Uri.EMPTY is a single shared constant, so accept can test for it with == rather
                // than equals.
                emitter.onNext(uri == null ? Uri.EMPTY : uri);
            }

            @Override
            public void accept(Uri uri) {
                ToastUtils.showShort(uri == Uri.EMPTY ? R.string.preserve_fail : R.string.preserve_success);
                // The dialog is dismissed after either outcome, once the toast is shown.
                dismissDialog();
            }
        });
    }
}
