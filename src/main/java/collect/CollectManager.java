/*
 * Keeps the user's collected songs as MidFileBean JSON under the preferences key music.
 */
package collect;

import com.stark.midi.lib.model.MidFileBean;

/**
 * The collected songs.
 */
public class CollectManager extends BaseCollection<MidFileBean> {

    public CollectManager() {
        super("music", MidFileBean.class);
    }
}
