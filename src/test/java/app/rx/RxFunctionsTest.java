/*
 * Checks RxFunctions' no-op action, consumer and runnable. It also checks the error consumer,
 * which hands the error to RxJavaPlugins wrapped in OnErrorNotImplementedException with the
 * original as its cause.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RxFunctionsTest {
    private final List<Throwable> handled = new ArrayList<>();

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void emptyFunctionsDoNothingAndTheErrorGoesToThePluginHandler() throws Exception {
        // The handler is global. The reset in the After method restores the default so other tests
        // are not affected.
        RxJavaPlugins.setErrorHandler(handled::add);
        Observable.just(1).doOnComplete(RxFunctions.emptyAction).subscribe(RxFunctions.emptyConsumer);
        RxFunctions.emptyRunnable.run();
        assertTrue(handled.isEmpty());

        IllegalStateException error = new IllegalStateException("lost");
        // Observable.error signals synchronously on subscribe, so the handler has already run by
        // the next line.
        Observable.error(error).subscribe(RxFunctions.emptyConsumer, RxFunctions.errorConsumer);
        assertEquals(1, handled.size());
        assertTrue(handled.get(0) instanceof OnErrorNotImplementedException);
        assertSame(error, handled.get(0).getCause());
    }
}
