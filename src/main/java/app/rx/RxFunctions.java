/*
 * Shared no-op callbacks for RxJava, plus a default error consumer; each is one static instance
 * reused by every caller. ErrorConsumer wraps the throwable in OnErrorNotImplementedException and
 * hands it to RxJavaPlugins.onError, the global error hook, instead of dropping it.
 */
package app.rx;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class RxFunctions {
    public static final Runnable emptyRunnable = new EmptyRunnable();
    public static final Action emptyAction = new EmptyAction();
    public static final Consumer<Object> emptyConsumer = new EmptyConsumer();
    public static final Consumer<Throwable> errorConsumer = new ErrorConsumer();

    public static final class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable));
        }
    }

    public static final class EmptyConsumer implements Consumer<Object> {
        @Override
        public void accept(Object value) {
        }

        /**
         * The fixed names make these placeholders recognisable when printed or logged.
         */
        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }

    public static final class EmptyAction implements Action {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyAction";
        }
    }

    public static final class EmptyRunnable implements Runnable {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyRunnable";
        }
    }
}
