/*
 * Shows only the loyalty image of an intro card, with a tap that fires the intro deeplink and a
 * dismiss button that asks for card removal. It uses the same InviteCodeListener as
 * LoyaltyIntroViewHolder.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.ZLoyaltyIntroCardData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.UiUtils;

public class PiggyImageViewHolder extends BindableViewHolder {
    ImageView piggyImage;
    IconFont dismissButton;
    private LoyaltyIntroViewHolder.InviteCodeListener inviteCodeListener;


    public PiggyImageViewHolder(View itemView, LoyaltyIntroViewHolder.InviteCodeListener inviteCodeListener) {
        super(itemView);
        piggyImage = itemView.findViewById(R.id.image);
        dismissButton = itemView.findViewById(R.id.dismiss_button);
        this.inviteCodeListener = inviteCodeListener;
    }


    @Override
    public void bind(TypedItem item) {
        // Items of other types return without changing the views.
        if(!(item instanceof ZLoyaltyIntroCardData)){
            return;
        }

        final ZLoyaltyIntroCardData zLoyaltyIntroCardData = (ZLoyaltyIntroCardData) item;

        // With an empty image URL nothing is loaded and neither listener is set here, so listeners
        // set by an earlier bind remain.
        if(!TextUtils.isEmpty(zLoyaltyIntroCardData.getLoyaltyImage())){
            ImageLoader.load(piggyImage, null, zLoyaltyIntroCardData.getLoyaltyImage(), 5);
            piggyImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intro deeplink is sent as is, even if empty.
                    inviteCodeListener.fireDeeplink(zLoyaltyIntroCardData.getIntroDeeplink());
                }
            });

            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteCodeListener.removeCard();
                }
            });

        }
    }

    private void setTextAndColor(TextView textView, String text, String color) {
        if(!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        textView.setTextColor(UiUtils.parseColorSafe(color , ResourceUtils.getColor(R.color.z_text_color)));
    }
}
