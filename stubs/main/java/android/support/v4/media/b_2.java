// Stand-in for the string-building helpers: c starts a StringBuilder with s, a joins two strings.
package android.support.v4.media;

public class b_2 {
    public static StringBuilder c(String s) {
        return new StringBuilder().append(s);
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
