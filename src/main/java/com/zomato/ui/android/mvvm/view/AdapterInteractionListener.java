package com.zomato.ui.android.mvvm.view;

/**
 * Marks the interaction callbacks an adapter hands on to its view holders; each holder takes the
 * part it knows.
 */
public interface AdapterInteractionListener {
}
