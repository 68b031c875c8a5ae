/*
 * Declares a callback interface with no methods, so implementing it requires no code.
 */
package com.library.zomato.ordering.nitro.home.fragments;

public interface NitroHomeFragmentCallback {
}
