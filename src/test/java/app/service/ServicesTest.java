/*
 * Checks that Services.computation and Services.io run work off the calling thread, on threads
 * named with RxJava's prefixes for the computation and cached I/O schedulers.
 */
package app.service;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Scheduler;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServicesTest {

    @Test
    public void bothServicesRunTasksOnWorkerThreads() throws InterruptedException {
        Scheduler[] schedulers = {Services.computation, Services.io};
        String[] threads = {"RxComputationThreadPool", "RxCachedThreadScheduler"};
        for (int i = 0; i < schedulers.length; i++) {
            CountDownLatch done = new CountDownLatch(1);
            // An array lets the lambda record the thread. The latch's countDown makes that write
            // visible to this thread once await returns.
            Thread[] ran = new Thread[1];
            schedulers[i].scheduleDirect(() -> {
                ran[0] = Thread.currentThread();
                done.countDown();
            });
            // Waits at most 5 s. If the task never runs, await returns false and the test fails
            // here instead of hanging.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertNotEquals(Thread.currentThread(), ran[0]);
            assertTrue(ran[0].getName().startsWith(threads[i]));
        }
    }
}
