/*
 * Binds a membership item row: an optional image, then title, description and price text. The
 * image appears only when the data has a non-empty URL; otherwise it is GONE, so it takes no space
 * and the text fills the row.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MembershipItemData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class MembershipItemViewHolder extends RecyclerView.ViewHolder {

    ImageView       membershipImage;
    NitroTextView title;
    NitroTextView description;
    NitroTextView price;

    public MembershipItemViewHolder(View itemView) {
        super(itemView);
        membershipImage = (ImageView) itemView.findViewById(R.id.membership_item_image);
        title = (NitroTextView) itemView.findViewById(R.id.title);
        description = (NitroTextView) itemView.findViewById(R.id.description);
        price = (NitroTextView) itemView.findViewById(R.id.price);
    }

    /**
     * Visibility is set on both branches, so a recycled holder never keeps an image from an
     * earlier item that had one.
     */
    public void bindData(MembershipItemData data) {
        if (!TextUtils.isEmpty(data.getImageUrl())) {
            membershipImage.setVisibility(View.VISIBLE);
            ImageLoader.load(membershipImage, null, data.getImageUrl());
        } else {
            membershipImage.setVisibility(View.GONE);
        }
        // Title, description and price are set as given, with no empty check, so these views stay
        // visible even when the text is empty.
        title.setText(data.getTitle());
        description.setText(data.getDescription());
        price.setText(data.getPrice());
    }
}
