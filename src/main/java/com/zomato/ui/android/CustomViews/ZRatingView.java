/*
 * Renders a rating as a small colored text badge. A type read from XML, 0 to 10, sets the text
 * size, padding, minimum width and background drawable, and a shape value picks which
 * rounded-border drawable is used. setRating takes either a number, formatted with RATING_FORMAT
 * or shown as a dash, or a Rating object. A Rating can show the fake-review icon, custom text with
 * its own color, or the aggregate value colored from the rating. When custom text is shown,
 * ratingType is swapped to a text-sized variant and is restored from configuredType on the next
 * plain rating.
 */
package com.zomato.ui.android.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.zdatakit.restaurant.Rating;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ZRatingView extends ZTextView
{

    /**
     * Style variants chosen by the zratingview_type attribute, each matched by one case in
     * applyTypeStyle.
     */
    private final int TYPE_0 = 0;
    private final int TYPE_1 = 1;
    private final int TYPE_2 = 2;
    private final int TYPE_3 = 3;
    private final int TYPE_4 = 4;
    private final int TYPE_5 = 5;
    private final int TYPE_6 = 6;
    private final int TYPE_7 = 7;
    private final int TYPE_8 = 8;
    private final int TYPE_9 = 9;
    private final int TYPE_10 = 10;

    /**
     * Current style; starts as the XML type, but updateForRatingState may move it to a text-sized
     * variant.
     */
    private int ratingType = TYPE_1;
    private boolean leftTopRounded = false;
    /**
     * Picks the drawable in applyShapeBackground and applyRegularBackground; any value other than
     * 0 to 3 falls back to the same drawable as 0.
     */
    private int shape = 0;

    public ZRatingView(Context context)
    {
        // Without attributes, the type stays TYPE_1, the shape stays 0 and the three TYPE_10
        // dimensions stay 0.
        super(context);
        this.applyDefaults(context);
    }

    public ZRatingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Attributes are read before applyDefaults so that applyTypeStyle sees the XML type and
        // shape; configuredType's initializer runs before this constructor body, so the value
        // readAttributes stores is kept.
        this.readAttributes(attrs);
        this.applyDefaults(context);
    }

    public ZRatingView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.readAttributes(attrs);
        this.applyDefaults(context);
    }

    /**
     * configuredType keeps the type read from XML (TYPE_1 without XML), so custom-text mode can
     * switch ratingType and later restore it.
     */
    private int configuredType = TYPE_1;

    private void readAttributes(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ZRatingView);
        ratingType = a.getInt(R.styleable.ZRatingView_zratingview_type, TYPE_1);
        configuredType = ratingType;
        boolean twoSideRounded = a.getBoolean(R.styleable.ZRatingView_zratingview_two_side_rounded,false);
        // An explicit zratingview_shape wins; without one, two_side_rounded true gives shape 2 and
        // false gives 0.
        shape = a.getInt(R.styleable.ZRatingView_zratingview_shape, twoSideRounded ? 2 : 0);
        // Only consulted for shape 2, where it picks the top-left/bottom-right drawable.
        leftTopRounded = a.getBoolean(R.styleable.ZRatingView_zratingview_two_side_rounded_left_top, false);

        // These three dimensions are used only by TYPE_10; each falls back to a dimen resource
        // when the attribute is absent.
        topBottomPadding = a.getDimension(R.styleable.ZRatingView_zratingview_text_top_bottom_padding,
                ResourceUtils.getDimensionSize(R.dimen.padding_small));
        leftRightPadding = a.getDimension(R.styleable.ZRatingView_zratingview_text_left_right_padding,
                ResourceUtils.getDimensionSize(R.dimen.padding_small));
        textSizePx = a.getDimension(R.styleable.ZRatingView_zratingview_text_size,
                ResourceUtils.getDimensionSize(R.dimen.textview_rating_normal));
        a.recycle();
    }

    private float topBottomPadding,leftRightPadding,textSizePx;

    private void applyDefaults(Context context){
        setTextColor(ResourceUtils.getColor(R.color.color_white));
        setGravity(Gravity.CENTER);
        setTypeface(FontLoader.getTypeface(getContext(), FontLoader.FontType.Semibold));
        // Runs last so that TYPE_3 can replace the semibold typeface with the regular one.
        applyTypeStyle();
    }

    private void applyTypeStyle()
    {
        // A type outside 0 to 10 matches no case, so no size, padding, minimum width or background
        // is set. Types 0, 3, 4 and 5 use the shape background, and the rest use the regular one.
        switch (ratingType)
        {
            case TYPE_0:
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.textview_rating_tiny));
                int minWidth = ResourceUtils.getDimensionOffset(R.dimen.ratingview_min_width);
                int padding = ResourceUtils.getDimensionOffset(R.dimen.padding_tiny);
                setPadding(padding, 0, padding, 0);
                setMinimumWidth(minWidth);
                applyShapeBackground();
                break;
            case TYPE_1:
                int paddingText = ResourceUtils.getDimensionOffset(R.dimen.padding_small);
                int minWidthVal = ResourceUtils.getDimensionOffset(R.dimen.ratingview_min_width_normal);
                setMinimumWidth(minWidthVal);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.textview_rating_normal));
                setPadding(paddingText, 0, paddingText, 0);
                applyRegularBackground();
                break;
            case TYPE_2:
                 int paddingVal = ResourceUtils.getDimensionOffset(R.dimen.new_padding_7);
                setMinimumWidth(ResourceUtils.getDimensionOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.textview_primarytext_rating));
                setPadding(paddingVal, 0, paddingVal, 0);
                applyRegularBackground();
                break;
            case TYPE_3:
                int pad = ResourceUtils.getDimensionOffset(R.dimen.padding_very_small);
                setMinimumWidth(ResourceUtils.getDimensionOffset(R.dimen.internal_textview_ten));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_ten));
                setPadding(pad, 0, pad, 0);
                setTypeface(FontLoader.getTypeface(getContext(), FontLoader.FontType.Regular));
                applyShapeBackground();
                break;
            case TYPE_4:
                int paddingVery = ResourceUtils.getDimensionOffset(R.dimen.padding_very_small);
                setMinimumWidth(ResourceUtils.getDimensionOffset(R.dimen.ratingview_min_width_normal));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.textview_rating_tiny));
                setPadding(paddingVery, 0, paddingVery, 0);
                applyShapeBackground();
                break;
            // Types 5 to 8 are the text-sized variants that updateForRatingState maps types 0, 1,
            // 2 and 4 to; they add vertical padding that the numeric types lack.
            case TYPE_5:
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.textView_rating_string_normal));
                int textMinWidth = ResourceUtils.getDimensionOffset(R.dimen.ratingview_min_width);
                int textPaddingVal = ResourceUtils.getDimensionOffset(R.dimen.padding_tiny);
                int textPaddingVery = ResourceUtils.getDimensionOffset(R.dimen.padding_very_small);
                setPadding(textPaddingVal, textPaddingVery, textPaddingVal, textPaddingVery);
                setMinimumWidth(textMinWidth);
                applyShapeBackground();
                break;
            case TYPE_6:
                int textPaddingNormal = ResourceUtils.getDimensionOffset(R.dimen.padding_small);
                int textPaddingMediumVery = ResourceUtils.getDimensionOffset(R.dimen.padding_very_small);
                setMinimumWidth(ResourceUtils.getDimensionOffset(R.dimen.ratingview_min_width_normal));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.textView_rating_string_normal));
                setPadding(textPaddingNormal, textPaddingMediumVery, textPaddingNormal, textPaddingMediumVery);
                applyRegularBackground();
                break;
            case TYPE_7:
                int textPaddingValue = ResourceUtils.getDimensionOffset(R.dimen.new_padding_7);
                int textPaddingNormalVal = ResourceUtils.getDimensionOffset(R.dimen.padding_small);
                setMinimumWidth(ResourceUtils.getDimensionOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.textview_rating_normal));
                setPadding(textPaddingValue, textPaddingNormalVal, textPaddingValue, textPaddingNormalVal);
                applyRegularBackground();
                break;
            case TYPE_8:
                int textPaddingMVery = ResourceUtils.getDimensionOffset(R.dimen.padding_very_small);
                setMinimumWidth(ResourceUtils.getDimensionOffset(R.dimen.ratingview_min_width_normal));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.textView_rating_string_mini));
                setPadding(textPaddingMVery, textPaddingMVery, textPaddingMVery, textPaddingMVery);
                applyRegularBackground();
                break;
            case TYPE_9:
                int textPaddingLeft = ResourceUtils.getDimensionOffset(R.dimen.size9);
                int textPaddingTop = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6);
                setMinimumWidth(ResourceUtils.getDimensionOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.textview_primarytext_rating));
                setPadding(textPaddingLeft, textPaddingTop, textPaddingLeft, textPaddingTop);
                applyRegularBackground();
                break;
            case TYPE_10:
                // The floats from readAttributes are cut to whole pixels by the int casts, e.g.
                // 7.8 becomes 7.
                int leftRightPad = (int) this.leftRightPadding;
                int topBottomPadding = (int) this.topBottomPadding;
                setMinimumWidth(ResourceUtils.getDimensionOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSizePx);
                setPadding(leftRightPad, topBottomPadding, leftRightPad, topBottomPadding);
                applyRegularBackground();
                break;

        }
    }

    /**
     * Differs from applyRegularBackground only in the drawable used for shape 0 and for unknown
     * shapes.
     */
    private void applyShapeBackground(){
        switch (shape) {
            case 0:
                setBackgroundResource(R.drawable.rating_button_border_small);
                break;
            case 1:
                setBackgroundResource(R.drawable.rating_button_one_side_rounded_border);
                break;
            case 2:
                applyTwoSideBackground();
                break;
            case 3:
                applyLeftRoundedBackground();
                break;
            default:
                setBackgroundResource(R.drawable.rating_button_border_small);
                break;
        }
    }

    private void applyLeftRoundedBackground() {
        setBackgroundResource(R.drawable.rating_button_all_left_rounded);
    }

    private void applyTwoSideBackground() {
        if(leftTopRounded){
            setBackgroundResource(R.drawable.rating_button_two_side_rounded_border_top_left_bottom_right);
        }else{
            setBackgroundResource(R.drawable.rating_button_two_side_rounded_border);
        }
    }

    private void applyRegularBackground(){
        switch (shape) {
            case 0:
                setBackgroundResource(R.drawable.rating_button_border_regular);
                break;
            case 1:
                setBackgroundResource(R.drawable.rating_button_one_side_rounded_border);
                break;
            case 2:
                applyTwoSideBackground();
                break;
            case 3:
                applyLeftRoundedBackground();
                break;
            default:
                setBackgroundResource(R.drawable.rating_button_border_regular);
                break;
        }
    }

    public static String EMPTY_RATING_TEXT = "-";

    /**
     * Shared by every instance; getInstance uses the default locale, so the separator may be a
     * comma, e.g. "4,0".
     */
    public static final NumberFormat RATING_FORMAT = NumberFormat.getInstance();

    // Always show at least one fraction digit, e.g. "4.0"
    static
    {
        // The cast is guarded because getInstance is only declared to return some NumberFormat.
        if (RATING_FORMAT instanceof DecimalFormat)
        {
            ((DecimalFormat) RATING_FORMAT).setDecimalSeparatorAlwaysShown(true);
            RATING_FORMAT.setMinimumFractionDigits(1);
        }
    }

    public void setRating(double rating)
    {

        // Zero, negative values and NaN all fail this test and show the dash.
        if (rating > 0)
        {
            setText(RATING_FORMAT.format(rating));
        }
        else
        {
            setText(EMPTY_RATING_TEXT);
        }
    }

    /**
     * Overloads View.setBackgroundColor(int) with a color string and does its work later through
     * post, so it recolors whatever background is set when the runnable runs.
     */
    public void setBackgroundColor(final String colorVal){
        this.post(new Runnable() {
            @Override
            public void run() {
                int color;
                // A parse result of 0 is treated like a failed parse and replaced with black.
                if(UiUtils.parseColorSafe(colorVal)!= 0){
                    color = UiUtils.parseColorSafe(colorVal);
                }
                else{
                    color =ResourceUtils.getColor(R.color.color_black);
                }
                // The current background must be a GradientDrawable, or the cast throws
                // ClassCastException.
                GradientDrawable background = (GradientDrawable) ZRatingView.this.getBackground();
                background.setColor(color);
            }
        });

    }

    /**
     * The branch order gives fake reviews priority over custom text, and custom text priority over
     * the numeric value.
     */
    public void setRating(Rating rating)
    {
        if (rating != null){
            double ratingValue = 0;
            if (rating.aggregateRating != null && !rating.aggregateRating.isEmpty()){
                // A non-empty aggregateRating must parse as a double, or Double.valueOf throws
                // NumberFormatException; "4.2" becomes 4.2 and is shown as "4.2".
                ratingValue = Double.valueOf(rating.aggregateRating);
            }
            Boolean ifCustomRating = !TextUtils.isEmpty(rating.getCustomRatingText());

            // Runs before the branches so that this call's style and background drawable are in
            // place before the posted recolor runs.
            updateForRatingState(ifCustomRating);

            if (rating.hasFakeReviews()){
                // A fixed width, a fixed height and an icon background replace the badge, and the
                // text is cleared.
                setWidth(ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_32));
                setHeight(ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_20));
                setBackground(ResourceUtils.getDrawable(R.drawable.ic_fake_rating));
                setText("");
            } else if (ifCustomRating){
                setText(rating.getCustomRatingText());
                setBackgroundColor(rating.getCustomRatingTextBackground());
            } else if (ratingValue > 0){
                setText(RATING_FORMAT.format(ratingValue));
                setBackgroundColor(rating.getRatingColor());
            }
            else{
                // A value of 0 or below still gets the dash, drawn with the rating's color.
                setText(EMPTY_RATING_TEXT);
                setBackgroundColor(rating.getRatingColor());
            }
        }
        else
        {
            setText(EMPTY_RATING_TEXT);
            // Reapplies the current ratingType, which may still be a text-sized type left by an
            // earlier custom rating.
            applyTypeStyle();
        }
    }

    // Custom rating text switches to the matching text-sized type
    private void updateForRatingState(Boolean ifCustomRating) {
        if(!ifCustomRating){
            // A plain rating restores the XML type.
            ratingType = configuredType;
        }else {
            // Maps from the current ratingType, so a second custom call in a row finds a type such
            // as 6, which has no case here, and leaves it; types 3 and 5 to 10 are never switched.
            switch (ratingType) {
                case TYPE_0:
                    ratingType = TYPE_5;
                    break;
                case TYPE_1:
                    ratingType = TYPE_6;
                    break;
                case TYPE_2:
                    ratingType = TYPE_7;
                    break;
                case TYPE_4:
                    ratingType = TYPE_8;
                    break;
            }
        }
        applyTypeStyle();
    }

    public static int ratingColor(Rating rating)
    {
        // A null rating, an unparseable color or a parsed 0 all fall back to green.
        int colorVal = rating!= null ? UiUtils.parseColorSafe(rating.getRatingColor()) : 0;
        return colorVal != 0 ? colorVal : ResourceUtils.getColor(R.color.color_green);
    }
}
