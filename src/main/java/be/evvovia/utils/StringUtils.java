/*
 * String helpers of the delegators.
 */
package be.evvovia.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and for text that holds only white space.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
