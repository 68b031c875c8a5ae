/*
 * Contract for a component that binds itself to a TypedItem.
 */
package com.zomato.ui.android.model;

public interface Bindable {
    void bind(TypedItem item);
}
