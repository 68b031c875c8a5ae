/*
 * Binds a CallOutData value onto a call-out layout. The constructor looks up the title,
 * description, button and footer views once, and each bind call then shows or hides every text
 * view by whether its text is present and sets up the button by the data's type. A null
 * CallOutData hides the whole layout, and a type other than the two handled leaves the button as
 * it was.
 */
package com.application.zomato.restaurant;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.buttons.ZUKButton;

/**
 * Helper class to display call out view Action with buttons
 */
public class CallOutView {

    /**
     * The whole call-out layout; setVisible switches it between VISIBLE and GONE, so a hidden
     * call-out takes no space in its parent.
     */
    private View rootView;
    private TextView titleView;
    private TextView descriptionView;
    private ZUKButton actionButton;
    private TextView footerView;

    /**
     * Resolves the four child views once, so that bind can reuse them on every call instead of
     * searching the layout again.
     */
    public CallOutView(View root) {
        this.rootView = root;
        this.titleView = root.findViewById(R.id.tv_title_call_out);
        this.descriptionView = root.findViewById(R.id.tv_description_call_out);
        this.actionButton = root.findViewById(R.id.bt_call_out);
        this.footerView = root.findViewById(R.id.tv_footer_call_out);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the call-out and fills it from data, or hides it when data is null. Title and
     * description are shown trimmed only when not blank, so a title of spaces hides its view. The
     * footer is tested with TextUtils.isEmpty instead, so a footer of spaces is still shown, as
     * trimmed empty text.
     */
    public void bind(final CallOutData data) {
        if (data != null) {
            this.setVisible(true);
            if (!StringUtils.isBlank(data.getTitle())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(data.getTitle().trim());
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (!StringUtils.isBlank(data.getDescription())) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(data.getDescription().trim());
            } else {
                descriptionView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(data.footer)) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
                footerView.setText(data.footer.trim());
            }

            // Only the two types below change the button; for any other type its text, subtext and
            // listener stay as an earlier bind left them.
            int buttonType = data.getType();

            // 1011: order online, 2011: book a table
            if (buttonType == 1011) {
                // The order-online button takes its label from data and clears the subtext, so a
                // view rebound from the booking type drops the instant-booking line.
                actionButton.setGradientColor(0);
                actionButton.setButtonPrimaryText(data.getButtonText());
                actionButton.setButtonSubText("");
                // The listener reads data.getClickListener at tap time and skips the call when it
                // is null, so a tap with no listener does nothing.
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@Nullable View view) {
                        // handle click
                        if (data.getClickListener() != null) {
                            data.getClickListener().onClick(view);
                        }
                    }
                });
            } else if (buttonType == 2011) {

                // The booking button ignores data's button text and always shows the book-table
                // string.
                actionButton.setButtonPrimaryText(ResourceUtils.getString(R.string.book_table));
                actionButton.setGradientColor(1);
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@Nullable View view) {
                        // handle click
                        if (data.getClickListener() != null) {
                            data.getClickListener().onClick(view);
                        }
                    }
                });
                // The subtext is set in both branches, so a rebound view never keeps an
                // instant-reservation line from earlier data.
                if (data.isInstant()) {
                    actionButton.setButtonSubText(ResourceUtils.getString(R.string.reserve_instant));
                } else {
                    actionButton.setButtonSubText("");
                }


            }
        } else {
            this.setVisible(false);
        }

    }

    /**
     * Holds the content for one call-out. footer has no getter; bind reads the field directly,
     * which the enclosing class is allowed to do.
     */
    public static class CallOutData {
        private String title;
        private String description;
        private View.OnClickListener clickListener;
        private String buttonText;
        private int type;
        private boolean instant;
        private String footer;
        private int iconRes;

        /**
         * The arguments come in a different order from the fields: footer is fourth, instant
         * fifth, and type follows the click listener.
         */
        public CallOutData(String title, String description, String buttonText, String footer, boolean instant, View.OnClickListener clickListener, int type, int iconRes) {
            this.title = title;
            this.description = description;
            this.buttonText = buttonText;
            this.iconRes = iconRes;
            this.clickListener = clickListener;
            this.type = type;
            this.instant = instant;
            this.footer = footer;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getButtonText() {
            return buttonText;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public int getType() {
            return type;
        }

        public boolean isInstant() {
            return instant;
        }
    }
}
