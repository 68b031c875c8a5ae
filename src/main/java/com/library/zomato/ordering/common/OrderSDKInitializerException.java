package com.library.zomato.ordering.common;

/**
 * Names the setting that OrderSDKInitializer found missing; it is logged, not thrown.
 */
public class OrderSDKInitializerException extends Exception {

    public OrderSDKInitializerException(String message) {
        super(message);
    }
}
