/*
 * Renders a quantity stepper as a row with a remove button, a title and an add button, and reports
 * taps to a StepperListener without changing its own count. Every redraw goes through configure,
 * which sets mode, maxCount and colors, draws the outlined background, shows the add state, the
 * added label or the numeric count, then sizes the row and its text for stepperType. The layout
 * must be inflated and screenWidth known before the first configure, which initViews runs through
 * reset. Since clicks never update count, a new value appears only after it is passed to setCount
 * or configure.
 */
package com.zomato.ui.android.buttons;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Helpers.DebouncedClickListener;
import com.zomato.ui.android.R;
import com.zomato.ui.android.util.ViewUtils;

public class ZStepper extends FrameLayout {
    private TextView titleView;
    private TextView addButton;
    private TextView removeButton;
    private LinearLayout rootLayout;

    // 1 = toggle, 2 = incremental, 3 = deselect and remove
    private int mode = 2;
    /**
     * Set by configure; 1, 2 and 3 pick a fill from resources, and setColors keeps any other value
     * as the fill color int itself.
     */
    private int colorType;
    /**
     * Only configure and showAddState write this; the click handlers read it but never change it,
     * and it is never negative.
     */
    private int count = 0;

    /**
     * After setColors, backgroundColor and accentColor always equal fillColor.
     */
    private int backgroundColor;
    private int fillColor;
    private int textColor;
    private int accentColor;
    private float cornerRadius;
    private int screenWidth;
    private StepperListener listener;

    /**
     * Upper bound checked by the add handler; configure resets it to 1 in mode 1 and to
     * Integer.MAX_VALUE otherwise.
     */
    private int maxCount = Integer.MAX_VALUE;
    // 1 = small, 2 = small with description, 3 = tiny
    private int stepperType = 1;

    /**
     * Without attributes stepperType keeps its default of 1 (small).
     */
    public ZStepper(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ZStepper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read first because initViews ends in reset, whose configure reads
        // stepperType.
        readAttributes(context, attrs);
        initViews();
    }

    public ZStepper(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews();
    }

