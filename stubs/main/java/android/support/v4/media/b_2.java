// Stand-in for the shrinker's outlined "new StringBuilder().append(s)" helper.
package android.support.v4.media;

public class b_2 {
    public static StringBuilder c(String s) {
        return new StringBuilder().append(s);
    }
}
