/*
 * Receives scroll offsets and answers visible-range and at-end queries.
 */
package com.zomato.zdatakit.interfaces;

public interface ScrollListener {
	void onScrolled(int x, int y);
	int getFirstVisible();
	int getLastVisible();
	boolean isAtEnd();
}
