/*
 * Static helpers that turn restaurant models into list-item data and display text for restaurant
 * page sections. buildRestaurantItem condenses a RestaurantDetails into a RestaurantListItemData,
 * and buildPhotoAdapter turns that data into a photo pager adapter whose clicks reach a
 * PhotoCallback as a Bundle. The remaining methods work separately: they format brunch hours,
 * append dish and menu rows to a NitroItem list under an optional cap, build colored cost-level
 * text, join strings for subtitles and give a list of view models one shared line count. No state
 * is kept between calls.
 */
package com.zomato.restaurantkit.newRestaurant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.adapter.PhotoPagerAdapter;
import com.zomato.restaurantkit.newRestaurant.context.AppContextHolder;
import com.zomato.restaurantkit.newRestaurant.items.NitroItem;
import com.zomato.restaurantkit.newRestaurant.items.RestaurantListItemData;
import com.zomato.restaurantkit.newRestaurant.items.common.SectionTitleItem;
import com.zomato.restaurantkit.newRestaurant.items.common.TitlePriceItem;
import com.zomato.restaurantkit.newRestaurant.model.CostInfo;
import com.zomato.restaurantkit.newRestaurant.model.DailyMenu;
import com.zomato.restaurantkit.newRestaurant.model.Dish;
import com.zomato.restaurantkit.newRestaurant.model.MenuCategory;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails;
import com.zomato.restaurantkit.newRestaurant.model.TextMenu;
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper methods for restaurant page items.
 */
public class RestaurantHelper {

    public interface PhotoCallback {
        void onClose();

        void onShowPhotos(final Bundle bundle);

        void onPhotosLoaded(final ArrayList<Photo> items);
    }

