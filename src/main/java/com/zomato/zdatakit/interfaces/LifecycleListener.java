/*
 * Callback with start, stop and an object-carrying update notification.
 */
package com.zomato.zdatakit.interfaces;

public interface LifecycleListener {
	void onStart();
	void onUpdate(Object obj);
	void onStop();
}
