/*
 * Offers a static initialize method whose body is empty, so calling it does nothing.
 */
package com.application.zomato.app;

public class AppBootstrap {
    public static void initialize() {
    }
}
