/*
 * Single-method callback that receives one value of type T, returning nothing.
 */
package com.zomato.commons.callbacks;

public interface Callback<T> {
    void call(T data);
}
