package utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main thread, for work posted from anywhere.
 */
public class MainHandler {

    /**
     * Created when the class is first used; everything posted here runs on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
