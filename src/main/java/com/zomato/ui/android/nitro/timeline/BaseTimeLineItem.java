/*
 * Draws one step of a vertical timeline as a FrameLayout: a dot with an optional icon, line
 * segments above and below it, and a text column with title, subtitle, body and an optional action
 * button. Construction inflates TimeLineBinding into this view, caches the children in ViewHolder
 * and posts a runnable that sets margins and matches the line height to the text column once laid
 * out. bind(TimelineItem) fills texts and the button, then picks the upper segment from
 * item.getPosition() and the dot and line styling from item.getCount(); the button opens the URL
 * saved by the most recent bind. setTimeLineVM is a separate path that hands a view model to the
 * data-binding layout.
 */
package com.zomato.ui.android.nitro.timeline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.CustomViews.RipplePulse.RippleBackground;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.binding.TimeLineBinding;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.items.TimelineItem;
import com.zomato.ui.android.nitro.timeline.items.TimelineItemViewModel;
import com.zomato.zdatakit.utils.AppUtils;

public class BaseTimeLineItem extends FrameLayout {

    private TimelineItemViewModel timeLineVM;
    private TimeLineBinding binding;
    private Context context;
    /**
     * Drives updateStyle; 0 until the first bind.
     */
    private int itemType = 0;
    private int dotType = 0;
    /**
     * Read at click time by the button listener, so a click follows the latest bind, not the bind
     * that created the listener.
     */
    private String actionUrl = "";
    /**
     * Set only in initBinding, which every constructor calls, so bind relies on construction
     * having finished.
     */
    ViewHolder viewHolder;

    public BaseTimeLineItem(@NonNull Context context) {
        super(context);
        // Stored before initBinding because inflation uses LayoutInflater.from(context).
        this.context = context;
        initBinding();
    }

