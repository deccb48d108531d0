/*
 * Keeps the user's collected articles as StkResBean JSON under the preferences key essay.
 */
package collect;

import stark.common.bean.StkResBean;

/**
 * The collected teaching articles.
 */
public class EssayCollection extends BaseCollection<StkResBean> {

    public EssayCollection() {
        super("essay", StkResBean.class);
    }
}
