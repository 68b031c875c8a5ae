/*
 * Finds the views of the photo details layout by id once and keeps them in package-visible fields
 * for the screen to use. The holder has no behaviour of its own: the pager, the header with its
 * uploader image, verified icon and info text, the empty and no-internet containers, and the
 * full-screen progress container are each looked up and cast in the constructor.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.view.View;
import android.widget.LinearLayout;

import com.zomato.library.mediakit.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.ZViewPager.NoSwipeViewPager;

class PhotoDetailsViewHolder {

    NoSwipeViewPager viewPager;
    LinearLayout header;
    IconFont leftIcon;
    ZImageView uploaderImage;
    IconFont verifiedUserIcon;
    ZTextView imageInfo;
    LinearLayout noDataContainer;
    ZTextView emptyText;
    LinearLayout noInternetRetry;
    LinearLayout fullProgressBarContainer;

    /**
     * The view must come from a layout that contains these ids, and each id's view must have the
     * declared type or the cast fails; findViewById returns null for a missing id, which would
     * leave that field null.
     */
    PhotoDetailsViewHolder(View view) {
        viewPager = (NoSwipeViewPager) view.findViewById(R.id.photo_details_view_pager);
        header = (LinearLayout) view.findViewById(R.id.photo_details_header);
        leftIcon = (IconFont) view.findViewById(R.id.photo_details_left_icon);
        uploaderImage = (ZImageView) view.findViewById(R.id.photo_details_uploader_image);
        verifiedUserIcon = (IconFont) view.findViewById(R.id.photo_details_verified_user_icon);
        imageInfo = (ZTextView) view.findViewById(R.id.photo_details_image_info);
        noDataContainer = (LinearLayout) view.findViewById(R.id.photo_details_no_data_container);
        emptyText = (ZTextView) view.findViewById(R.id.photo_details_empty_text);
        noInternetRetry = (LinearLayout) view.findViewById(R.id.photo_details_no_internet_retry);
        fullProgressBarContainer = (LinearLayout) view.findViewById(R.id.photo_details_full_progress_bar_container);

    }

}
