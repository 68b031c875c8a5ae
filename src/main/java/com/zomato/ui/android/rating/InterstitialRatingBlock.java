/*
 * Shows a rating as a tinted, rounded block with a number and a star icon, or as a
 * positive/negative text label when the rating equals one of two sentinel values. Each public
 * setter stores its value and calls refresh, which picks the label path or the numeric path. The
 * numeric path works out a color, either from a hex override or from the rating table, and builds
 * a GradientDrawable with a faint fill of that color and an optional border. The constructors read
 * XML attributes before inflating, because the first refresh inside initViews already uses those
 * fields.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.util.UiUtils;

public class InterstitialRatingBlock extends LinearLayout {

    private View frameView;
    private IconFont starIcon;
    private TextView ratingTextView;
    private float rating = 0;
    private float textSize;
    private float iconSize;
    private float cornerRadius;
    private boolean strokesVisible;
    private CircleType circleType;
    private int circleTypeIndex;
    private int primaryColor = ResourceUtils.getColor(R.color.z_color_rating_grey);
    /**
     * When this is non-empty, it replaces the table color for numeric ratings; the
     * positive/negative labels ignore it.
     */
    private String primaryColorHex = "";
    /**
     * updateRatingViews applies these sizes only when both the minimum width and the minimum
     * height are above zero.
     */
    private int blockMinWidth;
    private int blockMinHeight;

    /**
     * Passing one of these sentinels to setRating shows a text label instead of a number; callers
     * compare against these fields, so the two must stay distinct from real ratings.
     */
    public static int positiveValue = Integer.MAX_VALUE;
    public static int negativeValue = Integer.MIN_VALUE;

    /**
     * Nine colors in half steps from one to five; resolveColor only ever picks even indices, so
     * whole-star colors, while applySpecialColor uses indices 6 and 0.
     */
    private static int[] ratingColors = {
            R.color.z_color_rating_one,
            R.color.z_color_rating_one_half,
            R.color.z_color_rating_two,
            R.color.z_color_rating_two_half,
            R.color.z_color_rating_three,
            R.color.z_color_rating_three_half,
            R.color.z_color_rating_four,
            R.color.z_color_rating_four_half,
            R.color.z_color_rating_five,
    };

    public InterstitialRatingBlock(Context context) {
        super(context);
        circleType = CircleType.CIRCLE_TYPE_BOTH;
        initViews();
    }

    /**
     * readAttributes runs before initViews so that the first refresh already sees the XML text
     * size, corner radius, stroke setting and shape.
     */
    public InterstitialRatingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        circleType = CircleType.CIRCLE_TYPE_BOTH;
        readAttributes(context, attrs);
        initViews();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InterstitialRatingBlock);
        // Read as an int, so a rating set in XML can only be a whole number; fractional ratings
        // come through setRating.
        rating = a.getInt(R.styleable.InterstitialRatingBlock_interstitial_rating, 0);
        textSize = a.getDimension(R.styleable.InterstitialRatingBlock_interstitial_rating_text_size, 0);
        iconSize = a.getDimension(R.styleable.InterstitialRatingBlock_interstitial_rating_icon_size, 0);
        cornerRadius = a.getDimension(R.styleable.InterstitialRatingBlock_interstitial_rating_corner_radius, 0);
        strokesVisible = a.getBoolean(R.styleable.InterstitialRatingBlock_interstitial_rating_strokes_visible, true);
        circleTypeIndex = a.getInt(R.styleable.InterstitialRatingBlock_interstitial_rating_circle, 0);
        // The XML integer is used as the enum ordinal, so 0 is BOTH, 1 LEFT, 2 RIGHT and 3 NONE.
        circleType = CircleType.values()[circleTypeIndex];
        a.recycle();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.rating_view, this, true);
        frameView = rootView.findViewById(R.id.frame);
        ratingTextView = (TextView) rootView.findViewById(R.id.rating_text);
        starIcon = (IconFont) rootView.findViewById(R.id.star_icon);
        refresh();
    }

    /**
     * Every setter ends here, so the label path and the numeric path each reset the views the
     * other one changes.
     */
    private void refresh() {
        if (isSpecialRating()) {
            showSpecialState();
            applySpecialColor();
        } else {
            updateRatingViews();
        }
    }

    private void updateRatingViews() {
        // A fixed size from the two setters wins. Otherwise the WRAP_CONTENT width left behind by
        // showSpecialState is turned back into a fixed width.
        if (frameView.getLayoutParams() != null && blockMinHeight > 0 && blockMinWidth > 0) {
            frameView.getLayoutParams().width = blockMinWidth;
            frameView.getLayoutParams().height = blockMinHeight;
        } else if (frameView.getLayoutParams() != null && frameView.getLayoutParams().width  == ViewGroup.LayoutParams.WRAP_CONTENT){
            frameView.getLayoutParams().width = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_32);
        }
        resolveColor();
        createBackground(primaryColor);
        ratingTextView.setTextColor(primaryColor);
        ratingTextView.setText(getRatingText());
        ratingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getRatingTextSize());
        // This clears the side padding that showSpecialState adds around the label.
        ratingTextView.setPadding(0, 0, 0, 0);
        starIcon.setTextColor(primaryColor);
        // This undoes the GONE set by showSpecialState.
        starIcon.setVisibility(View.VISIBLE);
        starIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize > 0 ?
                iconSize : ResourceUtils.getDimensionSize(R.dimen.verified_iconfont_radius));
        frameView.setBackground(createBackground(primaryColor));
    }

    public void setInterstitialBlockMinWidth(int minWidth){
        blockMinWidth = minWidth;
        if (frameView.getLayoutParams() != null) {
            frameView.getLayoutParams().width = blockMinWidth;
        }
    }

    public void setInterstitialBlockMinHeight(int minHeight){
        blockMinHeight = minHeight;
        if (frameView.getLayoutParams() != null) {
            frameView.getLayoutParams().height = blockMinHeight;
        }
    }

    public void setInterstitialRating(float rating) {
        this.rating = rating;
        refresh();
    }

    /**
     * The float rating is compared with the int sentinels after widening, so only a rating set
     * from exactly these values matches.
     */
    private boolean isSpecialRating() {
        return rating == positiveValue || rating == negativeValue;
    }

    private void showSpecialState() {
        // The label text can be wider than a number, so the frame wraps its content;
        // updateRatingViews restores a fixed width later.
        if (frameView.getLayoutParams() != null && frameView.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            frameView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int side_padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        String text = ResourceUtils.getString(rating == positiveValue ?
                R.string.positive : R.string.negative);
        ratingTextView.setText(text);
        ratingTextView.setPadding(side_padding, ratingTextView.getPaddingTop(), side_padding, ratingTextView.getPaddingBottom());
        starIcon.setVisibility(View.GONE);
    }

    private String getRatingText() {
        // Whole values drop the decimal part: 4.0 shows as "4", while 3.5 shows as "3.5".
        return rating % 1 == 0 ? Integer.toString((int) rating) : Float.toString(rating);
    }

    /**
     * Fractional text is drawn smaller because it is longer: with a custom size it is 1dp less,
     * and without one it uses the small highlighter size instead of the big one.
     */
    private float getRatingTextSize() {
        if (textSize > 0) {
            return rating % 1 == 0 ? textSize
                    : textSize - ResourceUtils.getDimensionSize(R.dimen.dpi_1);
        } else {
            return rating % 1 == 0
                    ? getResources().getDimension(R.dimen.textview_highlighter_big)
                    : getResources().getDimension(R.dimen.textview_highlighter_small);
        }
    }

    private Drawable createBackground(int startColor) {
        int corners;
        if (cornerRadius > 0) {
            corners = (int) cornerRadius;
        } else {
            corners = ResourceUtils.getDimensionSize(R.dimen.interstitial_rating_block_corner_radius);
        }
        // The fill is the same color at alpha 40 of 255, so the block is a faint tint and the
        // stroke carries the full color.
        int endcolor = Color.argb(40, Color.red(startColor),
                Color.green(startColor), Color.blue(startColor));
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left. LEFT rounds
        // only the left-side corners and RIGHT only the right-side ones. NONE matches no case, so
        // no radii are set.
        switch (circleType) {
            case CIRCLE_TYPE_BOTH:
                shape.setCornerRadii(new float[]{corners, corners, corners, corners,
                        corners, corners, corners, corners});
                break;
            case CIRCLE_TYPE_LEFT:
                shape.setCornerRadii(new float[]{corners, corners, 0, 0, 0, 0, corners, corners});
                break;
            case CIRCLE_TYPE_RIGHT:
                shape.setCornerRadii(new float[]{0, 0, corners, corners, corners, corners, 0, 0});
                break;
        }
        shape.setColor(endcolor);
        if (strokesVisible) {
            shape.setStroke(ResourceUtils.getDimensionSize(R.dimen.interstitial_rating_block_border_width), startColor);
        }
        return shape;
    }

    /**
     * This does the same as setInterstitialRating.
     */
    public void setRating(float rating) {
        this.rating = rating;
        refresh();
    }

    private void resolveColor() {
        if (!TextUtils.isEmpty(primaryColorHex)) {
            primaryColor = UiUtils.parseColorSafe(primaryColorHex);
        } else {
            // A whole-star index: rating 3.5 gives (3 - 1) * 2 = 4, which is the "three" color.
            // Rating 0 gives -2 and rating 6 gives 10; both fall back to index 0.
            int colorIndex = ((int) rating - 1) * 2;
            if (colorIndex >= ratingColors.length || colorIndex < 0)
                colorIndex = 0;
            primaryColor = ResourceUtils.getColor(ratingColors[colorIndex]);
        }
    }

    private void applySpecialColor() {
        // Positive uses the "four" color and negative the "one" color; the hex override does not
        // apply here.
        primaryColor = ResourceUtils.getColor(rating == positiveValue
                ? ratingColors[6] : ratingColors[0]);
        createBackground(primaryColor);
        ratingTextView.setTextColor(primaryColor);
        starIcon.setTextColor(primaryColor);
        frameView.setBackground(createBackground(primaryColor));
    }

    /**
     * An empty string returns the block to the table colors.
     */
    public void setPrimaryColor(String color) {
        primaryColorHex = color;
        refresh();
    }

    public void setCircleType(CircleType circleType) {
        this.circleType = circleType;
        refresh();
    }

    public void setStrokesVisibility(boolean visibility) {
        strokesVisible = visibility;
        refresh();
    }

    /**
     * The XML attribute maps onto these by ordinal, so reordering the constants changes what
     * existing layouts show.
     */
    public enum CircleType {
        CIRCLE_TYPE_BOTH,
        CIRCLE_TYPE_LEFT,
        CIRCLE_TYPE_RIGHT,
        CIRCLE_TYPE_NONE
    }

}
