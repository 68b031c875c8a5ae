/*
 * Drives a combo listing screen: it splits query params from the start bundle, fetches combo pages
 * through ComboService using the current LocationKit place, and turns each response into TypedItem
 * rows for ComboView. Each response is curated on an AsyncTask. The first page adds a
 * delivery-location row and reports favourites or an empty state, while later pages are reported
 * as more data. The shared combosResponse field marks whether a page has loaded and lets stale
 * background results be dropped, and isRunning blocks overlapping fetches. Activity results, a
 * changed place on resume, and refetchData reset state through clearCombo, and all but a non-OK
 * 9999 result fetch again.
 */
package com.library.zomato.ordering.nitro.combo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.OrderGsonParser;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.combo.api.ComboService;
import com.library.zomato.ordering.nitro.combo.api.data.CombosResponse;
import com.library.zomato.ordering.nitro.combo.recyclerview.ComboRVItemType;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboDeliveryData;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboHeaderData;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.home.fragments.OrderMealsPresenter;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.library.payments.common.PaymentsSession;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.location.PlaceInfo;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ComboPresenterImp extends OrderMealsPresenter {
    /**
     * Rows from the last curation that finished and was not stale. They are replaced, not
     * appended, on each page, and stay null until the first one arrives.
     */
    List<TypedItem> customRecyclerViewData;
    /**
     * Latest page received; null means nothing is loaded yet, so the next response is treated as
     * the first page. Each later page overwrites the previous one.
     */
    CombosResponse combosResponse;
    /**
     * True when the latest response came while an earlier page was already held, i.e. it is a
     * follow-up page.
     */
    boolean loadMore = false;
    /**
     * Set when a fetch starts and cleared on failure or once curation of the response has been
     * applied; loadMore refuses to fetch while it is set.
     */
    boolean isRunning = false;
    private String params;
    ComboView comboView;
    /**
     * Click debounce flag, turned off for 500 ms after each accepted combo tap.
     */
    private boolean canClick = true;

    public ComboPresenterImp(ComboView comboView) {
        super(comboView);
        this.comboView = comboView;
    }

    @Override
    public void start(Bundle bundle) {
        super.start(bundle);
        // params must be present in the bundle, because getParamHashMap splits it without a null
        // check on every fetch.
        params = bundle.getString(ZUtil.QUERY_PARAMS, null);
        PaymentsSession.getInstance().setSessionId("DELIVERY");
        HashMap<String, String> getFavParamMap = getParamHashMap();
        comboView.showProgress(true);
        fetchData(getFavParamMap);
        // The presenter registers with the shared MenuSingleton; clearCombo registers it again
        // after resetting the singleton.
        MenuSingleton.getInstance().addMenuInterface(this);
        MenuSingleton.getInstance().setFromComboPage(true);
    }

    @NonNull
    private HashMap<String, String> getParamHashMap() {
        // Splits "a=1&b" into {a: "1", b: ""}. Values are kept as written, without URL decoding.
        // Anything after a second "=" is dropped, and a repeated key keeps its last value.
        String[] param = params.split("&");
        HashMap<String, String> getFavParamMap = new HashMap<>();
        for (String val : param) {
            String[] p = val.split("=");
            getFavParamMap.put(p[0], p.length > 1 ? p[1] : "");
        }
        return getFavParamMap;
    }

    public void refetchData() {
        clearCombo(true);
    }

    private void fetchData(HashMap<String, String> getFavParamMap) {
        // Set before the call is queued, so a loadMore arriving during this request sees the fetch
        // in flight.
        isRunning = true;
        PlaceInfo placeInfo = LocationKit.Companion.getPlace();
        String location_id = placeInfo.getPlaceId();
        String location_type = placeInfo.getPlaceType();
        Integer location_address_id = LocationKit.Companion.getAddressId();
        String location_address_name = placeInfo.getPlaceName();

        ComboService comboService = RetrofitProvider.createService(ComboService.class);
        // The last argument carries the processed restaurant ids from the previous page. It is
        // null on a first fetch or after clearCombo.
        comboService.getCombos(getFavParamMap, null, location_id, location_type,
                                    location_address_id, location_address_name,
                            combosResponse != null ? combosResponse.getProcessedResIds() : null )
                             .enqueue(new LoggingCallback<CombosResponse>() {
                                       @Override
                                       public void onResponseImpl(Call<CombosResponse> call,
                                                                  Response<CombosResponse> response) {
                                           // A null combosResponse here means this reply is a
                                           // first page. Otherwise it is a follow-up, and the held
                                           // response is replaced by the new one.
                                           if(combosResponse == null) {
                                            loadMore = false;
                                            combosResponse = response.body();
                                            // An empty first page shows the server's empty
                                            // message, or the no_combo string when that is blank.
                                            // It returns before curation, so
                                            // customRecyclerViewData keeps its earlier value.
                                            if(combosResponse.getRestaurantsCombos()==null || combosResponse.getRestaurantsCombos().isEmpty()){
                                                curateNoContentData();
                                                comboView.noComboAvailable(true,
                                                        TextUtils.isEmpty(combosResponse.getEmptyMessage()) ?
                                                                ResourceUtils.getString(R.string.no_combo) : combosResponse.getEmptyMessage(), true);
                                                return;
                                            } else {
                                                comboView.noComboAvailable(false, combosResponse.getEmptyMessage(), true);
                                            }
                                            comboView.setFavourite(combosResponse.getFavourite());
                                        } else {
                                            loadMore = true;
                                            combosResponse = response.body();
                                        }
                                           // These are captured as finals because the fields can
                                           // change, through clearCombo or another page, before
                                           // the background task finishes.
                                           final boolean more = loadMore;
                                           final CombosResponse current = combosResponse;
                                           new AsyncTask<CombosResponse, Void, List<TypedItem>>() {
                                               @Override
                                               protected List<TypedItem> doInBackground(CombosResponse... params) {
                                                   // Curation, which measures text for every item, runs
                                                   // on a background thread. onPostExecute then runs on
                                                   // the main thread.
                                                   return curateData(params[0], more);
                                               }

                                               @Override
                                               protected void onPostExecute(List<TypedItem> data) {
                                                   // Drops the result if combosResponse was replaced or
                                                   // cleared since this task started. This keeps an old
                                                   // page from overwriting newer data.
                                                   if (combosResponse != current)
                                                       return;
                                                   customRecyclerViewData = data;
                                                   if (more)
                                                       comboView.moreDataFetched();
                                                   else
                                                       comboView.initialDataFetched();
                                                   isRunning = false;
                                                   comboView.showProgress(false);
                                               }
                                           }.execute(current);
                                       }

                                       @Override
                                       public void onFailureImpl(Call<CombosResponse> call, Throwable t) {
                                           isRunning = false;
                                           comboView.showProgress(false);
                                           // On failure the view gets the generic error text with
                                           // isReOrder false, unlike the empty-result case, which
                                           // passes true.
                                           comboView.noComboAvailable(true, ResourceUtils.getString(R.string.something_went_wrong_generic), false);
                                       }
                                   }
                             );
    }

    void parseAndAddMealsRestaurant(List<TypedItem> finalList, ZMenuInfo menuInfo, Restaurant restaurant) {
        int maxDescriptionLength, maxTitleLength, maxLinesForBadge;
        // Line counts are taken as maxima over the whole restaurant, so every card added below
        // gets the same title and description limits.
        int[] maxLineArray = getMaxDescriptionLength(menuInfo);
        maxDescriptionLength = maxLineArray[0];
        maxTitleLength = maxLineArray[1];
        maxLinesForBadge = maxLineArray[2];
        int pos = 0;
        for (ZMenu zMenu : menuInfo.getMenus()) {
            for (ZMenuCategory zMenuCategory : zMenu.getCategories()) {
                for (ZMenuItem zMenuItemModel : zMenuCategory.getItems()) {
                    // These are the same items that getMaxDescriptionLength skips, so the maxima
                    // cover exactly the cards built here.
                    if(zMenuItemModel.isTreatsFreeDish() || zMenuItemModel.isMrpItem() == 1) {
                        continue;
                    }
                    ComboMenuItemVHData comboMenuItemVHData = new ComboMenuItemVHData();
                    double discount = restaurant.getOffer().getDiscountPercentage();
                    comboMenuItemVHData.setCurrency(restaurant.getCurrency());
                    comboMenuItemVHData.setData(zMenuItemModel, discount);
                    // Positions restart at 0 for each restaurant, since pos is local to this call.
                    comboMenuItemVHData.setPosition(pos++);
                    comboMenuItemVHData.setServeText(zMenuItemModel.getServes());
                    comboMenuItemVHData.setType(ComboRVItemType.COMBO_MENU_ITEM);
                    comboMenuItemVHData.setDeliveringNow(restaurant.isDeliveringNow());
                    comboMenuItemVHData.setMenuInfo(menuInfo);
                    comboMenuItemVHData.setMaxDescriptionLines(maxDescriptionLength);
                    comboMenuItemVHData.setMaxTitleLines(maxTitleLength);
                    // True only when no eligible item shows customisation, which is when the third
                    // element is 1.
                    comboMenuItemVHData.setRemoveCustomizationText(maxLinesForBadge == 1);
                    finalList.add(comboMenuItemVHData);
                }
            }
        }
    }

    // Returns {max description lines, max title lines, 1 if no item shows customisation else 0}
    private int[] getMaxDescriptionLength(ZMenuInfo menuInfo) {
        int maxDescriptionLength = 0, maxTitleLength = 0;
        boolean hideCustomization = false;
        for (ZMenu zMenu : menuInfo.getMenus()) {
            for (ZMenuCategory zMenuCategory : zMenu.getCategories()) {
                for (ZMenuItem zMenuItemModel : zMenuCategory.getItems()) {
                    if (!zMenuItemModel.isTreatsFreeDish() && zMenuItemModel.isMrpItem() != 1) {
                        // Description text is measured in the regular font at bodysubtext size
                        // against half the screen width. Titles use bold at basebody size and half
                        // the width minus twice the side padding.
                        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                        paint.setTypeface(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Regular));
                        paint.setTextSize((int) Math.ceil(ResourceUtils.getDimension(R.dimen.textview_bodysubtext)));

                        TextPaint paint2 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                        paint2.setTypeface(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Bold));
                        paint2.setTextSize((int) Math.ceil(ResourceUtils.getDimension(R.dimen.textview_basebody)));

                        // Stays true once any eligible item shows customisation.
                        hideCustomization = hideCustomization || zMenuItemModel.isShowCustomisation();

                        maxDescriptionLength = Math.max(maxDescriptionLength,
                                StringUtils.countLines(zMenuItemModel.getDesc(), ViewUtils.getScreenWidth() / 2, paint));
                        maxTitleLength = Math.max(maxTitleLength,
                                StringUtils.countLines(zMenuItemModel.getName(), ViewUtils.getScreenWidth() / 2 - ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) * 2, paint2));

                    }
                }
            }
        }
        return new int[]{maxDescriptionLength, maxTitleLength, hideCustomization ? 0 : 1};
    }

    /**
     * Rebuilds rows from the stored response and page flag on the calling thread, unlike
     * fetchData, which curates in the background.
     */
    final List<TypedItem> curateData() {
        return curateData(combosResponse, loadMore);
    }

    private List<TypedItem> curateData(CombosResponse combosResponse, boolean loadMore) {
        List<TypedItem> finalList = new ArrayList<>();
        if (combosResponse != null) {
            // Only a first page gets the delivery-location row at the top, so follow-up pages add
            // item rows alone.
            if (!loadMore)
                finalList.add(new ComboDeliveryData(LocationKit.Companion.getZomatoLocation().getEntityName(),
                                "", true, LocationKit.Companion.getPlace()
                                .getPlaceId(), String.format(ResourceUtils.getString(R.string.order_delivery_time_browse_valid_places),
                                LocationKit.Companion.getPlace().getPlaceName())));
            if (combosResponse.getRestaurantsCombos() != null) {
                for (ZMenuInfo element : combosResponse.getRestaurantsCombos()) {
                    // Each ZMenuInfo is filled by OrderGsonParser before its items are read.
                    OrderGsonParser.setDataInZMenuInfo(element);
                    parseAndAddMealsRestaurant(finalList, element, element.getRestaurant());
                }
            }

        }
        new TypedItem().setType(ComboRVItemType.ITEM_MENU_DUMMY_SPACE);

        return finalList;
    }

    @NonNull
    private ComboHeaderData getComboHeaderData() {
        return new ComboHeaderData(combosResponse.getFavourite().getPageTopBackgroundImage(),
                combosResponse.getFavourite().getPageTopRightImage(),
                combosResponse.getFavourite().getPageTopTitle(),
                combosResponse.getFavourite().getPageTopSubTitle()
        );
    }

    /**
     * Builds only the delivery-location row, the same row curateData puts first on a first page.
     */
    public List<TypedItem> curateNoContentData() {
        List<TypedItem> finalList = new ArrayList<>();
        finalList.add(new ComboDeliveryData(LocationKit.Companion.getZomatoLocation().getEntityName(), "", true, LocationKit.Companion.getPlace().getPlaceId(), String.format(ResourceUtils.getString(R.string.order_delivery_time_browse_valid_places), LocationKit.Companion.getPlace().getPlaceName())));
        return finalList;
    }

    public void curateData(List<TypedItem> typedItems) {
        // Delegates to the inherited curateUpdatedQuantity with no menu item and the flag set to
        // true.
        curateUpdatedQuantity(null, typedItems, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for 9999 resets state without fetching again. This check runs in
        // addition to the if/else chain below.
        if (requestCode == 9999) {
            if (resultCode != Activity.RESULT_OK) {
                clearCombo(false);
            }
        }
        if (requestCode == 977
                || requestCode == ZUtil.REQUEST_CODE_SELECT_LOCATION) {
            // For 977 or location selection, only result codes 101 and 102 trigger a full reset
            // and refetch. For 121, only result 3 does.
            if (resultCode == 101 || resultCode == 102) {
                clearCombo(true);
            }
        } else if(requestCode == 121){
            if(resultCode == 3){
                clearCombo(true);
            }
        }
    }

    private void clearCombo(boolean clearAll) {
        comboView.showButton(false);
        clear();
        // Nulling the response makes the next reply a first page and sends no processed ids with
        // the request.
        combosResponse = null;
        // The singleton is reinitialised, and this presenter is added back as a menu interface
        // straight after.
        MenuSingleton.getInstance().init();
        MenuSingleton.getInstance().addMenuInterface(this);
        // With clearAll false, the screen is left cleared and no request is made.
        if (clearAll) {
            comboView.showProgress(true);
            HashMap<String, String> getFavParamMap = getParamHashMap();
            fetchData(getFavParamMap);
        }
    }

    public String getImageURL() {
        // This needs a loaded response with a favourite, or it throws.
        return combosResponse.getFavourite().getImgUrl();
    }

    public void loadMore() {
        comboView.showProgress(false);
        // Fetches only when a page is held, the server reported hasMore == 1, and no request is in
        // flight.
        if (combosResponse != null && combosResponse.getHasMore() == 1 && !isRunning) {
            comboView.showItemLoader();
            fetchData(getParamHashMap());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetch when the selected place no longer matches the one the combos were loaded for
        if (combosResponse != null && combosResponse.getLocation() != null) {
            // A nonzero entity id wins; otherwise the place id is used, or "" when there is no
            // place. For example, entityId 0 with place id "abc" gives "abc". That value is then
            // compared case-insensitively with the current LocationKit place.
            String selectedEntityId = combosResponse.getLocation().getEntityId() != 0 ?
                    String.valueOf(combosResponse.getLocation().getEntityId()) :
                    combosResponse.getLocation().getPlace() == null ? "" : combosResponse.getLocation().getPlace().getPlaceId();
            if (!selectedEntityId.equalsIgnoreCase(LocationKit.Companion.getPlace().getPlaceId())) {
                clearCombo(true);
            }
        }
    }

    public void onComboItemClicked(ComboMenuItemVHData item, ImageProperties imageProperties) {
        // Taps during the 500 ms window after an accepted tap are ignored.
        if(!canClick)
            return;
        MenuSingleton.getInstance().setImageProperties(imageProperties);
        comboView.onItemQuantityAdded(item.getData(), item.getMenuInfo());
        canClick = false;
        // The Handler binds to the calling thread's looper, so canClick is reset on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canClick = true;
            }
        }, 500);
    }

    public List<TypedItem> getCuratedData() {
        // Returns null until a curation has completed.
        return customRecyclerViewData;
    }
}
