/*
 * A thin wrapper over android.util.Log that drops every message unless the static debug flag is
 * true; AdCache.TAG is used when no tag is given.
 */
package com.yk.e.util;

import android.util.Log;

/**
 * SDK日志，只在调试模式下输出
 */
public class Logger {
    public static boolean debug;

    public static void log(Object msg) {
        log(AdCache.TAG, msg);
    }

    public static void log(String tag, Object msg) {
        // String.valueOf lets a null msg log as "null".
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (debug) Log.i(tag, msg);
    }

    public static void printException(Exception e) {
        if (debug) Log.w(AdCache.TAG, e);
    }

    public static void printStackTrace(Exception e) {
        printException(e);
    }
}
