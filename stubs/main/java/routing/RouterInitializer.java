// Stand-in for ARouter's LogisticsCenter.init: builds the route table. ARouter reads tables that its
// annotation processor generates; here each activity the manifest declares is read for its @Route path.
package routing;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class RouterInitializer {
    public static final Map<String, Class<?>> routes = new ConcurrentHashMap<>();

    public static void init(Context context, ThreadPoolExecutor executor) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                Class<?> type = Class.forName(info.name);
                Route route = type.getAnnotation(Route.class);
                if (route != null) routes.put(route.path(), type);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // A plain RuntimeException here, where ARouter throws its HandlerException with this
            // message.
            throw new RuntimeException("ARouter::ARouter init logistics center exception! [" + e.getMessage() + "]", e);
        }
    }
}
