/*
 * Sends error-level messages, with an optional throwable's stack trace, to Android's log under the
 * shared application tag.
 */
package com.zalnolin.fmslib;

import android.util.Log;

/**
 * Error logging under FMSApplication.APP_LOG_TAG.
 */
public class FMSLog {

    public static void e(String message) {
        Log.e(FMSApplication.APP_LOG_TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(FMSApplication.APP_LOG_TAG, message, throwable);
    }
}
