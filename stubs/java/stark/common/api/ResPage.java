package stark.common.api;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * One page of a tag's resources: the tag's item count and the items of the page asked for.
 */
class ResPage {
    int total;
    List<StkResBean> list;
}
