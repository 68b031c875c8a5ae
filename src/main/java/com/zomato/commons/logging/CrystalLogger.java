package com.zomato.commons.logging;

/** Reports the order tracking screens' caught errors, as every other caught error is reported. */
public final class CrystalLogger {

    private CrystalLogger() {
    }

    public static void logException(Throwable throwable) {
        CrashlyticsLogger.logException(throwable);
    }
}
