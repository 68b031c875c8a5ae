/*
 * Callback delivering a single result object, which may be null.
 */
package com.zomato.zdatakit.interfaces;

import android.support.annotation.Nullable;

public interface ObjectResultListener {
	void onResult(@Nullable Object result);
}
