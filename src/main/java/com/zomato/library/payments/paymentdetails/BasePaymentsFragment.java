/*
 * Runs a checkout payment screen. It reads amounts, currency and a serialized PaymentDetails from
 * mBundle, restores the last choice from saved state, and renders cash, card, netbanking and
 * third-party wallet radio options, a credits checkbox, a promo field and a bill summary. Each tap
 * changes paymentType or useZomatoCredits; refreshPaymentViews then repaints the options, and
 * refreshBillTotal recomputes mPayableAmount and the pay button. Proceed builds a Bundle, may
 * detour through selection, CVV or recharge screens via startActivityForResult, and usually ends
 * in makePayment, which turns the Bundle into an OkHttp form. Subclasses supply cart calculation,
 * login, tracking and the payment request, and mActivity and mGetView must be set before
 * onActivityCreated dereferences them.
 */
package com.zomato.library.payments.paymentdetails;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.zomato.library.payments.common.PaymentsSession;
import com.zomato.library.payments.payments.tasks.RefreshPaymentMethodsTask;
import com.zomato.library.payments.payments.tasks.WalletTask;
import com.zomato.library.payments.payments.tasks.SaveCardTask;
import com.zomato.library.payments.tracking.AddCardSuccessTracker;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.ui.android.buttons.ZLoaderButton;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.ui.android.snippets.RestaurantSnippet;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.LoginListener;
import com.zomato.zdatakit.interfaces.LoginListeners;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.FormBody;

/**
 * Subclasses implement the abstract hooks declared near the end (cart calculation, payment
 * request, login, tracking, button strings), while this class owns the option state and the views.
 * Most state below is protected or package-private, so subclasses share it directly rather than
 * through accessors.
 */
public abstract class BasePaymentsFragment extends ZomatoFragment {

    /**
     * True when the cancel icon opened the remove-promo dialog and false when the back key did.
     * After the user confirms removal, onNegativeButtonClicked calls mActivity.onBackPressed only
     * when this is false, so the cross removes the promo without leaving the screen.
     */
    private boolean isCrossClicked;
    /**
     * Only read in this class: it adds restaurant properties to the pay-click analytics event and
     * fills the restaurant snippet on the gateway-failure page. Nothing here assigns it.
     */
    protected Restaurant2 mRestaurant;

    /**
     * Result codes expected back from the card and wallet selection screens. A CREATED result also
     * appends the returned card or wallet to mPaymentMethodsCollection (when one is present)
     * before selecting it; a SELECTED result only selects it.
     */
    public static int RESPONSE_CODE_CARD_CREATED = 101;
    public static int RESPONSE_CODE_CARD_SELECTED = 102;
    public static int RESPONSE_CODE_WALLET_CREATED = 121;
    public static int RESPONSE_CODE_WALLET_SELECTED = 122;
    /**
     * Request code for the CVV screen that payCard opens when a saved card needs recaching; a
     * RESULT_OK result's extras are passed unchanged to makePayment.
     */
    public static final int REQUEST_CODE_CARD_CVV = 132;


    /**
     * Fragment arguments. onActivityCreated reads currency, flags, ids and an optional
     * PaymentDetails from it, and skips all view setup when it is null.
     */
    protected Bundle mBundle;
    /**
     * mActivity and mGetView are never assigned in this class, yet onActivityCreated and nearly
     * every view helper dereference them, so they must be set before setup runs.
     */
    protected Activity mActivity;
    protected View mGetView;
    Bundle mSavedInstanceState;

    /**
     * Server description of payment methods, saved cards, banks, wallets, subtexts and banner. It
     * comes from the arguments, is replaced by refresh results and by collections returned from
     * the selection screens, and is passed back out to those screens.
     */
    protected PaymentDetails mPaymentMethodsCollection;

    /**
     * Screen width in pixels and one eighth of it, used as the banner image size; a
     * 1080-pixel-wide display gives mImageSize 135.
     */
    int width, mImageSize;

    /**
     * Per-type subtext entries (text and colour) shown under each option; replaced from the
     * collection in updatePaymentMethodCollection and searched by getSubtextData.
     */
    ArrayList<SubtextData> mSubtextDataArrayList = new ArrayList<>();

    LayoutInflater mInflater;

    View costZCreditsContainer;
    /**
     * Bill summary rows: the bill amount, the final total and, in costZCreditsContainer, the
     * credits deduction that useCredits shows or hides.
     */
    protected View costBillAmountContainer, costTotalAmountContainer;

    protected View billSummaryContainer;

    /**
     * Bill lines supplied by the subclass; setCostInfo turns them into summary rows and may
     * overwrite mTotalAmount from a total line.
     */
    protected ArrayList<BillInfo> billInfoList;

    /**
     * Currency string and its placement, passed to PaymentUtils.formatAmount; both are overwritten
     * from the collection whenever one is applied.
     */
    protected String currency = "";
    protected boolean isCurrencySuffix;

    /**
     * mTotalAmount is the order total before credits and mPayableAmount what remains after them.
     * With a total of 500, a credit balance of 200 and an online method selected, refreshBillTotal
     * leaves mPayableAmount at 300.
     */
    protected double mTotalAmount;
    protected double mBillAmount;
    protected double mPayableAmount;

    /**
     * Code of the selected PaymentType, or -1 for none. The value -1 makes setPaymentOptions
     * choose the last used or a fallback method, and makes useCredits ignore credits.
     */
    protected int paymentType = -1;

    /*
     * COD
     * */

    View cashOnDeliveryContainer;

    /*
     * 3rd Party Wallet View
     * */

    View thirdPartyWalletContainer;

    /*
     *Card View
     * */

    View cardContainer, netbankingContainer;

    /**
     * Savings row and its separator; hidden at setup and shown by setCostInfo only when
     * buy-one-get-one lines yield a positive discount.
     */
    View totalSavingsContainer, totalSavingsSeperator;

    /**
     * Badges under the options that show why a method is disabled, using the server's disabled
     * message where one exists.
     */
    ZTextView paymentTypeCashBadge, paymentTypeCardBadge, paymentTypeBankBadge, paymentTypeWalletBadge;

    /**
     * Copied from the arguments and forwarded unchanged to the wallet selection screen.
     */
    int restaurantCityID;
    int countryId;
    int countryIsdCode;

    /*
     *ZCredits View
     * */

    View creditsContainer;
    /**
     * Per-method availability computed by setPaymentOptions from each method's status, where 1
     * means enabled. walletEnabled refers to the credits wallet and thirdPartyWalletEnabled to
     * external wallets; cash additionally needs no plan override.
     */
    protected boolean walletEnabled = false;
    protected boolean cardEnabled = false;
    protected boolean netbankingEnabled = false;
    protected boolean thirdPartyWalletEnabled;
    protected boolean codEnabled;

    /**
     * canUseZomatoCredits gates the credits checkbox tap, and useZomatoCredits is the checkbox
     * state itself; invalidateZomatoCredits clears both.
     */
    boolean canUseZomatoCredits = true;
    protected boolean useZomatoCredits = false;

    /**
     * mThirdPartyWallet is the selected external wallet. zCredits is the first wallet of type
     * "self" in the collection, or null when there is none.
     */
    protected Wallet mThirdPartyWallet, zCredits;

    /**
     * Card shown in the card row and charged by payCard; setCardInfo picks one from the saved
     * cards when this is null or not valid for payment.
     */
    SavedCard mCard = null;

    /**
     * Registered only when the user is logged out at setup. The flag it sets is consumed in
     * onResume to refetch payment methods, and onDestroy unregisters the listener.
     */
    private LoginListener mUserLoggedInCallBack;
    boolean mUserLoggedCallbackReceived = false;
    /**
     * When isCashDisabledWithPlan is true, cash is shown disabled whatever the server status, and
     * cashDisabledBottomTextWithPlan, if not empty, replaces the cash subtext.
     */
    protected String cashDisabledBottomTextWithPlan;
    protected boolean isCashDisabledWithPlan;

    /*
    * Common View
    * */

    ColorStateList disabledTextColor, enabledTextColor;

    /**
     * Tracks whether the promo field holds non-blank text. promoEntered ignores apply requests
     * while it is false, and the text watcher restyles the apply button only when it flips.
     */
    private boolean promoCodeTyped = false;
    /**
     * isPromoApplied is set by applyPromo once a valid voucher is shown and cleared by
     * removePromo; isPromoCancelled marks a pending removal that the next calculateCart reports.
     */
    protected boolean isPromoCancelled, isPromoApplied;

    // Color for font icon

    private ColorStateList unselectedOptionColor, selectedOptionColor;

    /**
     * Icon-font glyphs for selected and unselected radio buttons and checkboxes, loaded in
     * setupViews; the selector views display them as text.
     */
    private String selectedRadioButtonText, unselectedRadioButtonText, selectedCheckBoxText, unselectedCheckBoxText;

    protected ZLoaderButton proceedButton;

    //Promo
    protected PromoCoupon voucher;
    /**
     * Voucher that was applied when the user removed it; calculateCart sends its code as
     * removed_voucher_code once and then clears it.
     */
    private PromoCoupon removedVoucher;
    /**
     * Code typed by the user and sent as voucher_code by calculateCart. It is emptied by
     * removePromo and, when cash is chosen and promos are not allowed with cash, by
     * paymentMethodChanged.
     */
    protected String mPromoCodeEntered = "";
    /**
     * Allows promos together with cash on delivery: it keeps the promo entry visible for cash,
     * keeps the typed code when cash is chosen, hides the login-to-apply row, and lets proceed
     * send voucher_code for cash.
     */
    protected boolean enablePromosForCOD;

    /**
     * Wallet and bank that came from the server defaults rather than from the user; set in
     * setWalletInfo and setBankInfo when they are called with id 0.
     */
    protected Wallet mPreSelectedWallet;

    protected Bank mPreSelectedBank;

    Bank mSelectedBank;

    /**
     * Ids chosen by the user or restored from saved state. 0 means none, which makes setBankInfo
     * and setWalletInfo fall back to the collection's default id.
     */
    private int mSelectedBankID = 0;
    private int mSelectedWalletID = 0;

    /**
     * Request codes for the card, bank and wallet selection screens, matched in onActivityResult.
     */
    int REQUEST_CODE_SELECT_CARD = 128;
    int REQUEST_CODE_SELECT_BANK = 129;
    int REQUEST_CODE_SELECT_WALLET = 120;
    private boolean hasOnlinePayment = false;
    /**
     * When true, refreshPromoView returns early and checkPromoFieldVisibility hides both promo
     * rows; refreshPaymentViews then leaves them untouched.
     */
    protected boolean shouldHidePromoField = false;
    /**
     * Set while the gateway-failure page is shown; a cancelled transaction reverts that page only
     * while this is set.
     */
    private boolean hasPaymentGatewayFailed = false;

    /**
     * True from the start of a payment-method refresh until a result with cards or wallets is
     * applied.
     */
    boolean refreshingPaymentDetails = false;

    protected boolean destroyed = false;
    /**
     * Ensures autoApplyZCredits fires at most once per fragment instance, even though
     * updateBillSummary calls it after each cart calculation.
     */
    private boolean applyAutoCreditsTried=false;

    /**
     * Codes 0 to 3 are the values stored in paymentType; labels are the strings compared against
     * server method types and sent as payment_method_type.
     */
    public enum PaymentType {
        CASH_ON_DELVIERY(0, "cash"),
        CARD(1, "card"),
        NETBANKING(2, "netbanking"),
        THIRD_PARTY_WALLET(3, "third_party_wallet");

        final int code;
        final String label;

        PaymentType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        String getLabel() {
            return label;
        }

        /**
         * Any code outside 0 to 3, including the -1 used for no selection, maps to cash on
         * delivery.
         */
        static PaymentType fromCode(int code) {
            switch (code) {
                case 0:
                    return CASH_ON_DELVIERY;
                case 1:
                    return CARD;
                case 2:
                    return NETBANKING;
                case 3:
                    return THIRD_PARTY_WALLET;
                default:
                    return CASH_ON_DELVIERY;
            }
        }

        /**
         * Same fallback as fromCode: -1 yields "cash", which is also the label tracked when the
         * credits checkbox is tapped before any method is chosen.
         */
        public static String labelForCode(int code) {
            switch (code) {
                case 0:
                    return CASH_ON_DELVIERY.getLabel();
                case 1:
                    return CARD.getLabel();
                case 2:
                    return NETBANKING.getLabel();
                case 3:
                    return THIRD_PARTY_WALLET.getLabel();
                default:
                    return CASH_ON_DELVIERY.getLabel();
            }
        }
    }

    /**
     * Returns false for every bundle; no fragment result is handled here.
     */
    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    /**
     * Inflates with a null parent, so fill-parent layout params are set explicitly; the credits
     * deduction row in the bill summary starts hidden until useCredits shows it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View view = inflater.inflate(R.layout.zpayments_page, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        view.findViewById(R.id.zcredits_container).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mSavedInstanceState = savedInstanceState;
        // Display.getWidth is in pixels; the value sizes the banner here and the option rows in
        // setupPaymentViews.
        width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        mImageSize = width / 8;

        // The action bar and service type are set before the argument check, so they run even when
        // mBundle is null.
        setupActionBar();
        setServiceType();
        if (mBundle != null) {
            currency = mBundle.getString("currency", "");
            isCurrencySuffix = mBundle.getBoolean("isCurrencySuffix", false);

            if (mBundle.containsKey("restaurant_city_id")) {
                restaurantCityID = mBundle.getInt("restaurant_city_id");
            }

            if (mBundle.containsKey("enablePromosForCOD")) {
                enablePromosForCOD = mBundle.getBoolean("enablePromosForCOD");
            }

            if (mBundle.containsKey("has_online_payment")) {
                hasOnlinePayment = mBundle.getBoolean("has_online_payment", false);
            }

            if (mBundle.containsKey("paymentMethodsCollection")) {
                mPaymentMethodsCollection = (PaymentDetails) mBundle.getSerializable("paymentMethodsCollection");
            }

            if (mBundle.containsKey("is_cash_disabled_with_plan")) {
                isCashDisabledWithPlan = mBundle.getBoolean("is_cash_disabled_with_plan", false);
            }

            if (mBundle.containsKey("cash_disabled_bottom_text_with_plan")) {
                cashDisabledBottomTextWithPlan = mBundle.getString("cash_disabled_bottom_text_with_plan", "");
            }

            if (mBundle.containsKey("country_id")) {
                // Because containsKey was checked, the default of 1 applies only if the stored
                // value is not an int; without the key, countryId and countryIsdCode stay 0.
                countryId = mBundle.getInt("country_id", 1);
            }

            if (mBundle.containsKey("country_isd_code")) {
                countryIsdCode = mBundle.getInt("country_isd_code", 1);
            }

            // Restoring selected payment method
            if (savedInstanceState != null && savedInstanceState.containsKey("savedState")) {

                // These entries are read only when onSaveInstanceState wrote the savedState flag.
                // Each is type-checked before casting, so a missing or mistyped value leaves its
                // field at the default.
                if (savedInstanceState.containsKey("voucher") &&
                        (savedInstanceState.getSerializable("voucher") != null)) {
                    voucher = (PromoCoupon) savedInstanceState.getSerializable("voucher");
                }

                if (savedInstanceState.containsKey("paymentType") &&
                        savedInstanceState.get("paymentType") instanceof Integer) {
                    paymentType = savedInstanceState.getInt("paymentType");
                }

                if (savedInstanceState.containsKey("bank") &&
                        savedInstanceState.get("bank") instanceof Bank) {
                    mSelectedBank = (Bank) savedInstanceState.getSerializable("bank");
                    // Keeping the id lets setBankInfo reselect this bank instead of the server
                    // default when the options are rendered.
                    mSelectedBankID = mSelectedBank.getBankId();
                }

                if (savedInstanceState.containsKey("card") &&
                        savedInstanceState.get("card") instanceof SavedCard) {
                    mCard = (SavedCard) savedInstanceState.getSerializable("card");
                }

                if (savedInstanceState.containsKey("wallet") &&
                        savedInstanceState.get("wallet") instanceof Wallet) {
                    mThirdPartyWallet = (Wallet) savedInstanceState.getSerializable("wallet");
                    // Likewise for the wallet: setWalletInfo uses this id instead of the
                    // collection's default wallet id.
                    mSelectedWalletID = mThirdPartyWallet.getId();
                }
            }
            // Views are bound before listeners are attached. Without a collection from the
            // arguments, calculateCart runs at once and adds include_payment_info=1 so the
            // response can carry the payment options.
            setupViews();
            if (mPaymentMethodsCollection == null) {
                calculateCart();
            }
            setListeners();

            // A collection passed in the arguments is rendered immediately, and its currency
            // overrides the one read from the arguments.
            if (mPaymentMethodsCollection != null) {
                currency = mPaymentMethodsCollection.getCurrency();
                isCurrencySuffix = mPaymentMethodsCollection.isCurrencySuffix();
                updatePaymentMethodCollection();
                updateBillSummary();
            }

            // Logged-out users get a listener whose flag makes onResume refetch payment methods
            // after login.
            if (!isUserLoggedIn()) {
                setUpUserLoggedInCallBack();
            }
        }
    }


    /**
     * Ignores null responses and responses without payment options, so such a reply keeps the
     * current options on screen; otherwise the response is post-processed by
     * populatePaymentMethodsCollection before rendering.
     */
    protected void updatePaymentMethodsFromResponse(PaymentDetails paymentResponse) {
        if (paymentResponse != null && paymentResponse.getPaymentOptions() != null && paymentResponse.getPaymentOptions().size() > 0) {
            mPaymentMethodsCollection = paymentResponse;
            PaymentDetails.populatePaymentMethodsCollection(mPaymentMethodsCollection);
            currency = mPaymentMethodsCollection.getCurrency();
            isCurrencySuffix = mPaymentMethodsCollection.isCurrencySuffix();
            updatePaymentMethodCollection();
        }
    }

