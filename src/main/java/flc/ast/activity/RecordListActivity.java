/*
 * Reads the recordings off disk, fills a two-column grid with them, and drives one shared audio
 * player from the grid's play buttons. The player's progress and state callbacks write the
 * selected flag of the item at playPos and redraw that row, so every path that moves, removes or
 * replaces the playing item must keep playPos equal to that item's adapter index. The more button
 * pauses playback and opens a popup whose delete, rename, share and save actions work on the file
 * first and then on the adapter. Rename and save do their disk work through RxUtil and only touch
 * views in accept. getRecordListData writes into the adapter built in initView, so that setup must
 * already have run when the list arrives.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import util.FileTimeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordListAdapter;
import flc.ast.databinding.ActivityRecordListBinding;
import flc.ast.dialog.RecordDialog;

import guanyu.tanqin.shenl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import recorder.PianoRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Lists the recordings in the recorder's save folder, newest first, and plays one at a time.
 * playPos holds the adapter index of the item the player is bound to, or -1 when none.
 */
public class RecordListActivity extends BaseAc<ActivityRecordListBinding> {
    /**
     * One player serves every row; its listener always reports to whichever row playPos names at
     * that moment.
     */
    private IAudioPlayer mAudioPlayer;
    private RecordListAdapter mRecordListAdapter;
    /**
     * Set to -1 in initView, set to the tapped row when a new recording starts, and shifted or
     * cleared when rows are deleted.
     */
    private int playPos;

    // 获取录制列表数据，并展示
    private void getRecordListData() {
        // doBackground builds the whole list and emits it once; accept receives it and is the only
        // part here that touches views.
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                ArrayList<AudioBean> audioList = new ArrayList<>();
                List<File> fileList;
                // The save folder is set right before it is read, so the scan below looks at
                // /pianoRec as the recorder resolves it.
                PianoRecorder.getInstance().setSaveDir("/pianoRec");
                // 获取录音音频列表
                List<File> dirFileList = FileTimeUtil.listFiles(PianoRecorder.getInstance().getSaveDir());
                // 按照创建时间排序
                if (dirFileList.size() > 1) {
                    // Sorting is done only with two or more files; an empty or single-file list is
                    // used as it is.
                    File[] sortFiles = new File[dirFileList.size()];
                    // 转换为array数组
                    dirFileList.toArray(sortFiles);
                    // 从大到小排序
                    Comparator<File> comparator = new Comparator<File>() {
                        @Override
                        public int compare(File file1, File file2) {
                            // Arguments are swapped so newer files come first: with file1 at 1000
                            // ms and file2 at 2000 ms, Long.compare(2000, 1000) is positive, so
                            // file2 sorts ahead; Long.compare also avoids the overflow a
                            // subtraction could hit.
                            return Long.compare(file2.lastModified(), file1.lastModified());
                        }
                    };
                    if (sortFiles.length >= 2) {
                        Arrays.sort(sortFiles, comparator);
                    }
                    List<File> sortFileList = new ArrayList<>();
                    if (sortFiles.length != 0) {
                        sortFileList.addAll(Arrays.asList(sortFiles));
                    }
                    fileList = sortFileList;
                } else {
                    fileList = dirFileList;
                }
                // 使用路径填充AudioBean对象，然后往item填充
                for (File file : fileList) {
                    AudioBean audioBean = new AudioBean();
                    audioBean.setPath(file.getPath());
                    audioBean.setName(file.getName());
                    audioBean.setDuration(MediaUtil.getDuration(file.getPath()));
                    // Dividing by 1000 drops the remainder, so 5000123 becomes 5000.
                    audioBean.setDateModified(FileTimeUtil.getLastModified(file) / 1000);
                    audioList.add(audioBean);
                }
                // An empty folder still emits, as an empty list, so accept can switch to the
                // no-data view.
                emitter.onNext(audioList);
            }

