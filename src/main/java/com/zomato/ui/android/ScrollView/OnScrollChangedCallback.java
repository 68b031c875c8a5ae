package com.zomato.ui.android.ScrollView;

/** Told of each scroll of a view that reports its scrolling (the ordering web view), with the new left and top. */
public interface OnScrollChangedCallback {

    void onScroll(int l, int t);
}
