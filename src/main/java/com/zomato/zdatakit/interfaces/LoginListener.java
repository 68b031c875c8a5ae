package com.zomato.zdatakit.interfaces;

//Mainly used to get notified if any user has logged in
public interface LoginListener {
	/**
	 * Takes no arguments; implementations must read any user state themselves.
	 */
	void userHasLoggedIn();
}
