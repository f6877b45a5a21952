// Stand-in for Glide's RequestBuilder: loads a drawable resource id into a target on the given executor.
// Short names kept: w = load, C = context, E = transcode class, F = glide context, v = into(target, ...).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Executor;

import request.BaseRequestOptions;
import target.Target;

public class RequestBuilder<T> extends BaseRequestOptions {
    public final Context C;
    public final Class<T> E;
    public final d_2 F;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        C = context;
        E = transcodeClass;
        F = glide.glideContext;
    }

    public RequestBuilder<T> w(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> a(BaseRequestOptions options) {
        apply(options);
        return this;
    }

    @Override
    public RequestBuilder<T> clone() {
        return (RequestBuilder<T>) super.clone();
    }

    public <Y extends Target> Y v(Y target, Object listener, BaseRequestOptions options, Executor executor) {
        Object requested = model;
        executor.execute(() -> {
            Drawable drawable = requested instanceof Integer ? C.getDrawable((Integer) requested) : null;
            target.onResourceReady(drawable);
        });
        return target;
    }
}
