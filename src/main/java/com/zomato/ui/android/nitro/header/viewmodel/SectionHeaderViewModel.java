/*
 * Data-binding view model for a header row backed by any NitroItemData. A list sets the current
 * item through setItem or setItemData, both of which end in notifyChange. Most getters fall back
 * to an empty string, false or 0 while no item is set. Clicks go through one shared
 * View.OnClickListener, which forwards the current item to the optional OnHeaderClickListener.
 */
package com.zomato.ui.android.nitro.header.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.nitro.header.model.NitroItemData;

public class SectionHeaderViewModel<T extends NitroItemData> extends BaseViewModel {

    protected T item;

    public interface OnHeaderClickListener {
        <T extends NitroItemData> void onHeaderClick(@NonNull T item);
    }

    private OnHeaderClickListener listener;

    /**
     * Reads item at click time, so it reports whichever item is bound now. A click does nothing
     * when there is no listener or no item.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null && item != null) {
                listener.onHeaderClick(item);
            }
        }
    };


    @Override
    public void setItem(Object item) {
        // Because T is bounded by NitroItemData, an object of any other class fails this cast with
        // a ClassCastException.
        setItemData((T)item);
    }

    public SectionHeaderViewModel() {

    }

    /**
     * No listener is set by this constructor, so clicks are ignored.
     */
    public SectionHeaderViewModel(T item) {
        this.item = item;
    }

    public SectionHeaderViewModel(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    public void setItemData(T item) {
        this.item = item;
        notifyChange();
    }

    public boolean hasSubtitle() {
        return !TextUtils.isEmpty(item.getSubtitle());
    }

    public boolean hasActionText() {
        return !TextUtils.isEmpty(item.getActionText());
    }

    public String getActionText() {
        return item == null ? "" : item.getActionText();
    }

    public String getTitle() {
        return item == null ? "" : item.getTitle();
    }

    public String getSubtitle() {
        return item == null ? "" : item.getSubtitle();
    }

    public String getTag() {
        return item == null ? "" : item.getTag();
    }

    /**
     * True when the item has a non-empty tag or a rank above 0. For example, tag null with rank 3
     * gives true, and tag "" with rank 0 gives false.
     */
    public boolean hasTagOrRank() {
        return item == null ? false : !TextUtils.isEmpty(item.getTag()) || item.getRank() > 0;
    }

    public boolean isSeparatorVisible() {
        return item == null ? false : item.isSeparatorVisible();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getBottomPadding() {
        return item == null ? 0 : item.getBottomPadding();
    }

    public int getRank() {
        return item.getRank();
    }
}
