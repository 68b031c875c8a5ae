/*
 * Callback told when a given view is shown or hidden.
 */
package com.zomato.zdatakit.interfaces;

import android.view.View;

public interface ViewVisibilityListener {
	void onViewShown(View view);
	void onViewHidden(View view);
}