    @TargetApi(21)
    public ZStepper(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initViews();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ZStepper);
        // A missing stepper_type falls back to 1, matching the field default.
        stepperType = array.getInt(R.styleable.ZStepper_stepper_type, 1);
        array.recycle();
    }

    /**
     * Set the type of stepper size: 1 (small), 2 (small with description) or 3 (tiny)
     */

    public void setZStepperSizeType (int stepper_size_type) {
        // Only stored; sizes, background and add-button visibility change at the next configure,
        // reset or setCount.
        stepperType = stepper_size_type;
    }

    private void initViews() {
        // Clears earlier children so the inflated layout is the only content.
        removeAllViews();
        // With attachToRoot true, inflate returns this view, so the lookups below search this
        // stepper's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.stepper_layout, this, true);

        rootLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
        addButton = (TextView) view.findViewById(R.id.button_add);
        titleView = (TextView) view.findViewById(R.id.text_view_title);
        removeButton = (TextView) view.findViewById(R.id.button_remove);

        // Tapping the title is routed through the add button's handler, so it gets the same
        // maxCount check and the same listener call.
        titleView.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            public void onDebouncedClick(View v) {
                addButton.performClick();
            }
        });

        // Both add paths are debounced through DebouncedClickListener(500); the remove button
        // below uses a plain listener with no debounce.
        addButton.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            public void onDebouncedClick(View v) {
                // Equality, not greater-than: in mode 1 maxCount is 1, so a tap while count is 1
                // calls onIncrementFail instead of onIncrement.
                if (count == maxCount) {
                    if (listener != null) {
                        listener.onIncrementFail();
                    }
                    return;
                }

                if (listener != null) {
                    listener.onIncrement();
                }
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toggle stepper with nothing added ignores remove taps; in other modes
                // onDecrement fires even at count 0.
                if (mode == 1 && count == 0) {
                    return;
                }

                if (listener != null) {
                    listener.onDecrement();
                }
            }
        });

        // The screen width is used to size the stepper root

        screenWidth = ViewUtils.getScreenWidth();

        // screenWidth must already be set here, because reset reaches setSizeOfStepperRoot through
        // configure.
        reset();
    }

    private void setColors(int colorType) {
        this.colorType = colorType;

        // Seeding fillColor with colorType means a value other than 1, 2 or 3 is used as a raw
        // color int.
        this.fillColor = colorType;

        switch (colorType) {
            case 1:
                this.fillColor = ResourceUtils.getColor(R.color.z_color_green);
                break;

            case 2:
                this.fillColor = ResourceUtils.getColor(R.color.treats_text);
                break;

            case 3:
                this.fillColor = ResourceUtils.getColor(R.color.z_color_grey);
                break;
        }

        this.accentColor = this.fillColor;
        // Text color is the same resource for every colorType; only the fill varies.
        this.textColor = ResourceUtils.getColor(R.color.z_text_color);
        this.backgroundColor = this.fillColor;
    }

    /**
     * Set the required sizes as per the count and mode
     */
    private void setSizesForStepperSize(int stepperSizeType) {
        float buttonTextSize = 0f;
        float titleTextSize = 0f;
        float titleTextWeight = 2.0f;

        // The root size is set first, then weights and text sizes for the children.
        setSizeOfStepperRoot(stepperSizeType);
        switch (stepperSizeType) {
            case 1:
                buttonTextSize = ResourceUtils.getDimension(R.dimen.textview_basebodybold);
                titleTextSize = ResourceUtils.getDimension(R.dimen.textview_basebodybold);
                break;
            case 2:
                buttonTextSize = ResourceUtils.getDimension(R.dimen.textview_action_subtitle);
                titleTextSize = ResourceUtils.getDimension(R.dimen.textview_action_subtitle);
                break;
            case 3:
                buttonTextSize = ResourceUtils.getDimension(R.dimen.textview_action_subtitle);
                titleTextSize = ResourceUtils.getDimension(R.dimen.textview_action_subtitle);
                break;
        }

        // The title gets weight 2 against 1 for each button while it shows the add or added label,
        // and 1 when it shows a number; for example count 3 in mode 2 splits the row 1:1:1.
        if (count == 0 || mode == 1) {
            titleTextWeight = 2;
        } else {
            titleTextWeight = 1;
        }

        ((LinearLayout.LayoutParams) titleView.getLayoutParams()).weight = titleTextWeight;
        ((LinearLayout.LayoutParams) addButton.getLayoutParams()).weight = 1;
        ((LinearLayout.LayoutParams) removeButton.getLayoutParams()).weight = 1;

        applyTextSize(removeButton, buttonTextSize);
        applyTextSize(addButton, buttonTextSize);
        applyTextSize(titleView, titleTextSize);
        // The layout params were changed in place, so a layout pass is requested explicitly.
        rootLayout.requestLayout();
    }

    /**
     * Set the root layout size according to window width and the type
     */
    private void setSizeOfStepperRoot(int stepperSizeType) {

        // Integer division happens before the 1.1 factor: with screenWidth 1080, type 1 gives 180
        // then 198, type 2 gives 154 then 169, type 3 gives 98 then 107 pixels; types 2 and 3
        // share the smaller height, and any other type leaves the root's params unchanged.
        int weight = screenWidth/6;
        int stepperHeight = ResourceUtils.getDimensionOffset(R.dimen.stepper_height);

        switch (stepperSizeType) {
            case 1:
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (weight * 1.1f), stepperHeight);
                rootLayout.setLayoutParams(layoutParams);
                break;
            case 2:
                int weightTiny = (int)((screenWidth/7) * 1.1f);
                int smallerHeight = ResourceUtils.getDimensionOffset(R.dimen.stepper_height_small);
                FrameLayout.LayoutParams layoutParamsSmall = new FrameLayout.LayoutParams(weightTiny, smallerHeight);
                rootLayout.setLayoutParams(layoutParamsSmall);
                break;
            case 3:
                int weightTinyMain = (int)((screenWidth/11) * 1.1f);
                int smallerHeightTinyMain = ResourceUtils.getDimensionOffset(R.dimen.stepper_height_small);
                FrameLayout.LayoutParams layoutParamsTiny = new FrameLayout.LayoutParams(weightTinyMain, smallerHeightTinyMain);
                rootLayout.setLayoutParams(layoutParamsTiny);
                break;
        }
    }

    private void applyTextSize(TextView textView, float textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Receives the requested count, not the field, because configure calls it before count is
     * updated.
     */
    private void setBackgrounds(int count) {
        int strokeWidthDefault = 0;
        switch (stepperType) {
            case 1:
                cornerRadius = ResourceUtils.getDimensionOffset(R.dimen.corner_radius);
                // Only the small type varies stroke width with count: one dimension for count of 1
                // or more, another for zero or less.
                strokeWidthDefault = count >= 1 ? (int) (ResourceUtils.getDimensionOffset(R.dimen.zbutton_corner_radius_small))
                        : (int) (ResourceUtils.getDimensionOffset(R.dimen.corner_stroke_one_half));
                break;

            case 2:
            case 3:
                cornerRadius = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6);
                strokeWidthDefault = (int) (ResourceUtils.getDimensionOffset(R.dimen.corner_stroke_one_half));
                break;
        }

        // All eight radii are equal, so every corner is rounded alike in x and y; a stepperType
        // other than 1, 2 or 3 keeps the last cornerRadius and a stroke width of 0.
        ViewUtils.setOutlinedBackground(rootLayout, ResourceUtils.getColor(R.color.color_white), new float[] {
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius
                },
                this.backgroundColor,
                ResourceUtils.getColor(R.color.grey_nitro_feedback),
                strokeWidthDefault);
    }

    public void reset() {
        // Grey color type 3 in incremental mode with count 0, which shows the add state and lifts
        // maxCount to Integer.MAX_VALUE.
        configure(0, 3, 2);
    }

    public void setCount(int count) {
        // Always uses green color type 1; the tiny stepper becomes a toggle (mode 1) and other
        // types incremental, so maxCount is reset and an earlier setMaxCount is lost.
        configure(count,
                1,
                stepperType == 3 ? 1 : 2);
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Order matters: colors come before the background that uses them, and the count-dependent
     * view state is settled before setSizesForStepperSize reads count and mode for the weights.
     */
    public void configure(int count, int colorType, int mode) {
        this.mode = mode;
        this.colorType = colorType;

        if (mode == 1) {
            maxCount = 1;
        } else {
            maxCount = Integer.MAX_VALUE;
        }

        setColors(colorType);

        setBackgrounds(count);

        removeButton.setTextColor(textColor);

        switch (mode) {
            case 1:
                // A toggle shows the add state for zero or below and the added label for any
                // positive count, storing 1 whatever was passed; configure(5, 1, 1) leaves count
                // at 1.
                if (count <= 0) {
                    showAddState();
                } else {
                    removeButton.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.GONE);

                    titleView.setGravity(Gravity.CENTER_VERTICAL);
                    titleView.setBackgroundColor(Color.TRANSPARENT);
                    titleView.setTextColor(fillColor);
                    titleView.setPadding(0, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4), 0);

                    removeButton.setPadding(ResourceUtils.getDimensionOffset(R.dimen.padding_tiny), 0, 0, 0);
                    titleView.setText(ResourceUtils.getString(R.string.stepper_added));
                    this.count = 1;
                }

                break;

            case 2:
                // Zero or negative counts fall into the add state and are stored as 0; positive
                // ones appear as the number on a filled title.
                if (count <= 0) {
                    showAddState();
                } else {
                    removeButton.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.VISIBLE);
                    removeButton.setPadding(
                            ResourceUtils.getDimensionOffset(R.dimen.padding_tiny), 0,
                            ResourceUtils.getDimensionOffset(R.dimen.padding_tiny), 0);
                    titleView.setPadding(
                            ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2), 0,
                            ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2), 0);

                    titleView.setGravity(Gravity.CENTER);
                    titleView.setBackgroundColor(fillColor);
                    titleView.setTextColor(ResourceUtils.getColor(R.color.color_white));

                    addButton.setTextColor(accentColor);
                    this.count = count;
                    titleView.setText(String.valueOf(this.count));
                }
                break;

            case 3:
                // Mode 3 ignores the passed count and always returns to the add state.
                showAddState();
                break;

        }
        // Runs last, since the title weight depends on the count and mode just settled.
        setSizesForStepperSize(stepperType);
    }

    private void showAddState() {
        removeButton.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        // the add button is hidden for the tiny stepper
        addButton.setVisibility(stepperType != 3 ? View.VISIBLE : View.GONE);

        titleView.setGravity(Gravity.CENTER);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setPadding(
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2), 0,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2), 0);
        titleView.setTextColor(fillColor);
        titleView.setText(ResourceUtils.getString(R.string.stepper_add));

        addButton.setTextColor(fillColor);

        // This is where a zero or negative request ends up as count 0.
        count = 0;
    }

    public void setStepperInterface(StepperListener listener) {
        this.listener = listener;
    }

    /*
        The mode should be set before calling this function.
        If stepper isn't in incremental mode (2) quantity will be ignored
     */
    public void setMaxCount(int quantity) {
        // Only stored in incremental mode; because configure resets maxCount, this has to follow
        // configure or setCount.
        if (mode == 2) {
            maxCount = quantity;
        }
    }

    /**
     * Callbacks come only from the click handlers and carry no count, so a listener that needs it
     * reads getCount.
     */
    public interface StepperListener {
        void onIncrement();

        void onIncrementFail();

        void onDecrement();
    }
}
