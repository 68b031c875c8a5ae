/*
 * Implemented by anything that can be asked to refresh itself.
 */
package com.zomato.zdatakit.interfaces;

public interface Refreshable {
	void refresh();
}
