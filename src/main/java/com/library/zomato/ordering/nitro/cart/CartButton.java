/*
 * A vertical cart footer widget that stacks a message strip, a delivery address row, a payment
 * method row and a place-order row from R.layout.layout_cart_button. Each row is wrapped by a
 * static view holder that binds a small data object and sends debounced taps to one shared
 * CartButtonListener. setCartButtonData refreshes everything in one call: enabled state, loader,
 * message, then each row is bound or hidden. The narrower setters (title, subtext, address,
 * payment method) each change a single part. The logical enabled flag is kept in a field, separate
 * from the View's own enabled state.
 */
package com.library.zomato.ordering.nitro.cart;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.Helpers.DebouncedClickListener;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.utils.AppUtils;

/**
 * Children added by initButton are laid out top to bottom, and visibility changes among them are
 * animated by the LayoutTransition set there.
 */
public class CartButton extends LinearLayout {

    /**
     * Kept for reference; each row holder also receives it through setCartButtonListener and calls
     * it on tap.
     */
    private CartButtonListener cartButtonListener;
    /**
     * Holds the last value passed to enableButton, and isButtonEnabled returns it;
     * disableWithCustomPlaceOrderMessage changes only View.setEnabled, so this flag can stay true
     * after that call.
     */
    private boolean buttonEnabled;

    /**
     * Looks up every child view once during initButton and builds the three row holders on their
     * containers, so every id used here must exist in the inflated layout.
     */
    private class CartButtonVH {

        View rootview;
        ViewGroup paymentAndPlaceOrderContainer;
        View dataContainer;

        public View messageContainer;
        NitroTextView messageTv;

        public View placeOrderContainer;
        public View paymentContainer;
        public View addressContainer;

        CartPlaceOrderViewHolder cartPlaceOrderViewHolder;
        CartButtonAddressViewHolder cartButtonAddressViewHolder;
        CartButtonPaymentViewHolder cartButtonPaymentViewHolder;

        /**
         * rootView is the CartButton itself (initButton passes this), so rootView.findViewById and
         * the outer findViewById search the same view tree.
         */
        public CartButtonVH(View rootView) {
            this.rootview = rootView;

            dataContainer = rootView.findViewById(R.id.container_data);
            paymentAndPlaceOrderContainer = (ViewGroup) rootView.findViewById(R.id.payment_and_place_order_container);

            messageContainer = findViewById(R.id.message_container);
            messageTv = (NitroTextView) rootView.findViewById(R.id.tv_top_message);

            placeOrderContainer = findViewById(R.id.place_order_container);
            cartPlaceOrderViewHolder = new CartPlaceOrderViewHolder(placeOrderContainer);

            paymentContainer = findViewById(R.id.payment_container);
            cartButtonPaymentViewHolder = new CartButtonPaymentViewHolder(paymentContainer);

            addressContainer = findViewById(R.id.address_container);
            cartButtonAddressViewHolder = new CartButtonAddressViewHolder(addressContainer);
        }
    }
    /**
     * Created in initButton; every public method dereferences it, so all of them rely on a
     * constructor having run first.
     */
    private CartButtonVH viewHolder;

    public CartButton(Context context) {
        super(context);

        initButton();
    }

