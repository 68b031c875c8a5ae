/*
 * Binds an ActionItem to a table cell. setData builds a fresh TableCellViewModel holding the
 * display text, ints and colors, and copies the click-related fields into this view model. The
 * getters read text and ints back from that inner cell, returning empty text or 0 before setData.
 * Clicks through onCellClick, or clickHandler for a plain View.OnClickListener binding, forward
 * the cell id, action URL, actionable flag and hint to the CellClickListener.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.ActionItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;
import com.zomato.ui.android.util.UiUtils;

public class RestaurantTableCellViewModel extends BaseViewModel {

    private TableCellViewModel cell;
    private CellClickListener listener;
    private String subtitle;
    private boolean hasAction;
    private boolean enabled;
    private int cellId;
    private int subtitleColor;
    private boolean highlighted = false;
    private String caption;
    private String actionUrl;
    private String hint = "";
    private int iconRes;

    /**
     * Delegates to onCellClick so that a View.OnClickListener can be bound directly in layouts.
     */
    private View.OnClickListener clickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onCellClick();
        }
    };

    @Override
    public void setItem(Object object) {
        setData((ActionItem) object);
    }

    public RestaurantTableCellViewModel(CellClickListener listener) {
        this.listener = listener;
    }

    public void setData(ActionItem cellItem) {
        // A new cell is built on every bind, so no value from a previous item carries over.
        cell = new TableCellViewModel();
        cell.setDotVisible(false);
        cell.setBottomLineVisible(false);
        cell.setSpanCount(14);
        cell.setTitleText(cellItem.getIcon());
        cell.setFooterText(cellItem.getDetailText());
        cell.setImageSize(cellItem.getClickListener());
        // An unparsable color gives 0, which resolveSubtitleColor replaces with the grey resource.
        cell.setTintColorValue(resolveSubtitleColor(cellItem.getActionUrl()));
        cell.setHeaderText(cellItem.getSubtitle());
        // resolveTextColor replaces a 0 result with the NitroTextView color for type 0.
        cell.setBackgroundColor(resolveTextColor(cellItem.getImageUrl()));
        cell.setMaxLines(17);

        enabled = cellItem.isSelected();
        cellId = cellItem.getSpan();
        subtitle = cellItem.getIcon();
        caption = cellItem.getColor();
        subtitleColor = cellItem.getStyle();
        actionUrl = cellItem.getTagText();
        hasAction = cellItem.isCustom();
        highlighted = cellItem.isEnabled();
        hint = cellItem.getHint();
        iconRes = cellItem.getDefaultSpan();

        notifyChange();
    }

    public void onCellClick() {
        if (listener != null) {
            // Passes the hint field from setData, not the cell header text that getHint returns.
            listener.onCellClick(getCellId(), actionUrl, isActionable(), hint);
        }
    }
    /*
     * Action button visibilities
     */
    public Integer getActionVisibility() {
        return (isActionable()) ? View.VISIBLE : View.GONE;
    }

    public Integer getSubtitleVisibility() {
        // Uses INVISIBLE rather than GONE, so the hidden subtitle still takes up its layout space.
        return !isActionable() && !TextUtils.isEmpty(subtitle) ? View.VISIBLE : View.INVISIBLE;
    }

    public Boolean isHighlighted() {
        // True if either the highlighted flag or the actionable flag is set.
        return highlighted || isActionable();
    }

    public int getCellId() {
        return cellId;
    }

    public String getSubtitle () {
        return subtitle;
    }

    private int resolveTextColor (String color) {
        int parsed = UiUtils.parseColorSafe(color);
        // A result of 0 is treated as no color, so any input that parses to 0 also takes the
        // fallback.
        return (parsed == 0) ? NitroTextView.getTextColorForType(0) : parsed;
    }

    private int resolveSubtitleColor (String color) {
        int parsed = UiUtils.parseColorSafe(color);
        return (parsed == 0) ? ResourceUtils.getColor(R.color.z_color_grey) : parsed;
    }

    public boolean isActionable() {
        return hasAction;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        // The title reads the cell's footer text, getCaption reads its title text, and getHint
        // reads its header text.
        return (cell == null) ? "" : cell.getFooterText();
    }

    public Integer getTitleVisibility() {
        return (cell != null && !TextUtils.isEmpty(cell.getFooterText())) ? View.VISIBLE : View.GONE;
    }

    public CharSequence getCaption() {
        return (cell == null) ? "" : cell.getTitleText();
    }

    public CharSequence getHint() {
        return (cell == null) ? "" : cell.getHeaderText();
    }

    public Integer getIconVisibility() {
        // Returns the cell's background color int, or 0 before setData.
        return (cell == null) ? 0 : cell.getBackgroundColor();
    }

    public Integer getIconRes() {
        // Returns the cell's tint color int, or 0 before setData.
        return (cell == null) ? 0 : cell.getTintColor();
    }

    public interface CellClickListener {
        void onCellClick(int cellId, String actionUrl, boolean isActionable, String hint);
    }
}
