package com.zomato.zdatakit.interfaces;

/**
 * A feed item (review, photo, activity) known by its id.
 */
public interface Identifiable {
    String getId();
}