    public CartButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initButton();
    }

    public CartButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initButton();
    }

    @TargetApi(21)
    public CartButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initButton();
    }

    /**
     * Inflation must come before CartButtonVH is built, because the holder finds its views in the
     * inflated children; inflate with this as parent attaches them directly to this layout.
     */
    private void initButton() {
        inflate(getContext(), R.layout.layout_cart_button, this);
        setOrientation(LinearLayout.VERTICAL);
        // Animates child visibility changes, for example the message container appearing or the
        // address row going GONE.
        setLayoutTransition(new LayoutTransition());

        viewHolder = new CartButtonVH(this);
    }

    /**
     * A null or empty title is ignored, so the previous title text stays.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            viewHolder.cartPlaceOrderViewHolder.title.setText(title);
        }
    }

    /**
     * Returns whatever the place-order title shows now, whether it came from setTitle, a bind, or
     * the clearing done in makeTextLeftAligned.
     */
    public CharSequence getTitleString() {
        return viewHolder.cartPlaceOrderViewHolder.title.getText();
    }

    /**
     * For an empty value the text is also cleared, not just hidden;
     * CartPlaceOrderViewHolder.setEnabled(true) shows the subtitle again only when its text is
     * non-empty, so clearing keeps it hidden across a later enable.
     */
    public void setButtonSubText(String subText) {
        if (!TextUtils.isEmpty(subText)) {
            viewHolder.cartPlaceOrderViewHolder.subtitle.setVisibility(View.VISIBLE);
            viewHolder.cartPlaceOrderViewHolder.subtitle.setText(subText);
        } else {
            viewHolder.cartPlaceOrderViewHolder.subtitle.setText("");
            hideSubtext();
        }
    }

    public void hideSubtext(){
        viewHolder.cartPlaceOrderViewHolder.subtitle.setVisibility(GONE);
    }

    /**
     * A null or empty message hides the whole message strip and leaves its old text in place.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            viewHolder.messageContainer.setVisibility(View.VISIBLE);
            viewHolder.messageTv.setText(message);
        } else {
            viewHolder.messageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the flag, then passes it to each row holder and to this View; only the place-order
     * holder restyles itself, switching between the green clickable look and the grey
     * non-clickable look.
     */
    public void enableButton(boolean enabled) {
        buttonEnabled = enabled;
        setClickable(true);

        viewHolder.cartPlaceOrderViewHolder.setEnabled(enabled);
        viewHolder.cartButtonAddressViewHolder.setEnabled(enabled);
        viewHolder.cartButtonPaymentViewHolder.setEnabled(enabled);
        setEnabled(enabled);
    }

    /**
     * The data container goes INVISIBLE rather than GONE, so it keeps its layout space while the
     * spinner shows; the root stops taking clicks while loading.
     */
    public void showLoader(boolean show) {
        viewHolder.cartPlaceOrderViewHolder.progressBar.setVisibility(show ? VISIBLE : GONE);
        viewHolder.dataContainer.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        viewHolder.rootview.setClickable(!show);

    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    /**
     * Clears both texts, shows the proceed icon and left-aligns the texts; callers must set the
     * title and subtitle again afterwards to show anything.
     */
    public void makeTextLeftAligned() {
        viewHolder.cartPlaceOrderViewHolder.title.setText("");
        viewHolder.cartPlaceOrderViewHolder.subtitle.setText("");
        viewHolder.cartPlaceOrderViewHolder.proceedIcon.setVisibility(VISIBLE);
        viewHolder.cartPlaceOrderViewHolder.title.setGravity(Gravity.START);
        viewHolder.cartPlaceOrderViewHolder.subtitle.setGravity(Gravity.START);
    }

    /**
     * The same listener goes to all three rows; each holder checks for null at tap time, so
     * passing null just makes taps do nothing.
     */
    public void setCartButtonListener(CartButtonListener cartButtonListener) {
        this.cartButtonListener = cartButtonListener;

        viewHolder.cartButtonAddressViewHolder.setOnClickListener(cartButtonListener);
        viewHolder.cartButtonPaymentViewHolder.setOnClickListener(cartButtonListener);
        viewHolder.cartPlaceOrderViewHolder.setOnClickListener(cartButtonListener);
    }

    /**
     * state should be one of CartButtonAddressData.GREEN, RED or HIDDEN. The container is shown
     * first, but it is the address holder's root, so bind with HIDDEN sets it back to GONE.
     */
    public void setAddressData(String title, String subTitle, String description, int state) {
        CartButtonAddressData data = new CartButtonAddressData();
        data.setState(state);
        data.setSubtitle(subTitle);
        data.setTitle(title);
        data.setDescription(description);
        viewHolder.addressContainer.setVisibility(VISIBLE);
        viewHolder.cartButtonAddressViewHolder.bind(data);
    }

    /* Payment mode*/
    protected void setPaymentMethodData(String paymentMode,String paymentMethodSubType, Object paymentMethod, boolean isFontRemoved, boolean isDunningEnabled){
        // Maps a selected payment object to row data, choosing its type from paymentMethodSubType.
        // If paymentMethodSubType is null, nothing changes. If paymentMethod is null, data stays
        // empty, so bind hides the title, subtitle and image, and hides the link button because
        // showIconfont defaults to false.
        CartButtonPaymentData data = new CartButtonPaymentData();
        if(paymentMethodSubType != null) {
            // Subtype matching ignores case, so "CARD" and "card" both take this branch;
            // paymentMethod must then be a SavedCard or the cast throws.
            if ("card".equalsIgnoreCase(paymentMethodSubType)) {
                SavedCard savedCard = (SavedCard) paymentMethod;
                if (savedCard != null){
                    data.setTitle(ResourceUtils.getString(R.string.payment_mode));
                    data.setSubtitle(savedCard.getCardName());
                    data.setImage(savedCard.getImageUrl());
                    data.setShowIconfont(true);
                }

            } else if ("netbanking".equalsIgnoreCase(paymentMethodSubType)) {
                Bank bank = (Bank) paymentMethod;
                if(bank != null){
                    data.setTitle(ResourceUtils.getString(R.string.payment_mode));
                    data.setSubtitle(bank.getName());
                    data.setImage(bank.getImageUrl());
                    data.setShowIconfont(true);
                }
            } else if ("wallet".equalsIgnoreCase(paymentMethodSubType)) {
                Wallet wallet = (Wallet) paymentMethod;
                if(wallet != null){
                    data.setTitle(ResourceUtils.getString(R.string.payment_mode));
                    // A postpaid wallet shows only its name; any other wallet shows the name with
                    // its id, e.g. name "Pay" and id "42" give "Pay (42)".
                    if(wallet.getType().equals("postpaid_wallet")){
                        data.setSubtitle(wallet.getName());
                    }else {
                        data.setSubtitle(wallet.getName() + " (" + wallet.getId() + ")");
                    }
                    data.setImage(wallet.getImageUrl());
                    data.setShowIconfont(true);
                }

            } else if ("upi".equalsIgnoreCase(paymentMethodSubType)) {
                UpiOption upiOption = (UpiOption) paymentMethod;
                if(upiOption != null) {
                    data.setTitle(ResourceUtils.getString(R.string.payment_mode));
                    data.setSubtitle(upiOption.getSubtitle());
                    data.setImage(upiOption.getImageUrl());
                    data.setShowIconfont(true);
                }

            } else {
                // Any subtype string not matched above is treated as a PaymentSubtype; here the
                // link button shows only when dunning is not enabled, unlike the other branches
                // that always show it.
                PaymentSubtype subtype = (PaymentSubtype) paymentMethod;
                if(subtype != null) {
                    data.setTitle(ResourceUtils.getString(R.string.payment_mode));
                    data.setSubtitle(subtype.getDisplayText());
                    data.setImage(subtype.getImageUrl());
                    data.setShowIconfont(!isDunningEnabled);
                }

            }
            // When isFontRemoved is true, the built data is discarded and the whole payment row is
            // hidden.
            if(!isFontRemoved) {
                // The transition is started before bind so the text, image and visibility changes
                // inside the container animate together.
                TransitionManager.beginDelayedTransition(viewHolder.paymentAndPlaceOrderContainer);
                viewHolder.cartButtonPaymentViewHolder.bind(data);
                viewHolder.paymentContainer.setVisibility(VISIBLE);
            } else {
                viewHolder.paymentContainer.setVisibility(GONE);
            }
        }

    }

    /**
     * Full refresh: enableButton runs before showLoader, so when loading the root ends up
     * non-clickable even if enabled. Rows without data are hidden, and the place-order row is
     * always shown.
     */
    public void setCartButtonData(@NonNull CartButtonData cartButtonData) {
        enableButton(cartButtonData.getEnabled());
        showLoader(cartButtonData.getShowLoader());
        setMessage(cartButtonData.getButtonMessage());

       if(cartButtonData != null && cartButtonData.getCartButtonPaymentData() != null) {
           // Same delayed transition as setPaymentMethodData, so switching payment data animates.
           TransitionManager.beginDelayedTransition(viewHolder.paymentAndPlaceOrderContainer);
           viewHolder.cartButtonPaymentViewHolder.bind(cartButtonData.getCartButtonPaymentData());
           viewHolder.paymentContainer.setVisibility(VISIBLE);
       } else {
            viewHolder.paymentContainer.setVisibility(GONE);
       }

        if(cartButtonData != null && cartButtonData.getCartButtonAddressData() != null) {
            viewHolder.cartButtonAddressViewHolder.bind(cartButtonData.getCartButtonAddressData());
            viewHolder.addressContainer.setVisibility(VISIBLE);
        } else {
            // Binding empty data clears the address texts; its state is 0, which matches no switch
            // case in bind, so the icon is left unchanged and the next line hides the row.
            viewHolder.cartButtonAddressViewHolder.bind(new CartButtonAddressData());
            viewHolder.addressContainer.setVisibility(GONE);
        }

        // Shown unconditionally, so a previously hidden place-order row reappears on every full
        // refresh.
        viewHolder.placeOrderContainer.setVisibility(VISIBLE);
        if(cartButtonData != null && cartButtonData.getCartPlaceOrderData() != null) {
            viewHolder.cartPlaceOrderViewHolder.bind(cartButtonData.getCartPlaceOrderData());
        } else {
            // Empty data hides both the title and the subtitle of the place-order row.
            viewHolder.cartPlaceOrderViewHolder.bind(new CartPlaceOrderData());
        }

    }

    /**
     * Binds a linked payment method directly, with no transition and no isFontRemoved check; the
     * link button is always shown.
     */
    protected void setPaymentMethodData(LinkPaymentMethod linkPaymentMethod){
        CartButtonPaymentData cartButtonPaymentData = new CartButtonPaymentData();
        cartButtonPaymentData.setTitle(ResourceUtils.getString(R.string.payment_mode));
        cartButtonPaymentData.setSubtitle(linkPaymentMethod.getDisplayText());
        cartButtonPaymentData.setImage(linkPaymentMethod.getImageUrl());
        cartButtonPaymentData.setShowIconfont(true);
        viewHolder.cartButtonPaymentViewHolder.bind(cartButtonPaymentData);
        viewHolder.paymentContainer.setVisibility(VISIBLE);
    }

    /**
     * Replaces the place-order title and hides its subtitle, because the new data has none; it
     * disables only this View, leaving buttonEnabled and the green or grey styling of the
     * place-order row as they were.
     */
    public void disableWithCustomPlaceOrderMessage(String text){
        CartPlaceOrderData data = new CartPlaceOrderData();
        data.setTitle(text);
        viewHolder.cartPlaceOrderViewHolder.bind(data);
        setEnabled(false);
    }

    /**
     * Text for the place-order row; null or empty fields make bind hide that text view.
     */
    public static class CartPlaceOrderData {
        String title;
        String subtitle;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subTitle) {
            this.subtitle = subTitle;
        }
    }

    /**
     * Wraps the place-order row, which also holds the progress bar that showLoader toggles and the
     * proceed icon.
     */
    public static class CartPlaceOrderViewHolder {
        View root;
        NitroTextView title;
        NitroTextView subtitle;
        IconFont proceedIcon;
        ProgressBar progressBar;

        public CartPlaceOrderViewHolder(View root) {
            this.root = root;
            title = (NitroTextView) root.findViewById(R.id.title_textview);
            subtitle = (NitroTextView) root.findViewById(R.id.subtitle_textview);
            progressBar = (ProgressBar) root.findViewById(com.library.zomato.ordering.R.id.zprogressview);
            proceedIcon = (IconFont) root.findViewById(R.id.icon_proceed);
        }

        /**
         * Views hidden here keep their previous text, because only visibility changes for empty
         * values.
         */
        public void bind(CartPlaceOrderData cartPlaceOrderData) {
            if (!TextUtils.isEmpty(cartPlaceOrderData.getTitle())) {
                title.setText(cartPlaceOrderData.getTitle());
                title.setVisibility(VISIBLE);
            } else {
                title.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(cartPlaceOrderData.getSubtitle())) {
                subtitle.setVisibility(VISIBLE);
                subtitle.setText(cartPlaceOrderData.getSubtitle());
            } else {
                subtitle.setVisibility(GONE);
            }
        }

        /**
         * Enabled: builds a light-to-dark green left-to-right gradient with rounded corners. From
         * Lollipop on it is wrapped in a ripple, and earlier versions get a state-list drawable
         * built from the dark color and the gradient. Disabled: a grey rounded background, no
         * clicks, and the subtitle and proceed icon hidden. Both cases use the same title color.
         */
        void setEnabled(boolean enabled) {
            if(enabled) {
                final int colorStart = ResourceUtils.getColor(R.color.green_light_gradient);
                final int colorEnd = ResourceUtils.getColor(R.color.green_dark_gradient);
                root.setClickable(true);

                GradientDrawable greenColor = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{colorStart, colorEnd});
                greenColor.setCornerRadius(ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4));

                if (AppUtils.isAtLeastLollipop()) {
                    ViewUtils.setBackgroundCompat(root, ViewUtils.createRippleDrawable(ResourceUtils.getColor(R.color.white_feedback_color),
                            greenColor));
                } else {
                    ViewUtils.setBackgroundCompat(root, ViewUtils.createStateListDrawable(colorEnd,
                            greenColor, ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small)));
                }

                title.setTextColor(NitroTextView.getNitroColor(5));
                subtitle.setTextColor(NitroTextView.getNitroColor(5));
                proceedIcon.setVisibility(VISIBLE);
                title.setVisibility(VISIBLE);
                // The subtitle comes back only if it still has text, which is why setButtonSubText
                // clears the text when given an empty value.
                if(!TextUtils.isEmpty(subtitle.getText())) {
                    subtitle.setVisibility(VISIBLE);
                }
            } else {
                root.setBackground(ViewUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.z_color_button_grey),
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)));
                root.setClickable(false);
                title.setTextColor(NitroTextView.getNitroColor(5));
                subtitle.setVisibility(GONE);
                proceedIcon.setVisibility(GONE);
            }
        }

        /**
         * A tap anywhere on the place-order row, filtered by DebouncedClickListener, calls
         * onPlaceOrderClicked; the row also ignores taps while setEnabled(false) has made it
         * non-clickable.
         */
        public void setOnClickListener(final CartButtonListener cartButtonListener) {
            root.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (cartButtonListener != null) {
                        cartButtonListener.onPlaceOrderClicked();
                    }
                }
            });
        }
    }

    /**
     * GREEN, RED and HIDDEN are the values bind handles; the default state 0 matches none of them.
     */
    public static class CartButtonAddressData {

        public static final int GREEN = 1;
        public static final int RED = 2;
        public static final int HIDDEN = 3;

        String title;
        String subtitle;

        String description;

        int state;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subTitle) {
            this.subtitle = subTitle;
        }

        public int getState() {
            return state;
        }

        /**
         * Despite the parameter name, this stores the row state that bind switches on.
         */
        public void setState(int addIcon) {
            this.state = addIcon;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Wraps the address row; its background is set to the separator color when the holder is
     * built.
     */
    public static class CartButtonAddressViewHolder {

        View root;
        NitroTextView title;
        NitroTextView subtitle;
        NitroTextView description;
        IconFont iconfont;
        ZTextButton button;

        /**
         * Both icon strings are resolved once, when the holder is created, and bind chooses
         * between them by state.
         */
        protected String correctLocationIcon = ResourceUtils.getString(R.string.iconfont_tick_in_circle_fill_thick);
        protected String inCorrectLocationIcon = ResourceUtils.getString(R.string.iconfont_cross_in_circle_fill_thick);

        public CartButtonAddressViewHolder(View root) {
            this.root = root;
            title = (NitroTextView) root.findViewById(R.id.address_title);
            subtitle = (NitroTextView) root.findViewById(R.id.address_subtitle);
            iconfont = (IconFont) root.findViewById(R.id.address_iconfont);
            button = (ZTextButton) root.findViewById(R.id.address_change);
            description = (NitroTextView) root.findViewById(R.id.address_description);
            this.root.setBackgroundColor(ResourceUtils.getColor(R.color.z_color_separator));
        }

        /**
         * Texts are always applied, then the state decides the rest: GREEN shows a tick icon in
         * green with grey description text, RED shows a cross icon in red with error-red
         * description text, and HIDDEN hides the row. Any other value leaves the icon, colors and
         * visibility as they were.
         */
        public void bind(CartButtonAddressData cartButtonAddressData) {
            title.setTextOrHide(cartButtonAddressData.getTitle());
            subtitle.setTextOrHide(cartButtonAddressData.getSubtitle());
            description.setTextOrHide(cartButtonAddressData.getDescription());
            switch (cartButtonAddressData.getState()) {
                case CartButtonAddressData.GREEN:
                    root.setVisibility(View.VISIBLE);
                    iconfont.setText(correctLocationIcon);
                    iconfont.setTextColor(ResourceUtils.getColor(R.color.z_color_green));
                    description.setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
                    break;
                case CartButtonAddressData.RED:
                    root.setVisibility(View.VISIBLE);
                    iconfont.setText(inCorrectLocationIcon);
                    iconfont.setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
                    description.setTextColor(ResourceUtils.getColor(R.color.z_color_error_red));
                    break;
                case CartButtonAddressData.HIDDEN:
                    root.setVisibility(GONE);
                    break;
            }
        }

        /**
         * The listener is attached to the whole row, so a tap anywhere on it, not only on the
         * change button, calls onAddressChangeClicked.
         */
        public void setOnClickListener(final CartButtonListener cartButtonListener) {
            root.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (cartButtonListener != null) {
                        cartButtonListener.onAddressChangeClicked();
                    }
                }
            });
        }

        void setEnabled(boolean enabled) {
        }
    }

    /**
     * Payment row text, image URL and link-button flag; showIconfont is false until set.
     */
    public static class CartButtonPaymentData {
        String title;
        String subtitle;
        String image;
        boolean showIconfont;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImage() {
            return image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isShowIconfont() {
            return showIconfont;
        }

        public void setShowIconfont(boolean showIconfont) {
            this.showIconfont = showIconfont;
        }
    }

    /**
     * Wraps the payment row: title, subtitle, method image and the change link button.
     */
    public static class CartButtonPaymentViewHolder {
        View root;
        NitroTextView title;
        NitroTextView subtitle;
        ImageView image;
        com.zomato.ui.android.buttons.ZLinkButton zLinkButton;

        public CartButtonPaymentViewHolder(View root) {
            this.root = root;
            image = (ImageView) root.findViewById(R.id.payment_image);
            title = (NitroTextView) root.findViewById(R.id.payment_title);
            subtitle = (NitroTextView) root.findViewById(R.id.payment_subtitle);
            zLinkButton = (com.zomato.ui.android.buttons.ZLinkButton) root.findViewById(R.id.payment_change_button);
        }

        /**
         * Each of the title, subtitle and image is hidden when its value is null or empty; the
         * image is fetched through ImageLoader only when a URL is present, and showIconfont alone
         * decides whether the link button shows.
         */
        public void bind(CartButtonPaymentData cartButtonPaymentData) {
            if (!TextUtils.isEmpty(cartButtonPaymentData.getTitle())) {
                title.setText(cartButtonPaymentData.getTitle());
                title.setVisibility(VISIBLE);
            } else {
                title.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(cartButtonPaymentData.getSubtitle())) {
                subtitle.setText(cartButtonPaymentData.getSubtitle());
                subtitle.setVisibility(VISIBLE);
            } else {
                subtitle.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(cartButtonPaymentData.getImage())) {
                ImageLoader.load(image, null, cartButtonPaymentData.getImage(), 5);
                image.setVisibility(VISIBLE);
            } else {
                image.setVisibility(GONE);
            }
            if (cartButtonPaymentData.isShowIconfont()) {
                zLinkButton.setVisibility(VISIBLE);
            } else {
                zLinkButton.setVisibility(GONE);
            }
        }

        /**
         * A debounced tap anywhere on the payment row calls onPaymentMethodClicked.
         */
        public void setOnClickListener(final CartButtonListener cartButtonListener) {
            root.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (cartButtonListener != null) {
                        cartButtonListener.onPaymentMethodClicked();
                    }
                }
            });
        }

        void setEnabled(boolean enabled) {
        }
    }

    /**
     * Callbacks for taps on the three rows; each one is called only after a debounced tap, and
     * only while a listener has been set.
     */
    public interface CartButtonListener {
        void onPaymentMethodClicked();

        void onAddressChangeClicked();

        void onPlaceOrderClicked();
    }
}
