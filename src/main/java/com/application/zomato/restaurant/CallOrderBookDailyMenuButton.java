/*
 * Compound view that inflates a row of up to four buttons (call, online order (O2), book and daily
 * menu) and styles them from boolean flags plus two texts. Each public setter stores its value and
 * calls refreshViews. That method recomputes every button's visibility, colours, secondary label
 * and horizontal margins from all flags at once, so the order of those setters does not matter.
 * setBookEnabled is the exception: it only stores its flag, which appears at the next refresh
 * another setter triggers. The click setters wrap a ClickHandler in a listener on the matching
 * container.
 */
package com.application.zomato.restaurant;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class CallOrderBookDailyMenuButton extends FrameLayout {
    /**
     * Starts true while the other flags start false, so the first refresh in initViews shows only
     * the call button with its text label, in the disabled grey style because callEnabled is
     * false.
     */
    private boolean callPresent = true;

    /**
     * Holder for the inflated layout's child views, looked up once by id; it must be built after
     * inflation, as initViews does, or findViewById returns null for each of them.
     */
    private class ButtonViews {
        IconFont iconCall;
        ZTextView textCall;
        ZTextView textO2;
        ZTextView discountLabel;
        ZTextView textBook;
        ViewGroup callContainer;
        View buttonsContainer;
        ViewGroup o2Container;
        ViewGroup bookContainer;
        ViewGroup dailyMenuContainer;
        View buttonsContainerView;
        ZTextView textBookInstantReservation;

        public ButtonViews(View view) {
            iconCall = (IconFont) view.findViewById(R.id.iconfont_call);
            textCall = (ZTextView) view.findViewById(R.id.text_call);
            textO2 = (ZTextView) view.findViewById(R.id.text_o2);
            discountLabel = (ZTextView) view.findViewById(R.id.discount_label);
            textBook = (ZTextView) view.findViewById(R.id.text_book);
            callContainer = (ViewGroup) view.findViewById(R.id.call_button_container);
            buttonsContainer = view.findViewById(R.id.buttons_container);
            o2Container = (ViewGroup) view.findViewById(R.id.container_o2);
            bookContainer = (ViewGroup) view.findViewById(R.id.container_book);
            dailyMenuContainer = (ViewGroup) view.findViewById(R.id.container_daily_menu);
            buttonsContainerView = view.findViewById(R.id.buttons_container);
            textBookInstantReservation = (ZTextView) view.findViewById(R.id.text_book_instant_reservation);
        }
    }

    private ButtonViews buttonViews;
    private boolean callEnabled = false;
    private boolean o2Present = false;
    private boolean o2Enabled = false;
    private boolean bookPresent = false;
    private boolean bookEnabled = false;
    private String orderButtonText;
    private boolean dailyMenuEnabled = false;
    private String deliveryOfferText;
    private boolean instantBookingEnabled = false;

    public CallOrderBookDailyMenuButton(Context context) {
        super(context);
        initViews();
    }

    public CallOrderBookDailyMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CallOrderBookDailyMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public CallOrderBookDailyMenuButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /*********************************************************
     *   Public methods
     *********************************************************/
    public void setCallButtonClickListener(final ClickHandler clickHandler) {
        // Each click setter replaces the container's previous listener and passes the clicked
        // container view to the handler; a null handler fails only when the container is clicked.
        buttonViews.callContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onClick(v);
            }
        });
    }

    public void setO2ButtonClickListener(final ClickHandler clickHandler) {
        buttonViews.o2Container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onClick(v);
            }
        });
    }

    public void setBookButtonClickListener(final ClickHandler clickHandler) {
        buttonViews.bookContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onClick(v);
            }
        });
    }

    /**
     * Recomputes the whole row from the current flags on every call, deriving the paddings fresh
     * each time and applying them together at the end as margins. Those margin updates cast each
     * container's params to LinearLayout.LayoutParams, so the layout must keep these containers
     * inside a LinearLayout.
     */
    private void refreshViews() {

        // hide the whole container when no button is present
        if (!callPresent && !bookPresent && !o2Present && !dailyMenuEnabled) {
            buttonViews.buttonsContainerView.setVisibility(GONE);
        } else {
            buttonViews.buttonsContainerView.setVisibility(VISIBLE);

            // call button visibility
            if (callPresent) {
                buttonViews.callContainer.setVisibility(VISIBLE);

                // call button enabled
                if (callEnabled) {
                    // Enabled and disabled call styles differ only in background and icon colour;
                    // the call container stays clickable either way, unlike the book container.
                    buttonViews.callContainer.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_background_line_green_feedback));
                    buttonViews.iconCall.setTextColor(ResourceUtils.getColor(R.color.color_green));
                }
                // call button disabled
                else {
                    buttonViews.callContainer.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_button_line_grey_disabled_background_feedback));
                    buttonViews.iconCall.setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
                }
            } else {
                buttonViews.callContainer.setVisibility(GONE);
            }

            // call text is shown only when call is the only present button
            int endPadding = ResourceUtils.getDimensionOffset(R.dimen.padding_very_small);
            int callStartPadding;
            // Reaching here with book, O2 and daily menu all absent means call is present, because
            // the outer check already hid the row otherwise. This branch is therefore exactly the
            // call-alone case, where the call gets no start margin.
            if (!bookPresent && !o2Present && !dailyMenuEnabled) {
                buttonViews.textCall.setVisibility(VISIBLE);

                // call button enabled
                if (callEnabled) {
                    buttonViews.textCall.setTextColor(ResourceUtils.getColor(R.color.color_green));
                }
                // call button disabled
                else {
                    buttonViews.textCall.setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
                }
                callStartPadding = 0;
            } else {
                buttonViews.textCall.setVisibility(GONE);
                callStartPadding = endPadding;
            }

            // O2 button visibility
            int o2EndPadding;
            // O2 gets an end margin unless it is the only present button. Example with padding p,
            // O2 and book present, call and daily menu absent: O2 end p, book start p, book end 0,
            // and the call and daily menu containers are hidden.
            if (o2Present) {
                buttonViews.o2Container.setVisibility(VISIBLE);

                // Setting Order Button Text
                buttonViews.textO2.setText(orderButtonText);

                // End padding of O2 button
                o2EndPadding = (!dailyMenuEnabled && !callPresent && !bookPresent) ? 0 : endPadding;

                // O2 button enabled
                if (o2Enabled) {
                    // Enabled O2 uses a filled background with light text, and the discount label
                    // is shown, in caps, only when an offer text is set.
                    buttonViews.o2Container.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_background_fill_green_feedback));
                    buttonViews.textO2.setTextColor(ResourceUtils.getColor(ZTextView.LIGHT_TEXT_COLOR));

                    // delivery offer text
                    if (!StringUtils.isBlank(deliveryOfferText)) {
                        buttonViews.discountLabel.setTextColor(ResourceUtils.getColor(ZTextView.LIGHT_TEXT_COLOR));
                        buttonViews.discountLabel.setText(deliveryOfferText);
                        buttonViews.discountLabel.setVisibility(VISIBLE);
                        buttonViews.discountLabel.setAllCaps(true);
                    } else {
                        buttonViews.discountLabel.setVisibility(GONE);
                    }
                }
                // O2 button disabled
                else {
                    // When O2 is disabled, the discount label is reused as a
                    // closed-for-online-orders notice, so its caps, colour, text and visibility
                    // are all set here. The enabled branch sets them back, or hides the label.
                    buttonViews.o2Container.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_button_line_grey_disabled_background_feedback));
                    buttonViews.textO2.setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
                    buttonViews.discountLabel.setVisibility(VISIBLE);
                    buttonViews.discountLabel.setAllCaps(false);
                    buttonViews.discountLabel.setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
                    buttonViews.discountLabel.setText(ResourceUtils.getString(R.string.closed_for_online_orders));

                }
            } else {
                buttonViews.o2Container.setVisibility(GONE);
                o2EndPadding = 0;
            }

            // Book Button visbility
            int bookEndPadding;
            int bookStartPadding;
            // Book's end margin is 0 only when neither daily menu nor call is present, and its
            // start margin is the padding only when O2 is present.
            if (bookPresent) {
                buttonViews.bookContainer.setVisibility(VISIBLE);

                // start and end padding of Book Button
                bookEndPadding = (!dailyMenuEnabled && !callPresent) ? 0 : endPadding;
                bookStartPadding = o2Present ? endPadding : 0;

                // A disabled book container is also setEnabled(false), so its click listener does
                // not fire, and the instant-reservation label becomes a closed-for-bookings
                // notice.
                if (!bookEnabled) {
                    buttonViews.bookContainer.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_button_line_grey_disabled_background_feedback));
                    buttonViews.textBook.setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
                    buttonViews.textBookInstantReservation.setVisibility(VISIBLE);
                    buttonViews.textBookInstantReservation.setAllCaps(false);
                    buttonViews.textBookInstantReservation.setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
                    buttonViews.textBookInstantReservation.setText(ResourceUtils.getString(R.string.closed_for_online_bookings));
                    buttonViews.bookContainer.setEnabled(false);

                } else {
                    // Re-enables the container because an earlier refresh may have disabled it;
                    // the instant label shows, in caps, only while instant booking is on.
                    buttonViews.bookContainer.setEnabled(true);
                    buttonViews.textBook.setTextColor(ResourceUtils.getColor(ZTextView.LIGHT_TEXT_COLOR));
                    buttonViews.bookContainer.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_background_fill_book_blue_feedback));

                    if (instantBookingEnabled) {
                        buttonViews.textBookInstantReservation.setVisibility(VISIBLE);
                        buttonViews.textBookInstantReservation.setAllCaps(true);
                        buttonViews.textBookInstantReservation.setTextColor(ResourceUtils.getColor(ZTextView.LIGHT_TEXT_COLOR));
                        buttonViews.textBookInstantReservation.setText(ResourceUtils.getString(R.string.reserve_instant));
                    } else {
                        buttonViews.textBookInstantReservation.setVisibility(GONE);
                    }
                }

            } else {
                buttonViews.bookContainer.setVisibility(GONE);
                bookEndPadding = 0;
                bookStartPadding = 0;
            }

            // Daily Menu button visibility; endPadding becomes its end padding
            int dailyMenuStartPadding;
            // endPadding is reused as the daily menu's end margin: the padding when call is
            // present, else 0. Example with only daily menu and call present: daily menu start 0,
            // daily menu end p, call start p.
            if (dailyMenuEnabled) {
                // Daily menu starts flush only when neither book nor O2 is before it.
                dailyMenuStartPadding = (!bookPresent && !o2Present) ? 0 : endPadding;
                if (!callPresent) {
                    endPadding = 0;
                }
                buttonViews.dailyMenuContainer.setVisibility(VISIBLE);
            } else {
                buttonViews.dailyMenuContainer.setVisibility(GONE);
                // Zeroed because endPadding is applied only to the daily menu container's end
                // margin below.
                endPadding = 0;
                dailyMenuStartPadding = 0;
            }

            ((LinearLayout.LayoutParams) buttonViews.bookContainer.getLayoutParams())
                    .setMargins(bookStartPadding, 0, bookEndPadding, 0);

            ((LinearLayout.LayoutParams) buttonViews.o2Container.getLayoutParams())
                    .setMargins(0, 0, o2EndPadding, 0);

            ((LinearLayout.LayoutParams) buttonViews.callContainer.getLayoutParams())
                    .setMargins(callStartPadding, 0, 0, 0);

            ((LinearLayout.LayoutParams) buttonViews.dailyMenuContainer.getLayoutParams())
                    .setMargins(dailyMenuStartPadding, 0, endPadding, 0);
        }
    }

    /**
     * The offer text matters only while O2 is present and enabled; blank text hides the discount
     * label.
     */
    public void setDeliveryOfferText(String deliveryOfferText) {
        this.deliveryOfferText = deliveryOfferText;
        refreshViews();
    }

    public void setDailyMenuClickListener(final ClickHandler clickHandler) {
        buttonViews.dailyMenuContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onClick(v);
            }
        });
    }

    /**
     * Daily menu has no separate present and enabled pair; this one flag controls both its
     * visibility and whether it counts toward the empty-row check.
     */
    public void setDailyMenuEnabled(boolean dailyMenuEnabled) {
        this.dailyMenuEnabled = dailyMenuEnabled;
        refreshViews();
    }

    public void setCallEnabled(boolean callEnabled) {
        this.callEnabled = callEnabled;
        refreshViews();
    }

    /**
     * Clearing call presence can also change the neighbours: O2, book and daily menu may lose end
     * margins that depended on call.
     */
    public void setCallPresent(boolean callPresent) {
        this.callPresent = callPresent;
        refreshViews();
    }

    public void setO2Present(boolean o2Present) {
        this.o2Present = o2Present;
        refreshViews();
    }

    public void setO2Enabled(boolean o2Enabled) {
        this.o2Enabled = o2Enabled;
        refreshViews();
    }

    public void setBookPresent(boolean bookPresent) {
        this.bookPresent = bookPresent;
        refreshViews();
    }

    public void setOrderButtonText(String orderButtonText) {
        // Null or blank input falls back to the default order-online string, so after this call
        // the O2 label is never blank.
        this.orderButtonText = StringUtils.isBlank(orderButtonText) ? ResourceUtils.getString(R.string.order_online) : orderButtonText;
        refreshViews();
    }

    /*********************************************************
     *   Private methods
     *********************************************************/
    private void initViews() {
        // Clears existing children before inflating, so this view holds only the freshly inflated
        // layout.
        removeAllViews();

        // The inflater is taken from the application context, so the inflated views receive that
        // context rather than this view's own.
        LayoutInflater inflater =
                (LayoutInflater) getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated layout is added directly as this FrameLayout's
        // child.
        inflater.inflate(R.layout.layout_call_order_book_button, this, true);

        // The holder must exist before the first refresh, which applies the default flags right
        // away.
        buttonViews = new ButtonViews(this);
        refreshViews();
    }

    /**
     * Affects only the book label, and only while book is present and enabled.
     */
    public void setInstantBookingEnabled(boolean enabled) {
        this.instantBookingEnabled = enabled;
        refreshViews();
    }

    /**
     * Stores the flag without calling refreshViews, so it shows only after another setter triggers
     * a refresh; call it before one of them.
     */
    public void setBookEnabled(boolean enabled) {
        this.bookEnabled = enabled;
    }
}
