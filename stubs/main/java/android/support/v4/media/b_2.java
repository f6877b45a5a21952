// Stand-in for the shrinker's outlined string helpers: c = "new StringBuilder().append(s)", a = two strings joined.
package android.support.v4.media;

public class b_2 {
    public static StringBuilder c(String s) {
        return new StringBuilder().append(s);
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
