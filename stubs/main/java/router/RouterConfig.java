// Stand-in for ARouter's internal state holder (_ARouter).
package router;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.template.ILogger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.LoggerImpl;

public final class RouterConfig {
    public static ILogger logger = new LoggerImpl();
    /**
     * One thread here; ARouter's default pool has one more thread than CPU cores.
     */
    public static ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public static volatile Context context;
    public static volatile boolean hasInit;
    public static Handler mainHandler;
    public static InterceptorService interceptorService;
    public static volatile boolean debuggable;
}
