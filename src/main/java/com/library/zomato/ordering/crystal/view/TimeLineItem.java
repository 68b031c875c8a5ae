/*
 * Draws one row of an order-progress timeline: a dot with upper and lower connector lines, a
 * ripple, a stack of text fields and an optional action button. Each constructor inflates the row
 * layout and builds a ViewHolder. configure then copies a TimeLineData into the views. It restores
 * the layout's saved margins before adjusting them to which texts are shown, and styles the upper
 * connector from the data's colour value. It ends with configureMilestones, whose per-state
 * styling comes last and so can override visibilities set earlier. Drawables are built in code:
 * blue for ACTIVE, divider grey or red otherwise.
 */
package com.library.zomato.ordering.crystal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.data.TimeLineData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.CustomViews.RipplePulse.RippleBackground;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

public class TimeLineItem extends FrameLayout {


    /**
     * Built by initialise in every constructor, so it is non-null once the view exists.
     */
    protected ViewHolder holder;

    /**
     * Copied from the data in configure and read by configureMilestones.
     */
    protected @OrderState
    int orderState = OrderState.DEFAULT;

    /**
     * Copied from getDotTopSepColor in configure and read by setupTopSep, which also acts on the
     * values 3 and 4.
     */
    protected @ColorState
    int topSepColor = ColorState.INACTIVE;

    /**
     * Read when the button is clicked rather than when the listener is made, so a click uses the
     * deeplink from the latest configure.
     */
    protected String deeplinkUrl = "";
    /**
     * The click handler casts this to Activity, so the button only works when the view was created
     * with an Activity context.
     */
    protected Context context;

    //ctors
    public TimeLineItem(@NonNull Context context) {
        super(context);
        this.context = context;
        initialise();
    }

