/*
 * Plain RecyclerView holder for a section header. It copies a SectionHeaderData into the title,
 * subtitle, action button and separator views by hand. The constructor looks the views up once and
 * saves the title's original colours. bind restores those colours whenever the data has no colour
 * type, so a recycled row does not keep an earlier row's title colour.
 */
package com.zomato.ui.android.nitro.header.view;

import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView subtitleView;
    private ZTextButton actionButton;
    private final View separatorView;
    private final ColorStateList defaultTitleColors;

    public SectionHeaderViewHolder(View itemView) {
        this(itemView, null);
    }

    public SectionHeaderViewHolder(View itemView, View.OnClickListener actionClickListener) {
        super(itemView);
        titleView = (NitroTextView) itemView.findViewById(R.id.section_title);
        // Captured before any bind changes it, so it holds the layout's own title colours.
        defaultTitleColors = titleView.getTextColors();
        subtitleView = (NitroTextView) itemView.findViewById(R.id.section_subtitle);
        actionButton = (ZTextButton) itemView.findViewById(R.id.header_action);
        separatorView = itemView.findViewById(R.id.section_subtitle_separator);
        // With no listener, the action button keeps whatever click handling the layout gives it.
        if (actionClickListener != null) {
            actionButton.setOnClickListener(actionClickListener);
        }
    }

    /**
     * A null headerData changes nothing, so the row keeps what it showed before.
     */
    public void bind(SectionHeaderData headerData) {
        if (headerData != null) {
            titleView.setText(headerData.getTitle());
            // A colour type of 0 or more is converted through NitroTextView. The default of -1
            // restores the saved layout colours.
            if (headerData.getColorType() >= 0) {
                titleView.setTextColor(NitroTextView.getColorForType(headerData.getColorType()));
            } else {
                titleView.setTextColor(defaultTitleColors);
            }
            // A null or empty subtitle is hidden with GONE so it takes no space; otherwise it is
            // shown and filled. The action text below follows the same rule.
            if (TextUtils.isEmpty(headerData.getSubtitle())) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(headerData.getSubtitle());
            }
            if (TextUtils.isEmpty(headerData.getActionText())) {
                actionButton.setVisibility(View.GONE);
            } else {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(headerData.getActionText());

            }
            // Colour and size type are applied even when the button is hidden, so they are already
            // in place if a later bind shows it.
            actionButton.setColor(headerData.getTextColor());
            actionButton.setTextSizeType(headerData.getTextSizeType());
            separatorView.setVisibility(headerData.isSeparatorVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Overrides the button colour only until the next bind, which resets it from the data's text
     * colour.
     */
    public void setActionColor(int color) {
        actionButton.setColor(color);
    }
}
