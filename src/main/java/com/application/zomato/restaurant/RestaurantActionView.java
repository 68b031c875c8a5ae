/*
 * Square action tile made of an icon-font glyph, an optional text that can replace the glyph, and
 * an action label. Its side is one fifth of the screen width left after side padding on both
 * edges. The icon container is that side minus medium padding on each side, shrunk further on
 * dense screens. Texts come from XML attributes in the two-argument constructor or from setters.
 * updateViews then pushes the stored icon text, action text and click listener onto the views,
 * skipping blank or null values so that earlier ones stay in place.
 */
package com.application.zomato.restaurant;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.util.ViewUtils;

/*********************************************************************************************************************
 *
 *
 * Action View (Single Unit)
 * icon font, name of the action accompanied.
 *
 *
 ********************************************************************************************************************/
public class RestaurantActionView extends LinearLayout {

    /**
     * Context the view was created with.
     */
    private Context context;

    // Icon Font Type view
    private IconFont iconFontView;
    /**
     * Stored glyph text; it stays null on the one-argument constructor path until setIconFont
     * runs.
     */
    private String iconFontText;

    // Icon Font overlapping text
    private ZTextView overlappingTextView;

    // Action type (name)
    private String actionText;
    private ZTextView actionTextView;

    // icon font container view
    private FrameLayout iconFontContainer;

    // click listener which can be set
    private View.OnClickListener actionClickListener;

    /**
     * No attributes are read on this path, so the icon and action texts stay null until they are
     * set.
     */
    public RestaurantActionView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public RestaurantActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read before initView because initView ends with updateViews, which
        // applies them.
        readAttributes(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.restaurant_action_view, this, true);

        // calculate width and height of the layout
        int width = (ViewUtils.getScreenWidth() - 2 * ResourceUtils.getDimensionOffset(R.dimen.padding_side)) / 5;

        // set layoutParams
        setLayoutParams(new LinearLayout.LayoutParams(width, width));

        // calculate padding for the views
        int padding = ResourceUtils.getDimensionOffset(R.dimen.padding_medium);

        // get iconFontContainer and its width by removing padding
        iconFontContainer = (FrameLayout) findViewById(R.id.iconFontContainer);

        // text shown in place of the icon font
        overlappingTextView = (ZTextView) findViewById(R.id.overlapping_textview);

        // iconFontContainerSize
        int iconFontContainerSize = width - padding * 2;

        // Example with a 1080 px screen, 16 px side padding and 12 px medium padding: width is
        // (1080 - 32) / 5 = 209 after integer division, and the container is 209 - 24 = 185, or
        // 175 when density exceeds 2.
        float density = ViewUtils.getDensity(context);

        // reduce size on high-density screens.
        if(density > 2.0f) iconFontContainerSize -= 10;

        // New params replace the inflated ones, then medium-padding margins on both sides make the
        // container plus margins span the full width, or 10 px less on dense screens.
        iconFontContainer.setLayoutParams(new LinearLayout.LayoutParams(iconFontContainerSize, iconFontContainerSize));
        ((LinearLayout.LayoutParams) iconFontContainer.getLayoutParams()).setMargins(padding, 0, padding, 0);

        // icon font view
        iconFontView = (IconFont)findViewById(R.id.iconfont);
        // Dense screens get the very-small icon dimension through getDimensionOffset and others
        // the small one through getDimensionSize; both results go straight into setTextSize.
        iconFontView.setTextSize(density > 2.0f ? ResourceUtils.getDimensionOffset(R.dimen.iconfont_size_very_small) : ResourceUtils.getDimensionSize(R.dimen.iconfont_size_small));

        // action type text view
        actionTextView = (ZTextView) findViewById(R.id.actionTypeText);

        // Applies any texts read from the attributes.
        updateViews();
    }


    /**
     * Pushes the stored values onto the views; blank texts and a null listener are skipped, so
     * nothing in this method ever clears a view.
     */
    private void updateViews() {
        // --------------------------
        // icon font
        if(!StringUtils.isBlank(iconFontText)) {
            iconFontView.setText(iconFontText);
        }

        // --------------------------
        // action type
        if(!StringUtils.isBlank(actionText)) {
            actionTextView.setText(actionText);
        }
        // --------------------------
        // action click listener
        if(actionClickListener != null) {
            // The listener goes on the whole tile, not on an inner view.
            setOnClickListener(actionClickListener);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Reads only the icon and action text attributes; recycle must come after both reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RestaurantActionView);
        iconFontText = typedArray.getString(R.styleable.RestaurantActionView_resActionIcon);
        actionText = typedArray.getString(R.styleable.RestaurantActionView_resActionText);
        typedArray.recycle();
    }


    public void setActionClickListener(View.OnClickListener actionClickListener) {
        // A null listener is ignored, so a listener already installed cannot be removed through
        // this setter.
        if(actionClickListener != null) {
            this.actionClickListener = actionClickListener;
        }
        updateViews();
    }

    public FrameLayout getIconFontContainer() {
        return iconFontContainer;
    }

    public IconFont getIconFont() {
        return iconFontView;
    }

    /**
     * A blank value is stored but leaves the previous glyph on screen, because updateViews skips
     * blank icon text.
     */
    public void setIconFont(String iconFontText) {
        this.iconFontText = iconFontText;
        // Goes through updateViews so the new icon text is applied to the existing views.
        updateViews();
    }

    public ZTextView getActionTextView() {
        return actionTextView;
    }

    /**
     * Sets the label directly without storing it in actionText, so a later updateViews (for
     * example from setIconFont) puts back a non-blank attribute text; null text is ignored.
     */
    public void setActionText(String text) {
        if(actionTextView!=null && text!=null)
        actionTextView.setText(text);
    }

    public ZTextView getOverlappingTextView() {
        return overlappingTextView;
    }

    /**
     * Blank text is a no-op; otherwise the text replaces the glyph, and no method in this class
     * makes the glyph visible again.
     */
    public void setOverlappingTextView(String text) {
        if(StringUtils.isBlank(text) || overlappingTextView==null)
            return;
        overlappingTextView.setText(text);
        overlappingTextView.setVisibility(VISIBLE);
        iconFontView.setVisibility(GONE);
    }
}
