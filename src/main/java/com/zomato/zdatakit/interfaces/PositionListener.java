/*
 * Callback reporting which int position was selected.
 */
package com.zomato.zdatakit.interfaces;

public interface PositionListener {
	void onPositionSelected(int position);
}
