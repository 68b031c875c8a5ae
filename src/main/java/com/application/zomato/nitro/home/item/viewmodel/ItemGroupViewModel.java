/*
 * Binds a SectionItem to a layout with up to six item slots. It computes a visibility flag for
 * each slot from the item count and builds an ItemViewModel for each position on request. setData
 * or setItem must run before any getter, because every getter reads the stored group. Timer
 * buttons get a timer view model until they expire, after which the button's next action is shown
 * instead; a finished timer only triggers notifyChange so that bindings rebuild the items. Item
 * actions come back through onAction and go to the listener when one is set.
 */
package com.application.zomato.nitro.home.item.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.nitro.home.item.data.HomeActionButtonData;
import com.application.zomato.nitro.home.item.data.SectionItem;
import com.application.zomato.nitro.home.item.data.TimerActionButtonData;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

import java.util.List;

public class ItemGroupViewModel extends BaseViewModel implements TimerActionButtonViewModel.TimerActionButtonListener {


    private SectionItem group;
    private GroupActionListener listener;

    public int getFirstVisibility() {
        return hasItems() && getFirstRawItem() != null
                ? View.VISIBLE
                : View.GONE;
    }

    /**
     * Shown only when the group has exactly two items. With three or more items, later slots take
     * over: three items make the first, third and fourth slots visible, while the second, fifth
     * and sixth are gone.
     */
    public int getSecondVisibility() {
        return hasItems() && getItems().size() == 2 && getItems().get(1) != null
                ? View.VISIBLE
                : View.GONE;
    }

    boolean hasItems() {
        return !ListUtils.isNullOrEmpty(getItems());
    }

    private List<HomeActionButtonData> getItems() {
        return group.getItems();
    }

    public int getThirdVisibility() {
        return hasItems() && getItems().size() > 2 && getItems().get(1) != null
                ? View.VISIBLE
                : View.GONE;
    }

    public int getFourthVisibility() {
        return hasItems() && getItems().size() == 3 && getItems().get(2) != null
                ? View.VISIBLE
                : View.GONE;
    }

    /**
     * With four or more items the fifth slot shows, and the sixth also needs the item at index 3
     * to be non-null. Four items make the first, third, fifth and sixth slots visible.
     */
    public int getFifthVisibility() {
        return hasFourthItem()
                ? View.VISIBLE
                : View.GONE;
    }

    boolean hasFourthItem() {
        return hasItems() && getItems().size() > 3 && getItems().get(2) != null;
    }

    public int getSixthVisibility() {
        return hasFourthItem() && getItems().get(3) != null
                ? View.VISIBLE
                : View.GONE;
    }

    public ItemViewModel getFirstItem() {
        return getFirstRawItem() != null ? getItemAt(0) : null;
    }

    /**
     * Null-safe: a null or empty list gives null rather than throwing.
     */
    HomeActionButtonData getFirstRawItem() {
        return getItems() != null && getItems().size() > 0 ? getItems().get(0) : null;
    }

    public ItemViewModel getSecondItem() {
        return getItemAt(1);
    }

    public ItemViewModel getThirdItem() {
        return getItemAt(2);
    }

    public ItemViewModel getFourthItem() {
        return getItemAt(3);
    }

    public int getHeaderTextVisibility() {
        return TextUtils.isEmpty(group.getHeader().getTitle()) ? View.GONE : View.VISIBLE;
    }

    public ItemViewModel getHeaderItem() {
        return createItemViewModel(group.getHeader());
    }

    /**
     * Returns null for an out-of-range index, and builds a fresh view model on each call rather
     * than caching one.
     */
    private ItemViewModel getItemAt(int index) {
        if (getItems() != null && getItems().size() > index) {
            return createItemViewModel(getItems().get(index));
        }
        return null;
    }

    @NonNull
    private ItemViewModel createItemViewModel(HomeActionButtonData item) {
        if (item instanceof TimerActionButtonData) {
            TimerActionButtonData timer = (TimerActionButtonData) item;
            DebugLogger.info("test_Timer", "isExpired = " + timer.isExpired());
            return timer.isExpired()
                    ? new ItemViewModel(timer.getNextAction(), this)
                    : new TimerActionButtonViewModel(timer, this);
        }
        return new ItemViewModel(item, this);
    }

    public void setData(SectionItem group) {
        this.group = group;
        notifyChange();
    }

    @Override
    public void onTimerFinished(TimerActionButtonData button) {
        notifyChange();
    }

    @Override
    public void onAction(String action, String data) {
        if (listener != null) {
            listener.onAction(action, data);
        }
    }

    @Override
    public void setItem(Object item) {
        setData((SectionItem) item);
    }

    public interface GroupActionListener {
        void onAction(String action, String data);
    }
}
