package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.util.Map;

import stark.common.basic.utils.FastClickUtil;

/**
 * The application under Robolectric. On a device utilcodex's file provider, declared in the
 * manifest, starts with the process and initializes utilcodex; Robolectric creates providers only
 * when they are first used, so this does that step at start. Each test starts with a new app and
 * clock, so utilcodex's cached preferences and the double-tap guard's last tap of an earlier test
 * are dropped.
 */
public class HostApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        try {
            Field spCache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spCache.setAccessible(true);
            ((Map<?, ?>) spCache.get(null)).clear();
            Field lastClick = FastClickUtil.class.getDeclaredField("sLastClickTime");
            lastClick.setAccessible(true);
            // Half of Long.MIN_VALUE keeps the current time minus this from wrapping, so the first
            // tap is never taken as a double tap.
            lastClick.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails every test at start instead of letting state carry over
            // unnoticed.
            throw new IllegalStateException(e);
        }
    }
}
