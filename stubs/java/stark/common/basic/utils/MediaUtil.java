package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import java.io.RandomAccessFile;

/**
 * Stand-in for the stark common library's media helper.
 */
public class MediaUtil {

    /**
     * @return the play time of the audio file in ms, 0 if it can't be read
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                return Long.parseLong(duration);
            }
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return getWavDuration(path);
    }

    /** Reads a PCM WAV file's length from its header: data bytes / bytes per second. */
    private static long getWavDuration(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] header = new byte[44];
            file.readFully(header);
            if (header[0] != 'R' || header[8] != 'W') {
                return 0;
            }
            long byteRate = readInt(header, 28);
            return byteRate == 0 ? 0 : readInt(header, 40) * 1000 / byteRate;
        } catch (Exception e) {
            return 0;
        }
    }

    private static long readInt(byte[] b, int off) {
        return (b[off] & 0xffL) | (b[off + 1] & 0xffL) << 8 | (b[off + 2] & 0xffL) << 16 | (b[off + 3] & 0xffL) << 24;
    }
}
