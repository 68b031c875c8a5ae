/*
 * Binds an ItemData to a row's views, showing or hiding each child according to the data. The
 * constructor looks up the child views once and stores two optional listeners. The item listener
 * is attached to the root view there and to the action button in bind. The button listener
 * controls whether the primary button can appear at all. bind resets the visibility of every child
 * it touches, so a recycled holder carries no state over from an earlier item.
 */
package com.zomato.ui.android.nitro.item;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    private ZTextButton primaryButton;
    private View addressContainer;
    private View.OnClickListener buttonClickListener;
    private NitroTextView titleView;
    private NitroTextView textView;
    private NitroTextView descriptionView;
    private IconFont leftIconView;
    private NitroTextView errorView;
    private ZTextButton actionButton;

    private View.OnClickListener itemClickListener;

    /**
     * Either listener may be null; a null listener hides the action button, or the primary button,
     * on every bind.
     */
    public ItemViewHolder(View itemView, @Nullable View.OnClickListener itemClickListener, @Nullable View.OnClickListener buttonClickListener) {
        super(itemView);
        this.rootView = itemView;
        titleView = (NitroTextView) itemView.findViewById(R.id.text_view_title);
        leftIconView = (IconFont) itemView.findViewById(R.id.icon_font_left);
        textView = (NitroTextView) itemView.findViewById(R.id.text_view_text);
        descriptionView = (NitroTextView) itemView.findViewById(R.id.description_text);
        actionButton = (ZTextButton) itemView.findViewById(R.id.text_button_right_action);
        addressContainer = itemView.findViewById(R.id.container_address);
        errorView = (NitroTextView) itemView.findViewById(R.id.error_text);
        primaryButton = (ZTextButton) itemView.findViewById(R.id.button);

        this.itemClickListener = itemClickListener;
        this.buttonClickListener = buttonClickListener;

        // With no item listener, no click listener is attached to the root view.
        if (itemClickListener != null) {
            this.rootView.setOnClickListener(itemClickListener);
        }
    }

    public void bind(@NonNull ItemData itemData) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the view instead of showing
        // blank text.
        if (TextUtils.isEmpty(itemData.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(itemData.getTitle());
        }

        if (TextUtils.isEmpty(itemData.getSubtitle())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(itemData.getSubtitle());
        }

        if (TextUtils.isEmpty(itemData.getDescription())) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(itemData.getDescription());
        }

        // A highlighted item shows a green filled tick. Otherwise the icon is hidden, which also
        // removes any icon that setLeftIcon set before this bind.
        if (itemData.isHighlighted()) {
            leftIconView.setVisibility(View.VISIBLE);
            leftIconView.setText(ResourceUtils.getString(R.string.iconfont_tick_in_circle_fill_thick));
            leftIconView.setTextColor(ResourceUtils.getColor(R.color.z_color_green));
        } else {
            leftIconView.setVisibility(View.GONE);
        }

        // The action button depends only on whether an item listener was supplied, never on the
        // data, and it triggers the same listener as the whole row.
        if (itemClickListener == null) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(itemClickListener);
        }

        // The action text is shown in the error text view, which is hidden when that text is null
        // or empty.
        if (!TextUtils.isEmpty(itemData.getActionText())) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(itemData.getActionText());
        } else {
            errorView.setVisibility(View.GONE);
        }

        // Both conditions have to hold: an item with icon text but no button listener still hides
        // the primary button.
        if (!TextUtils.isEmpty(itemData.getIconText()) && buttonClickListener != null) {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(itemData.getIconText());
            primaryButton.setOnClickListener(buttonClickListener);
        } else {
            primaryButton.setVisibility(View.GONE);
        }

    }

    /**
     * Shows any icon string in any color, but the next bind replaces it with the tick or hides it,
     * depending on the highlighted flag.
     */
    public void setLeftIcon(@StringRes int iconTextRes, @ColorRes int iconColorRes) {
        leftIconView.setVisibility(View.VISIBLE);
        leftIconView.setText(ResourceUtils.getString(iconTextRes));
        leftIconView.setTextColor(ResourceUtils.getColor(iconColorRes));
    }
}
