package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application under Robolectric. On a device utilcodex's file provider, declared in the
 * manifest, starts with the process and initializes utilcodex; Robolectric creates providers only
 * when they are first used, so this does that step at start.
 */
public class HostApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