    public BaseTimeLineItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }

    public BaseTimeLineItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBinding();
    }

    public BaseTimeLineItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initBinding();
    }

    public void bind(TimelineItem item) {
        // A null item changes nothing, so the view keeps whatever the previous bind set.
        if (item != null) {
            itemType = item.getCount();
            // set texts
            setTextOrHide(viewHolder.titleView, item.getTitle());
            setTextOrHide(viewHolder.subtitleView, item.getSubtitle());
            setTextOrHide(viewHolder.headerSubtitleView, item.getBody());

            // check for button
            if (item.isVisible() && !TextUtils.isEmpty(item.getImageUrl())) {
                viewHolder.actionButton.setButtonText(item.getImageUrl());
                viewHolder.actionButton.setVisibility(VISIBLE);
                viewHolder.actionButton.setOnClickListener(getActionButtonListener());
            } else {
                viewHolder.actionButton.setVisibility(GONE);
            }

            // position picks the upper segment's drawable in updateDotBackground.
            dotType = item.getPosition();
            updateDotBackground();
            // check if top line is visible
            viewHolder.dotTop.setVisibility(item.isHighlighted() ? GONE : VISIBLE);
            viewHolder.dotBottom.setVisibility(item.isExpanded() ? GONE : VISIBLE);
            viewHolder.rootView.setVisibility(item.isExpanded() ? GONE : VISIBLE);

            actionUrl = item.getActionUrl();
            // Runs last so style 4 can force the lower segment and line to GONE over the
            // visibility just set from isExpanded.
            updateStyle();
        }
    }

    @NonNull
    private OnClickListener getActionButtonListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(actionUrl)){
                    return;
                }
                AppUtils.openUrl(v.getContext(), actionUrl);
            }
        };
    }


    public TimelineItemViewModel getTimeLineVM() {
        return timeLineVM;
    }

    public void setTimeLineVM(TimelineItemViewModel timeLineVM) {
        // Binding runs at once and executePendingBindings evaluates the expressions immediately
        // rather than on the next frame.
        this.timeLineVM = timeLineVM;
        bindData();
    }

    private void bindData() {
        binding.setViewModel(timeLineVM);
        binding.executePendingBindings();
    }

    private void initBinding() {
        // attachToRoot true makes the inflated layout a child of this FrameLayout; the view model
        // is still null here until setTimeLineVM.
        binding = TimeLineBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setViewModel(timeLineVM);
        viewHolder = new ViewHolder(binding.getRoot());
        adjustHeightOnLayout();
    }

    /**
     * Casts this view's params to LinearLayout.LayoutParams, so the item must be placed in a
     * LinearLayout; it runs from the posted runnable, and View.post defers that until the view is
     * attached and has params.
     */
    private void applyMargins() {
        int margin = ResourceUtils.getDimensionOffset(R.dimen.fourdp);
        LinearLayout.LayoutParams generateDefaultLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        generateDefaultLayoutParams.setMarginStart(margin);
        generateDefaultLayoutParams.setMarginEnd(margin);
        setLayoutParams(generateDefaultLayoutParams);
    }

    /**
     * Called only from initBinding, so the height match happens once per instance; later binds
     * that change text height don't repeat it.
     */
    private void adjustHeightOnLayout() {
        // match the timeline height to the measured text container once laid out

        post(new Runnable() {
            @Override
            public void run() {
                applyMargins();
                // Copies the text column's measured height into the line's params so the line
                // spans the full text.
                viewHolder.rootView.getLayoutParams().height = viewHolder.textContainer.getMeasuredHeight();
            }
        });
    }

    /**
     * Positions 0 and 2 give a divider-coloured line, 1 and 4 a blue line, 3 the dashed drawable;
     * for example position 4 calls createLineDrawable(1). Any other value leaves the previous
     * background.
     */
    private void updateDotBackground() {
        switch (dotType) {
            case 0:
            case 2:
                viewHolder.dotTop.setBackground(createLineDrawable(0));
                break;
            case 1:
            case 4:
                viewHolder.dotTop.setBackground(createLineDrawable(1));
                break;
            case 3:
                viewHolder.dotTop.setBackground(ResourceUtils.getDrawable(R.drawable.vertical_dashed_line));
                break;
        }
    }

    /**
     * Style 0 gives a plain outlined divider-coloured dot with grey title; 1 a filled blue dot
     * with icon; 2 a larger outlined blue dot and the only case that starts the ripple; 3 dashed
     * lines and an error glyph; 4 a filled red dot, cross glyph, red title and no lower segment or
     * line. Case 3 doesn't set dotIcon visibility and case 0 doesn't stop the ripple, so on reuse
     * those keep their state from the previous bind; other values change nothing.
     */
    private void updateStyle() {
        switch (itemType) {
            case 0:
                viewHolder.rootView.setBackground(createLineDrawable(0));
                viewHolder.dot.setBackground(createDotDrawable(0));
                viewHolder.dotIcon.setVisibility(GONE);
                setViewSize(viewHolder.dot, ResourceUtils.getDimensionOffset(R.dimen.padding_regular), ResourceUtils.getDimensionOffset(R.dimen.padding_regular));

                viewHolder.titleView.setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
                break;
            case 3:
                viewHolder.rootView.setBackground(ResourceUtils.getDrawable(R.drawable.vertical_dashed_line));
                viewHolder.dotBottom.setBackground(ResourceUtils.getDrawable(R.drawable.vertical_dashed_line));
                viewHolder.dot.setBackground(createDotDrawable(1));
                viewHolder.titleView.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
                viewHolder.rippleLayout.stopRippleAnimation();
                viewHolder.dotIcon.setText(ResourceUtils.getString(R.string.iconfont_crystal_error));
                setViewSize(viewHolder.dot, ResourceUtils.getDimensionOffset(R.dimen.padding_regular), ResourceUtils.getDimensionOffset(R.dimen.padding_regular));
                viewHolder.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionOffset(R.dimen.new_padding_7));
                viewHolder.dotIcon.setTextColor(ResourceUtils.getColor(R.color.z_color_blue));
                break;
            case 1:
                viewHolder.rootView.setBackground(createLineDrawable(1));
                viewHolder.dot.setBackground(createIconDrawable(1));
                viewHolder.dotIcon.setVisibility(VISIBLE);
                viewHolder.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionOffset(R.dimen.new_padding_7));
                viewHolder.titleView.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
                viewHolder.rippleLayout.stopRippleAnimation();
                setViewSize(viewHolder.dot, ResourceUtils.getDimensionOffset(R.dimen.padding_regular), ResourceUtils.getDimensionOffset(R.dimen.padding_regular));
                viewHolder.dotBottom.setBackground(createLineDrawable(1));
                break;
            case 2:
                viewHolder.rootView.setBackground(createLineDrawable(0));
                viewHolder.dot.setBackground(createDotDrawable(1));
                viewHolder.dotIcon.setVisibility(GONE);
                setViewSize(viewHolder.dot, ResourceUtils.getDimensionOffset(R.dimen.new_padding_size_18), ResourceUtils.getDimensionOffset(R.dimen.new_padding_size_18));
                viewHolder.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionOffset(R.dimen.nitro_rating_circle_big));
                viewHolder.titleView.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
                viewHolder.rippleLayout.startRippleAnimation();
                break;
            case 4:
                viewHolder.titleView.setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
                viewHolder.dot.setBackground(createIconDrawable(2));
                viewHolder.dotIcon.setVisibility(VISIBLE);
                viewHolder.rippleLayout.stopRippleAnimation();
                viewHolder.dotIcon.setText(ResourceUtils.getString(R.string.iconfont_cross));
                setViewSize(viewHolder.dot, ResourceUtils.getDimensionOffset(R.dimen.padding_regular), ResourceUtils.getDimensionOffset(R.dimen.padding_regular));
                viewHolder.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionOffset(R.dimen.new_padding_7));
                viewHolder.dotIcon.setTextColor(ResourceUtils.getColor(R.color.color_white));
                viewHolder.dotBottom.setVisibility(GONE);
                viewHolder.rootView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Takes height before width; LayoutParams resolves to FrameLayout.LayoutParams, so the view's
     * parent must be a FrameLayout.
     */
    private void setViewSize(View view, int height, int width) {
        FrameLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    private void setTextOrHide(TextView textView, String text) {
        // Null counts as empty here; the hidden view is not cleared, and forceLayout only marks
        // the text column for the next layout pass.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
            viewHolder.textContainer.forceLayout();
        } else {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        }
    }

    private Drawable createLineDrawable(int type) {
        // A new drawable per call, so views never share one drawable's state.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(type == 1 ? ResourceUtils.getColor(R.color.z_color_blue) : ResourceUtils.getColor(R.color.z_color_divider));
        drawable.setCornerRadius(0);
        return drawable;
    }

    private Drawable createDotDrawable(int type) {
        // White fill inside a stroke of padding_tiny width, blue for type 1 and divider colour
        // otherwise, which draws an outlined ring.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setSize(ResourceUtils.getDimensionOffset(R.dimen.zimageview_restaurant_small_height), ResourceUtils.getDimensionOffset(R.dimen.zimageview_restaurant_small_height));
        drawable.setCornerRadius(ResourceUtils.getDimension(R.dimen.zimageview_restaurant_big_height));
        drawable.setStroke(ResourceUtils.getDimensionOffset(R.dimen.padding_tiny), type == 1 ? ResourceUtils.getColor(R.color.z_color_blue) : ResourceUtils.getColor(R.color.z_color_divider));
        drawable.setColor(ResourceUtils.getColor(R.color.color_white));
        return drawable;
    }

    private Drawable createIconDrawable(int type) {

        int color;
        // Stroke and fill use the same colour, so the dot is a solid disc; type 1 is blue and any
        // other value, such as the 2 that updateStyle passes, is red.
        if (type == 1) {
            color = ResourceUtils.getColor(R.color.z_color_blue);
        } else {
            color = ResourceUtils.getColor(R.color.z_color_primary_red);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setCornerRadius(ResourceUtils.getDimension(R.dimen.zimageview_restaurant_big_height));
        drawable.setStroke(ResourceUtils.getDimensionOffset(R.dimen.padding_tiny), color);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Inner class so it can call the enclosing view's findViewById; the first three lookups go
     * through the binding root and the rest through this view, both searching the same inflated
     * children because inflation attached them here.
     */
    public class ViewHolder {
        TextView titleView;
        TextView headerSubtitleView;
        TextView subtitleView;
        View dot;
        View rootView;
        View dotTop;
        View paddedView;
        IconFont dotIcon;
        ZTextButton actionButton;
        LinearLayout textContainer;
        View dotBottom;
        RippleBackground rippleLayout;

        public ViewHolder(View binding) {
            rootView = binding.findViewById(R.id.time_line);
            textContainer = (LinearLayout) binding.findViewById(R.id.text_container);
            rippleLayout = (RippleBackground) binding.findViewById(R.id.ripple_layout);
            dot = findViewById(R.id.dot);
            dotTop = findViewById(R.id.dot_top);
            dotBottom = findViewById(R.id.dot_bottom);
            paddedView = findViewById(R.id.padded_view);
            // Found as NitroTextView but held in TextView fields, so only TextView methods are
            // used on them.
            titleView = (NitroTextView) findViewById(R.id.title);
            headerSubtitleView = (NitroTextView) findViewById(R.id.header_subtitle);
            subtitleView = (NitroTextView) findViewById(R.id.subtitle);
            dotIcon = (IconFont) findViewById(R.id.dot_icon);
            actionButton = (ZTextButton) findViewById(R.id.timeline_textbutton);
        }
    }
}
