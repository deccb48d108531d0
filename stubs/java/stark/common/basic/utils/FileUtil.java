package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * Stand-in for the stark common library's file helper: paths under the app's files folder.
 */
public class FileUtil {

    /**
     * @return the path of fileName in dir (e.g. "/appHistory") under the app folder, which is
     * created when missing
     */
    public static String generateFilePathByName(String dir, String fileName) {
        String folder = PathUtils.getInternalAppFilesPath() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + fileName;
    }
}
