// Stand-in for the ad SDK's error logger.
package com.pribefen.android.core;

import logging.ExceptionLogger;

public final class ErrorLogger {

    public static void log(Exception e, StringBuilder message) {
        ExceptionLogger.log(e, message);
    }
}
