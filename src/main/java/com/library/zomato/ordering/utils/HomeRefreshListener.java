/*
 * Package-private callback taking one string, through which HomeRefreshLiveData publishes values.
 */
package com.library.zomato.ordering.utils;

interface HomeRefreshListener {
    void refreshHome(String s);
}
