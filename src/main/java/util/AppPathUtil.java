package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * The app's own files folder, under which recordings are kept.
 */
public class AppPathUtil {

    /**
     * Internal app storage, so reading and writing recordings needs no storage permission.
     */
    public static String getAppDir() {
        return PathUtils.getInternalAppFilesPath();
    }
}
