/*
 * Binds the cart row that turns credits on or off, with a loader shown in place of the row while
 * the data is loading. bind picks one of two modes from promoAlreadyApplied. When it is false, the
 * switch is made unclickable and unchecked, and tapping the row raises a PromoAlert through the
 * DisabledPromoOrCreditsClickListener. When it is true, the switch reflects isZCreditActive and
 * changes go to the CheckChangedListener given at construction.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.cartBase.DisabledPromoOrCreditsClickListener;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.ZCreditViewHolderData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.cart.PromoAlert;
import com.zomato.ui.android.CheckBoxNew.ZCheckBox;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.buttons.ZStateButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ZCreditToggleRvViewHolder extends RecyclerView.ViewHolder {

    View root;
    private ZCheckBox zSwitch;
    private NitroTextView creditsInfo;
    private ZStateButton.CheckChangedListener checkedChangeListener;
    DisabledPromoOrCreditsClickListener disabledPromoOrCreditsClickListener;

    private final View creditsLayout;
    private ZProgressView zProgressView;
    public ZCreditToggleRvViewHolder(View root, ZStateButton.CheckChangedListener checkedChangeListener, boolean isZCreditApplied, DisabledPromoOrCreditsClickListener disabledPromoOrCreditsClickListener){
        super(root);
        this.root = root;
        zSwitch = (ZCheckBox) root.findViewById(R.id.switch_zcredit_toggle);
        creditsLayout = root.findViewById(R.id.credits_layout);
        zProgressView = (ZProgressView) root.findViewById(R.id.progress);
        creditsInfo = (NitroTextView) root.findViewById(R.id.tv_zcredits_info);
        this.checkedChangeListener = checkedChangeListener;
        // Only the initial state; every bind sets the switch again from its own arguments.
        zSwitch.setChecked(isZCreditApplied);
        this.disabledPromoOrCreditsClickListener = disabledPromoOrCreditsClickListener;
    }

    public void bind(ZCreditViewHolderData zCreditViewHolderData, boolean isZCreditActive, boolean promoAlreadyApplied){
        // Loader and credits layout are always opposite, so exactly one of them is visible.
        zProgressView.setVisibility(zCreditViewHolderData.isLoader() ? View.VISIBLE : View.GONE);

        creditsLayout.setVisibility(zCreditViewHolderData.isLoader() ? View.GONE : View.VISIBLE);

        if(!promoAlreadyApplied){
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (disabledPromoOrCreditsClickListener != null) {
                        disabledPromoOrCreditsClickListener.onDisabledPromoOrCreditsClicked(new PromoAlert(ResourceUtils.getString(R.string.credits_disabled_title), ResourceUtils.getString(R.string.credits_disabled_subtitles), ResourceUtils.getString(R.string.change), ResourceUtils.getString(R.string.dialog_cancel), true));
                    }
                }
            });
            // The change listener is detached before setChecked(false) so a previous listener does
            // not receive this programmatic change. jumpDrawablesToCurrentState skips the
            // transition animation on a reused row. The early return keeps the enabled setup below
            // from running.
            zSwitch.setClickable(false);
            zSwitch.setOnCheckedChangeListener(null);
            zSwitch.jumpDrawablesToCurrentState();
            zSwitch.setChecked(false);
            creditsInfo.setText(zCreditViewHolderData.getCreditInfo());
            creditsInfo.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
            return;
        }

        zSwitch.setEnabled(true);
        zSwitch.setClickable(true);
        // Same order as above: detach the listener, snap the drawables, set the state, and only
        // then reattach the listener, so setting isZCreditActive is not reported back as a user
        // change.
        zSwitch.setOnCheckedChangeListener(null);
        zSwitch.jumpDrawablesToCurrentState();
        zSwitch.setChecked(isZCreditActive);

        if(checkedChangeListener != null){
            zSwitch.setOnCheckedChangeListener(checkedChangeListener);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap does not flip the switch here; it passes the opposite of the
                    // current state to the listener, e.g. a checked switch reports false.
                    checkedChangeListener.onCheckChanged(zSwitch, !zSwitch.isChecked());
                }
            });
        }
        creditsInfo.setText(zCreditViewHolderData.getCreditInfo());
        // Green text marks credits in use; otherwise the text keeps the default colour, as in the
        // disabled mode.
        if(isZCreditActive){
            creditsInfo.setTextColor(ResourceUtils.getColor(R.color.z_color_green));
        } else {
            creditsInfo.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
        }
    }
}
