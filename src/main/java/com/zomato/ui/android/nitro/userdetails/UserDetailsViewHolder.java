/*
 * Binds a UserDetailsItem to one user-details row. The constructor looks up each child view once
 * and, when given a listener, attaches it to the right-hand action button. bind then shows or
 * hides the title, text and description depending on whether each string is empty, and shows a
 * green tick icon when the item asks for it.
 */
package com.zomato.ui.android.nitro.userdetails;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class UserDetailsViewHolder {

    public View itemView;

    private NitroTextView titleView;
    private IconFont iconView;
    private NitroTextView textView;
    private NitroTextView descriptionView;
    private ZTextButton actionButton;
    private View addressContainer;

    private View.OnClickListener clickListener;

    public UserDetailsViewHolder(View itemView, View.OnClickListener clickListener) {

        this.itemView = itemView;

        titleView = (NitroTextView) itemView.findViewById(R.id.user_details_title);
        iconView = (IconFont) itemView.findViewById(R.id.icon_font_left);
        textView = (NitroTextView) itemView.findViewById(R.id.user_details_text);
        descriptionView = (NitroTextView) itemView.findViewById(R.id.user_details_description);
        actionButton = (ZTextButton) itemView.findViewById(R.id.text_button_right_action);
        addressContainer = itemView.findViewById(R.id.container_address);

        this.clickListener = clickListener;

        // A null listener leaves the action button without a click handler. The listener can't be
        // set later, because nothing else assigns it to the button.
        if (clickListener != null) {
            actionButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Each branch sets visibility explicitly. So when the same holder is bound again, a view
     * hidden for one item is shown again for an item that has that value.
     */
    public void bind(@NonNull UserDetailsItem item) {

        // TextUtils.isEmpty treats null and "" the same, so either one hides the view instead of
        // showing blank text.
        if (TextUtils.isEmpty(item.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.getTitle());
        }

        if (TextUtils.isEmpty(item.getText())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getText());
        }

        if (TextUtils.isEmpty(item.getDescription())) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(item.getDescription());
        }

        // The icon's glyph and color are set on each bind that shows it. When the flag is false
        // the icon is only hidden, and its old text is left in place.
        if (item.isShowIcon()) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setText(ResourceUtils.getString(R.string.iconfont_tick_in_circle_fill_thick));
            iconView.setTextColor(ResourceUtils.getColor(R.color.z_color_green));
        } else {
            iconView.setVisibility(View.GONE);
        }
    }
}