    /**
     * Returns null when the data is null or has no photos. Otherwise it returns an adapter, which
     * gets a click listener only when a callback is given.
     */
    @Nullable
    public static PhotoPagerAdapter buildPhotoAdapter(final RestaurantListItemData restaurantListItemData,
                                                      final PhotoCallback callback) {

        if (restaurantListItemData != null && !ListUtils.isNullOrEmpty(restaurantListItemData.getItems())) {

            final PhotoPagerAdapter photoAdapter;
            // Sizes the list for exactly what is added next: one photo in expanded mode, all
            // photos otherwise.
            final ArrayList<Photo> photoList = new ArrayList<>(restaurantListItemData.getExpanded() ? 1 : restaurantListItemData.getItems().size());

            if (restaurantListItemData.getExpanded()) {
                // only add the first photo in case item is in expanded inflation
                photoList.add(restaurantListItemData.getItems().get(0));
            } else {
                photoList.addAll(restaurantListItemData.getItems());

            }

            // In expanded mode the second argument is 1, the same as the single photo in the list.
            // Otherwise the data's category type is passed.
            photoAdapter = new PhotoPagerAdapter(photoList,
                    restaurantListItemData.getExpanded() ? 1 : restaurantListItemData.getCategoryType(),
                    restaurantListItemData.getRestaurantId(),
                    restaurantListItemData.getCategoryId());

            // Whether the adapter loads previews follows the data's visible flag.
            photoAdapter.setLoadPreview(restaurantListItemData.getVisible());
            if (callback != null) {
                photoAdapter.setClickListener(new PhotoPagerAdapter.PhotoClickListener() {

                    @Override
                    public void onPhotoClicked(int position) {
                        // Taps are ignored in expanded mode, so only the full photo strip opens
                        // the photo viewer.
                        if (restaurantListItemData.getExpanded()) {
                            return;
                        }

                        // collect photo ids up to the first missing photo
                        final List<String> photoIds = new ArrayList<>();
                        // Ids are taken in order and stop at the first null slot. For example,
                        // photos [a, b, null, d] give the ids [a, b], and d is left out.
                        for (final Photo photo : photoAdapter.getPhotos()) {
                            if (photo != null) {
                                photoIds.add(photo.getId());
                            } else {
                                break;
                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("source", restaurantListItemData.getSource());
                        bundle.putBoolean("fromShowPhotos", true);
                        bundle.putInt("restaurant_id", restaurantListItemData.getRestaurantId());
                        bundle.putString("restaurant_name", restaurantListItemData.getResName());
                        // The cast holds because photoIds was created as an ArrayList above.
                        bundle.putSerializable("photo_id_array", (ArrayList<String>) photoIds);
                        bundle.putInt("position", position);
                        bundle.putInt("total_photo_count", restaurantListItemData.getCategoryType());
                        bundle.putInt("res_id", restaurantListItemData.getRestaurantId());
                        callback.onShowPhotos(bundle);
                    }

                    @Override
                    public void onPhotosUpdated(ArrayList<Photo> newPhotos) {
                        callback.onPhotosLoaded(newPhotos);
                    }
                });
            }

            return photoAdapter;
        }

        return null;
    }

    /**
     * Returns null when resInfo is null or source is empty. Only the source value restaurant_page
     * sets the restaurant-page flag.
     */
    public static RestaurantListItemData buildRestaurantItem(RestaurantDetails resInfo,
                                                             String source,
                                                             int categoryType,
                                                             int displayPhotoCount,
                                                             boolean expanded,
                                                             int categoryId,
                                                             String placeHolderImageUrl) {

        if (resInfo != null) {
            if (!TextUtils.isEmpty(source)) {

                // handle photos
                final boolean isRestaurantPage = source.equals("restaurant_page");
                int totalPhotoNumber;
                String photoCategory;
                ArrayList<Photo> photoList;
                RestaurantListItemData itemData;

                final PhotoAlbum photoAlbum = resInfo.getRatingInfo();
                // Photos come from the rating-info album when it has any photos, and from
                // getPhotos2 otherwise.
                if(photoAlbum != null && !ListUtils.isNullOrEmpty(photoAlbum.getPhotos())) {
                    photoList = photoAlbum.getPhotoList();
                } else {
                    photoList = resInfo.getPhotos2();
                }

                // The total uses the album's count whenever the album is non-null, even when its
                // photo list was empty and the photos came from getPhotos2.
                totalPhotoNumber = photoAlbum == null ? resInfo.getPhotoCount() : photoAlbum.getTotalPhotoCount();
                photoCategory = resInfo.getPhotoCategory();
                if (TextUtils.isEmpty(photoCategory)) {
                    photoCategory = "all";
                }

                // An empty placeholder URL falls back to the restaurant's thumbnail image.
                if (TextUtils.isEmpty(placeHolderImageUrl)) {
                    placeHolderImageUrl = resInfo.getThumbimage();
                }

                // The flag after categoryId is true when the status id isn't 1 or the temp-closed
                // flag is set. The fake-review flag holds only when the restaurant has fake
                // reviews and neither closed flag is set.
                itemData = new RestaurantListItemData(resInfo.getId(),
                        resInfo.getName(),
                        totalPhotoNumber,
                        photoCategory,
                        photoList,
                        source,
                        categoryType, isRestaurantPage,
                        displayPhotoCount,
                        expanded,
                        resInfo.isPermanentlyClosed(),
                        categoryId,
                        resInfo.getStatusId() != 1 || resInfo.isTempClosedFlag(),
                        placeHolderImageUrl,
                        resInfo.hasFakeReviews() && !resInfo.isPermanentlyClosed() && !resInfo.isTempClosedFlag(),
                        resInfo.getFakeReviewsHeaderBanner());

                return itemData;
            }
        }

        return null;
    }

    /**
     * Times are HHMM integers: hour = value / 100 and minute = value % 100. DecimalFormat "00"
     * pads each part to two digits, so 930 gives 09:30.
     */
    public static String formatBrunchTimings(int startTime, int endTime) {

        String startFormatted,endFormatted;

        String amTxt =  " " + ResourceUtils.getString(R.string.app_am_time);
        String pmTxt = " " + ResourceUtils.getString(R.string.app_pm_time);
        DecimalFormat timeFormat = new DecimalFormat("00");

        // For a 24-hour device setting no suffix is added: 930 and 1330 become 09:30 and 13:30 in
        // the brunch_timings string.
        if (DateFormat.is24HourFormat(AppContextHolder.getInstance().getContext())) {
            int hour = startTime/100;
            int minute = startTime%100;
            startFormatted = timeFormat.format(hour) + ":" + timeFormat.format(minute);

            hour = endTime/100;
            minute = endTime%100;
            endFormatted = timeFormat.format(hour) + ":" + timeFormat.format(minute);

            return ResourceUtils.getFormattedString(R.string.brunch_timings,
                    new Object[]{startFormatted, endFormatted});
        }

        // display am/pm notation
        int hour = startTime/100;
        int minute = startTime%100;
        String localAmPmTxt = amTxt;
        // Hour 0 stays 00 with the am text, 12 stays 12 with the pm text, and 13 to 23 drop by 12
        // with the pm text. For example, 1330 gives 01:30 followed by the pm text.
        if (hour >= 12) {
            localAmPmTxt = pmTxt;
            if (hour != 12) {
                hour = hour - 12;
            }
        }
        startFormatted = timeFormat.format(hour) + ":" + timeFormat.format(minute) + localAmPmTxt;

        hour = endTime/100;
        minute = endTime%100;
        localAmPmTxt = amTxt;
        if (hour >= 12) {
            localAmPmTxt = pmTxt;
            if (hour != 12) {
                hour = hour - 12;
            }
        }
        endFormatted = timeFormat.format(hour) + ":" + timeFormat.format(minute) + localAmPmTxt;

        return ResourceUtils.getFormattedString(R.string.brunch_timings,
                new Object[]{startFormatted, endFormatted});
    }

    /**
     * Appends one price row per non-null dish. A maxLimit of -1 means no cap, and nothing happens
     * if the list, the menu or its dishes are null or empty.
     */
    public static void addItems(ArrayList<NitroItem> nitroItems, final DailyMenu dailyMenu, int maxLimit) {
        if (dailyMenu != null && !ListUtils.isNullOrEmpty(dailyMenu.getDishes()) && nitroItems != null) {
            int count = 0;
            for (final Dish dish : dailyMenu.getDishes()) {
                if (dish == null) {
                    continue;
                }

                // The cap is checked after skipping nulls and before adding, so null dishes don't
                // count toward it. With maxLimit 2 and dishes [A, null, B, C], only A and B are
                // added.
                if (maxLimit != -1 && count == maxLimit) {
                    return;
                }

                nitroItems.add(new TitlePriceItem(dish.getName(), dish.getPrice()));
                count++;
            }
        }
    }

    /**
     * Numeric costs return the server text, and useTextSearch picks which variant. Non-numeric
     * costs become repeated symbols, and a null CostInfo or null symbol gives an empty string.
     */
    public static CharSequence getFormattedText(@Nullable CostInfo costInfo, boolean useTextSearch) {
        if (costInfo == null) {
            return "";
        }

        if (costInfo.isNumericValue()) {
            return useTextSearch ? costInfo.getCostTextSearch() : costInfo.getCostText();
        } else {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            if (costInfo.getNonNumericSymbol() == null) {
                return "";
            }

            // Builds the full scale, for example four copies of the symbol when the maximum
            // relative value is 4, and colors all of it black first.
            for (int i = 0; i < costInfo.getMaxRelativeValue(); i++) {
                stringBuilder.append(costInfo.getNonNumericSymbol());
            }

            stringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_absolute_black)),
                    0, stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // With a one-character symbol, a maximum of 4 and a relative value of 2, the first two
            // symbols stay black and the last two become grey. A relative value above the built
            // length leaves everything black.
            if (costInfo.getRelativeValue() > stringBuilder.length()) {
                // do not add second string if no relative value present
                return stringBuilder;
            } else {
                stringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_disabled_grey)),
                        costInfo.getRelativeValue(), stringBuilder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return stringBuilder;
        }
    }

    /**
     * Adds a section title per category, then its dishes as price rows. The dish cap counts across
     * all categories, and a maxLimit of -1 means no cap.
     */
    public static void addMenuSections(ArrayList<NitroItem> nitroItems, final TextMenu textMenu, int maxLimit) {
        if (textMenu != null && !ListUtils.isNullOrEmpty(textMenu.getCategories()) && nitroItems != null) {
            int count = 0;
            TitlePriceItem tempItem = null;
            for (final MenuCategory menuCategory : textMenu.getCategories()) {
                nitroItems.add(new SectionTitleItem(menuCategory.getCategoryName()));

                for (final Dish dish : menuCategory.getDishes()) {
                    // The count is raised before the check, so a cap of N adds exactly N dish rows
                    // when that many exist. The outer break then stops any further section titles.
                    count ++;
                    nitroItems.add((tempItem = new TitlePriceItem(dish.getName(), dish.getPrice(), dish.getDescription(), 13)));
                    if (maxLimit != -1 && count == maxLimit) {
                        break;
                    }
                }

                if (maxLimit != -1 && count == maxLimit) {
                    break;
                }
            }
            // Marks the last dish row added as not expanded whenever a cap was given, even if the
            // menu had fewer dishes than the cap.
            if (tempItem != null && maxLimit != -1) {
                tempItem.setExpanded(false);
            }
        }

    }

    /**
     * Joins with a comma and a space, so [A, B, C] gives A, B, C. With firstShouldSuffice only A
     * is returned, and an empty or null list gives an empty string.
     */
    public static String joinStrings(final List<String> items, boolean firstShouldSuffice) {
        final StringBuilder builder = new StringBuilder();
        if (!ListUtils.isNullOrEmpty(items)) {
            final int size = items.size();
            String item;
            for (int i = 0; i < size; i++) {
                item = items.get(i);
                builder.append(item);
                if(firstShouldSuffice){
                    break;
                }
                if (i != size - 1) {
                    builder.append(", ");
                }
            }
        }

        return builder.toString();
    }

    /**
     * Uses only the first item, then appends the connector after a dash. For example, [Cafe,
     * Bakery] with connector X gives Cafe - X, and an empty list gives just X.
     */
    public static String buildSubtitle(String connector, final List<String> items) {
        StringBuilder builder = new StringBuilder();
        builder.append(joinStrings(items, true));
        if (!TextUtils.isEmpty(connector)) {
            if (builder.length() > 0) {
                builder.append(" - ");
            }
            builder.append(connector);
        }
        return builder.toString();
    }

    /**
     * Measures each highlight text at a width of maxWidth times the screen width minus paddings,
     * then gives every view model the largest line count, so the rows show the same number of
     * lines.
     */
    public static void equalizeLineCount(List<BaseDataItemViewModel> viewModelList, float maxWidth, int paddings) {
        if (ListUtils.isNullOrEmpty(viewModelList)) {
            return;
        }

        // For example, a screen width of 1080, maxWidth 0.5 and paddings 40 give floor(540 - 40) =
        // 500 pixels per line.
        float hightlightTextWidth = (float) Math.floor(ViewUtils.getScreenWidth() * maxWidth - paddings);
        TextPaint textPaint = new TextPaint(1);
        textPaint.setTypeface(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Regular));
        textPaint.setTextSize((int)Math.ceil(ResourceUtils.getDimension(R.dimen.textview_descriptors)));
        int temp, max = 0;

        for (int i = 0, size = viewModelList.size(); i < size; i++) {
            temp = StringUtils.countLines(viewModelList.get(i).getHighlightText(), hightlightTextWidth, textPaint);

            if (temp > max) {
                max = temp;
            }
        }

        // When every count is 0, the view models keep their current line counts.
        if (max > 0) {
            for (int i = 0, size = viewModelList.size(); i < size; i++) {
                viewModelList.get(i).setLineCount(max);
            }
        }
    }
}
