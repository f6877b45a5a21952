// Stand-in for ARouter's public face (com.alibaba.android.arouter.launcher.ARouter): build(path) gives
// the postcard whose navigation() opens the page.
package router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ILogger;

public final class Router {
    public static volatile boolean hasInit;
    public static ILogger logger;
    private static final Router instance = new Router();

    public static Router getInstance() {
        if (!hasInit) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        return instance;
    }

    /**
     * ARouter throws on an empty path; this stub doesn't.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }
}
