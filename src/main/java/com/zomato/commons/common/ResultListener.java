/*
 * Callback that receives one String result from whatever code invokes it.
 */
package com.zomato.commons.common;

public interface ResultListener {
    void onResult(String result);
}
