package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the stark common library's audio player, on MediaPlayer.
 */
public class AudioPlayerImpl implements IAudioPlayer {

    private static final long UPDATE_INTERVAL = 500;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private IListener mListener;

    private final Runnable mTaskUpdate = new Runnable() {
        @Override
        public void run() {
            reportTime();
            mHandler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    @Override
    public void play(String path) {
        stop();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mTaskUpdate);
            reportTime();
            onPlayChange(false);
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (Exception e) {
            Log.e("AudioPlayerImpl", "can't play " + path, e);
            mPlayer.release();
            mPlayer = null;
            return;
        }
        mPlayer.start();
        if (mListener != null) {
            mListener.onUpdatePlayTime(0, mPlayer.getDuration());
        }
        onPlayChange(true);
        mHandler.postDelayed(mTaskUpdate, UPDATE_INTERVAL);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mTaskUpdate);
            onPlayChange(false);
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            onPlayChange(true);
            mHandler.postDelayed(mTaskUpdate, UPDATE_INTERVAL);
        }
    }

    @Override
    public void stop() {
        if (mPlayer == null) {
            return;
        }
        boolean wasPlaying = mPlayer.isPlaying();
        mHandler.removeCallbacks(mTaskUpdate);
        mPlayer.release();
        mPlayer = null;
        if (wasPlaying) {
            onPlayChange(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void reportTime() {
        if (mListener != null && mPlayer != null) {
            mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
        }
    }

    private void onPlayChange(boolean playing) {
        if (mListener != null) {
            mListener.onPlayChange(playing);
        }
    }
}
