/*
 * Change callback overloaded for an int value or an object.
 */
package com.zomato.zdatakit.interfaces;

public interface ValueListener {
	void onValueChanged(int value);
	void onValueChanged(Object obj);
}
