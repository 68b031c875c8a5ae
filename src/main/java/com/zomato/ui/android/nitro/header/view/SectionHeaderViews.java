/*
 * Holds direct references to the views of a section header layout. Its setters fill the texts and
 * toggle the separator without any model object.
 */
package com.zomato.ui.android.nitro.header.view;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.R;

public class SectionHeaderViews {

    /**
     * The fields are public so callers can style the views directly.
     */
    public View rootView;
    public NitroTextView titleView;
    public NitroTextView subtitleView;
    public ZTextButton actionButton;
    public NitroZSeparator separator;

    public SectionHeaderViews(View itemView) {
        this(itemView, null);
    }

    public SectionHeaderViews(View itemView, View.OnClickListener actionClickListener) {
        rootView = itemView;
        titleView = (NitroTextView) itemView.findViewById(R.id.section_title);
        subtitleView = (NitroTextView) itemView.findViewById(R.id.section_subtitle);
        actionButton = (ZTextButton) itemView.findViewById(R.id.header_action);
        separator = (NitroZSeparator) itemView.findViewById(R.id.section_subtitle_separator);
        // The separator starts hidden whatever the layout says, until setSeparatorVisible(true) is
        // called.
        setSeparatorVisible(false);
        if (actionClickListener != null) {
            actionButton.setOnClickListener(actionClickListener);
        }
    }

    /**
     * The empty action string hides the action button.
     */
    public void setTexts(String title, String subtitle) {
        setTexts(title, subtitle, "");
    }

    /**
     * Each of the three views is hidden with GONE when its string is null or empty, and shown with
     * the text otherwise. For example, setTexts("Title", null) shows only the title and hides both
     * the subtitle and the action button.
     */
    public void setTexts(String title, String subtitle, String action) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }
        if (TextUtils.isEmpty(action)) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(action);
        }
    }

    public void setSeparatorVisible(boolean visible) {
        separator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