            @Override
            public void accept(List<AudioBean> list) {
                // On an empty list the grid is hidden rather than cleared, so the adapter keeps
                // whatever it held before.
                if (list == null || list.size() == 0) {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mRecordListAdapter.setList(list);
                }
            }
        });
    }

    /**
     * onSelect branches on the index in menuArr order, so the two must change together; every
     * index past 2 falls through to save.
     */
    private void showMoreMenu(View view, final AudioBean audio) {
        int[] menuArr = new int[]{R.string.delete, R.string.rename, R.string.share, R.string.save};
        String[] titleArr = new String[menuArr.length];
        for (int i = 0; i < menuArr.length; i++) {
            // Resource ids are turned into plain strings because the popup takes titles as text.
            titleArr[i] = getResources().getString(menuArr[i]);
        }
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isTouchThrough(true)
                .isDestroyOnDismiss(true)
                .atView(view)
                .isCenterHorizontal(false)
                .asAttachList(titleArr, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            // 如果删除的是当前播放项，重置播放位置
                            int pos = mRecordListAdapter.getItemPosition(audio);
                            if (playPos == pos) {
                                playPos = -1;
                            } else if (playPos > pos) {
                                // the bound item moves up one row
                                playPos--;
                            }
                            // The file is deleted before the row is removed, so the row always
                            // disappears after the delete call returns.
                            FileTimeUtil.delete(audio.getPath());
                            mRecordListAdapter.remove(audio);
                            ToastUtils.showShort(R.string.delete_success);
                            // 判断列表是否为空，更换背景
                            if (mRecordListAdapter.getData().size() == 0) {
                                mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                                mDataBinding.rvList.setVisibility(View.GONE);
                            }
                        } else if (position == 1) {
                            showRenameDialog(audio);
                        } else if (position == 2) {
                            IntentUtil.shareFile(mContext, audio.getPath());
                        } else {
                            startSave(audio.getPath());
                        }
                    }
                }).show();
    }

    private void showRenameDialog(final AudioBean audio) {
        // originName prefills the dialog and lets an unchanged entry close it without any disk
        // work.
        String originName = FileTimeUtil.getFileName(audio.getPath());
        RecordDialog renameDialog = new RecordDialog(this);
        renameDialog.setListener(new RecordDialog.RecordListener() {
            @Override
            public void onNameEntered(final String name) {
                if (originName.equals(name)) {
                    renameDialog.dismiss();
                    return;
                }
                // 判断重名
                boolean duplicatedName = false;
                // The old extension is appended after a dot, and that full name is what is checked
                // for clashes, passed to rename and stored on the bean.
                String format = FileTimeUtil.getExtension(audio.getPath());
                // The clash check covers only the items in the adapter and uses String.equals, so
                // it is case-sensitive.
                for (AudioBean musicAudio : mRecordListAdapter.getData()) {
                    if (musicAudio.getName().equals(name + "." + format)) {
                        duplicatedName = true;
                        break;
                    }
                }
                // On a clash the dialog stays open so another name can be entered.
                if (duplicatedName) {
                    ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                    return;
                }
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // The rename result is emitted as a Boolean; accept updates the bean and
                        // the row only on true.
                        emitter.onNext(FileTimeUtil.rename(audio.getPath(), name + "." + format));
                    }

                    @Override
                    public void accept(Boolean renamed) {
                        // A failed rename leaves the item as it is, and the dialog stays open.
                        if (!renamed) {
                            ToastUtils.showShort(R.string.rename_fail);
                            return;
                        }
                        // 更改文件名
                        audio.setName(name + "." + format);
                        // 更改文件路径
                        String filePath = FileTimeUtil.getParentDir(audio.getPath());
                        // filePath is joined straight onto the new name, so getParentDir has to
                        // return the folder with its trailing separator.
                        audio.setPath(filePath + name + "." + format);
                        // 刷新当前item
                        mRecordListAdapter.notifyItemChanged(mRecordListAdapter.getItemPosition(audio));
                        // The dialog closes only after a successful rename.
                        renameDialog.dismiss();
                    }
                });
            }
        });
        // The current name is set before show so the dialog opens holding it.
        renameDialog.setCurrentFileName(originName);
        renameDialog.setType(4);
        renameDialog.show();
    }

    private void startSave(String path) {
        // The loading dialog is dismissed in accept() only, once the copy to public storage has
        // finished. Rx carries no null, so a failed copy is passed on as Uri.EMPTY.
        showDialog(getString(R.string.preserve_loading));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Uri uri = FileP2pUtil.copyPrivateAudioToPublic(mContext, path);
                emitter.onNext(uri == null ? Uri.EMPTY : uri);
            }

            @Override
            public void accept(Uri uri) {
                // Comparing with == works because the failure value is the same Uri.EMPTY constant
                // emitted in doBackground.
                ToastUtils.showShort(uri == Uri.EMPTY ? R.string.preserve_fail : R.string.preserve_success);
                dismissDialog();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record_list;
    }

    @Override
    public void initView() {
        // 当前播放位置标志，也是列表标志
        playPos = -1;
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onUpdatePlayTime(int step, int totalDuration) {
                // With playPos at -1 no row is bound, so progress ticks are ignored.
                if (playPos != -1) {
                    // 播放开始时，将对应item设置为播放状态
                    if (step == 0) {
                        // The first tick, step 0, marks the row as playing; later ticks only
                        // redraw it.
                        mRecordListAdapter.getItem(playPos).setSelected(true);
                    }
                    mRecordListAdapter.notifyItemChanged(playPos);
                }
            }

            @Override
            public void onPlayChange(boolean status) {
                if (playPos != -1) {
                    // The selected flag mirrors the play state, and onItemClickCallback reads it
                    // to choose between pause and resume.
                    mRecordListAdapter.getItem(playPos).setSelected(status);
                    mRecordListAdapter.notifyItemChanged(playPos);
                }
            }
        });
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecordListAdapter = new RecordListAdapter();
        mDataBinding.rvList.setAdapter(mRecordListAdapter);
        // Only these two child views reach onItemClickCallback; taps elsewhere on a row do nothing
        // here.
        mRecordListAdapter.addChildClickViewIds(R.id.ivRecordListPlay, R.id.flRecordListMore);
        mRecordListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getRecordListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also after onPause has paused it, the player is stopped and released here.
        mAudioPlayer.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that comes before initView has created the player.
        if (mAudioPlayer != null)
            mAudioPlayer.pause();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        AudioBean musicAudio = mRecordListAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.ivRecordListPlay) {
            // Tapping the bound row toggles: a selected row is playing, so it pauses, otherwise it
            // resumes.
            if (playPos == position) {
                if (musicAudio.isSelected()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
            } else {
                // The old row is cleared and redrawn before playPos moves, since its index is lost
                // after the assignment; for example, playPos 0 and a tap on row 2 unselect row 0,
                // set playPos to 2 and play row 2, whose flag is set on the first tick.
                if (playPos != -1) {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                    }
                    mRecordListAdapter.getItem(playPos).setSelected(false);
                    mRecordListAdapter.notifyItemChanged(playPos);
                }
                playPos = position;
                mAudioPlayer.play(musicAudio.getPath());
            }
        } else if (id == R.id.flRecordListMore) {
            // Playback pauses before the menu opens, so a delete or rename starts with the player
            // idle.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            }
            showMoreMenu(view, musicAudio);
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within FastClickUtil's window are dropped before any view is handled.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }
}
