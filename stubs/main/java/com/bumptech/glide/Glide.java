// Stand-in for Glide's entry point: one Glide per process, one RequestManager per activity call.
package com.bumptech.glide;

import android.app.Activity;

public class Glide {
    private static Glide glide;
    public final GlideContext glideContext = new GlideContext();

    public static synchronized RequestManager with(Activity activity) {
        if (glide == null) glide = new Glide();
        // A new RequestManager each call; Glide reuses one per activity.
        return new RequestManager(glide, activity);
    }
}
