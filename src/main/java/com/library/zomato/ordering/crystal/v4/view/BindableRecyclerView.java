/*
 * A RecyclerView meant to run a BaseItemAdapter. setBetterAdapter attaches the adapter, setList
 * pushes new item lists to it through submitList, and setItemDecoration swaps the decoration at
 * index 0 for a new one.
 */
package com.library.zomato.ordering.crystal.v4.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.zomato.commons.logging.CrystalLogger;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter;

import java.util.ArrayList;

public class BindableRecyclerView<T extends BaseItemAdapter.ContentItem> extends RecyclerView {

    public BindableRecyclerView(Context context) {
        super(context);
    }

    public BindableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BindableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBetterAdapter(BaseItemAdapter<T> adapter) {
        setAdapter(adapter);
    }

    /**
     * setBetterAdapter must run first, because the cast assumes the current adapter is a
     * BaseItemAdapter and getAdapter returns null when none is set.
     */
    public void setList(ArrayList<T> items) {
        ((BaseItemAdapter) getAdapter()).submitList(items);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration decor) {
        // Removing index 0 first lets repeated calls replace the decoration instead of stacking
        // another one; with none present the index exception is only logged and the new decoration
        // is still added.
        try {
            removeItemDecorationAt(0);
        } catch (IndexOutOfBoundsException e) {
            CrystalLogger.logException(e);
        }
        addItemDecoration(decor);
    }
}