    /**
     * Order matters: subtexts and zCredits must be current before setPaymentOptions, which reads
     * subtexts and checks the credits balance. The final line dereferences the collection, so
     * callers must have set it.
     */
    protected void updatePaymentMethodCollection() {
        if (mPaymentMethodsCollection != null && mPaymentMethodsCollection.getSubtextDataList() != null) {
            mSubtextDataArrayList = mPaymentMethodsCollection.getSubtextDataList();
        }
        setZomatoCreditsWallet();
        displayZomatoWalletInfo();
        refreshPromoView();
        setPaymentOptions();
        setBannerVisiblity(mPaymentMethodsCollection.getBanner());
    }

    /**
     * Shows the banner only when it has a non-empty title; the image container and image are sized
     * to an mImageSize square, and the image is loaded only when a URL is present.
     */
    private void setBannerVisiblity(Banner bannerInfo) {
        final View v = mGetView.findViewById(R.id.bannerLayout);
        if (bannerInfo != null && bannerInfo.getTitle() != null && bannerInfo.getTitle().length() > 0) {
            v.setVisibility(View.VISIBLE);
            ((TextView) v.findViewById(R.id.guide_header)).setText(bannerInfo.getTitle());
            ((TextView) v.findViewById(R.id.guide_action)).setText(bannerInfo.getSubTitle());

            ViewGroup imageContainer = (ViewGroup) v.findViewById(R.id.banner_image_container);
            imageContainer.getLayoutParams().width = mImageSize;
            imageContainer.getLayoutParams().height = mImageSize;

            RoundedImageView imageView = (RoundedImageView) v.findViewById(R.id.banner_image);
            imageView.getLayoutParams().width = mImageSize;
            imageView.getLayoutParams().height = mImageSize;
            imageView.setOval(false);
            if (bannerInfo.getBannerImage() != null && bannerInfo.getBannerImage().length() > 0) {
                imageView.setTag(bannerInfo.getBannerImage());
                ImageLoader.load(imageView, bannerInfo.getBannerImage());
            }
        } else {
            v.setVisibility(View.GONE);
        }

    }

    /**
     * The callback only sets a flag; the refetch itself happens in onResume, when the fragment is
     * resumed again.
     */
    private void setUpUserLoggedInCallBack() {
        mUserLoggedInCallBack = new LoginListener() {
            @Override
            public void userHasLoggedIn() {
                mUserLoggedCallbackReceived = true;
            }
        };

        LoginListeners.addLoginListener(mUserLoggedInCallBack);
    }

    private void setupActionBar() {
        ActionBar ab = ((AppCompatActivity) mActivity).getSupportActionBar();
        String mTitleText = mActivity.getResources().getString(R.string.complete_payment);
        ViewUtils.setActionBarTitle(mTitleText, mActivity);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Glyphs and colours are loaded first because checkPromoFieldVisibility, at the end, may call
     * refreshPaymentViews, which paints the selectors with them.
     */
    private void setupViews() {

        unselectedRadioButtonText = mActivity.getResources().getString(R.string.zicon_unselected_radio_button);
        selectedRadioButtonText = mActivity.getResources().getString(R.string.zicon_selected_radio_button);

        unselectedCheckBoxText = mActivity.getResources().getString(R.string.iconfont_unselected_checkbox);
        selectedCheckBoxText = mActivity.getResources().getString(R.string.iconfont_selected_checkbox);

        unselectedOptionColor = ColorStateList.valueOf(mActivity.getResources().getColor(R.color.color_text_grey));
        selectedOptionColor = ColorStateList.valueOf(mActivity.getResources().getColor(R.color.color_green));
        disabledTextColor = ColorStateList.valueOf(mActivity.getResources().getColor(R.color.color_disabled_grey));
        enabledTextColor = ColorStateList.valueOf(mActivity.getResources().getColor(R.color.color_black));


        billSummaryContainer = mGetView.findViewById(R.id.cost_container);

        proceedButton = (ZLoaderButton) mGetView.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });

