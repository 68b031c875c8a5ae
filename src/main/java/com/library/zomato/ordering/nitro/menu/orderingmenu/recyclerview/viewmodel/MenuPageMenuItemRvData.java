/*
 * Holds the display state for one menu item row in the ordering menu list, built from a ZMenuItem.
 * setData copies the item's name, description, quantity and flags. It also formats the unit price
 * and any discounted price using the row's currency settings, and picks the bottom text and its
 * colour from the quantity and item type. Prices are formatted inside setData, so the currency,
 * currency suffix and rounding flag must be set first, and the item type must already be set for
 * the image-expansion flag. Category fields set through plain setters can be copied back onto the
 * wrapped item with updateDishCategoryData.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import android.text.TextUtils;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.AbstractOrderMenuRvAdapter;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.model.TypedItem;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuPageMenuItemRvData extends TypedItem implements MenuItemDataInterface, Serializable {

    /**
     * The wrapped menu item. setData stores it even when it is null, and updateDishCategoryData
     * and the discount price helper both read from it.
     */
    protected ZMenuItem data;
    /**
     * When true, each price computed here goes through Math.round before formatting, so 199.6 is
     * shown as 200. The long result is widened back to double inside the ternary.
     */
    protected boolean showRoundedPrices = false;
    
    private String title;
    private String unitPrice;
    private String description;
    private String subText;
    /**
     * Copied from the item on each setData call. The bottom text choice reads the item's own
     * quantity, not this field.
     */
    private int quantity;
    private String currency;
    private boolean currencySuffix;
    private String tagImageUrl; 
    private String itemBottomText;
    private ArrayList<String> itemTagImagesList;
    private boolean isPlan;
    private boolean isTreatsFreeDish;
    private String discountPrice;
    private String subDescription;
    private boolean isCustomizationAvailable;
    private String itemImageUrl;
    private String itemImageThumbUrl;
    private boolean showItemImage;
    private boolean isBogoActive;
    private boolean isDeliveringNow;
    private ZMenuInfo menuInfo;
    /**
     * Fraction subtracted from one in the default discount path. It is replaced only when setData
     * receives a non-null item.
     */
    private double discountPercentage;
    private boolean isFirstItemInCategory;
    /**
     * Set as the inverse of the item's visibility flag.
     */
    private boolean outOfStock;
    private String itemBottomTextColor;
    private String serveText;
    /**
     * Reset to false by every setData call, so an expansion chosen elsewhere must be applied again
     * after a refresh.
     */
    private boolean shouldBeExpanded = false;
    private boolean imageExpanded;
    private boolean impressionTracked;
    private String categoryId;
    private String categoryName;
    private int categoryRank;
    private int dishCategoryRank;
    private boolean binaryStepper = false;
    private boolean disableStepper = false;

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public ZMenuItem getData() {
        return data;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getUnitPrice() {
        return unitPrice;
    }

    @Override
    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void setTagImageUrl(String tagImageUrl) {
        this.tagImageUrl = tagImageUrl;
    }

    @Override
    public String getTagImageUrl() {
        return tagImageUrl;
    }

    @Override
    public void setItemBottomText(String itemBottomText) {
        this.itemBottomText = itemBottomText;
    }

    @Override
    public String getItemBottomText() {
        return itemBottomText;
    }

    /**
     * Refreshes every derived field from the item. A null item is stored and the method returns
     * early, so all other fields, including the discount fraction, keep their earlier values.
     */
    public void setData(ZMenuItem data, double discountPercentage) {

        this.data = data;
        
        if (data == null) {
            return;
        }

        this.discountPercentage = discountPercentage;

        setTitle(data.getName());

        // A price text supplied with the item takes priority. Otherwise the minimum price is
        // formatted with this row's currency and suffix setting, which must already be set.
        if (!TextUtils.isEmpty(data.getPriceDisplayText())) {
            setUnitPrice(data.getPriceDisplayText());
        } else {
            setUnitPrice(ZUtil.getPriceString(getCurrency(), (showRoundedPrices ? Math.round(data.getMinPrice()) : data.getMinPrice()), isCurrencySuffix()));
        }
        
        setDescription(data.getDesc());
        setSubText(data.getSubText());
        setPlan(data.isPlan());
        setTreatsFreeDish(data.isTreatsFreeDish());

        setQuantity(data.getQuantity());

        // On the combo page, the item's own show-customisation flag decides. Elsewhere,
        // customisation counts as available whenever the item has any groups.
        if (MenuSingleton.getInstance().isFromComboPage()) {
            setCustomizationAvailable(data.isShowCustomisation()); // if customization needs to be shown
        } else {
            setCustomizationAvailable(!ListUtils.isNullOrEmpty(data.getGroups())); // if customization exists
        }

        setSubDescription(data.getSubDesc());
        setIsBogoActive(data.isBogoActive());
        
        // Plan items get no discounted price. No branch here clears a discount price set earlier,
        // so that value stays when no branch matches.
        if (!data.isPlan()) {
            // With no discount type, the fraction passed to setData applies only when both it and
            // the minimum price are positive. A price of 250 with 0.2 gives 200.
            if (TextUtils.isEmpty(data.getDiscountType())) {
                // Default case: discount is in percentage
                if (discountPercentage > 0.0 && data.getMinPrice() > 0.0) {
                    setDiscountPrice(getDiscountPrice(discountPercentage));
                }
            } else if (data.getDiscountType().equalsIgnoreCase("percentage")) {
                // The item's discount value goes through the same one-minus formula, so it is read
                // as a fraction of the price rather than a whole percent.
                setDiscountPrice(getDiscountPrice(data.getDiscountValue()));
            } else if (data.getDiscountType().equalsIgnoreCase("amount")) {
                // Flat discount: a minimum price of 300 with a discount value of 50 gives 250,
                // formatted with the same rounding rule.
                double discountedPrice = data.getMinPrice() - data.getDiscountValue();
                setDiscountPrice(ZUtil.getPriceString(getCurrency(), (showRoundedPrices ? Math.round(discountedPrice) : discountedPrice), isCurrencySuffix()));
            }
        }

        setTagImageUrl(data.getItemTagImageUrl());
        setItemTagImagesList(data.getTagImagesList());
        // For items in the cart, a free dish shows the added text only once its quantity reaches
        // the free-dish quantity. A quantity of 1 against 2 still shows the not-added text and
        // colour.
        if(data.getQuantity() > 0) {
            if("free_dish".equals(data.getItemType())) {
                if(data.getQuantity() >= data.getFreedishQuantity()) {
                    setItemBottomText(data.getAddedBottomTextText());
                    setItemBottomTextColor(data.getBottomTextColor());
                } else {
                    setItemBottomText(data.getNotAddedBottomTextText());
                    setItemBottomTextColor(data.getNotAddedBottomTextColor());
                }
            } else {
                setItemBottomText(data.getAddedBottomTextText());
                setItemBottomTextColor(data.getBottomTextColor());
            }
        } else {
            setItemBottomText(data.getNotAddedBottomTextText());
            // With nothing added, the colour is replaced only when the not-added colour is
            // non-empty. Otherwise the colour from an earlier call remains.
            if (!TextUtils.isEmpty(data.getNotAddedBottomTextColor())) {
                setItemBottomTextColor(data.getNotAddedBottomTextColor());
            }
        }

        // When treats do not apply, a treats free dish always takes the not-added colour,
        // overriding the colour chosen above.
        if (!MenuSingleton.getInstance().isTreatsApplicable() && data.isTreatsFreeDish()) {
            setItemBottomTextColor(data.getNotAddedBottomTextColor());
        }

        setItemImageUrl(data.getImageUrl());
        setItemImageThumbUrl(data.getImageUrlThumb());
        setOutOfStock(!data.getIsVisible());
        // Each refresh collapses the row. Image expansion is kept only for half-width expandable
        // rows whose item asks for it, so the type must be set before this call.
        setShouldBeExpanded(false);
        setImageExpanded(getType() == AbstractOrderMenuRvAdapter.ITEM_HALF_WIDTH_EXPANDABLE_MENU_ITEM && data.isImageExpanded());

    }

    private double getDiscountedPrice(ZMenuItem data) {
        return (data.getMinPrice() - data.getDiscountValue());
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public boolean isCurrencySuffix() {
        return currencySuffix;
    }

    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public void setCurrencySuffix(boolean isSuffix) {
        this.currencySuffix = isSuffix;
    }

    @Override
    public String getSpecialItemSavingPriceString() {
        return null;
    }

    @Override
    public void setSpecialItemSavingPriceString(String specialItemSavingPriceString) {
    }

    public boolean isCustomizationAvailable() {
        return isCustomizationAvailable;
    }

    public void setCustomizationAvailable(boolean customizationAvailable) {
        this.isCustomizationAvailable = customizationAvailable;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    @Override
    public boolean isPlan() {
        return isPlan;
    }

    @Override
    public void setPlan(boolean plan) {
        isPlan = plan;
    }

    @Override
    public boolean isTreatsFreeDish() {
        return isTreatsFreeDish;
    }

    @Override
    public void setTreatsFreeDish(boolean treatsFreeDish) {
        isTreatsFreeDish = treatsFreeDish;
    }

    public boolean isFirstItemInCategory() {
        return isFirstItemInCategory;
    }

    public void setFirstItemInCategory(boolean firstItemInCategory) {
        isFirstItemInCategory = firstItemInCategory;
    }

    public ArrayList<String> getItemTagImagesList() {
        return itemTagImagesList;
    }

    public void setItemTagImagesList(ArrayList<String> itemTagImagesList) {
        this.itemTagImagesList = itemTagImagesList;
    }

    @Override
    public String getDiscountPrice() {
        return discountPrice;
    }

    @Override
    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    @Override
    public void setIsBogoActive(boolean isBogoActive) {
        this.isBogoActive = isBogoActive;
    }

    @Override
    public boolean getIsBogoActive() {
        return isBogoActive;
    }

    /**
     * Returns the item's minimum price scaled by one minus the given fraction, formatted with the
     * row's currency and suffix. For 400 and 0.25 it formats 300. The wrapped item must be
     * non-null.
     */
    protected String getDiscountPrice(double discountPercentage) {
        double disc = 1.0 - discountPercentage;
        double price = data.getMinPrice() * disc;
        return ZUtil.getPriceString(getCurrency(), (showRoundedPrices ? Math.round(price) : price),
                isCurrencySuffix());
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public boolean isShowItemImage() {
        return showItemImage;
    }

    public void setShowItemImage(boolean showItemImage) {
        this.showItemImage = showItemImage;
    }

    public boolean isDeliveringNow() {
        return isDeliveringNow;
    }

    public void setDeliveringNow(boolean deliveringNow) {
        isDeliveringNow = deliveringNow;
    }

    public ZMenuInfo getMenuInfo() {
        return menuInfo;
    }

    public void setMenuInfo(ZMenuInfo menuInfo) {
        this.menuInfo = menuInfo;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public boolean isOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public String getItemBottomTextColor() {
        return itemBottomTextColor;
    }

    public void setItemBottomTextColor(String itemBottomTextColor) {
        this.itemBottomTextColor = itemBottomTextColor;
    }

    public String getServeText() {
        return serveText;
    }

    public void setServeText(String serveText) {
        this.serveText = serveText;
    }

    public boolean shouldBeExpanded() {
        return shouldBeExpanded;
    }

    public void setShouldBeExpanded(boolean shouldBeExpanded) {
        this.shouldBeExpanded = shouldBeExpanded;
    }

    public boolean isImageExpanded() {
        return imageExpanded;
    }

    public void setImageExpanded(boolean imageExpanded) {
        this.imageExpanded = imageExpanded;
    }

    public String getItemImageThumbUrl() {
        return itemImageThumbUrl;
    }

    public void setItemImageThumbUrl(String itemImageThumbUrl) {
        this.itemImageThumbUrl = itemImageThumbUrl;
    }

    public boolean isImpressionTracked() {
        return impressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        this.impressionTracked = impressionTracked;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(int categoryRank) {
        this.categoryRank = categoryRank;
    }

    public int getDishCategoryRank() {
        return dishCategoryRank;
    }

    public void setDishCategoryRank(int dishCategoryRank) {
        this.dishCategoryRank = dishCategoryRank;
    }

    /**
     * Writes the row's category id, name and ranks back onto the wrapped item, so those setters
     * must run first. A null item throws NullPointerException here.
     */
    public void updateDishCategoryData() {
        this.data.setCategoryName(this.categoryName);
        this.data.setCategoryId(this.categoryId);
        this.data.setCategoryRank(this.categoryRank);
        this.data.setDishCategoryRank(this.dishCategoryRank);
    }

    public boolean isBinaryStepper() {
        return binaryStepper;
    }

    public void setBinaryStepper(boolean binaryStepper) {
        this.binaryStepper = binaryStepper;
    }

    public boolean isDisableStepper() {
        return disableStepper;
    }

    public void setDisableStepper(boolean disableStepper) {
        this.disableStepper = disableStepper;
    }
}
