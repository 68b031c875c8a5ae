package com.zomato.android.book;

/**
 * The ids of the bindable properties and layout variables (data binding's generated BR). In an app,
 * the BR of every module holds the same ids, the app's, which com.library.zomato.ordering.BR lists.
 */
public class BR extends com.library.zomato.ordering.BR {
}
