/*
 * Mutable counter with an active flag, starting at zero and false.
 */
package com.zomato.zdatakit.restaurant;

public class Indicator {

    public int count;
    public boolean active;

    {
        count = 0;
        active = false;
    }

}
