// Stand-in for Glide's RequestBuilder: loads a drawable resource id into a target on the given executor.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Executor;

import request.BaseRequestOptions;
import target.Target;

public class RequestBuilder<T> extends BaseRequestOptions {
    public final Context context;
    public final Class<T> transcodeClass;
    public final GlideContext glideContext;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.context = context;
        this.transcodeClass = transcodeClass;
        this.glideContext = glide.glideContext;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    @Override
    public RequestBuilder<T> apply(BaseRequestOptions options) {
        super.apply(options);
        return this;
    }

    @Override
    public RequestBuilder<T> clone() {
        return (RequestBuilder<T>) super.clone();
    }

    /**
     * Unlike Glide, listener and options are ignored and nothing is cached; only an Integer
     * resource id loads, and any other model gives a null drawable.
     */
    public <Y extends Target> Y into(Y target, Object listener, BaseRequestOptions options, Executor executor) {
        Object requested = model;
        executor.execute(() -> {
            Drawable drawable = requested instanceof Integer ? context.getDrawable((Integer) requested) : null;
            target.onResourceReady(drawable);
        });
        return target;
    }
}
