/*
 * Builds the header row (type 1) from a BrandPageResponse. The name, the price line and the
 * cuisine line come from the response's brand restaurant; the logo, color and ccp image come from
 * the response itself. All formatting is done once, in the constructor. BrandHeaderViewHolder then
 * reads the getters and hides any line that is empty.
 */
package com.application.zomato.activities.brandpage.model.header;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.model.data.BrandPageResponse;
import com.application.zomato.model.RestaurantData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;

public class BrandHeaderItem extends TypedItem {
    /**
     * Replaced by the response's brand color, which may be null. With a null response every field
     * keeps its default and type is never set to 1.
     */
    String brandColor = "";
    String name;
    String logoUrl;
    String priceText;
    String cuisinesText;
    String ccpImage;

    public BrandHeaderItem(BrandPageResponse brandPageResponse, String brandName) {
        if(brandPageResponse != null){
            if(brandPageResponse.getBrandPageRestaurant() != null){
                this.name = brandPageResponse.getBrandPageRestaurant().getName();
            }
            this.logoUrl = brandPageResponse.getBrandLogo();
            // Without a brand restaurant, the price and cuisine lines become "" so the holder
            // hides them, and name stays null.
            this.priceText = brandPageResponse.getBrandPageRestaurant() != null ? formatCostForTwo(brandPageResponse.getBrandPageRestaurant()) : "";
            this.cuisinesText = brandPageResponse.getBrandPageRestaurant() != null ? formatCuisines(brandPageResponse.getBrandPageRestaurant()) : "";
            this.type = 1;
            this.ccpImage = brandPageResponse.getCcpImage();
            this.brandColor = brandPageResponse.getBrandColor();
        }
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getCuisinesText() {
        return cuisinesText;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public String getCcpImage() {
        return ccpImage;
    }

    private String formatCostForTwo(RestaurantData restaurantData) {
        // A numeric cost is cut to an int and joined to the currency with a space, before or after
        // it as isCurrencySuffix says. Example: cft 450.7 with currency "$" as a prefix fills
        // for_two with "$ 450". A cost of 0 or less gives "". Without a numeric cost the price
        // range symbols are used instead.
        if (restaurantData.isUseNumericCft()) {
            if (restaurantData.getCft() > 0) {
                if (restaurantData.isCurrencySuffix())
                    return ResourceUtils.getFormattedString(R.string.for_two, ((int) restaurantData.getCft()) + " " + restaurantData.getCurrency());
                else
                    return ResourceUtils.getFormattedString(R.string.for_two, restaurantData.getCurrency() + " " + ((int) restaurantData.getCft()));
            } else
                return "";
        } else
            return formatPriceRange(restaurantData.getCountryID(), restaurantData.getPriceRange());
    }

    private String formatCuisines(RestaurantData restaurantData) {
        // A null list of establishment types gives "". An empty list gives the cuisines alone.
        // Otherwise the first type comes first, for example "Cafe - Italian, Pizza".
        if (restaurantData.getEstablishmentTypeNames() != null) {
            if (restaurantData.getEstablishmentTypeNames().isEmpty())
                return restaurantData.getCuisines();
            else
                return restaurantData.getEstablishmentTypeNames().get(0) + " - " + restaurantData.getCuisines();
        } else
            return "";
    }

    private String formatPriceRange(int countryId, int priceRange) {
        // The symbol defaults to "$", and country ids 1 and 215 choose other symbols.
        // restaurant_price_range takes four slots. For a price range n from 1 to 4, the first n
        // slots get the symbol and the rest get "", so range 2 gives symbol, symbol, "", "". Any
        // other range keeps the four-symbol string built first.
        String currency = "$";
        if (countryId == 1)
            currency = "\u20b9";
        else if (countryId == 215)
            currency = "\u00a3";

        String returnString = ResourceUtils.getFormattedString(R.string.restaurant_price_range, currency, currency, currency, currency);
        if (priceRange == 1) {
            returnString = ResourceUtils.getFormattedString(R.string.restaurant_price_range, currency, "", "", "");
        } else if (priceRange == 2) {
            returnString = ResourceUtils.getFormattedString(R.string.restaurant_price_range, currency, currency, "", "");
        } else if (priceRange == 3) {
            returnString = ResourceUtils.getFormattedString(R.string.restaurant_price_range, currency, currency, currency, "");
        } else if (priceRange == 4) {
            returnString = ResourceUtils.getFormattedString(R.string.restaurant_price_range, currency, currency, currency, currency);
        }

        return returnString;
    }
}
