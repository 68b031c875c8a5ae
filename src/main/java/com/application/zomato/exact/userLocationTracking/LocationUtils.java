/*
 * Static helpers for the tracking code: JSON conversion through the shared Gson from
 * ResponseParser, a class check, great-circle distance and battery percentage.
 */
package com.application.zomato.exact.userLocationTracking;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.commons.network.ResponseParser;

public class LocationUtils {

    private static Gson gson = ResponseParser.getGson();

    public static <T> boolean isInstanceOf( Class<T> clazz, Object obj ) {
        return clazz.isInstance( obj );
    }

    public static <T> String toJson( T obj ) {
        // Routes through GsonInstrumentation whenever gson is a Gson instance, so the conversion
        // is wrapped by that instrumentation; fromJson does the same.
        return !( gson instanceof Gson ) ? gson.toJson( obj ) : GsonInstrumentation.toJson( gson, obj );
    }

    public static <T> T fromJson( String src, Class<T> clazz ) {
        return !( gson instanceof Gson ) ? gson.fromJson( src, clazz ) : GsonInstrumentation.fromJson( gson, src, clazz );
    }

    public static double distanceKm( double from_lat, double from_lng, double to_lat, double to_lng ) {

        // haversine great circle distance, returns kilometres
        double R = 6371.0;
        // Example: two points one degree of latitude apart on the same meridian give dLat of about
        // 0.01745 rad and dLon of 0. That makes a about 7.6e-5, c about 0.01745 and the result
        // about 111.2 km.
        double dLat = Math.toRadians( to_lat - from_lat );
        double dLon = Math.toRadians( to_lng - from_lng );
        double from_lat_rad = Math.toRadians( from_lat );
        double to_lat_rad = Math.toRadians( to_lat );

        // great-circle distance between the two points, scaled by the earth's mean radius
        double a = Math.pow( Math.sin( dLat / 2 ), 2 ) + Math.pow( Math.sin( dLon / 2 ), 2 ) * Math.cos( from_lat_rad ) * Math.cos( to_lat_rad );
        double c = 2 * Math.asin( Math.sqrt( a ) );
        return R * c;
    }

    public static float batteryLevel( Context context ) {
        if( context == null ) return - 1;
        // Registering a null receiver returns the last sticky battery broadcast without
        // registering anything. The level is scaled to a percentage, so level 45 of scale 100
        // gives 45.0; a null context gives -1.
        Intent intent = context.registerReceiver( null, new IntentFilter( Intent.ACTION_BATTERY_CHANGED ) );
        return( float )( intent.getIntExtra( BatteryManager.EXTRA_LEVEL, - 1 ) * 100 ) / intent.getIntExtra( BatteryManager.EXTRA_SCALE, - 1 );
    }

}
