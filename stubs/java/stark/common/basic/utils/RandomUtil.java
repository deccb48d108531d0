package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the stark common library's random picker.
 */
public class RandomUtil {

    /**
     * @return up to count items of list in random order, led by first; an item is picked at most
     * once per place it holds in the list
     */
    public static <T> List<T> randomGetItems(List<T> list, T first, int count) {
        List<T> rest = new ArrayList<>(list);
        rest.remove(first);
        Collections.shuffle(rest);
        List<T> result = new ArrayList<>();
        result.add(first);
        result.addAll(rest.subList(0, Math.min(count - 1, rest.size())));
        return result;
    }
}
