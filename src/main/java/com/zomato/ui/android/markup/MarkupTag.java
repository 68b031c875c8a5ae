package com.zomato.ui.android.markup;

/**
 * Marker interface.
 */
public  interface MarkupTag {}
