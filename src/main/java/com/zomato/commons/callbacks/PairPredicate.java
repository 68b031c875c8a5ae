/*
 * Boolean test over two values of the same type T.
 */
package com.zomato.commons.callbacks;

public interface PairPredicate<T> {
    boolean test(T first, T second);
}