        setupCostInfoViews();
        setupPaymentViews();
        checkPromoFieldVisibility();

    }


    /**
     * Binds the summary rows, sets their padding and labels, and styles the total and savings
     * rows; the savings row starts hidden.
     */
    private void setupCostInfoViews() {
        costZCreditsContainer = (View) billSummaryContainer.findViewById(R.id.zcredits_container);
        costBillAmountContainer = (View) billSummaryContainer.findViewById(R.id.bill_amount_container);
        costTotalAmountContainer = (View) billSummaryContainer.findViewById(R.id.total_amount_container);
        totalSavingsContainer = (View) billSummaryContainer.findViewById(R.id.total_savings_container);
        totalSavingsSeperator = (View) billSummaryContainer.findViewById(R.id.total_savings_separator);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mGetView.findViewById(R.id.total_amount_separator).getLayoutParams();
        params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.padding_medium), 0, 0);

        costTotalAmountContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_medium), 0, 0);
        costZCreditsContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_small), 0, 0);
        ((TextView) costTotalAmountContainer.findViewById(R.id.cost_text)).setText(mActivity.getResources().getString(R.string.payment_total));
        ((TextView) costZCreditsContainer.findViewById(R.id.cost_text)).setText(mActivity.getResources().getString(R.string.payment_credits_used));
        ((ZTextView) costTotalAmountContainer.findViewById(R.id.cost_text)).setTextStyle(ZTextView.TextStyle.BODY, ZTextView.FontWeight.BOLD, ZTextView.ColorType.BLACK);
        ((ZTextView) costTotalAmountContainer.findViewById(R.id.cost)).setTextStyle(ZTextView.TextStyle.BODY, ZTextView.FontWeight.BOLD, ZTextView.ColorType.BLACK);

        totalSavingsContainer.setVisibility(View.GONE);
        totalSavingsSeperator.setVisibility(View.GONE);

        ((ZTextView) totalSavingsContainer.findViewById(R.id.cost_text)).setText(ResourceUtils.getString(R.string.payment_bogo_your_total_savings));
        ((ZTextView) totalSavingsContainer.findViewById(R.id.cost_text)).setTextStyle(ZTextView.TextStyle.BODY, ZTextView.FontWeight.BOLD, ZTextView.ColorType.CUSTOM);
        ((ZTextView) totalSavingsContainer.findViewById(R.id.cost)).setTextStyle(ZTextView.TextStyle.BODY, ZTextView.FontWeight.BOLD, ZTextView.ColorType.CUSTOM);

        ((ZTextView) totalSavingsContainer.findViewById(R.id.cost_text)).setCustomColor(ResourceUtils.getColor(R.color.bogo_featured_color));
        ((ZTextView) totalSavingsContainer.findViewById(R.id.cost)).setCustomColor(ResourceUtils.getColor(R.color.bogo_featured_color));

    }

    /**
     * The local mImageSize shadows the field and uses a seventh of the width, so a 1080-pixel
     * display gives 154-pixel rows for the promo login row, the add-promo row and the credits row.
     */
    private void setupPaymentViews() {
        int mImageSize = (int) width / 7;

        paymentTypeCashBadge = (ZTextView) mGetView.findViewById(R.id.payment_type_cash_message);
        paymentTypeCardBadge = (ZTextView) mGetView.findViewById(R.id.card_coming_soon);
        paymentTypeBankBadge = (ZTextView) mGetView.findViewById(R.id.netbanking_coming_soon);
        paymentTypeWalletBadge = (ZTextView) mGetView.findViewById(R.id.wallet_coming_soon);

        cashOnDeliveryContainer = (View) mGetView.findViewById(R.id.cash_on_delivery_container);
        thirdPartyWalletContainer = (View) mGetView.findViewById(R.id.wallet_container);
        cardContainer = (View) mGetView.findViewById(R.id.card_container);
        netbankingContainer = (View) mGetView.findViewById(R.id.netbanking_container);
        creditsContainer = (View) mGetView.findViewById(R.id.credits_container);
        //Promo
        mGetView.findViewById(R.id.promo_container_view).getLayoutParams().height = mImageSize;
         // This row starts login rather than accepting a code; refreshPromoView decides when it is
         // visible.
         mGetView.findViewById(R.id.promo_container_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jEventTracking("O2PromoLoginScreen", "", "");
                initiateLogin();
            }
        });
        refreshPromoView();

        //ZCredits
        creditsContainer.getLayoutParams().height = mImageSize;
        mGetView.findViewById(R.id.add_promo_subcontainer).getLayoutParams().height = mImageSize;
        //COD
        cashOnDeliveryContainer.setEnabled(true);
        //Wallet
        thirdPartyWalletContainer.setEnabled(true);
        //Card
        cardContainer.setEnabled(true);
        //Netbanking
        netbankingContainer.setEnabled(true);


        // Before any bill lines arrive, total, bill and payable amounts all equal the subclass
        // total, and the bill row shows that figure.
        mTotalAmount = getTotalAmount();
        mBillAmount = mTotalAmount;
        mPayableAmount = mTotalAmount;
        ((TextView) costBillAmountContainer.findViewById(R.id.cost)).setText(PaymentUtils.formatAmount(currency, mBillAmount, isCurrencySuffix));

        // The change links open the selection screens directly, whichever option is currently
        // selected.
        mGetView.findViewById(R.id.card_change).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gaTracking("O2_PAYMENTS_PAGE", "Change", "Card");
                selectCard();
            }
        });

        mGetView.findViewById(R.id.netbanking_change).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gaTracking("O2_PAYMENTS_PAGE", "Change", "Bank");
                selectBank();
            }
        });

        mGetView.findViewById(R.id.wallet_change).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gaTracking("O2_PAYMENTS_PAGE", "Change", "Wallet");
                selectWallet();
            }
        });
    }

    /**
     * The login prompt row is visible only when the user is logged out and promos are not enabled
     * for cash; in every other case it is hidden and the field hint asks for a code.
     */
    private void refreshPromoView() {
        if(shouldHidePromoField){
            return;
        }
        if (!isUserLoggedIn() && !enablePromosForCOD) {
            mGetView.findViewById(R.id.promo_container_view).setVisibility(View.VISIBLE);
            mGetView.findViewById(R.id.promo_container_view).setEnabled(true);
            ((TextView) mGetView.findViewById(R.id.promo_text)).setHint(
                    mActivity.getResources().getString(R.string.payment_login_to_apply_promo_text));
        } else {
            ((TextView) mGetView.findViewById(R.id.promo_text)).setHint(
                    mActivity.getResources().getString(R.string.payment_enter_promo_text));
            mGetView.findViewById(R.id.promo_container_view).setEnabled(false);
            mGetView.findViewById(R.id.promo_container_view).setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the tap, editor, text and layout listeners; it relies on setupViews having bound
     * the containers first.
     */
    private void setListeners() {

        ((EditText) mGetView.findViewById(R.id.promo_text)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Applies the code on the keyboard's search or done action, or on an Enter
                // key-down from a hardware keyboard; returning true consumes the event.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_DONE ||
                        ((keyEvent != null) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                                (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    promoEntered(textView);
                    return true;
                }
                return false;
            }
        });

        mGetView.findViewById(R.id.promo_text).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gaTracking("O2_PAYMENTS_PAGE", "Promo", "Type");
            }
        });

        creditsContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                gaTracking("O2_PAYMENTS_PAGE", "ZCredits", PaymentType.labelForCode(paymentType));
                if (mGetView != null) {
                    // When credits are usable the tap toggles them and recomputes views and
                    // totals; otherwise it shows the credits-disabled alert.
                    if (canUseZomatoCredits) {
                        useZomatoCredits = !useZomatoCredits;
                        refreshPaymentViews();
                        refreshBillTotal();
                    } else {
                        showAlert(getString(R.string.payment_credits_disabled));
                    }
                }
            }
        });

        cashOnDeliveryContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Tapping cash while it is already selected does nothing. paymentMethodChanged
                // runs before refreshBillTotal, so a cart recalculation or new button text follows
                // the change.
                if (mGetView != null && paymentType != PaymentType.CASH_ON_DELVIERY.getCode()) {
                    paymentType = PaymentType.CASH_ON_DELVIERY.getCode();
                    refreshPaymentViews();
                    paymentMethodChanged();
                    refreshBillTotal();
                }
            }
        });


        netbankingContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Handles the tap when netbanking is not yet selected, when no bank is chosen, or
                // when onActivityResult tagged the container "forced" after a bank was picked.
                // Clearing the tag makes a later tap on the already selected option a no-op, and
                // without a bank the tap opens bank selection instead of selecting.
                if (mGetView != null && (paymentType != PaymentType.NETBANKING.getCode() ||
                        mSelectedBank == null ||
                        (paymentType == PaymentType.NETBANKING.getCode() &&
                                (netbankingContainer.getTag() != null && netbankingContainer.getTag().equals("forced"))))) {
                    netbankingContainer.setTag("");
                    if (mSelectedBank != null) {
                        paymentType = PaymentType.NETBANKING.getCode();
                        refreshPaymentViews();
                        paymentMethodChanged();
                        refreshBillTotal();
                    } else {
                        selectBank();
                    }
                }
            }
        });

        thirdPartyWalletContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Logged-out users are sent to login; otherwise this mirrors the netbanking
                // handler, opening wallet selection when no wallet is linked.
                if (isUserLoggedIn()) {
                    if ((paymentType != PaymentType.THIRD_PARTY_WALLET.getCode() ||
                            mThirdPartyWallet == null ||
                            (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode() &&
                                    (thirdPartyWalletContainer.getTag() != null && thirdPartyWalletContainer.getTag().equals("forced"))))) {

                        thirdPartyWalletContainer.setTag("");
                        if (mGetView != null) {
                            if (mThirdPartyWallet != null) {
                                paymentType = PaymentType.THIRD_PARTY_WALLET.getCode();
                                refreshPaymentViews();
                                paymentMethodChanged();
                                refreshBillTotal();
                            } else {
                                selectWallet();
                            }
                        }
                    }
                } else {
                    initiateLogin();
                }

            }
        });

        cardContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (mGetView != null) {
                    // Same pattern for cards: the forced tag set after a card is chosen lets the
                    // tap reselect it, and with no card the tap opens card selection.
                    if (paymentType != PaymentType.CARD.getCode() ||
                            mCard == null ||
                            (paymentType == PaymentType.CARD.getCode() &&
                                    (cardContainer.getTag() != null && cardContainer.getTag().equals("forced")))) {
                        cardContainer.setTag("");
                        if (mCard != null) {
                            paymentType = PaymentType.CARD.getCode();
                            refreshPaymentViews();
                            paymentMethodChanged();
                            refreshBillTotal();
                        } else {
                            selectCard();
                        }
                    }
                }
            }
        });

        ((TextView) mGetView.findViewById(R.id.promo_text)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Only transitions between blank and non-blank trimmed text restyle the apply button:
            // a green background when a code is present, grey when cleared.
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().trim().length() > 0) {
                    if (!promoCodeTyped) {
                        promoCodeTyped = true;
                        ((ZTextView) mGetView.findViewById(R.id.apply_promo)).setTextColor(
                                mActivity.getResources().getColor(R.color.color_white));
                        mGetView.findViewById(R.id.apply_promo).setBackgroundResource(
                                R.drawable.feedback_green);
                    }
                } else if (promoCodeTyped) {
                    promoCodeTyped = false;
                    ((ZTextView) mGetView.findViewById(R.id.apply_promo)).setTextColor(
                            mActivity.getResources().getColor(R.color.color_white));
                    mGetView.findViewById(R.id.apply_promo).setBackgroundResource(
                            R.color.color_disabled_grey);
                }
            }
        });

        mGetView.findViewById(R.id.apply_promo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                promoEntered(view);
            }
        });

        mGetView.findViewById(R.id.cancel_promo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Marks the dialog as opened from the cross, so confirming removal does not also
                // navigate back.
                isCrossClicked = true;
                removePromoCodeDialog("", getResources().getString(R.string.payment_remove_promo_code));
            }
        });

        // Hides the proceed button while the soft keyboard is open, rechecked on every layout pass
        // of the container.
        View root = mActivity.findViewById(R.id.fragment_container);
        if (root != null) {
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    if (ViewUtils.isKeyboardOpen(mGetView.getRootView())) {
                        proceedButton.setVisibility(View.GONE);
                    } else {
                        proceedButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Selects credits automatically once, when the view exists, the total is positive, credits are
     * usable and an online method is selected. performClick routes through the same toggle handler
     * as a user tap.
     */
    public void autoApplyZCredits()
    {
       if(creditsContainer!=null && mTotalAmount>0 && canZomatoCreditsBeUsed() && isOnlinePaymentTypeSelected() && !applyAutoCreditsTried){
           applyAutoCreditsTried=true;
           creditsContainer.performClick();
       }
    }

    public boolean isOnlinePaymentTypeSelected()
    {
        // Cash and no selection (-1) both count as not online.
        return (paymentType == PaymentType.CARD.getCode() ||
                paymentType == PaymentType.NETBANKING.getCode() ||
                paymentType == PaymentType.THIRD_PARTY_WALLET.getCode());
    }


    public boolean canZomatoCreditsBeUsed()
    {
        // Credits count as usable only with a positive wallet id and a server status that enabled
        // them; the balance is not checked here.
        return (zCredits!=null && zCredits.getId()>0 && walletEnabled);
    }


    /**
     * Does nothing unless the field holds text. It hides the keyboard, takes the trimmed code,
     * requests a cart calculation that includes it, and hides any previous failure message.
     */
    private void promoEntered(View view) {
        gaTracking("O2_PAYMENTS_PAGE", "Promo", "Apply");
        if (promoCodeTyped) {
            mGetView.findViewById(R.id.promo_text).clearFocus();
            // Failures while hiding the keyboard are printed and ignored, so the code is still
            // applied.
            try {
                InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPromoCodeEntered = ((TextView) mGetView.findViewById(R.id.promo_text)).getText().toString().trim();
            jEventTracking("PromoCodeApplied", mPromoCodeEntered, "");
            calculateCart();
            mGetView.findViewById(R.id.promo_failure_message_container).setVisibility(View.GONE);
        }
    }

    /**
     * The positive button is labelled No and only dismisses. The negative button, labelled Yes,
     * removes the promo and, when the back key opened the dialog, repeats the back press; a second
     * pass through this fragment's onBackPressed no longer shows the dialog because removePromo
     * cleared isPromoApplied.
     */
    private void removePromoCodeDialog(String title, String desc) {
        new CustomDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(desc)
                .setPositiveButtonText(ResourceUtils.getString(R.string.no))
                .setNegativeButtonText(ResourceUtils.getString(R.string.yes))
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        promoCancelled();
                        if (!isCrossClicked) {
                            mActivity.onBackPressed();
                        }
                    }
                }).show();
    }

    /**
     * The voucher is remembered only if it was actually applied, so calculateCart can report its
     * removal; removePromo clears the field and the voucher before the recalculation.
     */
    private void promoCancelled() {
        isPromoCancelled = true;
        removedVoucher = isPromoApplied ? voucher : null;
        removePromo();
        calculateCart();
    }

    /**
     * Maps paymentType to one flag, puts the total into a base Bundle and picks a path: credits
     * (fully or partly covering the total), then netbanking, card, third-party wallet or cash.
     * Each path works on a clone of the base Bundle and logs the pay-click event before paying.
     * With paymentType -1 and credits not covering the total, no branch runs and nothing happens.
     */
    private void proceed() {
        boolean netOpt = false;
        boolean crdOpt = false;
        boolean walOpt = false;
        boolean codOpt = false;

        ViewUtils.hideKeyboard(mActivity);

        if (paymentType == PaymentType.NETBANKING.getCode()) {
            netOpt = true;
        } else if (paymentType == PaymentType.CARD.getCode()) {
            crdOpt = true;
        } else if (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode()) {
            walOpt = true;
        } else if (paymentType == PaymentType.CASH_ON_DELVIERY.getCode()) {
            codOpt = true;
        }

        Bundle data = new Bundle();
        data.putDouble("total_amount", mTotalAmount);

        // The voucher code is added only for an applied voucher and, with cash, only when promos
        // are allowed with cash.
        if (isPromoApplied && voucher!=null &&
                (!codOpt || enablePromosForCOD)) {
            data.putString("voucher_code", voucher.getCode());
        }
        // Credits pay when selected with any online method, or with cash or no method only when
        // the balance covers the whole total; cash with a larger total falls through to the plain
        // cash branch.
        if (useZomatoCredits && zCredits != null && (netOpt || crdOpt || walOpt ||
                (codOpt && mTotalAmount <= zCredits.getBalance()) ||
                ((!netOpt && !crdOpt && !walOpt && !codOpt) && (mTotalAmount <= zCredits.getBalance())))) {

            // Cloned so the method-specific fields never touch the base Bundle.
            Bundle tempData = (Bundle) data.clone();

            tempData.putString("payment_method_type", "wallet");
            tempData.putString("wallet_type", "self");
            // The credits wallet itself is the payment method: type wallet, wallet_type self and
            // its own id.
            tempData.putString("payment_method_id", "" + zCredits.getId());

            logCleverTapEventO2PayClick(tempData);

            // Partial coverage: the remainder is recharged through the selected method. A total of
            // 500 with a balance of 200 gives recharge_amount 300 and recharge 1.
            if (mTotalAmount > zCredits.getBalance()) {
                double additionalAmount = mTotalAmount - zCredits.getBalance();

                tempData.putDouble("recharge_amount", additionalAmount);
                tempData.putInt("recharge", 1);

                if (netOpt) {
                    tempData.putString("recharge_method_type", "netbanking");
                    payNetbanking(tempData);
                } else if (crdOpt) {
                    tempData.putString("recharge_method_type", "card");
                    payCard(tempData);

                } else if (walOpt) {
                    tempData.putString("recharge_method_type", "wallet");
                    if (mThirdPartyWallet != null) {
                        tempData.putSerializable("wallet", mThirdPartyWallet);
                        tempData.putString("wallet_display_text", mThirdPartyWallet.getName());
                    }
                    // If the external wallet cannot cover the remainder, the recharge screen opens
                    // with request code 133; a remainder of 300 and a wallet balance of 100 give
                    // min_recharge_amount 200. Its RESULT_OK extras go to makePayment.
                    if (mThirdPartyWallet != null && mThirdPartyWallet.getBalance() < additionalAmount) {
                        tempData.putInt("additional_recharge", 1);
                        tempData.putDouble("min_recharge_amount", additionalAmount - mThirdPartyWallet.getBalance());
                        Intent walletRechargeIntent = new Intent(mActivity, PaymentsFragmentContainerActivity.class);

                        tempData.putBoolean("ExternalWalletRechargeFragment", true);
                        walletRechargeIntent.putExtras(tempData);
                        startActivityForResult(walletRechargeIntent, 133);
                    } else {
                        // The wallet covers the remainder, so it pays directly with
                        // additional_recharge 0.
                        tempData.putInt("additional_recharge", 0);
                        payWallet(tempData);
                    }
                }
            } else {
                // Credits cover everything, so the payment goes out without any other method.
                makePayment(tempData);
            }
        } else if (netOpt) {
          Bundle tempData = (Bundle) data.clone();

            tempData.putString("payment_method_type", "netbanking");
            logCleverTapEventO2PayClick(tempData);

            // A zero total skips the bank check and pays directly; the card and wallet branches
            // follow the same rule.
            if (mTotalAmount > 0) {
                payNetbanking(tempData);

            } else {
                makePayment(tempData);
            }

        } else if (crdOpt) {
           Bundle tempData = (Bundle) data.clone();
            tempData.putString("payment_method_type", "card");
            logCleverTapEventO2PayClick(tempData);

            if (mTotalAmount > 0) {
                payCard(tempData);

            } else {
                makePayment(tempData);
            }
        } else if (walOpt) {
            // A wallet that is missing or has an id below 1 opens wallet selection and stops here.
            if (mThirdPartyWallet == null || mThirdPartyWallet.getId() < 1) {
                selectWallet();
                return;
            }

            Bundle tempData = (Bundle) data.clone();

            tempData.putString("payment_method_type", "wallet");

            logCleverTapEventO2PayClick(tempData);

            if (mThirdPartyWallet != null) {
                tempData.putString("wallet_type", mThirdPartyWallet.getWalletType());
                tempData.putString("wallet_display_text", mThirdPartyWallet.getName());
            }
            if (mTotalAmount > 0) {
                // Wallet balance below the total: the shortfall is recharged through the wallet's
                // own type on the recharge screen. A total of 500 and a balance of 350 give
                // recharge_amount 150.
                if (mThirdPartyWallet != null && mThirdPartyWallet.getBalance() < mTotalAmount) {
                    tempData.putDouble("recharge_amount", mTotalAmount - mThirdPartyWallet.getBalance());
                    tempData.putInt("recharge", 1);
                    tempData.putString("recharge_method_type", mThirdPartyWallet.getWalletType());
                    tempData.putSerializable("wallet", mThirdPartyWallet);
                    Intent walletRechargeIntent = new Intent(mActivity, PaymentsFragmentContainerActivity.class);

                    tempData.putBoolean("ExternalWalletRechargeFragment", true);
                    walletRechargeIntent.putExtras(tempData);
                    startActivityForResult(walletRechargeIntent, 133);
                } else {
                    payWallet(tempData);
                }

            } else {
                makePayment(tempData);
            }
        } else if (codOpt) {
            // The cash branch goes straight to makePayment, carrying voucher_code only when
            // allowed with cash.
            Bundle tempData = (Bundle) data.clone();

            tempData.putString("payment_method_type", "cash");
            logCleverTapEventO2PayClick(tempData);
            makePayment(tempData);
        }
    }

    /**
     * Cards saved on the server (id at least 1 and not only local) pay by id, through the CVV
     * screen first when needsRecache is true. Cards held only on the device are first saved
     * through saveCard with payment_method_id 0. A missing or invalid card opens card selection
     * instead.
     */
    private void payCard(Bundle data) {
        if (mCard != null && mCard.isValidForPayment()) {
            if (!mCard.isSavedOnlyLocally() && mCard.getCardId() >= 1) {
                data.putString("payment_method_id", "" + mCard.getCardId());
                // The six-digit prefix is attached only when present; getCardFirstSixDigits
                // returns empty unless card is the selected type.
                if(getCardFirstSixDigits() != null && getCardFirstSixDigits().trim().length() > 0) {
                    data.putString("card_first_six_digits", getCardFirstSixDigits());
                }
                // Token, id, name, last digits and vault go into the Bundle handed to the CVV
                // screen, whose RESULT_OK extras are passed unchanged to makePayment.
                if (mCard.needsRecache()) {
                    data.putString("card_token", mCard.getCardToken());
                    data.putInt("card_id",mCard.getCardId());
                    data.putString("card_name", mCard.getCardName());
                    data.putString("last_four_digits", mCard.getLastFourDigits());
                    data.putSerializable("vault",mCard.getVault());
                    Intent cardCVVIntent = new Intent(mActivity, PaymentsFragmentContainerActivity.class);
                    data.putBoolean("CardCVVFragment", true);
                    cardCVVIntent.putExtras(data);
                    startActivityForResult(cardCVVIntent, REQUEST_CODE_CARD_CVV);
                } else {
                    makePayment(data);
                }
            } else {

                data.putString("payment_method_id", "0");
                data.putInt("retain_card", mCard.getRetainCard());
                saveCard(data);
            }
        } else {
            selectCard();
        }
    }

    /**
     * A bank with a positive id pays at once; otherwise bank selection opens, and selecting a bank
     * there does not resume the payment.
     */
    private void payNetbanking(Bundle data) {
        if (mSelectedBank != null && mSelectedBank.getBankId() > 0) {
            data.putString("payment_method_id", "" + mSelectedBank.getBankId());
            makePayment(data);
        } else {
            selectBank();
        }
    }

    /**
     * Same rule for the external wallet: a positive id pays, anything else opens wallet selection.
     */
    private void payWallet(Bundle data) {
        if (mThirdPartyWallet != null && mThirdPartyWallet.getId() > 0) {
            data.putString("payment_method_id", "" + mThirdPartyWallet.getId());
            makePayment(data);
        } else {
            selectWallet();
        }
    }

    /**
     * With cash and promos not allowed for cash, the typed code is dropped. An applied voucher
     * triggers a cart recalculation, whose request carries the new method type and id; otherwise
     * only the button text changes.
     */
    private void paymentMethodChanged() {
        if (paymentType == PaymentType.CASH_ON_DELVIERY.getCode() &&
                !enablePromosForCOD) {
            mPromoCodeEntered = "";
        }
        if ((voucher != null) && isPromoApplied) {
            calculateCart();
        } else {
            setPayButtonText();
        }
    }

    /**
     * Resets zCredits first, so a collection without a self wallet leaves it null; the first self
     * wallet found wins.
     */
    private void setZomatoCreditsWallet() {
        zCredits = null;
        if (mPaymentMethodsCollection != null && mPaymentMethodsCollection.getWallets() != null) {
            for (Wallet wallet : mPaymentMethodsCollection.getWallets()) {
                if (wallet.getWalletType() != null && wallet.getWalletType().equals("self")) {
                    zCredits = wallet;
                    break;
                }
            }
        }
    }

    /*
    * card
    * */
    private void selectCard() {
        // Passes the whole collection and the current card to the selection screen; its result
        // returns under REQUEST_CODE_SELECT_CARD.
        Intent intentSelectCard = new Intent(mActivity, PaymentsFragmentContainerActivity.class);
        Bundle data = new Bundle();
        data.putBoolean("CardSelectionFragment", true);
        data.putSerializable("paymentMethodsCollection", mPaymentMethodsCollection);
        if (mCard != null) {
            data.putSerializable("selected_card", mCard);
        }
        intentSelectCard.putExtras(data);
        startActivityForResult(intentSelectCard, REQUEST_CODE_SELECT_CARD);
    }


    /*
    * netbanking
    * */
    private void selectBank() {

        Intent intentSelectBank = new Intent(mActivity, PaymentsFragmentContainerActivity.class);
        Bundle bankData = new Bundle();
        bankData.putBoolean("BankSelectionFragment", true);

        // The current bank id is passed only when positive, so the screen otherwise starts with no
        // bank marked.
        if (mSelectedBank != null && mSelectedBank.getBankId() > 0) {
            bankData.putInt("selected_bank_id", mSelectedBank.getBankId());
        }
        bankData.putSerializable("paymentMethodsCollection", mPaymentMethodsCollection);

        intentSelectBank.putExtras(bankData);
        startActivityForResult(intentSelectBank, REQUEST_CODE_SELECT_BANK);
    }


    /*
    * wallet
    * */
    private void selectWallet() {

        // Wallet selection requires login; logged-out users are sent to initiateLogin instead.
        if (isUserLoggedIn()) {
            Intent intentSelectWallet = new Intent(mActivity, PaymentsFragmentContainerActivity.class);
            Bundle walletData = new Bundle();
            walletData.putBoolean("WalletSelectionFragment", true);

            // The current wallet is passed as preselected only when it has a positive id and a
            // type.
            if (mThirdPartyWallet != null && mThirdPartyWallet.getId() > 0 && mThirdPartyWallet.getWalletType() != null) {
                walletData.putSerializable("selected_wallet", mThirdPartyWallet);
            }

            walletData.putSerializable("paymentMethodsCollection", mPaymentMethodsCollection);
            walletData.putInt("restaurant_city_id", restaurantCityID);
            walletData.putInt("country_id", countryId);
            walletData.putInt("country_isd_code", countryIsdCode);

            intentSelectWallet.putExtras(walletData);
            startActivityForResult(intentSelectWallet, REQUEST_CODE_SELECT_WALLET);

        } else {
            initiateLogin();
        }
    }

    /**
     * Refreshes the wallet row after balances change: a linked wallet shows its name and balance;
     * otherwise the row shows the accepted-wallets summary, or nothing when that summary is empty.
     */
    private void displayWalletInfo() {
        mGetView.findViewById(R.id.wallet_text_container).setVisibility(View.VISIBLE);
        if (mThirdPartyWallet != null && mThirdPartyWallet.getId() > 0) {
            mGetView.findViewById(R.id.wallet_label_no_wallets).setVisibility(View.GONE);
            mGetView.findViewById(R.id.wallet_text).setVisibility(View.VISIBLE);
            mGetView.findViewById(R.id.wallet_label).setVisibility(View.VISIBLE);

            // The text is replaced only when a balance text exists, so an empty balance keeps the
            // previous row text.
            if (mThirdPartyWallet.getBalanceText() != null && mThirdPartyWallet.getBalanceText().trim().length() > 0) {
                ((TextView) mGetView.findViewById(R.id.wallet_text)).setText(getWalletDisplay(mThirdPartyWallet));
            }
        } else {
            mGetView.findViewById(R.id.wallet_label_no_wallets).setVisibility(View.VISIBLE);
            mGetView.findViewById(R.id.wallet_label).setVisibility(View.GONE);

            String acceptedWalletsString = getAcceptedWalletsString();

            if (!TextUtils.isEmpty(acceptedWalletsString)) {
                mGetView.findViewById(R.id.wallet_text).setVisibility(View.VISIBLE);
                ((ZTextView) mGetView.findViewById(R.id.wallet_text)).setText(acceptedWalletsString);
            } else {
                mGetView.findViewById(R.id.wallet_text).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the credits balance text, or a default string when it is missing or blank.
     */
    private void displayZomatoWalletInfo() {
        if (zCredits != null && zCredits.getBalanceText() != null && zCredits.getBalanceText().trim().length() > 0) {
            ((TextView) mGetView.findViewById(R.id.credits_text)).setText(zCredits.getBalanceText());
        } else {
            ((TextView) mGetView.findViewById(R.id.credits_text)).setText(
                    mActivity.getResources().getString(R.string.payment_zwallet_default_balance));
        }
    }

    /**
     * Returns the last entry whose type matches case-insensitively, or a new empty SubtextData, so
     * callers never get null. Calling setText on a found entry changes the shared entry in
     * mSubtextDataArrayList.
     */
    private SubtextData getSubtextData(String type) {
        SubtextData subtextData = new SubtextData();
        for (SubtextData data : mSubtextDataArrayList) {
            if (!TextUtils.isEmpty(data.getType()) && data.getType().equalsIgnoreCase(type)) {
                subtextData = data;
            }
        }
        return subtextData;
    }

    /**
     * Walks the server's methods and configures each known type (cash, card, netbanking,
     * third_party_wallet, and wallet for credits), ignoring others. Status 1 enables a method;
     * other values disable it, with a badge explaining why for status 0 or, for cash, any disabled
     * state. After the loop a default method is chosen when none is selected, then views and
     * totals are refreshed.
     */
    private void setPaymentOptions() {

        for (PaymentMethod pm : mPaymentMethodsCollection.getPaymentMethods()) {
            // The server's disabled message, when non-blank, becomes the badge text.
            String disableReason = "";

            if (pm.getDisabledMessage() != null && pm.getDisabledMessage().trim().length() > 0) {
                disableReason = pm.getDisabledMessage();
            }

            SubtextData data;

            if (pm.getType() != null && pm.getType().equalsIgnoreCase("cash")) {
                data = getSubtextData("cash");
                // The plan override replaces the cash subtext before it is displayed below.
                if (isCashDisabledWithPlan && !TextUtils.isEmpty(cashDisabledBottomTextWithPlan)) {
                    data.setText(cashDisabledBottomTextWithPlan);
                }
                // Cash is enabled only with status 1 and no plan override; every other case shows
                // the disabled look and the reason badge when a reason exists.
                if (pm.getStatus() == 1 && !isCashDisabledWithPlan) {
                    codEnabled = true;
                    ((TextView) mGetView.findViewById(R.id.cash_on_delivery_text)).setTextColor(enabledTextColor);
                    cashOnDeliveryContainer.setEnabled(true);
                    ((ZTextView) mGetView.findViewById(R.id.cash_on_delivery_text)).setColorType(ZTextView.ColorType.BLACK);
                    ((IconFont) mGetView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(ResourceUtils.getColor(R.color.color_text_grey));
                } else {
                    codEnabled = false;
                    ((TextView) mGetView.findViewById(R.id.cash_on_delivery_text)).setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
                    cashOnDeliveryContainer.setEnabled(false);

                    if (!TextUtils.isEmpty(disableReason)) {
                        paymentTypeCashBadge.setText(disableReason);
                        paymentTypeCashBadge.setVisibility(View.VISIBLE);
                    } else {
                        paymentTypeCashBadge.setVisibility(View.GONE);
                    }
                    ((IconFont) mGetView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
                }

                // Visibility is independent of status, so a disabled option can still be shown
                // greyed out.
                if (pm.isVisible()) {
                    cashOnDeliveryContainer.setVisibility(View.VISIBLE);
                    ((TextView) mGetView.findViewById(R.id.cash_on_delivery_text)).setText(pm.getDisplayText());
                    ((ZTextView) mGetView.findViewById(R.id.cash_on_delivery_text)).setColorType(ZTextView.ColorType.GREY);
                    if (!TextUtils.isEmpty(data.getText())) {
                        ((TextView) mGetView.findViewById(R.id.cash_on_delivery_subtext)).setVisibility(View.VISIBLE);
                        ((TextView) mGetView.findViewById(R.id.cash_on_delivery_subtext)).setText(data.getText());
                        setTextViewColorIfValid(((TextView) mGetView.findViewById(R.id.cash_on_delivery_subtext)), data.getTextColor());
                    } else {
                        ((TextView) mGetView.findViewById(R.id.cash_on_delivery_subtext)).setVisibility(View.GONE);
                    }
                    mGetView.findViewById(R.id.cash_on_delivery_separator_container).setVisibility(View.VISIBLE);
                } else {
                    cashOnDeliveryContainer.setVisibility(View.GONE);
                    mGetView.findViewById(R.id.cash_on_delivery_separator_container).setVisibility(View.GONE);
                }
            } else if (pm.getType() != null && pm.getType().equalsIgnoreCase("card")) {
                data = getSubtextData("card");

                // Card status: 1 enables, 0 disables with the reason badge, and any other value
                // disables without touching the badge.
                if (pm.getStatus() == 1) {
                    cardEnabled = true;
                    cardContainer.setEnabled(true);
                    enableCardContainerUI();
                } else if (pm.getStatus() == 0) {
                    cardEnabled = false;
                    cardContainer.setEnabled(false);
                    if (!TextUtils.isEmpty(disableReason)) {
                        paymentTypeCardBadge.setText(disableReason);
                        paymentTypeCardBadge.setVisibility(View.VISIBLE);
                    } else {
                        paymentTypeCardBadge.setVisibility(View.GONE);
                    }
                    disableCardContainerUI();
                } else {
                    cardEnabled = false;
                    cardContainer.setEnabled(false);
                    disableCardContainerUI();
                }

                // Called after cardEnabled is set, since setCardInfo shows the change link only
                // for an enabled card method.
                setCardInfo(mCard);

                if (pm.isVisible()) {
                    cardContainer.setVisibility(View.VISIBLE);
                    ((TextView) mGetView.findViewById(R.id.card_label)).setText(pm.getDisplayText());
                    ((TextView) mGetView.findViewById(R.id.card_label_no_cards)).setText(pm.getDisplayText());
                    if (!TextUtils.isEmpty(data.getText())) {
                        ((TextView) mGetView.findViewById(R.id.card_subtext)).setVisibility(View.VISIBLE);
                        ((TextView) mGetView.findViewById(R.id.card_subtext)).setText(data.getText());
                        setTextViewColorIfValid(((TextView) mGetView.findViewById(R.id.card_subtext)), data.getTextColor());
                    } else {
                        ((TextView) mGetView.findViewById(R.id.card_subtext)).setVisibility(View.GONE);
                    }


                    mGetView.findViewById(R.id.card_separator_container).setVisibility(View.VISIBLE);
                } else {
                    cardContainer.setVisibility(View.GONE);
                    mGetView.findViewById(R.id.card_separator_container).setVisibility(View.GONE);
                }
            } else if (pm.getType() != null && pm.getType().equalsIgnoreCase("netbanking")) {
                data = getSubtextData("netbanking");

                if (pm.getStatus() == 1) {
                    netbankingContainer.setEnabled(true);
                    netbankingEnabled = true;
                    enableNetbankingContainerUI();
                } else if (pm.getStatus() == 0) {
                    netbankingContainer.setEnabled(false);
                    if (!TextUtils.isEmpty(disableReason)) {
                        paymentTypeBankBadge.setText(disableReason);
                        paymentTypeBankBadge.setVisibility(View.VISIBLE);
                    } else {
                        paymentTypeBankBadge.setVisibility(View.GONE);
                    }
                    disableNetbankingContainerUI();
                    netbankingEnabled = false;
                } else {
                    netbankingContainer.setEnabled(false);
                    disableNetbankingContainerUI();
                    netbankingEnabled = false;
                }
                // setBankInfo likewise reads netbankingEnabled and may switch away from netbanking
                // when no active bank is found.
                setBankInfo(mSelectedBankID);

                if (pm.isVisible()) {
                    ((TextView) mGetView.findViewById(R.id.netbanking_label)).setText(pm.getDisplayText());
                    netbankingContainer.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(data.getText())) {
                        ((TextView) mGetView.findViewById(R.id.netbanking_subtext)).setVisibility(View.VISIBLE);
                        ((TextView) mGetView.findViewById(R.id.netbanking_subtext)).setText(data.getText());
                        setTextViewColorIfValid(((TextView) mGetView.findViewById(R.id.netbanking_subtext)), data.getTextColor());
                    } else {
                        ((TextView) mGetView.findViewById(R.id.netbanking_subtext)).setVisibility(View.GONE);
                    }

                    mGetView.findViewById(R.id.netbanking_separator_container).setVisibility(View.VISIBLE);
                } else {
                    netbankingContainer.setVisibility(View.GONE);
                    mGetView.findViewById(R.id.netbanking_separator_container).setVisibility(View.GONE);
                }
            } else if (pm.getType() != null && pm.getType().equalsIgnoreCase("third_party_wallet")) {
                data = getSubtextData("third_party_wallet");

                if (pm.getStatus() == 1) {
                    thirdPartyWalletContainer.setEnabled(true);
                    thirdPartyWalletEnabled = true;
                    enableWalletContainerUI();
                } else if (pm.getStatus() == 0) {
                    thirdPartyWalletContainer.setEnabled(false);
                    // For wallets the badge gets a generic not-available text, and only when the
                    // wallet option has no subtext.
                    if (TextUtils.isEmpty(data.getText())) {
                        paymentTypeWalletBadge.setText(mActivity.getResources().getString(R.string.payment_not_available));
                        paymentTypeWalletBadge.setVisibility(View.VISIBLE);
                    }
                    thirdPartyWalletEnabled = false;
                    disableWalletContainerUI();
                } else {
                    thirdPartyWalletContainer.setEnabled(false);
                    thirdPartyWalletEnabled = false;
                    disableWalletContainerUI();
                }
                // Uses the user's wallet id, or the collection's default wallet when it is 0.
                setWalletInfo(mSelectedWalletID);

                if (pm.isVisible()) {
                    // Blank display text keeps the labels already in the layout.
                    if (pm.getDisplayText() != null && pm.getDisplayText().trim().length() > 0) {
                        ((TextView) mGetView.findViewById(R.id.wallet_label)).setText(pm.getDisplayText());
                        ((TextView) mGetView.findViewById(R.id.wallet_label_no_wallets)).setText(pm.getDisplayText());
                    }

                    thirdPartyWalletContainer.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(data.getText())) {
                        ((TextView) mGetView.findViewById(R.id.wallet_subtext)).setText(data.getText());
                        ((TextView) mGetView.findViewById(R.id.wallet_subtext)).setVisibility(View.VISIBLE);
                        setTextViewColorIfValid(((TextView) mGetView.findViewById(R.id.wallet_subtext)), data.getTextColor());
                    } else {
                        ((TextView) mGetView.findViewById(R.id.wallet_subtext)).setVisibility(View.GONE);
                    }

                    mGetView.findViewById(R.id.wallet_separator_container).setVisibility(View.VISIBLE);
                } else {
                    thirdPartyWalletContainer.setVisibility(View.GONE);
                    mGetView.findViewById(R.id.wallet_separator_container).setVisibility(View.GONE);
                }
            } else if (pm.getType() != null && pm.getType().equalsIgnoreCase("wallet")) {

                // Credits are enabled only with status 1 and a positive balance; status 1 with a
                // zero balance falls to the last branch and is greyed out without a reason.
                if (pm.getStatus() == 1 && zCredits != null && zCredits.getBalance() > 0) {
                    ((TextView) mGetView.findViewById(R.id.credits_text)).setTextColor(
                            mActivity.getResources().getColor(R.color.color_green));
                    creditsContainer.setEnabled(true);
                    creditsContainer.setAlpha(1f);
                    walletEnabled = true;
                } else if (pm.getStatus() == 0) {
                    creditsContainer.setEnabled(false);
                    ((TextView) mGetView.findViewById(R.id.credits_text)).setTextColor(
                            mActivity.getResources().getColor(ZTextView.DEFAULT_TEXT_COLOR));

                    ((TextView) mGetView.findViewById(R.id.credits_coming_soon)).setText(disableReason);
                    mGetView.findViewById(R.id.credits_coming_soon).setVisibility(View.VISIBLE);
                    creditsContainer.setAlpha(0.5f);
                    walletEnabled = false;
                } else {
                    ((TextView) mGetView.findViewById(R.id.credits_text)).setTextColor(
                            mActivity.getResources().getColor(ZTextView.DEFAULT_TEXT_COLOR));
                    creditsContainer.setEnabled(false);
                    creditsContainer.setAlpha(0.5f);
                    walletEnabled = false;
                }

                // The credits section follows the method's visible flag; hiding it also hides the
                // wallet separator.
                showHideCredits(pm.isVisible());
            }
        }

        // With no selection yet, the last used type is chosen if that method is enabled, with both
        // third_party_wallet and wallet mapping to the external wallet; otherwise
        // setFallbackPaymentMethod picks cash, card, netbanking, then wallet.
        if (paymentType == -1) {
            String lastPaymentMethodType = mPaymentMethodsCollection.getLastPaymentMethodType();

            if (lastPaymentMethodType.equalsIgnoreCase("cash") && codEnabled) {
                paymentType = PaymentType.CASH_ON_DELVIERY.getCode();
            } else if (lastPaymentMethodType.equalsIgnoreCase("card") && cardEnabled) {
                paymentType = PaymentType.CARD.getCode();
                refreshPaymentViews();
            } else if (((lastPaymentMethodType.equalsIgnoreCase("third_party_wallet") || lastPaymentMethodType.equalsIgnoreCase("wallet")) && thirdPartyWalletEnabled)) {
                paymentType = PaymentType.THIRD_PARTY_WALLET.getCode();
            } else if (lastPaymentMethodType.equalsIgnoreCase("netbanking") && netbankingEnabled) {
                paymentType = PaymentType.NETBANKING.getCode();
            } else {
                setFallbackPaymentMethod();
            }
        }
        refreshPaymentViews();
        refreshBillTotal();
    }

    /**
     * Applies the server colour only when ViewUtils.isValidColor accepts the string; otherwise the
     * view keeps its current colour.
     */
    private void setTextViewColorIfValid(View view, String color) {
        if (ViewUtils.isValidColor(color)) {
            ((TextView) view).setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Enabled look for the card row: black labels, grey card text and a grey selector.
     */
    private void enableCardContainerUI() {
        ((ZTextView) mGetView.findViewById(R.id.card_label)).setColorType(ZTextView.ColorType.BLACK);
        ((ZTextView) mGetView.findViewById(R.id.card_label_no_cards)).setColorType(ZTextView.ColorType.BLACK);
        ((ZTextView) mGetView.findViewById(R.id.card_text)).setColorType(ZTextView.ColorType.GREY);
        ((IconFont) mGetView.findViewById(R.id.card_selector)).setTextColor(ResourceUtils.getColor(R.color.color_text_grey));
    }

    /**
     * Disabled look: labels, card text and selector all switch to the disabled grey through the
     * custom colour type.
     */
    private void disableCardContainerUI() {
        ((ZTextView) mGetView.findViewById(R.id.card_label)).setColorType(ZTextView.ColorType.CUSTOM);
        ((ZTextView) mGetView.findViewById(R.id.card_label_no_cards)).setColorType(ZTextView.ColorType.CUSTOM);
        ((ZTextView) mGetView.findViewById(R.id.card_text)).setColorType(ZTextView.ColorType.CUSTOM);

        ((ZTextView) mGetView.findViewById(R.id.card_label)).setCustomColor(ResourceUtils.getColor(R.color.color_disabled_grey));
        ((ZTextView) mGetView.findViewById(R.id.card_label_no_cards)).setCustomColor(ResourceUtils.getColor(R.color.color_disabled_grey));
        ((ZTextView) mGetView.findViewById(R.id.card_text)).setCustomColor(ResourceUtils.getColor(R.color.color_disabled_grey));

        ((IconFont) mGetView.findViewById(R.id.card_selector)).setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
    }


    /**
     * Netbanking counterpart of the enabled card look.
     */
    private void enableNetbankingContainerUI() {
        ((ZTextView) mGetView.findViewById(R.id.netbanking_label)).setColorType(ZTextView.ColorType.BLACK);
        ((ZTextView) mGetView.findViewById(R.id.netbanking_text)).setColorType(ZTextView.ColorType.GREY);
        ((IconFont) mGetView.findViewById(R.id.netbanking_selector)).setTextColor(ResourceUtils.getColor(R.color.color_text_grey));
    }

    /**
     * Netbanking counterpart of the disabled card look.
     */
    private void disableNetbankingContainerUI() {
        ((ZTextView) mGetView.findViewById(R.id.netbanking_label)).setColorType(ZTextView.ColorType.CUSTOM);
        ((ZTextView) mGetView.findViewById(R.id.netbanking_text)).setColorType(ZTextView.ColorType.CUSTOM);

        ((ZTextView) mGetView.findViewById(R.id.netbanking_label)).setCustomColor(ResourceUtils.getColor(R.color.color_disabled_grey));
        ((ZTextView) mGetView.findViewById(R.id.netbanking_text)).setCustomColor(ResourceUtils.getColor(R.color.color_disabled_grey));
        ((IconFont) mGetView.findViewById(R.id.netbanking_selector)).setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
    }

    /**
     * Wallet counterpart of the enabled card look, covering both the linked and the no-wallet
     * labels.
     */
    private void enableWalletContainerUI() {
        ((ZTextView) mGetView.findViewById(R.id.wallet_label)).setColorType(ZTextView.ColorType.BLACK);
        ((ZTextView) mGetView.findViewById(R.id.wallet_label_no_wallets)).setColorType(ZTextView.ColorType.BLACK);
        ((ZTextView) mGetView.findViewById(R.id.wallet_text)).setColorType(ZTextView.ColorType.GREY);
        ((IconFont) mGetView.findViewById(R.id.wallet_selector)).setTextColor(ResourceUtils.getColor(R.color.color_text_grey));
    }

    /**
     * Wallet counterpart of the disabled card look.
     */
    private void disableWalletContainerUI() {
        ((ZTextView) mGetView.findViewById(R.id.wallet_label)).setColorType(ZTextView.ColorType.CUSTOM);
        ((ZTextView) mGetView.findViewById(R.id.wallet_label_no_wallets)).setColorType(ZTextView.ColorType.CUSTOM);
        ((ZTextView) mGetView.findViewById(R.id.wallet_text)).setColorType(ZTextView.ColorType.CUSTOM);

        ((ZTextView) mGetView.findViewById(R.id.wallet_label)).setCustomColor(ResourceUtils.getColor(R.color.color_disabled_grey));
        ((ZTextView) mGetView.findViewById(R.id.wallet_label_no_wallets)).setCustomColor(ResourceUtils.getColor(R.color.color_disabled_grey));
        ((ZTextView) mGetView.findViewById(R.id.wallet_text)).setCustomColor(ResourceUtils.getColor(R.color.color_disabled_grey));

        ((IconFont) mGetView.findViewById(R.id.wallet_selector)).setTextColor(ResourceUtils.getColor(R.color.color_disabled_grey));
    }


    /**
     * Picks and shows the card to pay with. Without any card valid for payment, the row shows the
     * no-cards label and an add link. If c is null or invalid, a valid favourite is chosen, a
     * last-used card then overrides it, and only the first card with that id is flagged selected;
     * a valid c is used as given. The chosen card becomes mCard.
     */
    public void setCardInfo(SavedCard c) {
        if (mPaymentMethodsCollection == null) {
            return;
        }
        ArrayList<SavedCard> savedCardArrayList = mPaymentMethodsCollection.getSavedCards();
        // empty is true when the list is null or has no entries, and after the loop also when no
        // card is valid for payment.
        boolean empty = !(savedCardArrayList != null && !mPaymentMethodsCollection.getSavedCards().isEmpty());
        SavedCard selectedCard = null;

        if (!empty) {

            boolean foundActiveBool = false;

            for (SavedCard s : mPaymentMethodsCollection.getSavedCards()) {
                if (s.isValidForPayment()) {
                    foundActiveBool = true;
                    selectedCard = s;
                    break;
                }
            }
            empty = !foundActiveBool;

        }

        if (mPaymentMethodsCollection.getSavedCards() == null || mPaymentMethodsCollection.getSavedCards().size() == 0 || empty || selectedCard == null) {
            mGetView.findViewById(R.id.card_label_no_cards).setVisibility(View.VISIBLE);
            mGetView.findViewById(R.id.card_text).setVisibility(View.GONE);
            mGetView.findViewById(R.id.card_label).setVisibility(View.GONE);
            // The add link appears only while the card method is enabled.
            mGetView.findViewById(R.id.card_change).setVisibility(!cardEnabled ? View.GONE : View.VISIBLE);
            ((TextView) mGetView.findViewById(R.id.card_change)).setText(mActivity.getResources().getString(R.string.zpayments_add));
        } else {
            if (c == null || !c.isValidForPayment()) {
                for (SavedCard s : mPaymentMethodsCollection.getSavedCards()) {
                    if (s.isFavourite() && s.isValidForPayment()) {//If default card exists then locally set it as selected card
                        selectedCard = s;
                        break;
                    }
                }

                // A last-used card overrides a favourite, and this loop does not check validity.
                for (SavedCard s : mPaymentMethodsCollection.getSavedCards()) {
                    if (s.isLastUsed()) {
                        selectedCard = s;
                        break;
                    }
                }

                boolean cardFound = false;
                for (SavedCard s : mPaymentMethodsCollection.getSavedCards()) {
                    if (s.getCardId() == selectedCard.getCardId() && !cardFound) { //Making locally selected card as selected
                        s.setSelected(true);
                        cardFound = true;
                    } else {
                        s.setSelected(false);
                    }
                }
            } else {
                selectedCard = c;
            }
            mCard = selectedCard;
            String cardName = selectedCard.getCardName();
            mGetView.findViewById(R.id.card_label_no_cards).setVisibility(View.GONE);
            mGetView.findViewById(R.id.card_text).setVisibility(View.VISIBLE);
            mGetView.findViewById(R.id.card_label).setVisibility(View.VISIBLE);
            // The row keeps its previous text when the last four digits are missing.
            if (mCard.getLastFourDigits() != null && mCard.getLastFourDigits().trim().length() > 0) {
                ((TextView) mGetView.findViewById(R.id.card_text)).setText(cardName + "(" + mCard.getLastFourDigits() + ")");
            }
            mGetView.findViewById(R.id.card_change).setVisibility(!cardEnabled ? View.GONE : View.VISIBLE);
            ((TextView) mGetView.findViewById(R.id.card_change)).setText(mActivity.getResources().getString(R.string.payment_change));
        }
    }

    /**
     * bankId 0 selects the collection's default bank and marks it pre-selected. Only the bank with
     * that id and status 1 is selected and flagged; all others are unflagged. If mSelectedBank
     * then has no positive id, the row asks the user to select a bank and, when netbanking was the
     * selected method, another method is chosen.
     */
    private void setBankInfo(int bankId) {
        if (mPaymentMethodsCollection == null) {
            return;
        }

        boolean isPreSelected;

        if (bankId == 0) {
            isPreSelected = true;
            bankId = mPaymentMethodsCollection.getDefaultBankId();
        } else {
            isPreSelected = false;
        }

        // With no banks in the collection the row is left unchanged.
        if (mPaymentMethodsCollection.getBanks() != null && mPaymentMethodsCollection.getBanks().size() > 0) {
            for (Bank b : mPaymentMethodsCollection.getBanks()) {
                if (b.getBankId() == bankId && b.getStatus() == 1) {
                    mSelectedBank = b;

                    if (isPreSelected) {
                        mPreSelectedBank = b;
                    }
                    b.setSelected(true);
                } else {
                    b.setSelected(false);
                }
            }

            if (mSelectedBank != null && mSelectedBank.getBankId() > 0) {
                ((TextView) mGetView.findViewById(R.id.netbanking_text)).setText(mSelectedBank.getName());
                mGetView.findViewById(R.id.netbanking_change).setVisibility(!netbankingEnabled ? View.GONE : View.VISIBLE);
            } else {
                ((TextView) mGetView.findViewById(R.id.netbanking_text)).setText(mActivity.getResources().getString(R.string.payment_select_bank));
                mGetView.findViewById(R.id.netbanking_text).setVisibility(!netbankingEnabled ? View.GONE : View.VISIBLE);
                mGetView.findViewById(R.id.netbanking_change).setVisibility(View.GONE);
                if (paymentType == PaymentType.NETBANKING.getCode()) {
                    setFallbackPaymentMethod();
                }
            }
        }
    }

    /**
     * Builds a summary of visible wallet methods: one name alone, two or three names through
     * formatted strings, and for more than three the first two names plus the count of the rest;
     * five visible wallets give the first two names and "3". Names are upper-cased, and with no
     * visible wallet the result is empty.
     */
    private String getAcceptedWalletsString() {
        String walletsAcceptedText = "";
        if (mPaymentMethodsCollection != null && mPaymentMethodsCollection.getWalletPaymentMethods() != null &&
                mPaymentMethodsCollection.getWalletPaymentMethods().size() > 0) {
            ArrayList<PaymentMethod> mWalletsList = mPaymentMethodsCollection.getWalletPaymentMethods();
            String wallet1Name = "";
            String wallet2Name = "";
            String wallet3Name = "";
            int enabledWalletCount = 0;
            for (PaymentMethod pm : mWalletsList) {
                if (pm != null && pm.isVisible()) {
                    if (enabledWalletCount == 0) {
                        wallet1Name = pm.getDisplayText().toUpperCase();
                    } else if (enabledWalletCount == 1) {
                        wallet2Name = pm.getDisplayText().toUpperCase();
                    } else if (enabledWalletCount == 2) {
                        wallet3Name = pm.getDisplayText().toUpperCase();
                    }
                    enabledWalletCount++;
                }
            }

            if (enabledWalletCount == 1) {
                walletsAcceptedText += wallet1Name;
            } else if (enabledWalletCount == 2) {
                walletsAcceptedText += ResourceUtils.getFormattedString(R.string.zpayments_two_payment_wallets, wallet1Name, wallet2Name);
            } else if (enabledWalletCount == 3) {
                walletsAcceptedText += ResourceUtils.getFormattedString(R.string.zpayments_three_payment_wallets, wallet1Name, wallet2Name, wallet3Name);
            } else if (enabledWalletCount > 3) {
                walletsAcceptedText += ResourceUtils.getFormattedString(R.string.zpayments_more_than_three_payment_wallets, wallet1Name, wallet2Name, String.valueOf(enabledWalletCount - 2));
            }
        }
        return walletsAcceptedText;
    }

    /**
     * walletId 0 uses the collection's default wallet and records it as pre-selected. A wallet is
     * selected only when its id matches, the wallet method of the same type has status 1, and it
     * is not the self wallet; a wallet with no matching method counts as disabled. The row then
     * shows the selected wallet, or the no-wallet label with an add link and the accepted-wallets
     * summary.
     */
    private void setWalletInfo(int walletId) {
        if (mPaymentMethodsCollection == null) {
            return;
        }

        boolean isUsingPreSelected = false;

        if (walletId == 0) {
            isUsingPreSelected = true;
            walletId = mPaymentMethodsCollection.getDefaultWalletId();
        }

        if (mPaymentMethodsCollection.getWallets() != null && mPaymentMethodsCollection.getWallets().size() > 0) {

            for (Wallet wallet : mPaymentMethodsCollection.getWallets()) {

                boolean enabled = false;

                for (PaymentMethod pm : mPaymentMethodsCollection.getWalletPaymentMethods()) {
                    // The first method whose type equals the wallet's type decides whether the
                    // wallet is enabled.
                    if (pm.getType().equals(wallet.getWalletType())) {
                        if (pm.getStatus() == 1) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                        break;
                    }
                }

                if (wallet.getId() == walletId && enabled && !wallet.getWalletType().equals("self")) {
                    mThirdPartyWallet = wallet;
                    if (isUsingPreSelected) {
                        mPreSelectedWallet = wallet;
                    }
                    wallet.setSelected(true);
                } else {
                    wallet.setSelected(false);
                }
            }

            if (mThirdPartyWallet != null && mThirdPartyWallet.getId() > 0) {
                mGetView.findViewById(R.id.wallet_label_no_wallets).setVisibility(View.GONE);
                mGetView.findViewById(R.id.wallet_text).setVisibility(View.VISIBLE);
                mGetView.findViewById(R.id.wallet_label).setVisibility(View.VISIBLE);

                ((TextView) mGetView.findViewById(R.id.wallet_text)).setText(getWalletDisplay(mThirdPartyWallet));

                // The change link appears only while the external wallet method is enabled.
                mGetView.findViewById(R.id.wallet_change).setVisibility(!thirdPartyWalletEnabled ? View.GONE : View.VISIBLE);
                ((TextView) mGetView.findViewById(R.id.wallet_change)).setText(mActivity.getResources().getString(R.string.payment_change));
            } else {
                mGetView.findViewById(R.id.wallet_label_no_wallets).setVisibility(View.VISIBLE);
                mGetView.findViewById(R.id.wallet_text).setVisibility(View.GONE);
                mGetView.findViewById(R.id.wallet_label).setVisibility(View.GONE);

                mGetView.findViewById(R.id.wallet_change).setVisibility(thirdPartyWalletEnabled ? View.VISIBLE : View.GONE);
                ((TextView) mGetView.findViewById(R.id.wallet_change)).setText(mActivity.getResources().getString(R.string.zpayments_add));

                String walletsAcceptedString = getAcceptedWalletsString();

                if (!TextUtils.isEmpty(walletsAcceptedString)) {
                    mGetView.findViewById(R.id.wallet_text).setVisibility(View.VISIBLE);
                    ((ZTextView) mGetView.findViewById(R.id.wallet_text)).setText(walletsAcceptedString);
                } else {
                    mGetView.findViewById(R.id.wallet_text).setVisibility(View.GONE);
                }
            }

        } else {
            mGetView.findViewById(R.id.wallet_label_no_wallets).setVisibility(View.VISIBLE);
            mGetView.findViewById(R.id.wallet_text).setVisibility(View.GONE);
            mGetView.findViewById(R.id.wallet_label).setVisibility(View.GONE);

            mGetView.findViewById(R.id.wallet_change).setVisibility(!thirdPartyWalletEnabled ? View.GONE : View.VISIBLE);
            ((TextView) mGetView.findViewById(R.id.wallet_change)).setText(mActivity.getResources().getString(R.string.zpayments_add));
        }
    }

    /**
     * Priority is cash, card, netbanking, then third-party wallet; with none enabled, paymentType
     * returns to -1.
     */
    private void setFallbackPaymentMethod() {
        if (codEnabled) {
            paymentType = PaymentType.CASH_ON_DELVIERY.getCode();
        } else if (cardEnabled) {
            paymentType = PaymentType.CARD.getCode();
        } else if (netbankingEnabled) {
            paymentType = PaymentType.NETBANKING.getCode();
        } else if (thirdPartyWalletEnabled) {
            paymentType = PaymentType.THIRD_PARTY_WALLET.getCode();
        } else {
            paymentType = -1;
        }
    }

    /**
     * Formats a wallet as its name, followed by its balance text in parentheses when one exists,
     * as in "Name (balance)"; a null wallet or name yields an empty string.
     */
    private String getWalletDisplay(Wallet wallet) {
        String walletDisplay = "";
        if (wallet != null && wallet.getName() != null) {
            if(wallet.getBalanceText() != null && wallet.getBalanceText().trim().length() > 0){
                walletDisplay = wallet.getName() + " (" + wallet.getBalanceText() + ")";
            } else {
                walletDisplay = wallet.getName();
            }
        }
        return walletDisplay;
    }

    private void showHideCredits(boolean show) {
        if (show) {
            mGetView.findViewById(R.id.credits_header_container).setVisibility(View.VISIBLE);
            mGetView.findViewById(R.id.credits_container).setVisibility(View.VISIBLE);
            mGetView.findViewById(R.id.credits_separator).setVisibility(View.VISIBLE);
        } else {
            mGetView.findViewById(R.id.credits_header_container).setVisibility(View.GONE);
            mGetView.findViewById(R.id.credits_container).setVisibility(View.GONE);
            mGetView.findViewById(R.id.credits_separator).setVisibility(View.GONE);
            mGetView.findViewById(R.id.wallet_separator_container).setVisibility(View.GONE);
        }
    }

    /**
     * Single-button alert; only the OK button dismisses it.
     */
    protected void showAlert(String message) {
        new CustomDialog.Builder(mActivity)
                .setMessage(message)
                .setPositiveButtonText(ResourceUtils.getString(R.string.ok))
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        //do nothing
                    }
                })
                .show();
    }

    /**
     * A no-op while cash is disabled, so the greyed state from setPaymentOptions stays; otherwise
     * it re-enables the row and sets its radio to match paymentType.
     */
    private void enableCOD() {
        if (codEnabled) {
            ((TextView) mGetView.findViewById(R.id.cash_on_delivery_text)).setTextColor(enabledTextColor);
            cashOnDeliveryContainer.setEnabled(true);
            if (paymentType == PaymentType.CASH_ON_DELVIERY.getCode()) {
                ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(selectedOptionColor);
                ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setText(selectedRadioButtonText);
            } else {
                ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(unselectedOptionColor);
                ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setText(unselectedRadioButtonText);
            }
            cashOnDeliveryContainer.setAlpha(1f);
        }
    }

    /**
     * Greys and unselects cash whatever codEnabled says; called when credits cover the whole bill.
     */
    private void disableCOD() {
        ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(unselectedOptionColor);
        ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setText(unselectedRadioButtonText);
        cashOnDeliveryContainer.setEnabled(false);
        cashOnDeliveryContainer.setAlpha(0.5f);
    }


    /**
     * Enables the card row only when the card method is enabled, also restoring its change link,
     * and sets the radio to match paymentType.
     */
    private void enableCards() {
        if (cardEnabled) {
            enableChangeCard();
            cardContainer.setEnabled(true);
            if (paymentType == PaymentType.CARD.getCode()) {
                ((TextView) mGetView.findViewById(R.id.card_selector)).setTextColor(selectedOptionColor);
                ((TextView) mGetView.findViewById(R.id.card_selector)).setText(selectedRadioButtonText);
            } else {
                ((TextView) mGetView.findViewById(R.id.card_selector)).setTextColor(unselectedOptionColor);
                ((TextView) mGetView.findViewById(R.id.card_selector)).setText(unselectedRadioButtonText);
            }
            cardContainer.setAlpha(1f);
        }
    }

    /**
     * Greys and unselects the card row and hides its change link.
     */
    private void disableCards() {
        ((TextView) mGetView.findViewById(R.id.card_selector)).setTextColor(unselectedOptionColor);
        ((TextView) mGetView.findViewById(R.id.card_selector)).setText(unselectedRadioButtonText);
        cardContainer.setEnabled(false);
        cardContainer.setAlpha(0.5f);
        disableChangeCard();
    }

    /**
     * Netbanking counterpart of enableCards; the change link returns only with a selected bank.
     */
    private void enableNetbanking() {
        if (netbankingEnabled) {
            enableChangeBank();
            netbankingContainer.setEnabled(true);
            if (paymentType == PaymentType.NETBANKING.getCode()) {
                ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setTextColor(selectedOptionColor);
                ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setText(selectedRadioButtonText);
            } else {
                ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setTextColor(unselectedOptionColor);
                ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setText(unselectedRadioButtonText);
            }
            netbankingContainer.setAlpha(1f);
        }
    }

    private void disableNetbanking() {
        ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setTextColor(unselectedOptionColor);
        ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setText(unselectedRadioButtonText);
        netbankingContainer.setEnabled(false);
        netbankingContainer.setAlpha(0.5f);
        disableChangeBank();
    }


    /**
     * Wallet counterpart of enableCards.
     */
    private void enableThirdPartyWallet() {
        if (thirdPartyWalletEnabled) {
            enableChangeWallet();
            thirdPartyWalletContainer.setEnabled(true);
            if (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode()) {
                ((TextView) mGetView.findViewById(R.id.wallet_selector)).setTextColor(selectedOptionColor);
                ((TextView) mGetView.findViewById(R.id.wallet_selector)).setText(selectedRadioButtonText);
            } else {
                ((TextView) mGetView.findViewById(R.id.wallet_selector)).setTextColor(unselectedOptionColor);
                ((TextView) mGetView.findViewById(R.id.wallet_selector)).setText(unselectedRadioButtonText);
            }
            thirdPartyWalletContainer.setAlpha(1f);
        }
    }

    private void disableThirdPartyWallet() {
        ((TextView) mGetView.findViewById(R.id.wallet_selector)).setTextColor(unselectedOptionColor);
        ((TextView) mGetView.findViewById(R.id.wallet_selector)).setText(unselectedRadioButtonText);
        thirdPartyWalletContainer.setEnabled(false);
        thirdPartyWalletContainer.setAlpha(0.5f);
    }

    private void disableChangeCard() {
        mGetView.findViewById(R.id.card_change).setVisibility(View.GONE);
    }

    private void disableChangeBank() {
        mGetView.findViewById(R.id.netbanking_change).setVisibility(View.GONE);
    }

    private void disableChangeWallet() {
        mGetView.findViewById(R.id.wallet_change).setVisibility(View.GONE);
    }

    /**
     * Shows the change link for an enabled card method, labelled change when saved cards and mCard
     * exist and add otherwise.
     */
    private void enableChangeCard() {
        if (cardEnabled) {
            mGetView.findViewById(R.id.card_change).setVisibility(View.VISIBLE);
            if (mPaymentMethodsCollection.getSavedCards() != null && mPaymentMethodsCollection.getSavedCards().size() != 0 && mCard != null) {
                ((TextView) mGetView.findViewById(R.id.card_change)).setText(
                        mActivity.getResources().getString(R.string.payment_change));
            } else {
                ((TextView) mGetView.findViewById(R.id.card_change)).setText(
                        mActivity.getResources().getString(R.string.zpayments_add));
            }
        }
    }

    /**
     * The bank change link appears only with an enabled method and a selected bank that has a
     * positive id.
     */
    private void enableChangeBank() {
        if (netbankingEnabled && mSelectedBank != null && mSelectedBank.getBankId() > 0) {
            mGetView.findViewById(R.id.netbanking_change).setVisibility(View.VISIBLE);
        }
    }

    private void enableChangeWallet() {
        if (thirdPartyWalletEnabled) {
            mGetView.findViewById(R.id.wallet_change).setVisibility(View.VISIBLE);
            if (mThirdPartyWallet != null && mThirdPartyWallet.getId() > 0) {
                ((TextView) mGetView.findViewById(R.id.wallet_change)).setText(
                        mActivity.getResources().getString(R.string.payment_change));
            } else {
                ((TextView) mGetView.findViewById(R.id.wallet_change)).setText(
                        mActivity.getResources().getString(R.string.zpayments_add));
            }
        }
    }


    /**
     * When the credits wallet is enabled, makes the checkbox tappable and paints it to match
     * useZomatoCredits; with walletEnabled false it changes nothing, so an earlier invalidation
     * stays.
     */
    private void validateZomatoCredits() {
        if (walletEnabled) {
            canUseZomatoCredits = true;
            if (useZomatoCredits) {
                ((TextView) mGetView.findViewById(R.id.credits_selector)).setTextColor(selectedOptionColor);
                ((TextView) mGetView.findViewById(R.id.credits_selector)).setText(selectedCheckBoxText);
            } else {
                ((TextView) mGetView.findViewById(R.id.credits_selector)).setTextColor(unselectedOptionColor);
                ((TextView) mGetView.findViewById(R.id.credits_selector)).setText(unselectedCheckBoxText);
            }
            creditsContainer.setAlpha(1f);
        }
    }

    /**
     * Clears both the permission and the selection, so credits stop affecting totals until
     * validated again.
     */
    private void invalidateZomatoCredits() {
        canUseZomatoCredits = false;
        useZomatoCredits = false;
        ((TextView) mGetView.findViewById(R.id.credits_selector)).setTextColor(unselectedOptionColor);
        ((TextView) mGetView.findViewById(R.id.credits_selector)).setText(unselectedCheckBoxText);
        creditsContainer.setAlpha(0.5f);
    }

    /**
     * Credits are allowed with cash only when the balance covers the total: a total of 300 with a
     * balance of 500 validates, a total of 600 invalidates.
     */
    private void validateOrInvalidateZomatoCredits() {
        if (zCredits != null && mTotalAmount <= zCredits.getBalance()) {
            validateZomatoCredits();
        } else {
            invalidateZomatoCredits();
        }
    }

    /**
     * Repaints all options after a change. Credits covering the total disable every method, since
     * nothing remains to pay; with credits off all methods are re-enabled, each only if the server
     * enabled it; with credits that do not cover the total the enabled states stay as they were.
     * Then the radio for paymentType is drawn selected, promo rows and change links are set, and
     * credits are validated.
     */
    private void refreshPaymentViews() {
        if (mGetView == null) {
            return;
        }
        boolean creditsUsedAndWillCoverBill = false;

        if (useZomatoCredits && zCredits != null) {
            ((TextView) mGetView.findViewById(R.id.credits_selector)).setTextColor(selectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.credits_selector)).setText(selectedCheckBoxText);
            if (mTotalAmount <= zCredits.getBalance()) {
                creditsUsedAndWillCoverBill = true;
                disableCards();
                disableNetbanking();
                disableThirdPartyWallet();
                disableCOD();
            }
        } else {
            ((TextView) mGetView.findViewById(R.id.credits_selector)).setTextColor(unselectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.credits_selector)).setText(unselectedCheckBoxText);
            enableCOD();
            enableCards();
            enableNetbanking();
            enableThirdPartyWallet();
        }

        if (paymentType == PaymentType.CASH_ON_DELVIERY.getCode()) {
            ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(selectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setTextColor(unselectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.wallet_selector)).setTextColor(unselectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.card_selector)).setTextColor(unselectedOptionColor);

            ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setText(selectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setText(unselectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.wallet_selector)).setText(unselectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.card_selector)).setText(unselectedRadioButtonText);
            // Cash branch: the promo entry shows only when promos are allowed with cash; otherwise
            // the disabled-promo row shows and the failure message is hidden.
            if (!shouldHidePromoField) {
                if (enablePromosForCOD) {
                    mGetView.findViewById(R.id.apply_promo_container).setVisibility(View.VISIBLE);
                    mGetView.findViewById(R.id.promo_disabled_container).setVisibility(View.GONE);
                } else {
                    mGetView.findViewById(R.id.apply_promo_container).setVisibility(View.GONE);
                    mGetView.findViewById(R.id.promo_disabled_container).setVisibility(View.VISIBLE);
                    mGetView.findViewById(R.id.promo_failure_message_container).setVisibility(View.GONE);
                }
            }

            // Change links are adjusted only when credits do not cover the bill; with cash all
            // three are hidden.
            if (!creditsUsedAndWillCoverBill) {
                disableChangeCard();
                disableChangeBank();
                disableChangeWallet();
            }
            // Cash may invalidate credits when they do not cover the total, unlike the online
            // methods below.
            validateOrInvalidateZomatoCredits();


        } else if (paymentType == PaymentType.CARD.getCode()) {

            ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(unselectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setTextColor(unselectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.wallet_selector)).setTextColor(unselectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.card_selector)).setTextColor(selectedOptionColor);

            ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setText(unselectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setText(unselectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.wallet_selector)).setText(unselectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.card_selector)).setText(selectedRadioButtonText);
            if (!shouldHidePromoField) {
                mGetView.findViewById(R.id.apply_promo_container).setVisibility(View.VISIBLE);
                mGetView.findViewById(R.id.promo_disabled_container).setVisibility(View.GONE);
            }
            // Card selected: only the card change link is shown.
            if (!creditsUsedAndWillCoverBill) {
                enableChangeCard();
                disableChangeBank();
                disableChangeWallet();
            }
            // Online methods validate credits (when the wallet is enabled), since proceed can
            // charge the remainder to the method.
            validateZomatoCredits();
        } else if (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode()) {
            ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(unselectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setTextColor(unselectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.wallet_selector)).setTextColor(selectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.card_selector)).setTextColor(unselectedOptionColor);

            ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setText(unselectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setText(unselectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.wallet_selector)).setText(selectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.card_selector)).setText(unselectedRadioButtonText);
            if (!shouldHidePromoField) {
                mGetView.findViewById(R.id.apply_promo_container).setVisibility(View.VISIBLE);
                mGetView.findViewById(R.id.promo_disabled_container).setVisibility(View.GONE);
            }

            if (!creditsUsedAndWillCoverBill) {
                disableChangeCard();
                disableChangeBank();
                enableChangeWallet();
            }
            validateZomatoCredits();
        } else if (paymentType == PaymentType.NETBANKING.getCode()) {
            ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setTextColor(unselectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setTextColor(selectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.wallet_selector)).setTextColor(unselectedOptionColor);
            ((TextView) mGetView.findViewById(R.id.card_selector)).setTextColor(unselectedOptionColor);

            ((TextView) mGetView.findViewById(R.id.cash_on_delivery_selector)).setText(unselectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.netbanking_selector)).setText(selectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.wallet_selector)).setText(unselectedRadioButtonText);
            ((TextView) mGetView.findViewById(R.id.card_selector)).setText(unselectedRadioButtonText);
            if (!shouldHidePromoField) {
                mGetView.findViewById(R.id.apply_promo_container).setVisibility(View.VISIBLE);
                mGetView.findViewById(R.id.promo_disabled_container).setVisibility(View.GONE);
            }

            if (!creditsUsedAndWillCoverBill) {
                disableChangeCard();
                enableChangeBank();
                disableChangeWallet();
            }
            validateZomatoCredits();
        }
    }

    /**
     * Recomputes the total from the subclass, syncs the promo row, applies credits to get
     * mPayableAmount, rounds the total and shows the payable amount. Rounding formats with
     * Locale.US so the decimal separator is a dot that Double.valueOf can parse; 123.456 becomes
     * 123.46.
     */
    protected void refreshBillTotal() {
        mTotalAmount = getTotalAmount();
        displayPromo();
        useCredits();
        mTotalAmount = Double.valueOf(String.format(Locale.US, "%.2f", mTotalAmount));
        ((TextView) costTotalAmountContainer.findViewById(R.id.cost)).setText(PaymentUtils.formatAmount(currency, mPayableAmount, isCurrencySuffix));
        setPayButtonText();
    }

    /**
     * The voucher field decides the promo row state; applyPromo itself removes an invalid voucher.
     */
    private void displayPromo() {
        if (voucher != null) {
            applyPromo();
        } else {
            removePromo();
        }
    }

    /**
     * A valid voucher locks the field, shows its text and code in green, and swaps the apply
     * button for the cancel icon; an invalid one is removed instead.
     */
    private void applyPromo() {
        if (voucher != null && voucher.isValid()) {
            EditText promoEditText = (EditText) mGetView.findViewById(R.id.promo_text);
            promoEditText.setEnabled(false);
            promoEditText.setFocusable(false);
            promoEditText.setFocusableInTouchMode(false);
            promoEditText.setClickable(false);
            promoEditText.clearFocus();
            promoEditText.setTextColor(mActivity.getResources().getColor(R.color.color_green));
            promoEditText.setText(voucher.getVoucherDisplayText() + " (" + voucher.getCode() + ")");
            promoEditText.setSingleLine(false);
            promoEditText.setPadding(0, 0, 0, 0);
            mGetView.findViewById(R.id.cancel_promo).setVisibility(View.VISIBLE);
            mGetView.findViewById(R.id.apply_promo).setVisibility(View.GONE);
            isPromoApplied = true;
        } else {
            removePromo();
        }
    }

    /**
     * Restores the editable empty field and clears the voucher, the applied flag and the typed
     * code, so the next calculateCart sends no voucher.
     */
    private void removePromo() {
        mGetView.findViewById(R.id.cancel_promo).setVisibility(View.GONE);
        EditText promoEditText = (EditText) mGetView.findViewById(R.id.promo_text);
        promoEditText.setText("");
        promoEditText.clearFocus();
        promoEditText.setEnabled(true);
        promoEditText.setFocusable(true);
        promoEditText.setFocusableInTouchMode(true);
        promoEditText.setClickable(true);
        promoEditText.setTextColor(mActivity.getResources().getColor(R.color.color_black));
        promoEditText.setSingleLine(true);
        promoEditText.setPadding(0,
                mActivity.getResources().getDimensionPixelOffset(R.dimen.padding_regular),
                0, mActivity.getResources().getDimensionPixelOffset(R.dimen.padding_regular));
        mGetView.findViewById(R.id.apply_promo).setVisibility(View.VISIBLE);
        isPromoApplied = false;
        voucher = null;
        mPromoCodeEntered = "";
    }


    /**
     * Credits apply when selected, with a positive balance and a chosen method, and with cash only
     * when the balance covers the total. The deduction row shows the smaller of total and balance,
     * and the payable is total minus balance but not below zero: a total of 500 with balance 200
     * shows -200 and pays 300; with balance 800 it shows -500 and pays 0.
     */
    private void useCredits() {

        if (useZomatoCredits && zCredits != null && zCredits.getBalance() > 0 &&
                (paymentType != PaymentType.CASH_ON_DELVIERY.getCode() ||
                        (paymentType == PaymentType.CASH_ON_DELVIERY.getCode() && zCredits.getBalance() >= mTotalAmount)) &&
                (paymentType != -1)) {
            costZCreditsContainer.setVisibility(View.VISIBLE);
            double amount = (mTotalAmount > zCredits.getBalance()) ? zCredits.getBalance() : mTotalAmount;
            ((TextView) costZCreditsContainer.findViewById(R.id.cost)).setText(
                    "-" + PaymentUtils.formatAmount(currency, amount, isCurrencySuffix));
            mPayableAmount = Math.max(mTotalAmount - zCredits.getBalance(), 0);

        } else {
            mPayableAmount = mTotalAmount;
            costZCreditsContainer.setVisibility(View.GONE);
        }

        // Rounded to two decimals with the same Locale.US formatting as the total.
        mPayableAmount = Double.valueOf(String.format(Locale.US, "%.2f", mPayableAmount));
    }

    /**
     * The button is disabled with an insufficient-balance text when the selected external wallet's
     * balance is below the payable amount and its wallet method does not allow recharge. Otherwise
     * the main text shows the payable amount and the subtext names the next step for the method; a
     * payable of zero uses getTransactionString with no subtext.
     */
    private void setPayButtonText() {
        if (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode() && thirdPartyWalletEnabled && mThirdPartyWallet != null &&
                mThirdPartyWallet.getBalance() < mPayableAmount && getPaymentMethodForWallet(mThirdPartyWallet.getWalletType()) != null &&
                !getPaymentMethodForWallet(mThirdPartyWallet.getWalletType()).isRechargeEnabled()) {
            proceedButton.setEnable(false);
            proceedButton.setButtonCustomColor(mActivity.getResources().getColor(
                    R.color.color_text_grey));
            proceedButton.setButtonTextColor(mActivity.getResources().getColor(
                    R.color.color_white));
            proceedButton.setText(mActivity.getResources().getString(R.string.payment_insufficient_balance));

        } else {
            proceedButton.setEnable(true);
            proceedButton.setButtonTextColor(mActivity.getResources().getColor(
                    R.color.z_white_text_selector));
            proceedButton.setCustomBackgroundDrawable(
                    mActivity.getResources().getDrawable(R.drawable.feedback_green));
            // Rounded again, so a value that formats as 0.00 counts as zero and takes the
            // no-payment text.
            double totalPayable = Double.valueOf(String.format(Locale.US, "%.2f", mPayableAmount));
            if (totalPayable > 0) {
                String proceedToPay = mActivity.getResources().getString(R.string.payment_proceed_to_pay,
                        PaymentUtils.formatAmount(currency, mPayableAmount, isCurrencySuffix));
                if (paymentType == PaymentType.CASH_ON_DELVIERY.getCode()) {
                    proceedButton.setText(mActivity.getResources().getString(R.string.payment_pay_on_delivery,
                            PaymentUtils.formatAmount(currency, mPayableAmount, isCurrencySuffix)));
                    proceedButton.setSubtext(getCODSubtextString());
                } else if (paymentType == PaymentType.CARD.getCode()) {
                    if (mCard != null) {
                        if (mCard.needsRecache()) {
                            proceedButton.setText(proceedToPay);
                            proceedButton.setSubtext(mActivity.getResources().getString(R.string.payment_enter_cvv_next));
                        } else {
                            proceedButton.setText(proceedToPay);
                            proceedButton.setSubtext(mActivity.getResources().getString(R.string.payment_tap_to_complete_payment));
                        }
                    } else {
                        proceedButton.setText(proceedToPay);
                        proceedButton.setSubtext(mActivity.getResources().getString(R.string.payment_tap_to_add_card));
                    }
                } else if (paymentType == PaymentType.NETBANKING.getCode()) {
                    if (mSelectedBank != null && mSelectedBank.getBankId() > 0) {
                        proceedButton.setText(proceedToPay);
                        proceedButton.setSubtext(mActivity.getResources().getString(R.string.payment_enter_nb_details_next_step));
                    } else {
                        proceedButton.setText(proceedToPay);
                        proceedButton.setSubtext(mActivity.getResources().getString(R.string.payment_select_bank_next_step));
                    }
                } else if (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode() && thirdPartyWalletEnabled) {
                    if (mThirdPartyWallet != null) {
                        if (mThirdPartyWallet.getBalance() >= mPayableAmount) {
                            proceedButton.setText(proceedToPay);
                            proceedButton.setSubtext(mActivity.getResources().getString(R.string.payment_tap_to_complete_payment));
                        } else {
                            proceedButton.setText(proceedToPay);
                            proceedButton.setSubtext(mActivity.getResources().getString(R.string.payment_add_money_next_step));
                        }
                    } else {
                        proceedButton.setText(proceedToPay);
                        proceedButton.setSubtext(mActivity.getResources().getString(R.string.payment_link_wallet_next_step));
                    }
                } else {
                    proceedButton.setText(proceedToPay);
                }
            } else {
                proceedButton.setText(getTransactionString());
                proceedButton.setSubtext("");
            }
        }
    }


    /**
     * Matches by exact type and returns null when no wallet method has it; walletType is
     * dereferenced, so callers pass a non-null type.
     */
    private PaymentMethod getPaymentMethodForWallet(String walletType) {
        for (PaymentMethod method : mPaymentMethodsCollection.getWalletPaymentMethods()) {
            if (walletType.equals(method.getType())) {
                return method;
            }
        }
        return null;
    }

    /**
     * Id of the selected bank, card or wallet; 0 for cash, for no selection, or when the selected
     * object is missing.
     */
    protected int getPaymentMethodId() {
        if (paymentType == PaymentType.NETBANKING.getCode()) {
            if (mSelectedBank != null) {
                return mSelectedBank.getBankId();
            }
        } else if (paymentType == PaymentType.CARD.getCode()) {
            if (mCard != null) {
                return mCard.getCardId();
            }
        } else if (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode()) {
            if (mThirdPartyWallet != null) {
                return mThirdPartyWallet.getId();
            }
        }
        return 0;
    }

    /**
     * Empty unless card is the selected type and the card has a prefix.
     */
    protected String getCardFirstSixDigits(){
        if (paymentType == PaymentType.CARD.getCode()){
            if (mCard != null && mCard.getFirstSixDigits() != null){
                return mCard.getFirstSixDigits();
            }
        }
        return "";
    }

    /**
     * The external wallet is reported as "wallet" rather than its enum label; -1 falls back to
     * "cash" through fromCode.
     */
    protected String getPaymentMethodType() {
        if (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode()) {
            return "wallet";
        } else {
            return PaymentType.fromCode(paymentType).getLabel();
        }
    }

    /**
     * Saves what onActivityCreated restores: the savedState flag, the method code, the voucher
     * only while applied, and card, wallet and bank only with positive ids.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("savedState", true);
        if (isPromoApplied) {
            outState.putSerializable("voucher", voucher);
        }
        outState.putInt("paymentType", paymentType);
        if (mCard != null && mCard.getCardId() > 0) {
            outState.putSerializable("card", mCard);
        }
        if (mThirdPartyWallet != null && mThirdPartyWallet.getId() > 0) {
            outState.putSerializable("wallet", mThirdPartyWallet);
        }
        if (mSelectedBank != null && mSelectedBank.getBankId() > 0) {
            outState.putSerializable("bank", mSelectedBank);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Saves a device-only card before paying. It shows the progress overlay; on success with a
     * token it adds the token, card name, vault and prefix to requestData and pays, while an empty
     * token or an error hides the overlay and shows a toast. Callbacks arriving after the fragment
     * is detached are ignored.
     */
    private void saveCard(Bundle data) {
        new SaveCardTask(mCard) {

            @Override
            protected void onStart() {
                mGetView.findViewById(R.id.payment_detail_progress_container).setAlpha(1.0f);
                mGetView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(String cardToken) {
                if (!isAdded()) {
                    return;
                }
                // requestData and vault are held by the task itself
                if (requestData != null) {
                    if (!TextUtils.isEmpty(cardToken)) {
                        requestData.putString("card_token", cardToken);
                        requestData.putString("card_name", mCard.getCardName());
                        requestData.putString("vault", vault);
                        if(getCardFirstSixDigits() != null && getCardFirstSixDigits().trim().length() > 0){
                            requestData.putString("card_first_six_digits", getCardFirstSixDigits());
                        }
                        makePayment(requestData);
                        AddCardSuccessTracker.trackAddCardSuccessIfRed();
                    } else {
                        mGetView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.GONE);
                        Toast.makeText(mActivity, getResources().getString(R.string.err_occurred), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            protected void onError() {
                if (!isAdded()) {
                    return;
                }
                mGetView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.GONE);
                Toast.makeText(mActivity, getResources().getString(R.string.err_occurred), Toast.LENGTH_SHORT).show();
            }
        }.save(data, mCard.getVault());
    }

    /**
     * Entry point for every payment path in this class and for the extras returned by the CVV and
     * recharge screens.
     */
    void makePayment(Bundle data) {
        makeFormBuilderAndMakePayment(data);
    }

    /**
     * Copies only the recognised keys present in the Bundle into a form. Doubles are written with
     * two decimals in Locale.US (300.0 becomes "300.00"), ints as decimal strings, and vault only
     * when not empty. Other keys, such as total_amount or wallet_display_text, remain only in the
     * Bundle passed to the subclass.
     */
    private void makeFormBuilderAndMakePayment(Bundle data) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (data.containsKey("payment_method_type")) {
            formBuilder.add("payment_method_type", data.getString("payment_method_type"));
        }
        if (data.containsKey("payment_method_id")) {
            formBuilder.add("payment_method_id", data.getString("payment_method_id"));
        }
        if (data.containsKey("wallet_type")) {
            formBuilder.add("wallet_type", data.getString("wallet_type"));
        }
        if (data.containsKey("recharge_method_type")) {
            formBuilder.add("recharge_method_type", data.getString("recharge_method_type"));
        }
        if (data.containsKey("recharge_amount")) {
            formBuilder.add("recharge_amount", String.format(Locale.US, "%.2f", data.getDouble("recharge_amount", 0.0)));
        }
        if (data.containsKey("recharge")) {
            formBuilder.add("recharge", "" + data.getInt("recharge", 0));
        }
        if (data.containsKey("card_token")) {
            formBuilder.add("card_token", data.getString("card_token", ""));
        }
        if (data.containsKey("card_first_six_digits")) {
            formBuilder.add("card_first_six_digits", data.getString("card_first_six_digits", ""));
        }
        if (data.containsKey("card_name")) {
            formBuilder.add("card_name", data.getString("card_name", ""));
        }
        if (data.containsKey("voucher_code")) {
            formBuilder.add("voucher_code", data.getString("voucher_code", ""));
        }
        if (data.containsKey("retain_card")) {
            formBuilder.add("retain_card", "" + data.getInt("retain_card", 0));
        }
        if (data.containsKey("vault") && !TextUtils.isEmpty(data.getString("vault"))) {
            formBuilder.add("vault", data.getString("vault"));
        }
        if (data.containsKey("additional_recharge")) {
            formBuilder.add("additional_recharge", String.valueOf(data.getInt("additional_recharge", 0)));
        }
        if (data.containsKey("additional_recharge_amount")) {
            formBuilder.add("additional_recharge_amount", String.format(Locale.US, "%.2f", data.getDouble("additional_recharge_amount", 0.0)));
        }
        makePayment(data, formBuilder);
    }

    /**
     * Sends the payment; the subclass receives both the original Bundle and the built form.
     */
    abstract protected void makePayment(Bundle data, FormBody.Builder formBuilder);

    /**
     * zomatoSupport and removeZomatoSupport are called when the gateway-failure page is shown and
     * reverted.
     */
    abstract protected void zomatoSupport();

    abstract protected void removeZomatoSupport();

    /**
     * Called in onActivityCreated before the arguments are read.
     */
    abstract protected void setServiceType();

    /**
     * Called when a logged-out user taps the promo login row or the wallet option, or opens wallet
     * selection.
     */
    abstract protected void initiateLogin();

    abstract protected void jEventTracking(String event, String label, String value);

    /**
     * Builds the pay-click analytics event: restaurant details when a restaurant with a positive
     * id is set, the formatted total, credits used under the same rule as useCredits, the method,
     * the voucher and subclass discount data. Any Throwable is logged and swallowed, so proceed
     * continues to payment even if analytics fails.
     */
    private void logCleverTapEventO2PayClick(Bundle data) {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            if (mRestaurant != null && mRestaurant.getId() > 0) {
                properties.putAll(AnalyticsHelper.getRestaurantDetails(mRestaurant));
                properties.putAll(AnalyticsHelper.getChainParams(mRestaurant));
            }
            if (data.containsKey("total_amount")) {
                properties.put("OrderAmount", PaymentUtils.formatAmount(currency, data.getDouble("total_amount"), isCurrencySuffix));
            }
            if (useZomatoCredits && zCredits != null && zCredits.getBalance() > 0 &&
                    (paymentType != PaymentType.CASH_ON_DELVIERY.getCode() ||
                            (paymentType == PaymentType.CASH_ON_DELVIERY.getCode() && zCredits.getBalance() >= mTotalAmount)) &&
                    (paymentType != -1)) {
                // Same amount as the deduction row: the smaller of total and balance.
                double creditsUsed = (mTotalAmount > zCredits.getBalance()) ? zCredits.getBalance() : mTotalAmount;
                properties.put("CreditAmountUsed", PaymentUtils.formatAmount(currency, creditsUsed, isCurrencySuffix));
            }
            if (data.containsKey("payment_method_type")) {
                properties.put("PaymentMode", data.getString("payment_method_type"));
            }
            if (data.containsKey("voucher_code")) {
                properties.put("PromoCode", data.getString("voucher_code"));
            }
            properties.putAll(fetchDiscountDataForCleverTap());
            AnalyticsHelper.sendEvent(RequestConfig.builder()
                    .withEventName("O2PayClicked")
                    .withAttributes(properties)
                    .build());
        } catch (Throwable t) {
            CrashlyticsLogger.logException(t);
        }
    }

    /**
     * Hides both promo rows when promos are hidden; otherwise refreshPaymentViews decides which
     * row shows for the current method.
     */
    private void checkPromoFieldVisibility() {
        if (shouldHidePromoField) {
            mGetView.findViewById(R.id.apply_promo_container).setVisibility(View.GONE);
            mGetView.findViewById(R.id.promo_disabled_container).setVisibility(View.GONE);
        } else {
            refreshPaymentViews();
        }
    }

    /**
     * The first load, with no collection yet, shows an opaque overlay; a recalculation shows it at
     * half opacity, hides the cost rows and disables proceed until onCalculateCartSuccess.
     */
    protected void onCalculateCartStart() {
        if (mPaymentMethodsCollection == null) {
            mGetView.findViewById(R.id.payment_detail_progress_container).setAlpha(1.0f);
            mGetView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.VISIBLE);
        } else {
            mGetView.findViewById(R.id.payment_detail_progress_container).setAlpha(0.5f);
            mGetView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.VISIBLE);
            if (billSummaryContainer != null) {
                billSummaryContainer.findViewById(R.id.cost_container).setVisibility(View.GONE);
            }
            if (proceedButton != null)
                proceedButton.setEnable(false);
        }
    }

    /**
     * Removes the overlay, re-enables proceed and rebuilds the promo rows and bill summary;
     * applying a new collection is left to updatePaymentMethodsFromResponse.
     */
    protected void onCalculateCartSuccess() {
        if (mGetView.findViewById(R.id.payment_detail_progress_container).getVisibility() == View.VISIBLE) {
            mGetView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.GONE);
        }

        if (proceedButton != null) {
            proceedButton.setEnable(true);
        }
        checkPromoFieldVisibility();
        updateBillSummary();
    }

    /**
     * Shows and refills the summary, recomputes totals, then attempts the one-time credits
     * auto-apply, which reads the refreshed mTotalAmount.
     */
    private void updateBillSummary() {
        if (billSummaryContainer != null) {
            billSummaryContainer.findViewById(R.id.cost_container).setVisibility(View.VISIBLE);
            setCostInfo(billSummaryContainer);
        }
        refreshBillTotal();
        autoApplyZCredits();
    }

    /**
     * Rebuilds the summary from billInfoList by type: total lines set mTotalAmount and the total
     * row, subtotals fill the bill row, dish and bogo_dish lines only feed the savings math, and
     * every other line becomes an extra row inserted at the top, so extras appear in reverse list
     * order. Discount types add to the savings figure.
     */
    private void setCostInfo(View billSummary) {
        ((ViewGroup) billSummary.findViewById(R.id.extra_costs_container)).removeAllViews();

        if (billInfoList != null && billInfoList.size() > 0) {
            double totalSavings = 0;
            double regDishesTotal = 0;
            double bogoDishesTotal = 0;
            for (BillInfo bdata : billInfoList) {
                if (   "total_user".equalsIgnoreCase(bdata.getType())
                    || "total_cost".equalsIgnoreCase(bdata.getType()) ) {
                    mTotalAmount = bdata.getAmount();
                    ((TextView) costTotalAmountContainer.findViewById(R.id.cost)).setText(bdata.getDisplayAmount());
                    ((TextView) costTotalAmountContainer.findViewById(R.id.cost_text)).setText(bdata.getTitle());
                } else if ( "subtotal".equalsIgnoreCase(bdata.getType()) ||
                            "subtotal2".equalsIgnoreCase(bdata.getType())) {
                    costBillAmountContainer.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_small), 0, 0);
                    ((TextView) costBillAmountContainer.findViewById(R.id.cost)).setText(bdata.getDisplayAmount());
                    ((TextView) costBillAmountContainer.findViewById(R.id.cost_text)).setText(bdata.getTitle());
                    costBillAmountContainer.setVisibility(View.VISIBLE);
                } else if("dish".equalsIgnoreCase(bdata.getType())){
                    // Regular dishes count in both totals and free dishes only in the second, so
                    // the difference is the buy-one-get-one saving: a 200 dish with a 200 free
                    // dish gives 200 and 400, a saving of 200.
                    regDishesTotal = regDishesTotal + bdata.getAmount();
                    bogoDishesTotal = bogoDishesTotal + bdata.getAmount();
                } else if("bogo_dish".equalsIgnoreCase(bdata.getType())){
                  bogoDishesTotal = bogoDishesTotal + bdata.getAmount();
                }
                else {
                    View costView = mInflater.inflate(R.layout.zpayments_cost_snippet, null);
                    costView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_small), 0, 0);
                    ((TextView) costView.findViewById(R.id.cost)).setText(bdata.getDisplayAmount());
                    ((TextView) costView.findViewById(R.id.cost_text)).setText(bdata.getTitle());

                    if(isDiscountType(bdata)){
                        totalSavings += bdata.getAmount();
                    }

                    if ("extra".equalsIgnoreCase(bdata.getType())) {
                        ((TextView) costView.findViewById(R.id.cost)).setTextColor(getResources().getColor(R.color.color_red));
                        ((TextView) costView.findViewById(R.id.cost_text)).setTextColor(getResources().getColor(R.color.color_red));
                    } else if ("salt_discount".equalsIgnoreCase(bdata.getType())) {
                        ((TextView) costView.findViewById(R.id.cost)).setTextColor(getResources().getColor(R.color.color_green));
                        ((TextView) costView.findViewById(R.id.cost_text)).setTextColor(getResources().getColor(R.color.color_green));
                    }
                    ((ViewGroup) billSummary.findViewById(R.id.extra_costs_container)).addView(costView, 0);
                }


            }
            // The savings row shows only when that difference is positive; other discounts are
            // added to the shown figure but never show the row alone. With a 50 promo added, the
            // example above reads 250.
            double bogoDiscounts=(bogoDishesTotal-regDishesTotal);
            totalSavings+=bogoDiscounts;
            if(bogoDiscounts>0){
                totalSavingsSeperator.setVisibility(View.VISIBLE);
                totalSavingsContainer.setVisibility(View.VISIBLE);
                ((ZTextView) totalSavingsContainer.findViewById(R.id.cost_text)).setText(ResourceUtils.getString(R.string.payment_bogo_your_total_savings));
                ((ZTextView) totalSavingsContainer.findViewById(R.id.cost)).setText(PaymentUtils.formatAmount(currency, totalSavings, isCurrencySuffix));
            }else{
                totalSavingsSeperator.setVisibility(View.GONE);
                totalSavingsContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Line types counted as savings, matched case-insensitively.
     */
    private boolean isDiscountType(BillInfo bdata) {
      return  "salt_discount".equalsIgnoreCase(bdata.getType()) ||
                "salt_discounts".equalsIgnoreCase(bdata.getType()) ||
              "voucher_discount".equalsIgnoreCase(bdata.getType()) ||
              "voucher_discounts".equalsIgnoreCase(bdata.getType()) ||
              "dominos_coupon".equalsIgnoreCase(bdata.getType()) ||
              "promo".equalsIgnoreCase(bdata.getType());

    }

    /**
     * Builds the cart request: the typed code, the current method type and id, a one-time removal
     * notice for a cancelled voucher, include_payment_info when no collection is loaded, the card
     * prefix for a selected card, and the applied voucher's id.
     */
    private void calculateCart() {
         FormBody.Builder formBuilder = new FormBody.Builder();
        if (!TextUtils.isEmpty(mPromoCodeEntered)) {
            formBuilder.add("voucher_code", mPromoCodeEntered);
        }
        formBuilder.add("payment_method_type", getPaymentMethodType());
        formBuilder.add("payment_method_id", "" + getPaymentMethodId());
        if (isPromoCancelled && removedVoucher != null) {
            formBuilder.add("removed_voucher_code", removedVoucher.getCode());
            formBuilder.add("is_voucher_removed", "1");
            // Cleared right after being added, so the removal is reported in only one request.
            isPromoCancelled = false;
            removedVoucher = null;
        }

        if(mPaymentMethodsCollection == null){
            formBuilder.add("include_payment_info",  "1");
        }

        if(paymentType == PaymentType.CARD.getCode() && mCard != null && !TextUtils.isEmpty(mCard.getFirstSixDigits())){
            formBuilder.add("card_first_six_digits", mCard.getFirstSixDigits());
        }

        if(voucher != null && isPromoApplied){
            formBuilder.add("voucher_id", "" + voucher.getVoucherId());
        }

        calculateCart(formBuilder);
    }


    abstract protected void calculateCart(FormBody.Builder formBuilder);

    /**
     * Opens the payment web view with request code 910; onActivityResult handles result 998 as a
     * cancelled transaction and 997 as a gateway failure.
     */
    public void authenticatePayment(Bundle requestBundle) {
        Intent intent = new Intent(mActivity, PaymentWebviewActivity.class);
        intent.putExtras(requestBundle);
        startActivityForResult(intent, 910);
    }

    /**
     * Order total read by setupPaymentViews and on every refreshBillTotal.
     */
    abstract protected double getTotalAmount();

    abstract protected boolean isUserLoggedIn();

    /**
     * Returning true lets the subclass consume the back key before the promo check runs.
     */
    abstract protected boolean onBackPressedKey();

    abstract protected void gaTracking(String category, String action, String label);

    abstract protected String getCODSubtextString();

    abstract protected String getTransactionString();

    abstract protected HashMap<String, Object> fetchDiscountDataForCleverTap();

    /**
     * Lets the subclass handle back first, then hides the keyboard. With an applied promo it asks
     * for confirmation and consumes the key; otherwise back is tracked and not consumed.
     * isCrossClicked is cleared so that confirming removal repeats the back press.
     */
    @Override
    public boolean onBackPressed() {
        if (isAdded()) {
            if (onBackPressedKey()) {
                return true;
            }

            InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mGetView.getWindowToken(), 0);

            isCrossClicked = false;
            if (isPromoApplied) {
                removePromoCodeDialog("", getResources().getString(R.string.payment_remove_promo_code));
                return true;
            }
        }
        gaTracking("O2_CHECKOUT_FLOW", "Back", "Pay");
        return false;
    }

    protected abstract void paymentFailed();

    protected abstract void paymentSuccessful();


    /**
     * Requests a refresh of the known wallet balances on each resume while the view exists, and
     * refetches all payment methods once after a login that happened while away.
     */
    @Override
    public void onResume() {
        if (mGetView != null) {
            refreshWallets(false);
            if (mUserLoggedCallbackReceived) {
                refreshPaymentMethods();
                mUserLoggedCallbackReceived = false;
            }
        }
        super.onResume();
    }

    private void refreshPaymentMethods() {

        // Starting a refresh resets paymentType to -1, so setPaymentOptions chooses a default
        // again from the new data.
        RefreshPaymentMethodsTask refreshPaymentMethodsTask = new RefreshPaymentMethodsTask() {
            @Override
            protected void onStart() {
                refreshingPaymentDetails = true;
                paymentType = -1;
                mGetView.findViewById(R.id.payment_detail_progress_container).setAlpha(1.0f);
                mGetView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(PaymentDetails paymentMethodsList) {
                // The collection is stored even if the fragment has been detached; views update
                // only while attached, and only when the result carries saved cards or wallets.
                mPaymentMethodsCollection = paymentMethodsList;
                if (!isAdded()) {
                    return;
                }
                mGetView.findViewById(R.id.payment_detail_progress_container).setVisibility(View.GONE);
                if (mPaymentMethodsCollection != null &&
                        (mPaymentMethodsCollection.getSavedCards() != null || mPaymentMethodsCollection.getWallets() != null)) {
                    refreshingPaymentDetails = false;
                    updatePaymentMethodCollection();

                }
            }
        };
        // Uses the thread pool executor, so the task runs in parallel instead of behind other
        // AsyncTasks on the default serial executor.
        refreshPaymentMethodsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Replaces the selected external wallet and each collection entry that shares an id with an
     * updated wallet; a null list changes nothing.
     */
    private void updateWallets(ArrayList<Wallet> updatedWallets) {


        if (updatedWallets == null) {
            return;
        }

        for (Wallet wallet : updatedWallets) {

            if (mThirdPartyWallet != null && mThirdPartyWallet.getId() > 0 &&
                    mThirdPartyWallet.getId() == wallet.getId()) {
                mThirdPartyWallet = wallet;
            }
            if (mPaymentMethodsCollection != null && mPaymentMethodsCollection.getWallets() != null) {
                for (int i = 0; i < mPaymentMethodsCollection.getWallets().size(); i++) {
                    if ((mPaymentMethodsCollection.getWallets().get(i) != null) && wallet.getId() == mPaymentMethodsCollection.getWallets().get(i).getId()) {
                        mPaymentMethodsCollection.getWallets().set(i, wallet);
                    }
                }
            }
        }
    }

    /**
     * Non-compulsory refreshes send the ids of the credits wallet and the selected wallet, and
     * stop when neither exists: ids 12 and 34 give "12,34", credits alone give "12,". Compulsory
     * refreshes send an empty id list.
     */
    protected void refreshWallets(boolean compulsory) {
        String ids = "";
        if (!compulsory) {
            if (zCredits != null && zCredits.getId() > 0) {
                ids = zCredits.getId() + ",";
            }

            if (mThirdPartyWallet != null && mThirdPartyWallet.getId() > 0) {
                ids += mThirdPartyWallet.getId();
            }

            if (ids.trim().length() < 1) {
                return;
            }
        }

        new WalletTask() {
            // Remembers whether the wallet change link was visible before the loader replaced it.
            boolean wasChangeVisible;

            @Override
            protected void onStart() {
                // Errors while showing the loaders are printed and sent to Crashlytics instead of
                // propagating.
                try {
                    if (walletEnabled) {
                        mGetView.findViewById(R.id.credits_loader).setVisibility(View.VISIBLE);
                        creditsContainer.setEnabled(false);
                    }
                    if (thirdPartyWalletEnabled && mThirdPartyWallet != null && mThirdPartyWallet.getId() > 0) {
                        wasChangeVisible = mGetView.findViewById(R.id.wallet_change).getVisibility() == View.VISIBLE;
                        mGetView.findViewById(R.id.wallet_change).setVisibility(View.GONE);
                        mGetView.findViewById(R.id.wallet_loader).setVisibility(View.VISIBLE);
                        thirdPartyWalletContainer.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }

            }

            @Override
            protected void onEnd() {
                if (!isAdded()) {
                    return;
                }
                mGetView.findViewById(R.id.credits_loader).setVisibility(View.GONE);

                // The change link comes back only if it was visible before and the external wallet
                // is still the selected method.
                if (wasChangeVisible) {
                    if (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode()) {
                        mGetView.findViewById(R.id.wallet_change).setVisibility(View.VISIBLE);
                    }
                }
                mGetView.findViewById(R.id.wallet_loader).setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(ArrayList<Wallet> result) {
                if (!isAdded()) {
                    return;
                }
                // Both containers are disabled first and re-enabled below only when their wallets
                // remain usable.
                thirdPartyWalletContainer.setEnabled(false);
                creditsContainer.setEnabled(false);

                updateWallets(result);
                setZomatoCreditsWallet();
                displayWalletInfo();
                displayZomatoWalletInfo();

                // The external option stays tappable when its method is enabled and the wallet is
                // either unset or has a positive id; otherwise it is disabled and, if it was
                // selected, a fallback method is chosen.
                if (((mThirdPartyWallet != null && mThirdPartyWallet.getId() > 0) ||
                        (mThirdPartyWallet == null)) && thirdPartyWalletEnabled) {
                    thirdPartyWalletContainer.setEnabled(true);
                } else {
                    thirdPartyWalletContainer.setEnabled(false);
                    if (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode()) {
                        setFallbackPaymentMethod();
                        refreshPaymentViews();
                        refreshBillTotal();
                    }
                }

                // Without a usable credits wallet the credits row is greyed, and credits in use
                // are dropped with a fallback method chosen. Otherwise the row is enabled, green
                // when the balance is positive, and credits are validated for the current method,
                // with cash allowed only when the balance covers the total.
                if (!((zCredits != null && zCredits.getId() > 0) && walletEnabled)) {
                    ((TextView) mGetView.findViewById(R.id.credits_text)).setTextColor(
                            mActivity.getResources().getColor(ZTextView.DEFAULT_TEXT_COLOR));
                    creditsContainer.setEnabled(false);
                    creditsContainer.setAlpha(0.5f);
                    if (useZomatoCredits) {
                        useZomatoCredits = false;
                        setFallbackPaymentMethod();
                        refreshPaymentViews();
                        refreshBillTotal();
                    }
                } else {
                    if (zCredits.getBalance() > 0) {
                        ((TextView) mGetView.findViewById(R.id.credits_text)).setTextColor(
                                mActivity.getResources().getColor(R.color.color_green));
                    } else {
                        ((TextView) mGetView.findViewById(R.id.credits_text)).setTextColor(
                                mActivity.getResources().getColor(ZTextView.DEFAULT_TEXT_COLOR));
                    }
                    creditsContainer.setEnabled(true);
                    creditsContainer.setAlpha(1f);
                    if (paymentType == PaymentType.CARD.getCode() || paymentType == PaymentType.NETBANKING.getCode()) {
                        validateZomatoCredits();
                    } else if (paymentType == PaymentType.THIRD_PARTY_WALLET.getCode()) {
                        validateZomatoCredits();
                    } else if (paymentType == PaymentType.CASH_ON_DELVIERY.getCode()) {
                        validateOrInvalidateZomatoCredits();
                    }
                }
            }

            @Override
            protected void onError() {

            }
        }.refreshWalletAsync(PaymentsSession.getInstance().getMode(), ids);
    }

    /**
     * Handles results from the selection, web view, recharge and CVV screens, then passes every
     * result on to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_SELECT_CARD) {
            if ((resultCode == RESPONSE_CODE_CARD_CREATED || resultCode == RESPONSE_CODE_CARD_SELECTED) && intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("card") && extras.getSerializable("card") instanceof SavedCard) {
                    final SavedCard card = (SavedCard) extras.getSerializable("card");
                    // A collection returned by the selection screen replaces the current one.
                    if (extras.containsKey("paymentMethodsCollection")) {
                        mPaymentMethodsCollection = (PaymentDetails) extras.getSerializable("paymentMethodsCollection");
                    }

                    // A newly created card is appended to the collection before setCardInfo
                    // selects it.
                    if (resultCode == RESPONSE_CODE_CARD_CREATED && mPaymentMethodsCollection != null) {
                        mPaymentMethodsCollection.getSavedCards().add(card);
                        jEventTracking("CardAdded", card.getLastFourDigits(), "");
                    }
                    setCardInfo(card);
                    if (cardEnabled) {
                        // The forced tag makes the tap handler select the card even when card was
                        // already the method; the handler clears the tag.
                        cardContainer.setTag("forced");
                        cardContainer.performClick();
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_WALLET) {
            if ((resultCode == RESPONSE_CODE_WALLET_CREATED || resultCode == RESPONSE_CODE_WALLET_SELECTED)
                    && intent != null && intent.getExtras() != null &&
                    intent.getExtras().containsKey("wallet") && intent.getExtras().getSerializable("wallet") instanceof Wallet) {
                Wallet wallet = (Wallet) intent.getExtras().getSerializable("wallet");
                if (intent.getExtras().containsKey("paymentMethodsCollection")) {
                    mPaymentMethodsCollection = (PaymentDetails) intent.getExtras().getSerializable("paymentMethodsCollection");
                }
                // Only external wallets are taken; a returned self wallet is ignored.
                if (wallet.getWalletType() != null && !wallet.getWalletType().equals("self")) {
                    if (resultCode == RESPONSE_CODE_WALLET_CREATED && mPaymentMethodsCollection != null) {
                        mPaymentMethodsCollection.getWallets().add(wallet);
                        jEventTracking("WalletAdded", String.valueOf(wallet.getId()), "");
                    }
                    // The id is kept so later renders of the options reselect this wallet.
                    mSelectedWalletID = wallet.getId();
                    setWalletInfo(wallet.getId());
                    if (thirdPartyWalletEnabled) {
                        thirdPartyWalletContainer.setTag("forced");
                        thirdPartyWalletContainer.performClick();
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_BANK) {
            // Only the returned bankId is read; 0 is stored in mSelectedBankID but selects
            // nothing.
            if (resultCode == Activity.RESULT_OK && isAdded()) {
                if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("bankId")) {
                    int bankId = intent.getExtras().getInt("bankId", 0);
                    mSelectedBankID = bankId;
                    if (bankId > 0) {
                        setBankInfo(bankId);
                        if (netbankingEnabled) {
                            netbankingContainer.setTag("forced");
                            netbankingContainer.performClick();
                        }
                    }
                }
            }
        } else if (requestCode == 910) {
            // 998 shows the cancelled alert and reverts a shown failure page; 997 shows the
            // failure page. Both then call paymentFailed, and other results for 910 are ignored
            // here.
            if (resultCode == 998) {
                showAlert(mActivity.getResources().getString(R.string.payment_transaction_cancelled));
                setUpTransactionCancelledPage();
                paymentFailed();
            } else if (resultCode == 997) {
                hasPaymentGatewayFailed = true;
                setUpPaymentGatewayFailurePage(intent);
                paymentFailed();
            }
        } else if (requestCode == 133) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && intent.getExtras() != null) {
                    Bundle data = intent.getExtras();
                    makePayment(data);
                }
            }
        } else if (requestCode == REQUEST_CODE_CARD_CVV) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && intent.getExtras() != null) {
                    Bundle data = intent.getExtras();
                    makePayment(data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Splits desc at "<b>": the part before the first marker becomes the message and the next part
     * the hint, so "Payment failed<b>Try again" gives "Payment failed" and "Try again". The bill
     * summary header and cost container then move to the end of their parent, the option header
     * and banner are hidden, zomatoSupport runs, and the restaurant snippet appears when a
     * restaurant is set.
     */
    private void setUpPaymentGatewayFailurePage(Intent intent) {
        if (intent != null) {
            hasPaymentGatewayFailed = true;
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("desc") && !TextUtils.isEmpty(bundle.getString("desc"))) {
                    String result[];
                    String desc = bundle.getString("desc");
                    result = desc.split("<b>");
                    if (result.length >= 1) {
                        if (!TextUtils.isEmpty(result[0])) {
                            ZTextView paymentFailureMessageTextView = (ZTextView) mGetView.findViewById(R.id.tv_payment_failure_message);
                            paymentFailureMessageTextView.setText(result[0]);
                        }
                    }
                    if (result.length >= 2) {
                        if (!TextUtils.isEmpty(result[1])) {
                            ZTextView paymentFailuremessageHint = (ZTextView) mGetView.findViewById(R.id.tv_payment_failure_hint);
                            paymentFailuremessageHint.setText(result[1]);
                        }
                    }
                }
            }
        }
        mGetView.findViewById(R.id.payment_gateway_failure_view_container).setVisibility(View.VISIBLE);
        View costContainerChildView = mGetView.findViewById(R.id.bill_summary_header_container);
        View costContainerParentView = mGetView.findViewById(R.id.cost_container);

        // Removing both views and re-adding them at getChildCount places them last, header before
        // costs.
        ViewGroup parentView = (ViewGroup) costContainerChildView.getParent();
        parentView.removeView(costContainerChildView);
        parentView.removeView(costContainerParentView);
        parentView.addView(costContainerChildView, parentView.getChildCount());
        parentView.addView(costContainerParentView, parentView.getChildCount());

        mGetView.findViewById(R.id.payment_option_header).setVisibility(View.GONE);
        mGetView.findViewById(R.id.bannerLayout).setVisibility(View.GONE);
        zomatoSupport();
        if (mRestaurant != null) {
            ((RestaurantSnippet) mGetView.findViewById(R.id.restaurant_snippet)).setVisibility(View.VISIBLE);
            ((RestaurantSnippet) mGetView.findViewById(R.id.restaurant_snippet)).setRestaurant(mRestaurant);
        } else {
            mGetView.findViewById(R.id.restaurant_snippet).setVisibility(View.GONE);
        }
    }

    /**
     * Reverts only while a failure page is shown.
     */
    private void setUpTransactionCancelledPage() {
        if (hasPaymentGatewayFailed) {
            revertPaymentGatewayFailureScreen();
        }
    }

    /**
     * Undoes the failure layout: the summary returns after the banner (indexes 1 and 2) when the
     * collection's banner has a title, or to the top (0 and 1) otherwise, and the failure state is
     * cleared.
     */
    private void revertPaymentGatewayFailureScreen() {
        mGetView.findViewById(R.id.payment_gateway_failure_view_container).setVisibility(View.GONE);
        View costContainerChildView = mGetView.findViewById(R.id.bill_summary_header_container);
        View costContainerParentView = mGetView.findViewById(R.id.cost_container);
        ViewGroup parentView = (ViewGroup) costContainerChildView.getParent();
        parentView.removeView(costContainerChildView);
        parentView.removeView(costContainerParentView);
        mGetView.findViewById(R.id.payment_option_header).setVisibility(View.VISIBLE);
        if (mPaymentMethodsCollection != null && mPaymentMethodsCollection.getBanner() != null &&
                ((mPaymentMethodsCollection.getBanner() != null) &&
                        (mPaymentMethodsCollection.getBanner().getTitle() != null) && (mPaymentMethodsCollection.getBanner().getTitle().length()) > 0)) {
            mGetView.findViewById(R.id.bannerLayout).setVisibility(View.VISIBLE);
            parentView.addView(costContainerChildView, 1);
            parentView.addView(costContainerParentView, 2);
        } else {
            mGetView.findViewById(R.id.bannerLayout).setVisibility(View.GONE);
            parentView.addView(costContainerChildView, 0);
            parentView.addView(costContainerParentView, 1);
        }
        mGetView.findViewById(R.id.restaurant_snippet).setVisibility(View.GONE);
        removeZomatoSupport();
        hasPaymentGatewayFailed = false;
    }


    /**
     * Unregisters the listener added in setUpUserLoggedInCallBack; the field is null when the user
     * was logged in at setup.
     */
    @Override
    public void onDestroy() {
        destroyed = true;
        LoginListeners.removeLoginListener(mUserLoggedInCallBack);
        super.onDestroy();
    }
}
