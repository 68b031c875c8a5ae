/*
 * A text label whose rounded background is rebuilt from `tagColor` and `tagType` each time either
 * changes. `init` sets padding, white text and a red tag colour. `bindTitle` and `bindCount` store
 * a title and a count and combine them into the text. The static methods only pass their values to
 * the instance setters.
 */
package com.zomato.ui.android.Tags;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * A small label on a rounded background, filled with the tag colour (TYPE_FILLED, the default)
 * or outlined in it (TYPE_BORDERED). It can also show a title with a count, "Title (3)". The
 * static methods are its data binding adapters.
 */
public class Tag extends NitroTextView {

    /**
     * Any type other than `TYPE_BORDERED` is drawn filled.
     */
    public static final int TYPE_FILLED = 0;
    public static final int TYPE_BORDERED = 1;

    private int tagColor;
    private int tagType = TYPE_FILLED;
    /**
     * Set only by `bindTitle` and `bindCount`. `setTagText` replaces the text without touching
     * these fields, and a later bind call rewrites the text from them.
     */
    private String title;
    private int count;

    public Tag(Context context) {
        super(context);
        init();
    }

    public Tag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Tag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int horizontal = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8);
        int vertical = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_2);
        setPadding(horizontal, vertical, horizontal, vertical);
        // White text suits the filled look; a bordered tag keeps white text unless
        // `setTagTextColor` changes it.
        setTextColor(ResourceUtils.getColor(R.color.color_white));
        tagColor = ResourceUtils.getColor(R.color.z_color_primary_red);
        applyBackground();
    }

    private void applyBackground() {
        // A new drawable is built on every change rather than altering the current one.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_2));
        if (tagType == TYPE_BORDERED) {
            background.setColor(Color.TRANSPARENT);
            // Bordered tags have a transparent fill and a stroke in the tag colour, with the
            // stroke width taken from a dimen.
            background.setStroke(ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_1), tagColor);
        } else {
            background.setColor(tagColor);
        }
        setBackground(background);
    }

    public void setTagText(String text) {
        setText(text);
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    public void setTagColor(int color) {
        tagColor = color;
        applyBackground();
    }

    public void setTagType(int type) {
        tagType = type;
        applyBackground();
    }

    private void showTitleAndCount() {
        String text = title == null ? "" : title;
        // For example, title "Offers" with count 3 gives "Offers (3)". A count of 0 or less gives
        // "Offers". A null title with count 3 gives " (3)".
        setText(count > 0 ? text + " (" + count + ")" : text);
    }

    public static void setTagText(Tag tag, String text) {
        tag.setTagText(text);
    }

    /** The promo line of a restaurant card, hidden when empty. */
    public static void setPromoText(Tag tag, String text) {
        tag.setTagText(text);
        // Null or empty text hides the tag entirely with `GONE`.
        tag.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public static void setDataModel(Tag tag, String text) {
        tag.setTagText(text);
    }

    public static void setTagTextColor(Tag tag, int color) {
        tag.setTagTextColor(color);
    }

    public static void setTagColor(Tag tag, int color) {
        tag.setTagColor(color);
    }

    public static void setTagBackgroundColor(Tag tag, int color) {
        // Does the same as `setTagColor`, because the tag colour is the background colour.
        tag.setTagColor(color);
    }

    /** TagTitleBinding hands the model's text colour here (a post's date tag: blue on white). */
    public static void bindTextColor(Tag tag, int textColor) {
        tag.setTagTextColor(textColor);
    }

    /** The look of the tag: TYPE_FILLED or TYPE_BORDERED. */
    public static void setTagStyle(Tag tag, int style) {
        tag.setTagType(style);
    }

    public static void bindTitle(Tag tag, String title) {
        // Each bind call re-renders from both fields, so `bindTitle` and `bindCount` can arrive in
        // either order.
        tag.title = title;
        tag.showTitleAndCount();
    }

    public static void bindCount(Tag tag, int count) {
        tag.count = count;
        tag.showTitleAndCount();
    }
}
