package com.telrolio.zywl.alarm;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.telrolio.base.module.ApplicationDelegate;
import com.tencent.bugly.crashreport.CrashReport;

import logging.LoggerImpl;

import prefs.PreferenceStore;

import router.Router;
import router.RouterConfig;

import routing.RouterInitializer;

public class App extends Application {
  public ApplicationDelegate delegate;

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // The delegate is created here, before onCreate, so that delegate.onCreate in onCreate and
    // delegate.onTerminate in onTerminate find it set.
    delegate = new ApplicationDelegate(base);
    delegate.attachBaseContext(base);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    PreferenceStore.init(this);
    // 初始化路由
    if (!Router.hasInit) {
      ILogger initLogger = RouterConfig.logger;
      Router.logger = initLogger;
      // This cast requires RouterConfig.logger to be a LoggerImpl; any other ILogger throws
      // ClassCastException.
      LoggerImpl routerLogger = (LoggerImpl) initLogger;
      routerLogger.info("ARouter::", "ARouter init start.");
      // The router state is written under the RouterConfig lock. The later blocks take Router
      // first, then RouterConfig.
      synchronized (RouterConfig.class) {
        RouterConfig.context = this;
        RouterInitializer.init(this, RouterConfig.executor);
        ((LoggerImpl) initLogger).info("ARouter::", "ARouter init success!");
        RouterConfig.hasInit = true;
        RouterConfig.mainHandler = new Handler(Looper.getMainLooper());
      }
      // hasInit is set only after setup finishes, so this block runs at most once per process.
      Router.hasInit = true;
      if (Router.hasInit) {
        // The interceptor service is looked up through Router only after the init flags are
        // set.
        RouterConfig.interceptorService = (InterceptorService) Router.getInstance().build("/arouter/service/interceptor").navigation();
      }
      routerLogger.info("ARouter::", "ARouter init over.");
    }
    ILogger logger;
    // 打印日志
    synchronized (Router.class) {
      synchronized (RouterConfig.class) {
        logger = RouterConfig.logger;
        LoggerImpl.showLog = true;
        ((LoggerImpl) logger).info("ARouter::", "ARouter openLog");
      }
    }
    // 开启调试模式
    synchronized (Router.class) {
      synchronized (RouterConfig.class) {
        RouterConfig.debuggable = true;
        ((LoggerImpl) logger).info("ARouter::", "ARouter openDebug");
      }
    }
    delegate.onCreate(this);
    CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    delegate.onTerminate(this);
  }
}
