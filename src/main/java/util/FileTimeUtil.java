package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * File helper for the recordings: listing, names, renaming, moving and deleting.
 */
public class FileTimeUtil {

    /**
     * @return the files in dir, empty when dir doesn't exist
     */
    public static List<File> listFiles(String dir) {
        return FileUtils.listFilesInDir(dir);
    }

    /**
     * @return the file name without its extension, e.g. "a/b/song.wav" gives "song"
     */
    public static String getFileName(String path) {
        return FileUtils.getFileNameNoExtension(path);
    }

    /**
     * @return the extension without the dot, e.g. "wav"
     */
    public static String getExtension(String path) {
        return FileUtils.getFileExtension(path);
    }

    /**
     * Renames the file within its folder.
     *
     * @param newName the new name with its extension
     * @return false when a file of that name exists or the rename failed
     */
    public static boolean rename(String path, String newName) {
        return FileUtils.rename(path, newName);
    }

    /**
     * Moves the file to destPath; a file already there is replaced.
     */
    public static boolean renameFile(String srcPath, String destPath) {
        // Unlike rename, destPath is a full path, so this can change the folder as well as the
        // name.
        return FileUtils.move(srcPath, destPath);
    }

    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    /**
     * @return the folder of path, ending with the separator
     */
    public static String getParentDir(String path) {
        // The trailing separator lets callers append a file name directly, e.g. "a/b/song.wav"
        // gives "a/b/".
        return new File(path).getParent() + File.separator;
    }

    /**
     * Milliseconds since the epoch; 0 when the file doesn't exist or can't be read.
     */
    public static long getLastModified(File file) {
        return file.lastModified();
    }
}
