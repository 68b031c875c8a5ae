/*
 * Gives image, banner, icon and avatar sizes in pixels, each scaled from the current screen width,
 * plus a fixed vertical padding computed once when the class loads.
 */
package com.zomato.ui.android.util;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

public class ScreenSizes {

  /**
   * Computed once at class load as twice the padding dimension; it does not update if resources
   * change later.
   */
  public static final int verticalPadding =
      2 * ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6);

  /**
   * On a 1080 px wide screen this is 432; medium gives 562, thumbnail and banner 324, icon 243 and
   * avatar 297.
   */
  public static int getSmallImageSize() {
    return Math.round(ViewUtils.getScreenWidth() * .4f);
  }

  public static int getMediumImageSize() {
    return Math.round(ViewUtils.getScreenWidth() * .52f);
  }

  public static int getThumbnailSize() {
    return Math.round(ViewUtils.getScreenWidth() * .3f);
  }

  /**
   * Multiplying by 1 leaves the small size unchanged, so the full size always equals the small
   * size.
   */
  public static int getFullImageSize() {
    return Math.round(getSmallImageSize() * 1f);
  }

  public static int getBannerHeight() {
    return Math.round(ViewUtils.getScreenWidth() * .3f);
  }

  public static int getIconSize() {
    return Math.round(getBannerHeight() * .75f);
  }

  /**
   * A small image with the vertical padding above and below it.
   */
  public static int getImageContainerHeight() {
    return getSmallImageSize() + verticalPadding;
  }

  public static int getAvatarSize() {
    return Math.round(ViewUtils.getScreenWidth() * .275f);
  }
}
