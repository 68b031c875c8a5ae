/*
 * Builds a horizontal row in code: a check icon, a weighted column with the title and sub title,
 * and a trailing cost text. It keeps the row, its bound item and a listener in step. setT copies
 * an item's check state and texts into the views; a tap goes through toggle to setChecked, which
 * writes the state back to the item, redraws the row and reports real changes. refresh is the one
 * place that turns the type and the check state into the icon, its colour and which texts show.
 */
package com.zomato.ui.android.ButtonsNew;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.R;
import com.zomato.ui.android.identifier.SelectableItem;

/**
 * A checkable row for one CheckLabelItem: a check mark, the item's title (or the layout's
 * android:text) and sub title. Type 1 is a checkbox, 2 a radio button, 3 and 4 the same with the
 * sub title shown at the end as a cost.
 * A tap toggles the check unless the listener's shouldChangeCheck says no.
 */
public class ZCheckLabel<T extends ZCheckLabel.CheckLabelItem> extends LinearLayout {

    /**
     * isChecked and setChecked, which the row reads and writes, come from SelectableItem. The
     * setters declared here do nothing unless an item overrides them.
     */
    public interface CheckLabelItem extends SelectableItem {
        CharSequence getTitle();

        CharSequence getSubTitle();

        String getImageUrl();

        boolean isShowSeparator();

        default void setTitle(CharSequence title) {
        }

        default void setSubTitle(CharSequence subTitle) {
        }

        default void setImageUrl(String imageUrl) {
        }

        default void setShowSeparator(boolean showSeparator) {
        }
    }

    public interface CheckChangeListener<T extends CheckLabelItem> {
        void onChecked(ZCheckLabel<T> checkLabel);

        void onUnchecked(ZCheckLabel<T> checkLabel);

        /**
         * Asked only before a tap toggles the row; a direct setChecked call skips it. onChecked
         * and onUnchecked follow only when the state really changed.
         */
        boolean shouldChangeCheck(ZCheckLabel<T> checkLabel);
    }

    private int type = 1;
    private T t;
    private boolean checked;
    private CheckChangeListener<T> listener;
    private IconFont checkIcon;
    private TextView titleView;
    private TextView subtitleView;
    private TextView costView;

    public ZCheckLabel(Context context) {
        super(context);
        init(context, null);
    }

    public ZCheckLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * type is set before init so that refresh inside init already draws the right icon. setT runs
     * after init because it needs the views that init creates.
     */
    public ZCheckLabel(Context context, int type, T item) {
        super(context);
        this.type = type;
        init(context, null);
        setT(item);
    }

    private void init(Context context, AttributeSet attrs) {
        CharSequence label = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZCheckLabel);
            // The layout attribute overrides the default type 1. android:text gives the title,
            // which setT replaces once it gets an item.
            type = a.getInt(R.styleable.ZCheckLabel_checklabel_type, type);
            label = a.getText(R.styleable.ZCheckLabel_android_text);
            a.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8);
        setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
        checkIcon = new IconFont(context);
        checkIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        addView(checkIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        titleView = new TextView(context);
        titleView.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
        titleView.setText(label);
        subtitleView = new TextView(context);
        subtitleView.setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
        texts.addView(titleView);
        texts.addView(subtitleView);
        // A width of 0 with weight 1 lets the text column take the free space and pushes the cost
        // view to the end.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        costView = new TextView(context);
        costView.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
        addView(costView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        refresh();
    }

    private void toggle() {
        // A listener can veto the tap; with no listener, every tap flips the state.
        if (listener != null && !listener.shouldChangeCheck(this)) {
            return;
        }
        setChecked(!checked);
    }

    public int getType() {
        return type;
    }

    public T getT() {
        return t;
    }

    /**
     * Shows the item; the check state is taken from it.
     */
    public void setT(T item) {
        this.t = item;
        // With a null item, the previous texts and check state stay on screen, while getT returns
        // null.
        if (item != null) {
            checked = item.isChecked();
            titleView.setText(item.getTitle());
            CharSequence sub = item.getSubTitle();
            // Cost types move the sub title into the cost view. For example, a type 3 item with
            // sub title "+50" shows "+50" at the end and leaves the subtitle view empty, so
            // refresh hides that view.
            boolean costType = type == 3 || type == 4;
            subtitleView.setText(costType ? null : sub);
            costView.setText(costType ? sub : null);
        }
        refresh();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets the state and the item's; a change is reported to the listener.
     */
    public void setChecked(boolean checked) {
        // The item is written and the row redrawn even when the state is unchanged, but the
        // listener hears only changes: calling setChecked(true) twice gives one onChecked.
        boolean changed = this.checked != checked;
        this.checked = checked;
        if (t != null) {
            t.setChecked(checked);
        }
        refresh();
        if (changed && listener != null) {
            if (checked) {
                listener.onChecked(this);
            } else {
                listener.onUnchecked(this);
            }
        }
    }

    public void setOnCheckChangeListener(CheckChangeListener<T> listener) {
        this.listener = listener;
    }

    private void refresh() {
        // Types 2 and 4 get radio icons; types 1, 3 and any other value get check-box icons.
        boolean radio = type == 2 || type == 4;
        checkIcon.setText(ResourceUtils.getString(radio
                ? (checked ? R.string.iconfont_radio_button_selected : R.string.iconfont_radio_button_unselected)
                : (checked ? R.string.iconfont_checkbox_checked : R.string.iconfont_checkbox_unchecked)));
        checkIcon.setTextColor(ResourceUtils.getColor(checked ? R.color.z_color_green : R.color.z_color_grey));
        // An empty text hides its view with GONE, so a row with no sub title or cost takes no room
        // for it.
        subtitleView.setVisibility(TextUtils.isEmpty(subtitleView.getText()) ? GONE : VISIBLE);
        costView.setVisibility(TextUtils.isEmpty(costView.getText()) ? GONE : VISIBLE);
    }
}
