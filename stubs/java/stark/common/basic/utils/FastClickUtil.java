package stark.common.basic.utils;

import android.os.SystemClock;

/**
 * Stand-in for the stark common library's double-tap guard: a click within 500 ms of the last
 * accepted one counts as a fast repeat.
 */
public class FastClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long sLastClickTime = -MIN_INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < MIN_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
