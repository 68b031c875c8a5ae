/*
 * Binds the payment method row of the cart, or of a treats renewal screen. bind(PaymentItemRvData)
 * picks one of three layouts. An add-payment prompt has no extras and a top-aligned image. A
 * selectable method shows optional colored subtitle and description plus the right action. A
 * cash-only restaurant shows a fixed notice and is not clickable. The row click listener from the
 * constructor is attached to the root. bind(TreatsRenewalPaymentMethod) attaches it to the right
 * action button instead.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.treatsflow.treatsrenew.TreatsRenewalPaymentMethod;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

public class PaymentItemRvViewHolder extends RecyclerView.ViewHolder {

    private ZTextButton rightAction;
    private NitroTextView title;
    private NitroTextView text;
    private ImageView imageView;
    public NitroTextView errorText;
    public NitroTextView subtitle;
    public NitroTextView descriptionText;
    public View  root;
    RelativeLayout    image;
    View.OnClickListener onClickListener;

    /**
     * The listener is kept in a field so each bind can attach it again, after the cash-only branch
     * clears it.
     */
    public PaymentItemRvViewHolder(final View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        root = itemView;
        title = (NitroTextView) itemView.findViewById(R.id.text_view_delivery_title);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        rightAction = (ZTextButton) itemView.findViewById(R.id.text_button_right_action);
        text = (NitroTextView) itemView.findViewById(R.id.text_view_delivery_area);
        errorText = (NitroTextView) itemView.findViewById(R.id.error_text);
        subtitle = (NitroTextView) itemView.findViewById(R.id.description_text);
        descriptionText= (NitroTextView) itemView.findViewById(R.id.sub_description_text);
        image = (RelativeLayout) itemView.findViewById(R.id.image_container);

        this.onClickListener = onClickListener;
        if(onClickListener != null)
            root.setOnClickListener(onClickListener);
    }

    public void bind(PaymentItemRvData data){
      if(data.isAddPayment()){
          title.setText(ResourceUtils.getString(R.string.payments_payment_methods));
          text.setText(data.getTitle());
          // Text color type 2 styles the add-payment prompt text differently from a chosen
          // method's title.
          text.setTextColorType(2);

          if(!TextUtils.isEmpty(data.getUrl())) {
              imageView.setVisibility(View.VISIBLE);
              ImageLoader.load(imageView, null, data.getUrl());
          }else{
              imageView.setVisibility(View.GONE);
          }
          errorText.setVisibility(View.GONE);
          rightAction.setVisibility(View.GONE);
          subtitle.setVisibility(View.GONE);
          descriptionText.setVisibility(View.GONE);
          // The image container's layout params are replaced with wrap-content params aligned to
          // the parent's top, only in this branch.
          RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
          params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
          image.setLayoutParams(params);
          if(onClickListener != null)
              root.setOnClickListener(onClickListener);
      }
      else if (!data.isCodOnly()) {
          title.setText(ResourceUtils.getString(R.string.payments_payment_methods));
          text.setText(data.getTitle());
          if(!TextUtils.isEmpty(data.getUrl())) {
              imageView.setVisibility(View.VISIBLE);
              ImageLoader.load(imageView, null, data.getUrl());
          }else{
              imageView.setVisibility(View.GONE);
          }
          errorText.setVisibility(View.GONE);
          rightAction.setVisibility(View.VISIBLE);

          if(TextUtils.isEmpty(data.getSubtitle())) {
              subtitle.setVisibility(View.GONE);
          } else {
              subtitle.setVisibility(View.VISIBLE);
              subtitle.setText(data.getSubtitle());
          }

          if(TextUtils.isEmpty(data.getDescription())) {
              descriptionText.setVisibility(View.GONE);
          } else {
              descriptionText.setVisibility(View.VISIBLE);
              descriptionText.setText(data.getDescription());
          }

          // A color string parsing to 0 is treated as unusable and replaced with the adapter's
          // default subtitle color. An empty string leaves the view's current color unchanged.
          if(!TextUtils.isEmpty(data.getSubtitleColor())) {
              int color  = UiUtils.parseColorSafe(data.getSubtitleColor());
              if(color == 0) {
                  color = UiUtils.parseColorSafe(BaseCartAdapter.DEFAULT_SUBTITLE_COLOR);
              }
              subtitle.setTextColor(color);
          }

          // Same fallback as for the subtitle: 0 from parsing means the default subtitle color is
          // used.
          if(!TextUtils.isEmpty(data.getDescriptionColor())) {
              int color  = UiUtils.parseColorSafe(data.getDescriptionColor());
              if(color == 0) {
                  color = UiUtils.parseColorSafe(BaseCartAdapter.DEFAULT_SUBTITLE_COLOR);
              }
              descriptionText.setTextColor(color);
          }

          if(onClickListener != null) {
              root.setOnClickListener(onClickListener);
          }
      }
      else{
          title.setText(ResourceUtils.getString(R.string.payments_payment_methods));
          text.setText(data.getTitle());
          if(!TextUtils.isEmpty(data.getUrl())) {
              imageView.setVisibility(View.VISIBLE);
              ImageLoader.load(imageView, null, data.getUrl());
          }else{
              imageView.setVisibility(View.GONE);
          }
          errorText.setVisibility(View.GONE);
          // Cash-only rows reuse the description view for a fixed notice that online payment is
          // not allowed, styled with text color type 3.
          descriptionText.setVisibility(View.VISIBLE);
          descriptionText.setTextColorType(3);
          descriptionText.setText(R.string.payment_restaurant_online_payment_not_allowed);
          rightAction.setVisibility(View.GONE);
          // The root listener is cleared so a cash-only row does not respond to taps. Later binds
          // in the other branches attach it again.
          root.setOnClickListener(null);
      }
    }

    /**
     * Renewal rows never show subtitle or error text. Clicks go only to the right action button;
     * the root keeps any listener set by the constructor.
     */
    public void bind(TreatsRenewalPaymentMethod paymentMethod){
        title.setText(ResourceUtils.getString(R.string.payments_payment_methods));
        text.setText(paymentMethod.getTitle());
        if(!TextUtils.isEmpty(paymentMethod.getUrl())) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView, null, paymentMethod.getUrl());
        }else{
            imageView.setVisibility(View.GONE);
        }
        errorText.setVisibility(View.GONE);
        rightAction.setVisibility(View.VISIBLE);
        descriptionText.setVisibility(View.GONE);
        if(onClickListener != null)
            rightAction.setOnClickListener(onClickListener);
    }
}
