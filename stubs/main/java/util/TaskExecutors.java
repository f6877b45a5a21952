// Stand-in for Glide's Executors.mainThreadExecutor: runs on the main thread's next turn.
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);
}
