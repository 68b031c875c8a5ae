/*
 * Grid card of the default typed-item type with a code, texts, a count, a size, a link and a tag,
 * sized from the screen width. It stores first and last item flags when a caller marks its
 * boundaries, and reports itself trackable while impressed is false.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils;
import com.zomato.ui.android.mvvm.adapter.TypedItem;
import com.zomato.ui.android.mvvm.listener.ItemBoundaryListener;
import com.zomato.ui.android.mvvm.view.ImpressionTrackable;
import com.zomato.ui.android.util.ViewUtils;

public class SnippetCard extends TypedItem implements ItemBoundaryListener, ImpressionTrackable {

    public enum CardSize {
        WIDE,
        TALL
    }
    private int code;
    private String title;
    private String subtitle;
    private int count;
    private String caption;
    private int columnSpan;
    private int rowSpan;
    private String link;
    private String tag;
    private boolean impressed;

    public String getTag() {
        return tag;
    }

    public CardSize getSize() {
        return size;
    }

    /**
     * Defaults to WIDE for the short constructor; the long constructor replaces it, and a null
     * size is sized like WIDE because only TALL is tested.
     */
    private CardSize size = CardSize.WIDE;

    private boolean lastItem = false;
    private boolean firstItem = false;

    public SnippetCard(int code, String title, String subtitle, int count, String caption) {
        super(Companion.getDefaultType());
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.caption = caption;
        this.impressed = false;
    }

    public SnippetCard(int code, String title, String subtitle, int count, String caption, CardSize size, String link, String tag) {
        super(Companion.getDefaultType());
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.caption = caption;
        this.size = size;
        this.link = link;
        this.tag = tag;
    }

    /**
     * TALL cards take 45% of the screen width minus one side padding; for a 1080 screen and a
     * padding of 48 that is (int)486.0 - 48 = 438.
     */
    public int getWidth() {
        if(size == CardSize.TALL) return (int)(ViewUtils.getScreenWidth() * 0.45f) - ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding);
        else {
            // columnSpan starts at 0, so only an explicit span of 1 gives the full width minus
            // both paddings (1080 - 96 = 984); any other span uses the shared wide width.
            if (columnSpan == 1) {
                return ViewUtils.getScreenWidth() - (ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding) * 2);
            } else {
                return RestaurantUtils.INSTANCE.getWideWidth();
            }
        }
    }

    /**
     * A TALL card is 1.5 times its width, so 438 gives 657; other cards use the narrow width as
     * their height.
     */
    public int getHeight() {
        if (size == CardSize.TALL) return (int) (getWidth() * 1.5);
        return RestaurantUtils.INSTANCE.getNarrowWidth();
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * title is a String, so every part concatenates as text: "A", "B", 3, 7, "C" gives "AB37C".
     */
    @Override
    public String toString() {
        return title + subtitle + count + code + caption;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    @Override
    public void setLastItemData(boolean b) {
        lastItem = b;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    @Override
    public void setFirstItemData(boolean b) {
        firstItem = b;
    }

    @Override
    public void trackImpression(int listPos) {
    }

    @Override
    public boolean shouldTrack() {
        return !impressed;
    }

    public String getLink() {
        return link;
    }
}
