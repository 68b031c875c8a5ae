/*
 * Holds the fixed-size list of integer notification type codes 1, 2 and 24.
 */
package com.zomato.zdatakit.notifications;

import java.util.Arrays;
import java.util.List;

public class NotificationTypes {

    public static final List<Integer> TYPES = Arrays.asList(
            1,
            2,
            24
    );
}
