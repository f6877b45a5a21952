// Stand-in for ARouter's ILogger.
package com.alibaba.android.arouter.facade.template;

/**
 * ARouter's ILogger has more methods, such as debug, warning and error.
 */
public interface ILogger {
    void info(String tag, String message);
}
