// Stand-in for the data binding library's R: the view tag key that holds a view's binding
// (pinned like the app's own ids).
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = 2131297024;
    }
}
