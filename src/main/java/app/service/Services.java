/*
 * Installs RxJava's single, computation, io and new-thread schedulers through RxJavaPlugins in a
 * static initializer, and exposes the computation and io schedulers as constants. Each scheduler
 * is built in its own holder class, so it is created only when its supplier is first called.
 */
package app.service;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class Services {

    public static final Scheduler computation;

    public static final Scheduler io;

    static {
        // The init methods call the supplier, or an installed init handler with it, and return the
        // scheduler. The single scheduler's result is not kept here.
        RxJavaPlugins.initSingleScheduler(() -> SingleHolder.instance);
        computation = RxJavaPlugins.initComputationScheduler(() -> ComputationHolder.instance);
        io = RxJavaPlugins.initIoScheduler(() -> IoHolder.instance);
        // These reads only make sure TrampolineScheduler is initialized
        TrampolineScheduler sharedInstance = TrampolineScheduler.instance();
        TrampolineScheduler sharedInstanceAgain = TrampolineScheduler.instance();
        // Kept after the TrampolineScheduler reads, so it is initialized before the new-thread holder is passed.
        RxJavaPlugins.initNewThreadScheduler(() -> NewThreadHolder.instance);
    }

    public static final class ComputationHolder {
        public static final Scheduler instance = new ComputationScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler instance = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final Scheduler instance = new NewThreadScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler instance = new SingleScheduler();
    }
}
