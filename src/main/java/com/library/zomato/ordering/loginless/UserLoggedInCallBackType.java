package com.library.zomato.ordering.loginless;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a no-argument method of an object registered with UserLoggedInCallbacks, to be called when
 * a login started for this action completes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UserLoggedInCallBackType {
    UserLoggedInAction action();
}
