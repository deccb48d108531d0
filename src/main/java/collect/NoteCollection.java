/*
 * Keeps the user's collected sheet music as StkResBean JSON under the preferences key note.
 */
package collect;

import stark.common.bean.StkResBean;

/**
 * The collected sheet music.
 */
public class NoteCollection extends BaseCollection<StkResBean> {

    public NoteCollection() {
        super("note", StkResBean.class);
    }
}
