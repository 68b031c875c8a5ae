/*
 * Decides what happens on the plan page once a gold membership status arrives through the
 * MembershipListener callbacks. Loading state is forwarded to the context only when it implements
 * PlanPageView. A user who is not red is sent to BuyGoldMembershipActivity, either directly or
 * after an activation request succeeds. A red user sees a showcase dialog once a banner bitmap is
 * delivered, and its dismissal is reported to the view. The context is held weakly, so the steps
 * that use it re-read it and stop quietly when it is gone.
 */
package com.application.zomato.red.planpage.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.red.MembershipPresenter;
import com.application.zomato.red.RedWebView;
import com.application.zomato.red.banner.BannerLoadListener;
import com.application.zomato.red.banner.RedBannerLoader;
import com.application.zomato.red.deeplink.LinkData;
import com.application.zomato.red.gold.RedStatus;
import com.application.zomato.red.nitro.cart.BuyGoldMembershipActivity;
import com.application.zomato.red.planpage.model.PlanRepository;
import com.application.zomato.red.planpage.model.data.GoldActivationData;
import com.zomato.commons.network.Callback;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.dialog.DialogBuilder;
import com.zomato.ui.android.dialog.DialogHelper;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.restaurantModals.NotificationCampaign;

import java.lang.ref.WeakReference;

public class PlanPagePresenter implements MembershipPresenter.MembershipListener {

    /**
     * Held weakly, so get() can return null at any later use once the context has been collected.
     */
    private WeakReference<Context> contextRef;
    private MembershipPresenter planLoader;
    /**
     * Supplies the activation code, plus the validity days and amount sent to checkout.
     */
    private GoldActivationData planData;


    public PlanPagePresenter(Context context, GoldActivationData planData) {
        this.contextRef = new WeakReference<>(context);
        this.planData = planData;
        planLoader = new MembershipPresenter(this);
    }

    @Override
    public void showLoading() {
        Context context = this.contextRef.get();
        // A context that does not implement PlanPageView gets no loading indicator.
        if (context != null && context instanceof PlanPageView) {
            ((PlanPageView)context).showLoading();
        }
    }

    @Override
    public void onPlanResult(RedStatus status) {
        Context context = this.contextRef.get();
        if (context != null && context instanceof PlanPageView) {
            ((PlanPageView)context).hideLoading();
        }
        // Non-red users go to checkout. An empty activation code opens it directly, and a
        // non-empty one such as "ABC" first sends an activation request through fetchPlanAndBuy.
        if (!status.isUserRed()) {
            if (!TextUtils.isEmpty(planData.getActivationCode())) {
                fetchPlanAndBuy();
            } else {
                startBuyMembership();
            }
        } else {

            // Red users instead get the showcase campaign from the status, whose texts and button
            // colour fill the dialog.
            final NotificationCampaign campaign = status.getShowcase();

            final int buttonBackgroundTint = AppUtils.parseColorOrDefault(campaign.getActionButtonColor(), ResourceUtils.getColor(R.color.color_red));
            final DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTitle(campaign.getTitleText());
            dialogBuilder.setMessage(campaign.getBodyText());
            dialogBuilder.setButtonClickListener(new ClickHandler() {
                @Override
                public void onClick(@Nullable View button) {
                    Context context = contextRef.get();
                    if (context != null) {
                        // The button prefers the campaign destination, opened with openUrl. Only
                        // when that is empty does a non-empty url open in RedWebView. With both
                        // empty, the tap does nothing in this handler.
                        if (!TextUtils.isEmpty(campaign.getDestination())) {
                            com.zomato.zdatakit.utils.AppUtils.openUrl(context, campaign.getDestination());
                        } else if (!TextUtils.isEmpty(campaign.getUrl())
                                ) {
                            context.startActivity(RedWebView.createIntent(context, new LinkData(campaign.getUrl())));
                        }
                    }
                }
            });
            dialogBuilder.setButtonColor(buttonBackgroundTint);
            dialogBuilder.setButtonText(campaign.getActionButtonText());
            // The dialog appears only after the banner bitmap is delivered. If the context read
            // above is already gone, no banner is requested and no dialog is shown.
            if(context != null) {
                RedBannerLoader.loadBanner(context, new BannerLoadListener() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        // showPlanDialog re-reads the weak context itself, since it runs when the
                        // bitmap is delivered.
                        showPlanDialog(bitmap, dialogBuilder);
                    }
                });
            }
        }
    }

    private void showPlanDialog(Bitmap bitmap, DialogBuilder builder) {
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }

        Drawable drawable = null;
        // A null bitmap still shows the dialog, just with a null drawable.
        if (bitmap != null) {
            drawable = new BitmapDrawable(ResourceUtils.getResources(), bitmap);
        }
        Dialog dialog = DialogHelper.createDialog(context, drawable, builder);
        // Every dismissal is reported to onDialogDismissed when the context still exists and
        // implements PlanPageView.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Context context = contextRef.get();
                if (context != null && context instanceof PlanPageView) {
                    ((PlanPageView)context).onDialogDismissed();
                }
            }
        });
        dialog.show();
    }

    private void startBuyMembership() {
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, BuyGoldMembershipActivity.class);
        Bundle bundle = new Bundle();
        // The validity-days value travels under the plan_id key, and the amount travels as a
        // double under plan_amount.
        bundle.putInt("plan_id", planData.getValidityDays());
        bundle.putDouble("plan_amount", planData.getAmount());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void fetchPlanAndBuy() {
        PlanRepository repository = new PlanRepository();
        // The request carries planData's activation code, which is the last argument.
        repository.activate(new Callback<com.application.zomato.red.gold.GoldActivationData>() {

            @Override
            public void onSuccess(com.application.zomato.red.gold.GoldActivationData response) {
               handleActivation(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure, a short retry toast appears only if the context still exists.
                Context context = contextRef.get();
                if (context != null) {
                    Toast.makeText(context, ResourceUtils.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
                }
            }

            public void handleActivation(com.application.zomato.red.gold.GoldActivationData response) {
                // Only the exact status "success" opens checkout, and any other status does
                // nothing. Comparing from the literal also handles a null status without throwing.
                if ("success".equals(response.getStatus())) {
                    startBuyMembership();
                }
            }
        }, planData.getActivationCode());

    }

    @Override
    public void hideLoading() {
       Context context = this.contextRef.get();
        if (context != null && context instanceof PlanPageView) {
            ((PlanPageView)context).hideLoading();
        }
    }

    /**
     * Callbacks a hosting context implements to receive loading and dismissal events. It has no
     * modifier, so it is package-private and only types in this package can implement it.
     */
    interface PlanPageView {
        void showLoading();
        void hideLoading();
        void onDialogDismissed();
    }

}
