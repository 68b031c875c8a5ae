package com.application.zomato.app.listeners;

/**
 * A screen registered with ZomatoApp for the whole of its life (ZomatoApp.addListener, removed
 * in its onDestroy).
 */
public interface ZomatoAppListener {
}
