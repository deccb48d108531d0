/*
 * Converts dp values to pixels by delegating to SizeUtils.
 */
package util;

import com.blankj.utilcode.util.SizeUtils;

public class DimenUtil {

    public static int dp2px(int dp) {
        return SizeUtils.dp2px(dp);
    }
}
