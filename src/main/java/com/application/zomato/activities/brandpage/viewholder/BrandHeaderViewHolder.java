/*
 * Fills the brand_page_header view with a BrandHeaderItem. It sets the name, the price and cuisine
 * lines, and the logo with an optional brand-color background. It also loads a ccp image that
 * animates in once it has loaded. The views are looked up once, in the constructor, and bind only
 * fills them.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.model.header.BrandHeaderItem;
import com.application.zomato.app.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;

public class BrandHeaderViewHolder extends RecyclerView.ViewHolder {

    private RoundedImageView brandImage;
    private RoundedImageView ccpImageView;
    private NitroTextView brandName;
    private NitroTextView cftText;
    private NitroTextView establishmentText;
    private LinearLayout headerRoot;


    public BrandHeaderViewHolder(View itemView) {
        super(itemView);
        brandImage = (RoundedImageView) itemView.findViewById(R.id.brand_image);
        ccpImageView = (RoundedImageView) itemView.findViewById(R.id.ccp_image_view);
        brandName = (NitroTextView) itemView.findViewById(R.id.brand_name);
        cftText = (NitroTextView) itemView.findViewById(R.id.cft_text);
        establishmentText = (NitroTextView) itemView.findViewById(R.id.establishment_text);
        headerRoot = (LinearLayout) itemView.findViewById(R.id.brand_page_header_root_layout);
    }

    public void bind(BrandHeaderItem brandHeaderItem) {
        brandName.setText(brandHeaderItem.getName());

        // An empty line is set to GONE, so it takes no space and leaves no blank gap.
        if (!TextUtils.isEmpty(brandHeaderItem.getPriceText()))
            cftText.setText(brandHeaderItem.getPriceText());
        else
            cftText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(brandHeaderItem.getCuisinesText()))
            establishmentText.setText(brandHeaderItem.getCuisinesText());
        else
            establishmentText.setVisibility(View.GONE);
        // With no logo, the whole logo container is hidden. The brand color is applied only when
        // there is a logo; it is parsed by AppUtils.parseColor and drawn as a rounded background
        // of corner_radius_tiny behind the logo.
        if (!TextUtils.isEmpty(brandHeaderItem.getLogoUrl())) {
            ImageLoader.load(brandImage, null, brandHeaderItem.getLogoUrl(), 5);
            String colorCode = brandHeaderItem.getBrandColor();
            if (!TextUtils.isEmpty(colorCode))
                ViewUtils.setSimpleBackground(brandImage, AppUtils.parseColor(colorCode), ResourceUtils.getDimensionOffset(R.dimen.corner_radius_tiny));
        } else
            itemView.findViewById(R.id.brand_image_container).setVisibility(View.GONE);

        // The image view is made visible before loading starts. The start and failure callbacks do
        // nothing, so after a failed load the view stays visible.
        if (!TextUtils.isEmpty(brandHeaderItem.getCcpImage())) {
            ccpImageView.setVisibility(View.VISIBLE);
            ImageLoader.load(ccpImageView, null, brandHeaderItem.getCcpImage(), 5, new ImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingStarted(View view) {

                }

                @Override
                public void onLoadingFailed(View view) {

                }

                @Override
                public void onLoadingComplete(View view, Bitmap loadedImage) {
                    // The delayed transition has to begin before the visibility change, so that
                    // the change in headerRoot's layout is animated.
                    TransitionManager.beginDelayedTransition(headerRoot);
                    ccpImageView.setVisibility(View.VISIBLE);
                }
            });
        } else
            ccpImageView.setVisibility(View.GONE);
    }
}
