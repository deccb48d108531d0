package collect;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of collected items kept as JSON in the preferences under its own key, in the order they
 * were added.
 */
abstract class BaseCollection<T> {

    /**
     * All collections share this one preferences file. Each subclass needs its own key, or two
     * lists would overwrite each other.
     */
    private static final String SP_NAME = "collect";
    private final String mKey;
    private final Type mListType;

    BaseCollection(String key, Class<T> itemClass) {
        mKey = key;
        mListType = GsonUtils.getListType(itemClass);
    }

    public List<T> getCollectList() {
        // A missing key reads as "[]", so the list starts empty. A null parse result also becomes
        // a new empty list, so callers never get null.
        List<T> list = GsonUtils.fromJson(SPUtils.getInstance(SP_NAME).getString(mKey, "[]"), mListType);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Each call rereads and parses the whole stored list, then compares with equals.
     */
    public boolean isCollect(T item) {
        return getCollectList().contains(item);
    }

    /**
     * Duplicates are not checked, so adding an item twice stores it twice.
     */
    public void add(T item) {
        List<T> list = getCollectList();
        list.add(item);
        save(list);
    }

    /**
     * Removes the first entry equal to item.
     */
    public void del(T item) {
        List<T> list = getCollectList();
        // Nothing is written when no entry matches.
        if (list.remove(item)) {
            save(list);
        }
    }

    private void save(List<T> list) {
        SPUtils.getInstance(SP_NAME).put(mKey, GsonUtils.toJson(list));
    }
}
