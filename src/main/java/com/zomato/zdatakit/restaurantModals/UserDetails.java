package com.zomato.zdatakit.restaurantModals;

import java.io.Serializable;

/**
 * Part of the Gold unlock page answer; nothing reads its fields, so it keeps none.
 */
public class UserDetails implements Serializable {
}
