// Stand-in for the cache of Glide's AppVersionSignature: one version key per package name.
package signature;

import java.util.concurrent.ConcurrentHashMap;

public class AppVersionCache {
    public static final ConcurrentHashMap<String, Object> versionKeys = new ConcurrentHashMap<>();
}
