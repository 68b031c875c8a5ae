/*
 * Fills a pre-inflated banner view hierarchy from a BannerData model. The constructor looks up
 * every child view and then calls bind once, which sets text, colors and images and hides each
 * element whose source value is blank. Images load asynchronously, and a shared listener factory
 * resizes the right thumbnail and bottom image to the bitmap's size, capped at a maximum width.
 * When the banner has a deeplink, the whole root view becomes clickable: a click logs tracking
 * events and opens the link through the activity held by the cell.
 */
package com.application.zomato.restaurant;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.app.AppUtils;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.restaurantkit.newRestaurant.model.BannerData;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.util.ViewUtils;

/**
 * Holds references to child views of a banner row and binds them once, at construction.
 */
@Deprecated
public class SpecialInfoCell {
    /**
     * Used only when the root view is clicked, as the context for opening the deeplink.
     */
    private final AppCompatActivity activity;
    private View rootView;
    private FrameLayout nyeContainer;
    private View nyeBackground;
    private ImageView patternImage;
    private RelativeLayout cellContainer;
    private RelativeLayout titleTagContainer;
    private LinearLayout cellTagContainer;
    private RelativeLayout rightThumbImageLayout;
    private ZTextView cellTagText;
    private ZTextView cellTitle;
    private ZTextView cellSubtitle;
    private ImageView thumbImage;
    private ImageView rightThumbImage;
    private ImageView bottomImage;
    private IconFont proceedIcon;
    private LinearLayout centeredLayout;
    private ZTextView centerTitle;
    private ZTextView centerSubtitle;
    /**
     * Chooses between the centered title/subtitle layout and the layout with tag, title and
     * thumbnails; bind reads it to decide which views get the text and colors.
     */
    private boolean centered = false;
    private final View topSeparator;
    private final View bottomSeparator;

    /**
     * Every view lookup must finish before bind runs, because bind dereferences these fields
     * directly and would throw a NullPointerException on any that is still unset.
     */
    public SpecialInfoCell(AppCompatActivity activity, View rootView, final BannerData bannerData) {
        this.rootView = rootView;
        nyeContainer = (FrameLayout) rootView.findViewById(R.id.nye_container);
        nyeBackground = rootView.findViewById(R.id.nye_background);
        patternImage = (ImageView) rootView.findViewById(R.id.pattern_image);
        cellContainer = (RelativeLayout) rootView.findViewById(R.id.special_info_cell_container);
        titleTagContainer = (RelativeLayout) rootView.findViewById(R.id.special_info_title_tag_container);
        cellTagContainer = (LinearLayout) rootView.findViewById(R.id.special_cell_tag_container);
        rightThumbImageLayout = (RelativeLayout) rootView.findViewById(R.id.right_thumb_image_layout);
        cellTagText = (ZTextView) rootView.findViewById(R.id.special_cell_tag_text);
        cellTitle = (ZTextView) rootView.findViewById(R.id.special_cell_title);
        cellSubtitle = (ZTextView) rootView.findViewById(R.id.special_cell_subtitle);
        thumbImage = (ImageView) rootView.findViewById(R.id.thumb_image);
        rightThumbImage = (ImageView) rootView.findViewById(R.id.right_thumb_image);
        bottomImage = (ImageView) rootView.findViewById(R.id.bottom_image);
        proceedIcon = (IconFont) rootView.findViewById(R.id.proceed_icon);
        centeredLayout = (LinearLayout) rootView.findViewById(R.id.centered_layout);
        centerTitle = (ZTextView) rootView.findViewById(R.id.center_title);
        centerSubtitle = (ZTextView) rootView.findViewById(R.id.center_subtitle);
        topSeparator = rootView.findViewById(R.id.top_separator);
        bottomSeparator = rootView.findViewById(R.id.bottom_separator);
        this.activity = activity;
        bind(bannerData);
    }

