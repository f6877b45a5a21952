// Stand-in for ARouter's Postcard: a path and its extras; navigation() starts the activity routed there.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import router.RouterConfig;
import routing.RouterInitializer;

public class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    /** Starts the routed activity from the application context; an unknown path gives null. */
    public Object navigation() {
        // ARouter also runs interceptors and a degrade service on navigation; this stub does
        // neither.
        Class<?> destination = RouterInitializer.routes.get(path);
        if (destination == null) {
            RouterConfig.logger.info("ARouter::", "There is no route match the path [" + path + "]");
            return null;
        }
        Context context = RouterConfig.context;
        Intent intent = new Intent(context, destination);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return null;
    }
}
