// Stand-in for ARouter's DefaultLogger: logs only once showLog is on.
package logging;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.ILogger;

public class LoggerImpl implements ILogger {
    public static boolean showLog = false;

    @Override
    public void info(String tag, String message) {
        // DefaultLogger puts its default tag in place of an empty one; this stub passes the tag as
        // given.
        if (showLog) Log.i(tag, message);
    }
}