    /**
     * Views are only ever hidden here, never made visible again (except the two layout containers
     * and the proceed icon), so calling bind a second time with different data could leave
     * elements hidden.
     */
    private void bind(final BannerData bannerData) {
        if (centered) {
            proceedIcon.setVisibility(View.GONE);
            thumbImage.setVisibility(View.GONE);
            centeredLayout.setVisibility(View.VISIBLE);
            titleTagContainer.setVisibility(View.GONE);
            rightThumbImageLayout.setVisibility(View.GONE);
            bottomImage.setVisibility(View.GONE);
        } else {
            centeredLayout.setVisibility(View.GONE);
            titleTagContainer.setVisibility(View.VISIBLE);

            if (!StringUtils.isBlank(bannerData.getThumbImage())) {
                ImageLoader.load(thumbImage, null, bannerData.getThumbImage(), 5);
            } else {
                thumbImage.setVisibility(View.GONE);
            }

            if (!StringUtils.isBlank(bannerData.getThumbImageRight())) {
                // The right thumbnail may take 30% of the screen width, less the side margins
                // minus the tag padding; for example a 1080px screen with padding_side 16px and
                // padding_medium 8px gives 324 - (32 - 8) = 300px.
                final int thumb_width = (int) (ViewUtils.getScreenWidth() * 0.3);
                final int right_margin = ResourceUtils.getDimensionOffset(R.dimen.padding_side) * 2;
                final int tag_padding = ResourceUtils.getDimensionOffset(R.dimen.padding_medium);
                final int width = thumb_width - (right_margin - tag_padding);
                ImageLoader.load(rightThumbImage, null, bannerData.getThumbImageRight(), 5, createImageLoadingListener(width));
            } else {
                rightThumbImageLayout.setVisibility(View.GONE);
            }

            if (!StringUtils.isBlank(bannerData.getBottomImage())) {
                // The bottom image is capped at the full screen width, so only wider bitmaps are
                // scaled down.
                final int width = ViewUtils.getScreenWidth();
                ImageLoader.load(bottomImage, null, bannerData.getBottomImage(), 5, createImageLoadingListener(width));
            } else {
                bottomImage.setVisibility(View.GONE);
            }
        }

        // A background image goes into the pattern image view and the background color is then
        // ignored; only when the image is blank is the color applied to the root view.
        if (!StringUtils.isBlank(bannerData.getBgImage())) {
            ImageLoader.load(patternImage, null, bannerData.getBgImage());
        } else {
            int color = AppUtils.parseColor(bannerData.getBgColor());
            rootView.setBackgroundColor(color);
        }

        if (!StringUtils.isBlank(bannerData.getTagTitle())) {
            cellTagText.setText(bannerData.getTagTitle());
        } else {
            cellTagContainer.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(bannerData.getTagTextColor())) {
            cellTagText.setCustomColor(AppUtils.parseColor(bannerData.getTagTextColor()));
        }

        // A blank title hides cellTitle in both modes, so in centered mode centerTitle keeps
        // whatever text the layout already had.
        if (!StringUtils.isBlank(bannerData.getTitle())) {
            if (centered) {
                centerTitle.setText(bannerData.getTitle());
            } else {
                cellTitle.setText(bannerData.getTitle());
            }
        } else {
            cellTitle.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(bannerData.getTitleColor())) {
            if (centered) {
                centerTitle.setCustomColor(AppUtils.parseColor(bannerData.getTitleColor()));
            } else {
                cellTitle.setCustomColor(AppUtils.parseColor(bannerData.getTitleColor()));
            }
            // The proceed arrow always takes the title color, whichever mode is active.
            proceedIcon.setTextColor(AppUtils.parseColor(bannerData.getTitleColor()));
        }

        if (!StringUtils.isBlank(bannerData.getSubtitle())) {
            if (centered) {
                centerSubtitle.setText(bannerData.getSubtitle());
            } else {
                cellSubtitle.setText(bannerData.getSubtitle());
            }
        } else {
            cellSubtitle.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(bannerData.getSubtitleColor())) {
            if (centered) {
                centerSubtitle.setCustomColor(AppUtils.parseColor(bannerData.getSubtitleColor()));
            } else {
                cellSubtitle.setCustomColor(AppUtils.parseColor(bannerData.getSubtitleColor()));
            }
        }

        if (!StringUtils.isBlank(bannerData.getTagBgColor())) {
            // mutate() gives this view its own drawable state, so recoloring does not change other
            // views that share the same background resource; the cast requires the tag container's
            // background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) cellTagContainer.getBackground().mutate();
            drawable.setColor(AppUtils.parseColor(bannerData.getTagBgColor()));
        }

        // The click handler captures bannerData, so it reads the deeplink and tracking data when
        // the click happens rather than when bind runs.
        if (!StringUtils.isBlank(bannerData.getDeeplinkUrl())) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumboEventTracker.logRestaurantSpecialEvent(bannerData.getDeeplinkUrl());
                    // Tracking data is optional; the click event is sent to JumboManager only when
                    // both the tracking data and its click data are present.
                    if ((bannerData.getTrackingData() != null) && (bannerData.getTrackingData().getClickData() != null)) {
                        JumboManager.trackJumboEvent(bannerData.getTrackingData().getClickData());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSourceInApp", true);
                    bundle.putString("uri", bannerData.getDeeplinkUrl());
                    com.zomato.zdatakit.utils.AppUtils.openUrl(activity, bannerData.getDeeplinkUrl(), bundle);
                }
            });
            // The proceed arrow is shown only when there is no right thumbnail
            proceedIcon.setVisibility(TextUtils.isEmpty(bannerData.getThumbImageRight()) ? View.VISIBLE : View.GONE);
        } else {
            // Without a deeplink the row is made non-clickable and the arrow is hidden, so it does
            // not look tappable.
            rootView.setClickable(false);
            proceedIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Lets a caller remove the top divider, for example when this cell is the first item in its
     * list.
     */
    public void hideTopSeparator() {
        topSeparator.setVisibility(View.GONE);
    }

    // Resizes the loaded view to the bitmap's size, scaled down proportionally if wider than maxWidth
    private ImageLoader.ImageLoadingListener createImageLoadingListener(final int maxWidth) {
        return new ImageLoader.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(View view) {

            }

            @Override
            public void onLoadingFailed(View view) {

            }

            @Override
            public void onLoadingComplete(View view, Bitmap loadedImage) {
                // If the bitmap is null or the load fails, the view keeps the layout params it had
                // from the layout.
                if (loadedImage != null) {
                    int height = loadedImage.getHeight();
                    int width = loadedImage.getWidth();

                    if (width > maxWidth) {
                        // Multiplying before dividing keeps the aspect ratio in integer math; a
                        // 600x400 bitmap with maxWidth 300 gives 400 * 300 / 600 = 200, so the
                        // view becomes 300x200.
                        int scaledHeight = (height * maxWidth) / width;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = scaledHeight;
                        layoutParams.width = maxWidth;
                        view.setLayoutParams(layoutParams);
                    } else {
                        // Bitmaps no wider than the cap are shown at their exact pixel size and
                        // are never scaled up.
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.width = width;
                        view.setLayoutParams(layoutParams);
                    }
                }
            }
        };
    }
}
