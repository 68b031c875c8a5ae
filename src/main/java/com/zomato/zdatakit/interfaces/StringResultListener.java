/*
 * Callback delivering a single string result.
 */
package com.zomato.zdatakit.interfaces;

public interface StringResultListener {
	void onResult(String result);
}
