package stark.common.basic.utils;

import java.util.Random;

/**
 * Stand-in for the stark common library's math helper.
 */
public class MathUtil {

    private static final Random RANDOM = new Random();

    /**
     * @return a random int from min to max, both included
     */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