    public TimeLineItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialise();
    }

    public TimeLineItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initialise();
    }


    public TimeLineItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initialise();
    }


    /**
     * Can run many times on one view. Margins and the description colour are first put back to the
     * saved layout defaults, so one call's adjustments do not carry into the next.
     */
    public void configure(TimeLineData timeLineData) {

        orderState = timeLineData.getState();
        // Must come before any margin is changed below, so the first call captures the layout's
        // own values.
        holder.saveDefaults();

        setTextOnTextView(holder.title, timeLineData.getTitleText());
        setTextOnTextView(holder.subtitle, timeLineData.getSubtitleText());
        // Resets the colour first: the colour lookup in setTextOnTextView is passed the view's
        // current colour, which would otherwise be one left by an earlier item.
        holder.description.setTextColor(holder.descriptionTextColor);
        setTextOnTextView(holder.description, timeLineData.getDescription(), timeLineData.getDescriptionColor());
        setTextOnTextView(holder.headerSubtitle, timeLineData.getHeaderSubtitleText());
        setTextOnTextView(holder.statusHighlighter, timeLineData.getStateText());


        // The button shows only when both the label and the deeplink are non-empty.
        if (!TextUtils.isEmpty(timeLineData.getTimeLineButtonText()) && !TextUtils.isEmpty(timeLineData.getDeepLink())) {

            holder.timeLineTextButton.setButtonPrimaryText(timeLineData.getTimeLineButtonText());
            holder.timeLineTextButton.setVisibility(VISIBLE);
            holder.timeLineTextButton.setOnClickListener(getActionButtonListener());

        } else {
            holder.timeLineTextButton.setVisibility(GONE);
        }

        // Configure margins

        ((LinearLayout.LayoutParams) holder.title.getLayoutParams()).bottomMargin = holder.titleBottomMargin;
        ((LinearLayout.LayoutParams) holder.subtitle.getLayoutParams()).bottomMargin = holder.subtitleBottomMargin;
        ((LinearLayout.LayoutParams) holder.description.getLayoutParams()).bottomMargin = holder.descriptionBottomMargin;

        // These checks read the visibilities just set by setTextOnTextView, so they must follow
        // it. Example: with the title shown and the subtitle and description empty, the title gets
        // the 4-padding bottom margin. With title and subtitle shown and no description, the
        // subtitle gets it instead.
        if (holder.title.getVisibility() == VISIBLE && holder.description.getVisibility() == GONE && holder.subtitle.getVisibility() == GONE) {
            ((LinearLayout.LayoutParams) holder.title.getLayoutParams()).bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4);
        }

        if (holder.title.getVisibility() == VISIBLE && holder.subtitle.getVisibility() == VISIBLE && holder.description.getVisibility() == GONE) {
            ((LinearLayout.LayoutParams) holder.subtitle.getLayoutParams()).bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4);
        }

        // A shown description takes the 4-padding margin whatever the other texts do.
        if (holder.description.getVisibility() == VISIBLE) {
            ((LinearLayout.LayoutParams) holder.description.getLayoutParams()).bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4);
        }


        // setupTopSep reads the field rather than a parameter, so the field is assigned first.
        topSepColor = timeLineData.getDotTopSepColor();
        setupTopSep();


        // The first row hides the upper connector, and the last row hides the lower connector and
        // the line. FAILED hides those two again later, whatever position the row has.
        holder.dotTopSep.setVisibility(timeLineData.isFirstElement() ? GONE : VISIBLE);
        holder.dotBotSep.setVisibility(timeLineData.isLastElement() ? GONE : VISIBLE);
        holder.timeLine.setVisibility(timeLineData.isLastElement() ? GONE : VISIBLE);
        deeplinkUrl = timeLineData.getDeepLink();

        // Both branches give the ripple the same margins; only the separator's visibility differs.
        if (timeLineData.isShowTopSeparator()) {
            holder.topSeparator.setVisibility(VISIBLE);
            setMarginOnRipple();
        } else {
            setMarginOnRipple();
            holder.topSeparator.setVisibility(GONE);
        }


        // Runs last, so its state-specific colours and visibilities override the ones set above.
        configureMilestones();
    }

    /**
     * The cast requires the ripple's parent in the layout to be a FrameLayout.
     */
    private void setMarginOnRipple() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.rippleBackground.getLayoutParams();
        params.leftMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        params.topMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);
        holder.rippleBackground.setLayoutParams(params);
    }

    @NonNull
    private OnClickListener getActionButtonListener() {
        // An empty deeplink makes the click do nothing; otherwise OrderSDK handles the link with
        // the context cast to Activity.
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(deeplinkUrl)) {
                    return;
                }
                OrderSDK.getInstance().triggerDeeplink((Activity) context, deeplinkUrl);
            }
        };
    }

    /**
     * Clears any children first. Inflating with attach set to true adds the layout into this view
     * and returns this view, so the holder's lookups search the whole row.
     */
    protected void initialise() {
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_timeline_layout_test, this, true);
        holder = new ViewHolder(view);
    }

    private void setParams() {
        int padding = ResourceUtils.getDimensionOffset(R.dimen.fourdp);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) getLayoutParams();
        layoutParams.setMarginStart(padding);
        layoutParams.setMarginEnd(padding);
        setLayoutParams(layoutParams);
    }


    /**
     * By value: 0 or 2 gives the grey bar, 1 or 4 the blue bar, 3 the dashed line. Any other value
     * leaves the background as it was.
     */
    private void setupTopSep() {
        switch (topSepColor) {
            case ColorState.INACTIVE:
            case ColorState.BOO:
                holder.dotTopSep.setBackground(getRectangle(ColorState.INACTIVE));
                break;

            case ColorState.ACTIVE:
            case OrderState.FAILED:
                holder.dotTopSep.setBackground(getRectangle(ColorState.ACTIVE));
                break;

            case OrderState.ERROR:
                holder.dotTopSep.setBackground(ResourceUtils.getDrawable(R.drawable.vertical_dashed_line));
                break;

            default:
                break;
        }
    }

    /**
     * Styles the dot, line, icon and title for the current state. The ripple is started only for
     * PENDING and stopped for the other known states.
     */
    protected void configureMilestones() {
        switch (orderState) {
            // Grey-outlined white dot with no icon, a grey title and a grey line.
            case OrderState.DEFAULT:
                holder.timeLine.setBackground(getRectangle(ColorState.INACTIVE));
                holder.dot.setBackground(getCircleShape(ColorState.INACTIVE));
                holder.dotIcon.setVisibility(GONE);
                setHeightWidthOfDot(holder.dot, ResourceUtils.getDimensionOffset(R.dimen.padding_big), ResourceUtils.getDimensionOffset(R.dimen.padding_big));
                holder.title.setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
                holder.rippleBackground.stopRippleAnimation();
                break;

            // Filled blue dot with the icon shown, and the lower connector turns blue. The icon
            // text is not set here, so it keeps what the layout or an earlier configure left.
            case OrderState.DONE:
                holder.timeLine.setBackground(getRectangle(ColorState.ACTIVE));
                holder.dot.setBackground(getFilledCircle(ColorState.ACTIVE));
                holder.dotIcon.setVisibility(VISIBLE);
                holder.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionOffset(R.dimen.new_padding_7));
                holder.title.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
                holder.rippleBackground.stopRippleAnimation();
                setHeightWidthOfDot(holder.dot, ResourceUtils.getDimensionOffset(R.dimen.padding_big), ResourceUtils.getDimensionOffset(R.dimen.padding_big));
                holder.dotBotSep.setBackground(getRectangle(ColorState.ACTIVE));
                break;

            // getFilledCircle turns BOO into red. Hiding the lower connector and the line ends the
            // visible timeline at this row.
            case OrderState.FAILED:
                holder.title.setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
                holder.dot.setBackground(getFilledCircle(ColorState.BOO));
                holder.dotIcon.setVisibility(VISIBLE);
                holder.dotIcon.setText(ResourceUtils.getString(R.string.iconfont_cross));
                setHeightWidthOfDot(holder.dot, ResourceUtils.getDimensionOffset(R.dimen.padding_big), ResourceUtils.getDimensionOffset(R.dimen.padding_big));
                holder.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionOffset(R.dimen.new_padding_7));
                holder.dotIcon.setTextColor(ResourceUtils.getColor(R.color.color_white));
                holder.dotBotSep.setVisibility(GONE);
                holder.timeLine.setVisibility(GONE);
                holder.rippleBackground.stopRippleAnimation();
                break;

            // The one state that starts the ripple; the dot is white with a blue outline.
            case OrderState.PENDING:
                holder.timeLine.setBackground(getRectangle(ColorState.INACTIVE));
                holder.dot.setBackground(getCircleShape(ColorState.ACTIVE));
                holder.dotIcon.setVisibility(GONE);
                setHeightWidthOfDot(holder.dot, ResourceUtils.getDimensionOffset(R.dimen.padding_big), ResourceUtils.getDimensionOffset(R.dimen.padding_big));
                holder.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionOffset(R.dimen.nitro_rating_circle_big));
                holder.title.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
                holder.rippleBackground.startRippleAnimation();

                break;

            // The line and lower connector use the dashed drawable, and the error glyph is blue on
            // a white, blue-outlined dot.
            case OrderState.ERROR:

                holder.timeLine.setBackground(ResourceUtils.getDrawable(R.drawable.vertical_dashed_line));
                holder.dotBotSep.setBackground(ResourceUtils.getDrawable(R.drawable.vertical_dashed_line));

                holder.dot.setBackground(getCircleShape(ColorState.ACTIVE));
                holder.title.setTextColor(ResourceUtils.getColor(R.color.z_text_color));

                holder.dotIcon.setVisibility(VISIBLE);
                holder.dotIcon.setText(ResourceUtils.getString(R.string.iconfont_crystal_error));
                holder.rippleBackground.stopRippleAnimation();
                setHeightWidthOfDot(holder.dot, ResourceUtils.getDimensionOffset(R.dimen.padding_big), ResourceUtils.getDimensionOffset(R.dimen.padding_big));
                holder.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionOffset(R.dimen.new_padding_7));
                holder.dotIcon.setTextColor(ResourceUtils.getColor(R.color.z_color_blue));

                break;
            // Any other value leaves the views unchanged.
            default:
                break;
        }
    }


    /**
     * LayoutParams here resolves to FrameLayout.LayoutParams; every caller passes padding_big for
     * both sides.
     */
    private void setHeightWidthOfDot(View view, int height, int width) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    private void setTextOnTextView(TextView textView, String text) {
        // The two-argument form passes a null colour.
        setTextOnTextView(textView, text, null);
    }

    private void setTextOnTextView(TextView textView, String text, String color) {
        // Empty or null text hides the view and asks the text container to lay out again, so no
        // gap is left.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
            holder.textContainer.forceLayout();
        } else {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
            // The colour comes from parseColorSafe, given the data's colour string and the view's
            // current colour.
            textView.setTextColor(UiUtils.parseColorSafe(color, textView.getCurrentTextColor()));
        }
    }

    private void toggleRipplePulse(RippleBackground background, boolean isToggleOn) {
        if (isToggleOn) {
            background.startRippleAnimation();
        } else {
            background.stopRippleAnimation();
        }
    }

    private void toggleVisibility(View view, boolean visible) {
        // Null views are ignored.
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Flat bar with square corners: blue for ACTIVE and divider grey for any other value.
     */
    protected Drawable getRectangle(@ColorState int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(ResourceUtils.getColor((color != ColorState.ACTIVE) ? R.color.z_color_divider : R.color.z_color_blue));
        gradientDrawable.setCornerRadius(0);
        return gradientDrawable;
    }

    /**
     * White-filled ring with a padding_tiny outline, blue for ACTIVE and divider grey otherwise;
     * its intrinsic size is the small restaurant image height on both sides.
     */
    protected Drawable getCircleShape(@ColorState int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setSize(ResourceUtils.getDimensionOffset(R.dimen.zimageview_restaurant_small_height),
                ResourceUtils.getDimensionOffset(R.dimen.zimageview_restaurant_small_height));
        gradientDrawable.setCornerRadius(ResourceUtils.getDimension(R.dimen.zimageview_restaurant_big_height));
        gradientDrawable.setStroke(ResourceUtils.getDimensionOffset(R.dimen.padding_tiny), ResourceUtils.getColor((color != ColorState.ACTIVE) ? R.color.z_color_divider : R.color.z_color_blue));
        gradientDrawable.setColor(ResourceUtils.getColor(R.color.color_white));
        return gradientDrawable;
    }

    protected Drawable getFilledCircle(@ColorState int color) {

        // Fill and outline share one colour: blue only for ACTIVE, and red for every other value,
        // BOO included.
        int drawColor = ResourceUtils.getColor((color != ColorState.ACTIVE || color == ColorState.BOO) ? R.color.z_color_primary_red : R.color.z_color_blue);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setCornerRadius(ResourceUtils.getDimension(R.dimen.zimageview_restaurant_big_height));
        gradientDrawable.setStroke(ResourceUtils.getDimensionOffset(R.dimen.padding_tiny), drawColor);
        gradientDrawable.setColor(drawColor);
        return gradientDrawable;
    }

    private Drawable getDashedRectangle(@ColorState int color) {

        int drawColor = ResourceUtils.getColor((color == ColorState.ACTIVE) ? R.color.z_color_blue : R.color.z_color_divider);
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setSize(ResourceUtils.getDimensionOffset(R.dimen.padding_bit_small), ResourceUtils.getDimensionOffset(R.dimen.zimageview_restaurant_big_height));
        gradientDrawable.setShape(GradientDrawable.LINE);
        gradientDrawable.setStroke(ResourceUtils.getDimensionOffset(R.dimen.bubble_padding_side), drawColor, ResourceUtils.getDimension(R.dimen.padding_tiny), ResourceUtils.getDimension(R.dimen.padding_bit_small));
        gradientDrawable.setColor(drawColor);
        gradientDrawable.setCornerRadius(0);
        return gradientDrawable;
    }

    /**
     * Lets callers show or hide a connector directly; the next configure sets both again from the
     * data.
     */
    public void toggleDotTopSep(boolean visible) {
        toggleVisibility(holder.dotTopSep, visible);
    }

    public void toggleDotBotSep(boolean visible) {
        toggleVisibility(holder.dotBotSep, visible);
    }

    /**
     * Values for orderState; configure copies one from TimeLineData.getState.
     */
    public @interface OrderState {
        int DEFAULT = 0;
        int DONE = 1;
        int PENDING = 2;
        int ERROR = 3;
        int FAILED = 4;
    }

    /**
     * Colour choices for the drawable helpers, which treat only ACTIVE as blue.
     */
    public @interface ColorState {
        int INACTIVE = 0;
        int ACTIVE = 1;
        int BOO = 2;

    }

    /**
     * Caches the row's child views by id, together with the layout defaults kept by saveDefaults.
     */
    public class ViewHolder {
        public View timeLine;
        public LinearLayout textContainer;
        public RippleBackground rippleBackground;
        public View dot;
        public View dotTopSep;
        public View dotBotSep;
        public View paddedView;
        public TextView statusHighlighter;
        public TextView title;
        public TextView headerSubtitle;
        public TextView subtitle;
        public TextView description;
        public IconFont dotIcon;
        public ZUKButton timeLineTextButton;
        public View topSeparator;
        /**
         * These four stay zero until saveDefaults runs on the first configure.
         */
        public int titleBottomMargin;
        public int subtitleBottomMargin;
        public int descriptionBottomMargin;
        public int descriptionTextColor;
        private boolean defaultsSaved;


        /**
         * The casts require the layout's views to have these types; the NitroTextView lookups are
         * stored as plain TextView.
         */
        public ViewHolder(View view) {
            timeLine = view.findViewById(R.id.time_line);
            textContainer = (LinearLayout) view.findViewById(R.id.text_container);
            rippleBackground = (RippleBackground) view.findViewById(R.id.ripple_layout);
            dot = view.findViewById(R.id.dot);
            dotTopSep = view.findViewById(R.id.dot_top);
            dotBotSep = view.findViewById(R.id.dot_bottom);
            paddedView = view.findViewById(R.id.padded_view);
            statusHighlighter = (TextView) view.findViewById(R.id.order_status_highlighter);
            title = (NitroTextView) view.findViewById(R.id.title);
            headerSubtitle = (NitroTextView) view.findViewById(R.id.header_subtitle);
            subtitle = (NitroTextView) view.findViewById(R.id.subtitle);
            description = (NitroTextView) view.findViewById(R.id.description);
            dotIcon = (IconFont) view.findViewById(R.id.dot_icon);
            timeLineTextButton = (ZUKButton) view.findViewById(R.id.timeline_textbutton);
            topSeparator = view.findViewById(R.id.top_separator);
        }

        /**
         * Keeps the layout's own bottom margins and description colour, read at the first
         * configure, so each later configure starts again from them.
         */
        void saveDefaults() {
            // Without this flag a second configure would read back the 4-padding margins set by
            // the first, in place of the layout's own values.
            if (defaultsSaved) {
                return;
            }
            defaultsSaved = true;
            titleBottomMargin = ((LinearLayout.LayoutParams) title.getLayoutParams()).bottomMargin;
            subtitleBottomMargin = ((LinearLayout.LayoutParams) subtitle.getLayoutParams()).bottomMargin;
            descriptionBottomMargin = ((LinearLayout.LayoutParams) description.getLayoutParams()).bottomMargin;
            descriptionTextColor = description.getCurrentTextColor();
        }
    }


}
