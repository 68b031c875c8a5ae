/*
 * Shows a restaurant's red membership state inside a given container: branding image,
 * visit-progress icon, remaining-visit count and caption. bindVisits hides the container when the
 * details are null. For red details it first makes every child visible, then lets bindBranding,
 * bindVisitIcon and the show-visits flag hide what does not apply. Otherwise it shows only a
 * not-a-member caption in orange. setRootVisible and setBrandingVisible let callers override the
 * result afterwards.
 */
package com.application.zomato.red.screens.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.zdatakit.restaurantModals.RedDetails;

public class RedVisitsHelper {

    private View rootView;

    private ZTextView visitsNumber;
    private ZTextView visitsText;
    private ImageView visitsCircle;
    private IconFont visitTick;
    private ImageView brandingImage;
    private FrameLayout visitsContainer;

    public RedVisitsHelper(View rootView) {
        this.rootView = rootView;
        brandingImage = (ImageView) rootView.findViewById(R.id.iv_red_branding);
        visitsCircle = (ImageView) rootView.findViewById(R.id.iv_visits_circle);
        visitsNumber = (ZTextView) rootView.findViewById(R.id.tv_visits_number);
        visitsText = (ZTextView) rootView.findViewById(R.id.tv_visits_text);
        visitTick = (IconFont) rootView.findViewById(R.id.icon_visit_tick);
        visitsContainer = (FrameLayout) rootView.findViewById(R.id.container_visits);
    }

    /**
     * Each path sets the visibility of the views it uses, so a recycled container keeps no state
     * from an earlier bind.
     */
    public void bindVisits(RedDetails item) {

        if (item != null) {
            if (item.isRed()) {
                rootView.setVisibility(View.VISIBLE);

                brandingImage.setVisibility(View.VISIBLE);
                visitsCircle.setVisibility(View.VISIBLE);
                visitsNumber.setVisibility(View.VISIBLE);
                visitsText.setVisibility(View.VISIBLE);
                visitsText.setTextColor(ResourceUtils.getColor(R.color.red_product_color));
                visitTick.setVisibility(View.VISIBLE);
                visitsContainer.setVisibility(View.VISIBLE);

                bindBranding(item);
                bindVisitIcon(item);

                int visitsLeft = item.getVisitsLeft();
                // When visits are not shown, the caption takes the tag caption in bold (or is
                // hidden if that caption is empty) and the count container is hidden; otherwise
                // the caption describes the visits left in regular weight.
                if (!item.isShowVisits()) {
                    if (!TextUtils.isEmpty(item.getTagCaption())) {
                        visitsText.setVisibility(View.VISIBLE);
                        visitsText.setText(item.getTagCaption());
                    } else {
                        visitsText.setVisibility(View.GONE);
                    }
                    visitsContainer.setVisibility(View.GONE);
                    visitsText.setFontFace(ZTextView.FontFace.BOLD);
                } else {
                    setVisitsLeftText(visitsLeft);
                    visitsContainer.setVisibility(View.VISIBLE);
                    visitsText.setFontFace(ZTextView.FontFace.REGULAR);
                }
            } else {
                // Non-members still see the container, with only the orange caption.
                rootView.setVisibility(View.VISIBLE);
                visitsContainer.setVisibility(View.GONE);
                brandingImage.setVisibility(View.GONE);
                visitsCircle.setVisibility(View.GONE);
                visitsNumber.setVisibility(View.GONE);
                visitTick.setVisibility(View.GONE);
                visitsText.setVisibility(View.VISIBLE);
                visitsText.setTextColor(ResourceUtils.getColor(R.color.color_orange));
                visitsText.setText(ResourceUtils.getString(R.string.red_not_a_gold_member));
            }
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the caption by count: 0 gives the all-unlocked text, 1 the singular text, and any
     * other value the plural text.
     */
    void setVisitsLeftText(int visitsLeft) {
        visitsNumber.setText(String.valueOf(visitsLeft));
        if (visitsLeft == 0) {
            visitsText.setText(ResourceUtils.getString(R.string.red_all_visits_unlocked));
        } else if (visitsLeft == 1) {
            visitsText.setText(ResourceUtils.getString(R.string.red_singular_visit_left));
        } else {
            visitsText.setText(ResourceUtils.getString(R.string.red_plural_visit_left));
        }
    }

    // Picks the visit icon from the ratio of visits left to visits allowed
    void bindVisitIcon(RedDetails item) {
        // Branches are checked in order, so equal counts win first and 0 of 0 gives visit_0. With
        // 4 allowed: 4 left gives visit_0, 0 left gives visit_4 with the number hidden, 2 left
        // gives visit_2, 3 left (0.75) gives visit_1, and 1 left (0.25) gives visit_3. The circle
        // is hidden on every branch.
        int total = item.getMaxVisitsAllowed();
        int left = item.getVisitsLeft();
        if (left == total) {
            visitsCircle.setVisibility(View.GONE);
            visitsNumber.setVisibility(View.VISIBLE);
            visitTick.setVisibility(View.VISIBLE);
            visitTick.setText(ResourceUtils.getString(R.string.iconfont_gold_visit_0));
        } else if (left == 0) {
            visitsCircle.setVisibility(View.GONE);
            visitsNumber.setVisibility(View.GONE);
            visitTick.setVisibility(View.VISIBLE);
            visitTick.setText(ResourceUtils.getString(R.string.iconfont_gold_visit_4));
        } else if (left * 2 == total) {
            visitsCircle.setVisibility(View.GONE);
            visitsNumber.setVisibility(View.VISIBLE);
            visitTick.setVisibility(View.VISIBLE);
            visitTick.setText(ResourceUtils.getString(R.string.iconfont_gold_visit_2));
        } else if (((float) left / total) > 0.5f) {
            visitsCircle.setVisibility(View.GONE);
            visitsNumber.setVisibility(View.VISIBLE);
            visitTick.setVisibility(View.VISIBLE);
            visitTick.setText(ResourceUtils.getString(R.string.iconfont_gold_visit_1));
        } else if (((float) left / total) < 0.5f) {
            visitsCircle.setVisibility(View.GONE);
            visitsNumber.setVisibility(View.VISIBLE);
            visitTick.setVisibility(View.VISIBLE);
            visitTick.setText(ResourceUtils.getString(R.string.iconfont_gold_visit_3));
        }
    }

    /**
     * A blank tag image URL hides the branding image instead of loading it.
     */
    void bindBranding(RedDetails item) {
        if (!StringUtils.isBlank(item.getRedTagImage())) {
            brandingImage.setVisibility(View.VISIBLE);
            ImageLoader.load(brandingImage, null, item.getRedTagImage());
        } else {
            brandingImage.setVisibility(View.GONE);
        }
    }

    public void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Lets callers hide branding after bindVisits has shown it, as the banner adapter does.
     */
    public void setBrandingVisible(boolean visible) {
        brandingImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
