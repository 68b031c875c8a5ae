/*
 * Callback receiving a clicked item's position and its view.
 */
package com.zomato.zdatakit.interfaces;

import android.view.View;

public interface ItemClickListener {
	void onItemClick(int position, View view);
}
