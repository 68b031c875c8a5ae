/*
 * Drives the cart's promo-code field by moving a PromoEditText between three states: editable
 * (removePromo), locked with an applied voucher (applyPromo), and locked with an error
 * (showError). bind chooses the state from PromoRvData: an error message wins, then a valid
 * voucher, and otherwise the editable state. It then decides whether input is disabled, blocked
 * with an alert, or enabled. Typed text is mirrored into promo. clickApplyPromo sends the text
 * only for a logged-in user with non-empty input, and otherwise opens login. The constructor
 * registers for login callbacks, so destroy must unregister the holder.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Fade;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.loginless.UserLoggedInCallBackType;
import com.library.zomato.ordering.loginless.UserLoggedInCallbacks;
import com.library.zomato.ordering.nitro.cart.cartBase.DisabledPromoOrCreditsClickListener;
import com.library.zomato.ordering.nitro.cart.cartBase.PromoListener;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoRvData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.cart.PromoAlert;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.ui.android.nitro.editText.PromoEditText;

public class PromoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both icon strings are read from resources once, when the class loads. The success icon is
     * used for every non-error state; only its colour changes.
     */
    public static final String SUCCESS_ICON = ResourceUtils.getString(R.string.iconfont_offer_new);
    public static final String FAILURE_ICON = ResourceUtils.getString(R.string.iconfont_alert_new_fill);
    private final Context context;
    FrameLayout rootLayout;
    PromoEditText promoEditText;
    View editTextContainer;
    DisabledPromoOrCreditsClickListener disabledPromoOrCreditsClickListener;
    PromoListener promoListener;
    /**
     * Mirror of the field text, updated by the text watcher and cleared on remove. clickApplyPromo
     * tests this copy for emptiness but sends promoEditText.getText().
     */
    String promo = "";
    /**
     * Both right-action listeners are built once. The remove listener is installed by applyPromo
     * and showError, and the apply listener by removePromo.
     */
    private View.OnClickListener removeListener;
    private View.OnClickListener applyListener;
    private PromoRvData promoRvData;

    public PromoViewHolder(View itemView, final PromoListener promoListener, DisabledPromoOrCreditsClickListener disabledPromoOrCreditsClickListener) {
        super(itemView);
        context = itemView.getContext();
        rootLayout = (FrameLayout) itemView.findViewById(R.id.root_frame_layout);
        promoEditText = (PromoEditText) itemView.findViewById(R.id.promo_edit_text);
        editTextContainer = itemView.findViewById(R.id.edit_text_container);

        this.disabledPromoOrCreditsClickListener = disabledPromoOrCreditsClickListener;
        this.promoListener = promoListener;

        removeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the field to editable with empty text, then clears the mirrored text
                // before notifying the listener. As a result, clickApplyPromo sees empty input
                // until the user types again.
                removePromo("");
                promo = "";

                if (promoListener != null)
                    promoListener.onRemoveClicked();
            }
        };

        applyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 clickApplyPromo();
            }
        };

        // Registers this holder so userLoggedin, which is annotated for the REFRESH action, can be
        // called after login. destroy undoes this registration.
        UserLoggedInCallbacks.register(this);
    }

    public void bind(final PromoRvData promoRvData) {

        // Kept so setDefaultMessage can read it when the field is reset.
        this.promoRvData = promoRvData;

        promoEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action behaves like the apply button, then hides the
                // keyboard and drops focus. Returning true consumes the action; any other action
                // returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clickApplyPromo();
                    InputMethodManager in = (InputMethodManager) context.
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (v != null) {
                        in.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        v.clearFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        promoEditText.setRightIcon(SUCCESS_ICON, ResourceUtils.getColor(R.color.z_color_blue));
        // The hint falls back to refer_have_a_promo_code when there is no voucher or the voucher's
        // hint is empty.
        String editTextHint = (promoRvData.getzVoucher() != null && !TextUtils.isEmpty(promoRvData.getzVoucher().getHint())) ?
                promoRvData.getzVoucher().getHint()
                : ResourceUtils.getString(R.string.refer_have_a_promo_code);
        promoEditText.setEditTextHint(editTextHint);

        // An error message takes priority. The field is locked showing the error, and bind returns
        // early, so the text watcher and the disable, alert and enable handling below are skipped
        // for this bind.
        if (!TextUtils.isEmpty(promoRvData.getErrorMessage())) {
            showError(promoRvData.getPromoCodeEntered(), promoRvData.getErrorMessage());
            return;
        }
        // In effect, a non-null valid voucher is shown locked, and a null or invalid one resets
        // the field to editable with empty text.
        if (promoRvData.getzVoucher() != null && (promoRvData.getzVoucher() == null || promoRvData.getzVoucher().isValid()))
            applyPromo(promoRvData.getzVoucher(), promoRvData.isDontChangeUnderLineColor());
        else
            removePromo("");

        promoEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                promo = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // There are three cases. A voucher with a disable-promo field greys the icon, blocks
        // typing and reports that field on tap. Otherwise, the hide-promo flag makes a tap raise a
        // "promo cannot be applied" alert with change and cancel labels. In all other cases input
        // is enabled. The middle case leaves the input's enabled state as it already was.
        if (promoRvData.getzVoucher() != null && promoRvData.getzVoucher().getDisablePromoField() != null) {
            promoEditText.setRightIcon(SUCCESS_ICON, ResourceUtils.getColor(R.color.color_text_grey));
            promoEditText.disableInput();
            promoEditText.setOnClickListenerOnEditText(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disabledPromoOrCreditsClickListener.onDisabledPromoOrCreditsClicked(promoRvData.getzVoucher().getDisablePromoField());
                }
            });
        } else if (promoRvData.isShouldHidePromoField()) {
            promoEditText.setOnClickListenerOnEditText(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PromoAlert promoAlert = new PromoAlert();
                    promoAlert.setTitle(ResourceUtils.getString(R.string.promo_cannot_be_applied));
                    promoAlert.setButtonLabel(ResourceUtils.getString(R.string.change));
                    promoAlert.setCancelButtonLabel(ResourceUtils.getString(R.string.cancel));
                    promoAlert.setMessage(ResourceUtils.getString(R.string.promo_cod_disabled_detail));
                    promoAlert.setDismissed(true);
                    disabledPromoOrCreditsClickListener.onDisabledPromoOrCreditsClicked(promoAlert);
                }
            });
        } else {
            promoEditText.enableInput();
        }
    }

    /**
     * Does nothing when there is no listener. A logged-out user is sent to login with REFRESH, so
     * userLoggedin retries this method afterwards. A logged-in user with empty text is ignored.
     */
    private void clickApplyPromo() {
        if (promoListener != null) {
            if (ZUtil.isUserLoggedIn()) {
                if (!TextUtils.isEmpty(promo)) {
                    promoListener.onApplyClicked(promoEditText.getText());
                }
            } else {
                ZUtil.openLogin(context, UserLoggedInAction.REFRESH);
            }
        }
    }

    private void setDefaultMessage() {
        // The grey default message appears only when data is bound, asks for the default message
        // and comes from an order. Otherwise the message is cleared, and refreshMessage applies
        // either result.
        if (promoRvData != null && promoRvData.showDefaultMessage() && promoRvData.isFromOrder()) {
            promoEditText.setUnderLineColor(ResourceUtils.getColor(R.color.z_color_separator));
            promoEditText.setMessage(ResourceUtils.getString(R.string.default_promo_message));
            promoEditText.setErrorTextColor(ResourceUtils.getColor(R.color.color_text_grey));
        } else {
            promoEditText.setMessage("");
        }
        promoEditText.refreshMessage();
    }

    private void applyPromo(PromoCoupon zVoucher, boolean isFromOrder) {
        // An invalid or null voucher leaves the field untouched. A valid one locks the field so it
        // is disabled, unfocusable and unclickable, and switches the right action to remove.
        if (zVoucher != null && zVoucher.isValid()) {
            promoEditText.setLockedMode();
            promoEditText.setEnabled(false);
            promoEditText.setFocusable(false);
            promoEditText.setFocusableInTouchMode(false);
            promoEditText.setClickable(false);
            promoEditText.clearFocus();
            // When true, this pins the underline colour; removePromo releases it again.
            if (isFromOrder)
                promoEditText.setDontChangeUnderLineColor(true);
            promoEditText.setUnderLineColor(ResourceUtils.getColor(R.color.z_color_separator));
            promoEditText.showRemoveAction();
            promoEditText.setMessage(zVoucher.getBottomText());
            // Color.parseColor throws IllegalArgumentException for an unparsable string; only a
            // null value falls back to green.
            promoEditText.setErrorTextColor(zVoucher.getBottomTextColor() != null
                    ? Color.parseColor(zVoucher.getBottomTextColor())
                    : ResourceUtils.getColor(R.color.z_color_green));
            // The display text is preferred, and the raw voucher code is shown when the display
            // text is empty.
            promoEditText.setText(TextUtils.isEmpty(zVoucher.getVoucherDisplayText()) ? zVoucher.getCode() : zVoucher.getVoucherDisplayText());
            promoEditText.setOnRightActionClickListener(removeListener);

            editTextContainer.setVisibility(View.VISIBLE);

            promoEditText.setTextColor(ResourceUtils.getColor(R.color.z_color_blue));
            promoEditText.setRightIcon(SUCCESS_ICON, ResourceUtils.getColor(R.color.z_color_blue));
        }
    }

    private void removePromo(String promoText) {
        // Turns back on every flag that applyPromo and showError turn off, and releases the
        // underline pin, so the field can leave either locked state. setDefaultMessage runs last,
        // so its grey text colour can replace the red set just above.
        promoEditText.setEditMode();
        promoEditText.setText(promoText);
        promoEditText.setError(null);
        promoEditText.clearFocus();
        promoEditText.setEnabled(true);
        promoEditText.setFocusable(true);
        promoEditText.setFocusableInTouchMode(true);
        promoEditText.setClickable(true);
        promoEditText.resetErrorState();
        promoEditText.setDontChangeUnderLineColor(false);
        promoEditText.showApplyAction();
        promoEditText.setOnRightActionClickListener(applyListener);
        promoEditText.setUnderLineColor(ResourceUtils.getColor(R.color.z_color_separator));
        promoEditText.setErrorTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
        promoEditText.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
        promoEditText.setRightIcon(SUCCESS_ICON, ResourceUtils.getColor(R.color.z_color_blue));
        setDefaultMessage();
    }

    private void showError(String promoCode, String errorMessage) {

        // An empty promoCode keeps whatever text the field already has. The field is then locked
        // as it is for an applied voucher, but with a red underline, red message and failure icon.
        // Its remove action returns the field to the editable state.
        if (!TextUtils.isEmpty(promoCode))
            promoEditText.setText(promoCode);
        promoEditText.setLockedMode();
        promoEditText.clearFocus();
        promoEditText.setEnabled(false);
        promoEditText.setFocusable(false);
        promoEditText.setFocusableInTouchMode(false);
        promoEditText.setClickable(false);
        promoEditText.setError(errorMessage);
        promoEditText.showRemoveAction();
        promoEditText.setOnRightActionClickListener(removeListener);
        editTextContainer.setVisibility(View.VISIBLE);
        promoEditText.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
        promoEditText.setUnderLineColor(ResourceUtils.getColor(R.color.z_color_primary_red));
        promoEditText.setErrorTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
        promoEditText.setRightIcon(FAILURE_ICON, ResourceUtils.getColor(R.color.z_color_error_red));
    }

    private Transition getTransition() {
        // Builds a 150 ms fade with an accelerating interpolator.
        Transition transition = new Fade();
        transition.setInterpolator(new AccelerateInterpolator());
        transition.setDuration(150);
        return transition;
    }

    /**
     * Called after login for the REFRESH action; it retries the apply using the field's current
     * text.
     */
    @UserLoggedInCallBackType(action = UserLoggedInAction.REFRESH)
    public void userLoggedin() {
        clickApplyPromo();
    }

    /**
     * Call this when the holder is discarded to undo the registration made in the constructor.
     */
    public void destroy(){
        UserLoggedInCallbacks.unRegister(this);
    }

}
