/*
 * Wraps the map's view in a MapTouchWrapper so that drag events can be reported, and keeps the
 * drag listener so that it can be set on the wrapper again.
 */
package com.library.zomato.ordering.crystal.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

public class ZMapSupportFragment extends MapFragment {

    public View mOriginalContentView;
    public MapTouchWrapper mTouchView;
    protected MapTouchWrapper.OnDragListener onDragListener;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map view goes inside the wrapper, and the wrapper is what gets attached to the
        // screen.
        mOriginalContentView = super.onCreateView(inflater, container, savedInstanceState);
        mTouchView = new MapTouchWrapper(getActivity());
        mTouchView.addView(mOriginalContentView);
        return mTouchView;
    }

    /**
     * Returns the inner map view, not the wrapper.
     */
    @Override
    public View getView() {
        return mOriginalContentView;
    }

    /**
     * Before onCreateView the listener is only stored; resetListener hands it to the wrapper once
     * the wrapper exists.
     */
    public void initMapTouchView(MapTouchWrapper.OnDragListener onDragListener) {
        if(mTouchView != null) {
            mTouchView.setOnDragListener(onDragListener);
        }
        this.onDragListener = onDragListener;
    }

    public void resetListener() {
        if(mTouchView != null) {
            mTouchView.setOnDragListener(onDragListener);
        }
    }
}
