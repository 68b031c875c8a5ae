/*
 * Holds the one MediaKitService for the process; once it is set, later registrations are ignored,
 * and getInstance returns null until then.
 */
package com.zomato.library.mediakit.service;

public class ServiceHolder {
    public static MediaKitService instance;

    public static void setInstance(MediaKitService instance) {
        if (ServiceHolder.instance == null)
            ServiceHolder.instance = instance;
    }

    public static MediaKitService getInstance() {
        return ServiceHolder.instance;
    }
}
