/*
 * Formats an epoch-millisecond timestamp as 24-hour HH:mm:ss in the default time zone, building a
 * new SimpleDateFormat on every call so no instance is shared.
 */
package com.application.zomato.exact.userLocationTracking;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

    public static SimpleDateFormat createFormatter() {
        return new SimpleDateFormat( "HH:mm:ss" );
    }

    public static String formatTime( long timestamp ) {
        SimpleDateFormat formatter = createFormatter();
        Date date = new Date( timestamp );
        return formatter.format( date );
    }

}
