/*
 * Binds one ReviewSummaryItem as an event row, giving the view header data, offer text, type, date
 * range and disclaimer. setEvent, or setItem, replaces the item and calls notifyChange so each
 * getter is read again. Each getter falls back to empty text, null or GONE when the event or its
 * summary is missing. One listener serves three roles: it gets the base click callbacks through
 * the superclass, snippet clicks through getListener, and data selection through onEventClick. The
 * separator priority also decides indentation.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.HeaderData2;
import com.zomato.restaurantkit.newRestaurant.items.ReviewSummaryItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.EmptyBindable;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderSource;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemSelectionListener;
import com.zomato.ui.android.identifier.ItemClickable;
import com.zomato.ui.android.markup.MarkupParser;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public class EventViewModel extends ClickableItemViewModel implements FeedHeaderSource,EmptyBindable, ItemClickable {

    @Override
    public HeaderData2 getItem() {
        return getEvent();
    }

    @Override
    public void setItem(Object data) {
        // The cast is unchecked: data that is not a ReviewSummaryItem throws ClassCastException,
        // while null passes through and clears the event.
        setEvent((ReviewSummaryItem) data);
    }

    public interface EventActionListener
            extends ItemSelectionListener,ItemClickListener,FeedHeaderSnippet.SnippetClickListener{
    }

    /**
     * The same object is passed to super. It is kept here with its wider type so onDataSelected
     * and the snippet callbacks can be reached.
     */
    EventActionListener listener;

    public EventViewModel(EventActionListener listener) {
        super(listener);
        this.listener = listener;
    }

    ReviewSummaryItem event;

    public ReviewSummaryItem getEvent() {
        return event;
    }

    public void setEvent(ReviewSummaryItem event) {
        this.event = event;
        notifyChange();
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderModel() {
        return event==null ? null : event.header;
    }

    @Override
    public int getBackgroundColor() {
        return ResourceUtils.getColor(R.color.color_white);
    }

    @Override
    public int getTextColor() {
        return ResourceUtils.getColor(R.color.z_color_blue);
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getListener() {
        return listener;
    }

    public String getOfferText() {
        return event!=null && event.summary!=null ? event.summary.getOfferText() : "";
    }

    @Override
    public String getSubtitle() {
        return event!=null && event.summary!=null ? event.summary.getType() : "";
    }

    @Override
    public int getImageCount(){
        // Only a featured event gives VISIBLE. A null or non-featured event gives GONE, which
        // makes the base getIconRes return the side padding.
        return event==null ? View.GONE :
                event.isFeatured() ? View.VISIBLE : View.GONE;
    }

    @Override
    public String getDateRange() {
        // Fills the start-to-end format string with the friendly start date and the friendly end
        // date, in that order.
        return event!=null && event.summary!=null ?  ResourceUtils.getFormattedString(R.string.start_date_to_end_date, event.summary.getFriendlyStartDate(), event.summary.getFriendlyEndDate()) :"";
    }

    @Override
    public int getVisibility() {
        return event!=null && event.isVisible() ? View.VISIBLE : View.GONE;
    }

    public CharSequence getDescription() {

        // Surrounds the disclaimer with underscores and passes the result to MarkupParser.parse.
        // The fallback is a plain empty string that is not parsed.
        return event!=null && event.summary!=null ? MarkupParser.parse("_" + event.summary.getDisclaimer() + "_"): "";
    }

    public void onEventClick() {
        if(listener==null || event==null){
            return;
        }
        // Passes only the summary, not the whole item. Only the event is null-checked, so the
        // summary may be null here.
        listener.onDataSelected(event.summary);
    }

    @Override
    public boolean isBothSideIndented() {
        // Example: priority 5 gives false. Any other priority, including 0 for a null event, gives
        // true.
        return getSeparatorType() != 5;
    }

    @Override
    public int getSeparatorType() {
        return event==null ? 0 : event.getPriority();
    }

    @Override
    public boolean isEnabled() {
        // Always false for this row, while ReviewViewModel returns true.
        return false;
    }

    @Override
    public String getTitle() {
        // The header title is empty. The event title comes from getOfferText.
        return "";
    }
}
