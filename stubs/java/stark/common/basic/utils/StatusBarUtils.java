package stark.common.basic.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Stand-in for the stark common library's status bar helper.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        return BarUtils.getStatusBarHeight();
    }
}
