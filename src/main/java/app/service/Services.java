package app.service;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class Services {

    public static final Scheduler firstService;

    public static final Scheduler secondService;

    static {
        // Each holder builds its instance only when its lambda first reads it, through the JVM's
        // lazy class initialization. This call's return value is discarded.
        RxJavaPlugins.initSingleScheduler(() -> EarlyServiceHolder.instance);
        firstService = RxJavaPlugins.initComputationScheduler(() -> FirstServiceHolder.instance);
        secondService = RxJavaPlugins.initIoScheduler(() -> SecondServiceHolder.instance);
        // These reads only make sure TrampolineScheduler is initialized
        TrampolineScheduler sharedInstance = TrampolineScheduler.instance();
        TrampolineScheduler sharedInstanceAgain = TrampolineScheduler.instance();
        // Kept after the TrampolineScheduler reads, so it is initialized before the late holder is passed.
        RxJavaPlugins.initNewThreadScheduler(() -> LateServiceHolder.instance);
    }

    public static final class FirstServiceHolder {
        public static final Scheduler instance = new ComputationScheduler();
    }

    public static final class SecondServiceHolder {
        public static final Scheduler instance = new IoScheduler();
    }

    public static final class LateServiceHolder {
        public static final Scheduler instance = new NewThreadScheduler();
    }

    public static final class EarlyServiceHolder {
        public static final Scheduler instance = new SingleScheduler();
    }
}
