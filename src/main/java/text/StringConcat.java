package text;

/**
 * The string concatenation that the shrinker moved out of its callers.
 */
public final class StringConcat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
