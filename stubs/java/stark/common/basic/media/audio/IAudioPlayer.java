package stark.common.basic.media.audio;

/**
 * Stand-in for the stark common library's audio player interface.
 */
public interface IAudioPlayer {

    void setListener(IListener listener);

    void play(String path);

    void pause();

    void resume();

    void stop();

    boolean isPlaying();

    interface IListener {
        void onPlayChange(boolean playing);

        /** Play position and length in ms, reported at the start and then every half second. */
        void onUpdatePlayTime(int curTime, int totalTime);
    }
}
