/*
 * Models one menu item as Gson reads it from JSON through the @Expose and @SerializedName fields.
 * It also carries client-side state that has no serialized name: selection, quantity, running
 * total price, and category placement. Several flags arrive as ints (1 for true, 0 for false) and
 * are read back through boolean accessors, so the stored form and the API form differ. Items nest:
 * the groups list holds ZMenuGroup objects whose subitems are ZMenuItems with their own groups.
 * The copy constructor and clone differ in how much of that tree they duplicate and which fields
 * they carry over. Content bullets are stored as wrapper objects and converted to and from plain
 * strings.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.combo.api.data.MealsTag;
import com.library.zomato.ordering.nitro.menu.customisation.data.ComboDetails;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.identifier.StringIdentifierProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Data class for items object of menus
 */
public class ZMenuItem implements StringIdentifierProvider, Serializable, Cloneable {

    /**
     * Tag ids that isVeg matches against the comma-separated entries of tagIds; an entry must
     * equal the constant exactly.
     */
    public static final String TAG_VEG = "1" ;
    public static final String TAG_NON_VEG = "2" ;
    public static final String TAG_AGE_RESTRICTED = "17" ;

    /**
     * Has no serialized name and is not copied by the copy constructor, so a copy starts with
     * false.
     */
    private boolean isBogoBannerShown = false;

    @Expose
    @SerializedName("name")
    String name;

    /**
     * Receives the JSON "groups" array; the copy constructor gives a copy a new list holding the
     * same Container elements.
     */
    @Expose
    @SerializedName("groups")
    ArrayList<ZMenuGroup.Container> groupContainers;

    /**
     * Holds the group objects that clone passes through ZUtil.deepCopy and that the copy
     * constructor walks to clear subitem selections; it has no serialized name.
     */
    ArrayList<ZMenuGroup> groups;

    @Expose
    @SerializedName("price")
    double price;

    /**
     * setPrice overwrites this with the new price, so a total set earlier through setTotalPrice is
     * lost by a later setPrice.
     */
    double totalPrice;

    @Expose
    @SerializedName("min_price")
    double minPrice;

    @Expose
    @SerializedName("max_price")
    double maxPrice;

    int quantity;

    @Expose
    @SerializedName("id")
    String id;
    /**
     * The copy constructor keeps this flag on the copied item itself; only nested subitems are
     * cleared.
     */
    boolean isSelected;
    boolean isPartOfSingleSelectionGroup;
    @Expose
    @SerializedName("desc")
    String desc;

    @Expose
    @SerializedName("tax_id")
    public int taxId;

    @Expose
    @SerializedName("tag_ids")
    public String tagIds;

    @Expose
    @SerializedName("mrp_item")
    int isMrpItem;  // 1 for true, 0 for false

    @Expose
    @SerializedName("tax_inclusive")
    int isTaxInclusive; // 1 for true, 0 for false

    @Expose
    @SerializedName("is_default")
    int isDefault; // 1 for true, 0 for false

    @Expose
    @SerializedName("parent_menu_id")
    private String parentMenuId;

    @Expose
    @SerializedName("item_image_url")
    private String imageUrl;

    @Expose
    @SerializedName("item_image_thumb_url")
    private String imageUrlThumb;

    @Expose
    @SerializedName("content_bullets")
    ArrayList<ContentBulletContainer> contents;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Written as "suffix" or "prefix" by setIsCurrencySuffix; any other value, including null,
     * makes isCurrencySuffix return false.
     */
    @Expose
    @SerializedName("currency_affix")
    private String currencyAffixString;

    @Expose
    @SerializedName("always_show_on_checkout")
    private int alwaysShowOnCheckout; // 1 for true, 0 for false

    @Expose
    @SerializedName("item_tag_image")
    private String itemTagImageUrl;

    @Expose
    @SerializedName("is_bogo_active")
    private boolean isBogoActive;

    @Expose
    @SerializedName("added_bottom_text_field")
    private BottomText addedBottomText;

    @Expose
    @SerializedName("not_added_bottom_text_field")
    private BottomText notAddedBottomText;

    @Expose
    @SerializedName("display_item_price")
    private String displayItemPrice;

    @Expose
    @SerializedName("is_treats_free_dish")
    private int isTreatsFreeDish;

    @Expose
    @SerializedName("duration_id")
    private int durationId;

    @Expose
    @SerializedName("is_plan")
    private boolean isPlan;

    @Expose
    @SerializedName("remove_popup_title")
    private String removePopupTitle;

    @Expose
    @SerializedName("remove_popup_text")
    private String removePopupText;

    @Expose
    @SerializedName("item_auto_add_toast_message")
    private String itemAutoAddToastMessage;

    @Expose
    @SerializedName("plan_not_added_cart_bottom_text")
    private String planNotAddedCartBottomText;

    @Expose
    @SerializedName("item_auto_already_added_toast_message")
    private String itemAutoAlreadyAddedToastMessage;

    @Expose
    @SerializedName("price_display_text")
    private String priceDisplayText;

    @Expose
    @SerializedName("sub_desc")
    private String subDesc;

    @Expose
    @SerializedName("tag_images")
    private ArrayList<String> tagImagesList;

    @Expose
    @SerializedName("show_item_image")
    private boolean showItemImage;

    @Expose
    @SerializedName("sub_text")
    private String subText;

    @Expose
    @SerializedName("free_dish_quantity")
    private int freedishQuantity;

    @Expose
    @SerializedName("item_type")
    String itemType;

    @Expose
    @SerializedName("discount_type")
    private String discountType;

    @Expose
    @SerializedName("discount_value")
    private double discountValue;

    /**
     * Int flag read by isAutoAdd, which is true only when the value is exactly 1.
     */
    @Expose
    @SerializedName("auto_add")
    private int autoAdd;

    @Expose
    @SerializedName("max_quantity")
    int maxQuantity;

    @Expose
    @SerializedName("auto_add_quantity")
    private int autoAddQuantity;

    @Expose
    @SerializedName("bottom_tag")
    private MealsTag bottomTag;

    @Expose
    @SerializedName("top_tag")
    private MealsTag topTag;

    @Expose
    @SerializedName("show_customisation")
    private boolean showCustomisation;

    @Expose
    @SerializedName("serves")
    private String serves;

    /**
     * Category placement fields are set by callers rather than from JSON, and the copy constructor
     * copies all four.
     */
    private String categoryId;
    private String categoryName;
    private int categoryRank;
    private int dishCategoryRank;

    @Expose
    @SerializedName("item_metadata")
    private String item_metadata;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("combo_details")
    private ComboDetails comboDetails;

    @Expose
    @SerializedName("is_expanded_by_default")
    private boolean imageExpanded;

    @Expose
    @SerializedName("rating")
    private ZMenuDishRating zMenuDishRating;

    /**
     * Gives most reference fields an empty value so their getters return "" or an empty list
     * instead of null. Fields not listed here stay null or zero; examples are id,
     * currencyAffixString, displayItemPrice, subText, discountType, serves and type. The two
     * BottomText objects are created here so the bottom-text getters can dereference them on a
     * freshly built item. isVisible is not set, so a new item reads as not visible until it is
     * given a value.
     */
    public ZMenuItem() {
        name = "";
        groupContainers = new ArrayList<>();
        groups = new ArrayList<>();
        price = 0;
        totalPrice = 0;
        minPrice = 0;
        maxPrice = 0;
        quantity = 0;
        isPartOfSingleSelectionGroup = false;
        desc = "";
        taxId = 0;
        tagIds = "";
        isMrpItem = 0;
        isTaxInclusive = 0;
        isDefault = 0;
        imageUrl = "";
        imageUrlThumb = "";
        contents = new ArrayList<>();
        currency = "";
        alwaysShowOnCheckout = 0;
        itemTagImageUrl = "";
        isBogoActive = false;
        addedBottomText = new BottomText();
        notAddedBottomText = new BottomText();
        isTreatsFreeDish = 0;
        durationId = 0;
        isPlan = false;
        removePopupTitle = "";
        removePopupText = "";
        itemAutoAddToastMessage = "";
        planNotAddedCartBottomText = "";
        itemAutoAlreadyAddedToastMessage = "";
        priceDisplayText = "";
        subDesc = "";
        // The argument is only the initial capacity; the list starts empty.
        tagImagesList = new ArrayList<>(10);
        showItemImage = false;
        item_metadata = "";
    }

    /**
     * True only when the stored int is exactly 1; for example, a JSON value of 2 reads as false.
     */
    public boolean getIsVisible() {
        return isVisible == 1;
    }

    public void setIsVisible(boolean isVisible) {
        if (isVisible)
            this.isVisible = 1;
        else
            this.isVisible = 0;
    }

    /**
     * Receives the JSON "visible" value. setIsVisible writes only 1 or 0.
     */
    @Expose
    @SerializedName("visible")
    int isVisible;

    public String getCurrencyAffixString() {
        return currencyAffixString;
    }

    public void setCurrencyAffixString(String currencyAffixString) {
        this.currencyAffixString = currencyAffixString;
    }

    public ArrayList<ZMenuGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<ZMenuGroup> groups) {
        this.groups = groups;
    }

    public ArrayList<ZMenuGroup.Container> getGroupContainers() {
        return groupContainers;
    }

    public void setGroupContainers(ArrayList<ZMenuGroup.Container> groupContainers) {
        this.groupContainers = groupContainers;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Also resets totalPrice to the same value, so callers that need a different total must call
     * setTotalPrice after this.
     */
    public void setPrice(double price) {
        this.price = price;
        totalPrice = price;
    }

    public boolean isBogoBannerShown() {
        return isBogoBannerShown;
    }

    public void setIsBogoBannerShown(boolean isBogoBannerShown) {
        this.isBogoBannerShown = isBogoBannerShown;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isPartOfSingleSelectionGroup() {
        return isPartOfSingleSelectionGroup;
    }

    public void setPartOfSingleSelectionGroup(boolean partOfSingleSelectionGroup) {
        isPartOfSingleSelectionGroup = partOfSingleSelectionGroup;
    }

    /**
     * Builds a copy of item with the given quantity. It does not chain to the no-arg constructor,
     * so every field not assigned below is null, zero or false instead of those defaults. This
     * covers currency, currencyAffixString, tagImagesList, displayItemPrice, autoAdd, maxQuantity,
     * autoAddQuantity, the top and bottom tags, showCustomisation and serves. Contents, the
     * BottomText objects, comboDetails and zMenuDishRating are shared by reference with item.
     */
    public ZMenuItem(ZMenuItem item, int quantity, boolean deselectSubitems) {

        this.id = item.id;
        this.name = item.name;

        // Unchecked cast of the shallow ArrayList clone: the list is new but its Container
        // elements are the same objects.
        this.groupContainers = (ArrayList<ZMenuGroup.Container>) item.groupContainers.clone();

        this.price = item.price;

        // The ZMenuGroup elements, and the subitems inside them, are shared with item unless
        // deselectSubitems is set, in which case they are deep copied below.
        this.groups = (ArrayList<ZMenuGroup>) item.groups.clone();

        this.quantity = quantity;
        this.isSelected = item.isSelected;
        this.isPartOfSingleSelectionGroup = item.isPartOfSingleSelectionGroup;

        this.totalPrice = item.totalPrice;

        this.minPrice = item.minPrice;

        this.maxPrice = item.maxPrice;

        this.desc = item.desc;

        this.taxId = item.taxId;

        this.tagIds = item.tagIds;

        // The groups are swapped for the ZUtil.deepCopy result before clearing, so the walk below
        // runs on this copy's list rather than on item's list. It sets isSelected to false on
        // subitems at every nesting depth.
        if (deselectSubitems) {
            this.groups = ZUtil.deepCopy(item.groups);
            this.clearGroups(this.getGroups());
        }

        this.isMrpItem = item.isMrpItem;

        this.isTaxInclusive = item.isTaxInclusive;

        this.isDefault = item.isDefault;

        this.parentMenuId = item.parentMenuId;

        // Because this constructor runs no defaults, a null imageUrl or contents on the source
        // leaves the copy's field null as well.
        if (item.imageUrl != null)
            this.imageUrl = item.imageUrl;

        if (item.contents != null)
            this.contents = item.contents;

        this.alwaysShowOnCheckout = item.alwaysShowOnCheckout;

        this.itemTagImageUrl = item.itemTagImageUrl;

        this.isBogoActive = item.isBogoActive();

        this.addedBottomText = item.getAddedBottomText();

        this.notAddedBottomText = item.getNotAddedBottomText();

        // Round-trips through the boolean getter, so any source value other than 1 becomes 0. For
        // example, a source value of 2 gives isTreatsFreeDish() false and stores 0.
        this.isTreatsFreeDish = item.isTreatsFreeDish() ? 1 : 0;

        this.removePopupText = item.getRemovePopupText();

        this.durationId = item.getDurationId();

        this.isPlan = item.isPlan();

        this.removePopupTitle = item.getRemovePopupTitle();

        this.itemAutoAddToastMessage = item.getItemAutoAddToastMessage();

        this.planNotAddedCartBottomText = item.getPlanNotAddedCartBottomText();

        this.itemAutoAlreadyAddedToastMessage = item.getItemAutoAlreadyAddedToastMessage();

        this.priceDisplayText = item.getPriceDisplayText();

        this.subDesc = item.getSubDesc();

        this.showItemImage = item.isShowItemImage();

        this.freedishQuantity = item.freedishQuantity;

        this.itemType = item.itemType;

        this.discountType = item.discountType;

        this.discountValue = item.discountValue;

        this.categoryName = item.categoryName;
        this.categoryId = item.categoryId;
        this.categoryRank = item.categoryRank;
        this.dishCategoryRank = item.dishCategoryRank;
        this.item_metadata = item.item_metadata;

        this.comboDetails = item.comboDetails;

        this.type = item.type;

        this.isVisible = item.isVisible;

        this.imageExpanded = item.imageExpanded;
        this.showItemImage = item.showItemImage;

        this.zMenuDishRating = item.zMenuDishRating;

        this.imageUrlThumb = item.imageUrlThumb;
        this.subText = item.getSubText();

        this.discountType = item.discountType;
    }

    /**
     * Walks each group's subitem list, skipping null or empty lists, and calls clearSubitems.
     * clearSubitems recurses back here for the subitems' own groups, so the walk goes as deep as
     * the nesting does.
     */
    private void clearGroups(ArrayList<ZMenuGroup> groups) {
        if (groups != null) {

            for (ZMenuGroup group : groups) {
                if (group.getItems() != null && group.getItems().size() > 0)
                    this.clearSubitems(group.getItems());
            }
        }
    }

    private void clearSubitems(ArrayList<ZMenuItem> items) {
        if (items != null) {

            for (ZMenuItem item : items) {
                // Deselects every subitem unconditionally before descending into its groups.
                item.setIsSelected(false);

                if (item.getGroups() != null && item.getGroups().size() > 0)
                    this.clearGroups(item.getGroups());
            }
        }
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTaxId() {
        return taxId;
    }

    public void setTaxId(int taxId) {
        this.taxId = taxId;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    /**
     * Unlike the other int flags, this returns the raw stored int rather than a boolean, so
     * callers must compare it with 1 themselves.
     */
    public int isMrpItem() {
        return isMrpItem;
    }

    public void setMrpItem(boolean mrpItem) {
        if (mrpItem)
            isMrpItem = 1;
        else
            isMrpItem = 0;
    }

    public boolean isTaxInclusive() {
        return isTaxInclusive == 1;
    }

    public void setTaxInclusive(boolean taxInclusive) {
        if (taxInclusive)
            isTaxInclusive = 1;
        else
            isTaxInclusive = 0;
    }

    public boolean isDefault() {
        return isDefault == 1;
    }

    public void setDefault(boolean aDefault) {
        if (aDefault)
            isDefault = 1;
        else
            isDefault = 0;
    }

    public String getParentMenuId() {
        return parentMenuId;
    }

    public void setParentMenuId(String parentMenuId) {
        this.parentMenuId = parentMenuId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns a new list of bullet strings on each call, so changes to the result do not reach the
     * item. It needs contents to be non-null; the no-arg constructor provides an empty list, but
     * setContentBulletContainers(null) or a copy made from a source with null contents leaves it
     * null.
     */
    public ArrayList<String> getContents() {
        ArrayList<String> items = new ArrayList<>();
        for(ContentBulletContainer item: contents) {
            items.add(item.getBullet());
        }

        return items;
    }

    /**
     * A null argument leaves the current contents untouched. Otherwise the list is replaced with
     * one new container per string, in the same order.
     */
    public void setContents(ArrayList<String> contents) {
        if (contents != null) {
            this.contents = new ArrayList<>();
            for (String content : contents) {
                ContentBulletContainer container = new ContentBulletContainer();
                container.setBullet(content);
                this.contents.add(container);
            }
        }
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<ContentBulletContainer> getContentBulletContainers() {
        return contents;
    }

    public void setContentBulletContainers(ArrayList<ContentBulletContainer> containers) {
        this.contents = containers;
    }

    public String getImageUrlThumb() {
        return imageUrlThumb;
    }

    public void setImageUrlThumb(String imageUrlThumb) {
        this.imageUrlThumb = imageUrlThumb;
    }

    /**
     * super.clone copies every field shallowly. The groups and the content bullet containers are
     * then replaced with ZUtil.deepCopy results, while groupContainers, tagImagesList, the
     * BottomText objects, comboDetails and zMenuDishRating stay shared with the original. Because
     * ZMenuItem implements Cloneable, Object.clone does not throw CloneNotSupportedException here.
     * The catch branch would return a bare Object, which a caller's cast to ZMenuItem would
     * reject.
     */
    @Override
    public Object clone() {
        try {
            ZMenuItem item = (ZMenuItem) super.clone();
            item.setGroups(ZUtil.deepCopy(item.getGroups()));
            item.setContentBulletContainers(ZUtil.deepCopy(item.getContentBulletContainers()));
            return item;
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
            return new Object();
        }
    }

    public String getServes() {
        return serves;
    }

    public void setServes(String serves) {
        this.serves = serves;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsCurrencySuffix(boolean isCurrencySuffix) {
        if (isCurrencySuffix) {
            currencyAffixString = "suffix";
        }
        else {
            currencyAffixString = "prefix";
        }
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Compares a literal against the field, so a null affix string gives false rather than an
     * exception.
     */
    public boolean isCurrencySuffix() {
        if ("suffix".equals(currencyAffixString))
            return true;
        return false;
    }

    public boolean isAlwaysShowOnCheckout() {
        return alwaysShowOnCheckout == 1;
    }

    public void setAlwaysShowOnCheckout(boolean alwaysShowOnCheckout) {
        if (alwaysShowOnCheckout)
            this.alwaysShowOnCheckout = 1;
        else
            this.alwaysShowOnCheckout = 0;
    }

    public String getItemTagImageUrl() {
        return itemTagImageUrl;
    }

    public void setItemTagImageUrl(String itemTagImageUrl) {
        this.itemTagImageUrl = itemTagImageUrl;
    }

    /**
     * Function to check whether this item is present in given menu or not
     * @param menuItems List of items in the menu
     * @return boolean value whether item is present in given menu or not
     */
    public boolean isPresentInThisMenu(ArrayList<ZMenuItem> menuItems) {
        // A null or empty list gives false without reading this item's id. With a non-empty list,
        // this item's id must be non-null or equals throws. Ids in the list may be null, since
        // equals then returns false. Matching is by id only, and the first match ends the loop.
        if (menuItems != null && menuItems.size() > 0) {
            for(ZMenuItem item: menuItems) {
                if (getId().equals(item.getId()))
                    return true;
            }
        }
        return false;
    }

    public boolean isBogoActive() {
        return isBogoActive;
    }

    public void setIsBogoActive(boolean isBogoActive) {
        this.isBogoActive = isBogoActive;
    }

    public ArrayList<String> getTagImagesList() {
        return tagImagesList;
    }

    public void setTagImagesList(ArrayList<String> tagImagesList) {
        this.tagImagesList = tagImagesList;
    }

    public boolean isShowItemImage() {
        return showItemImage;
    }

    @Override
    public String getStringIdentfier() {
        return getName();
    }

    /**
     * Both bottom-text getters dereference the stored BottomText without a null check. That object
     * comes from the no-arg constructor or, for a copy, from the source item.
     */
    public String getAddedBottomTextText() {
        return addedBottomText.getText();
    }

    public String getNotAddedBottomTextText() {
        return notAddedBottomText.getText();
    }

    public BottomText getAddedBottomText() {
        return this.addedBottomText;
    }

    public BottomText getNotAddedBottomText() {
        return this.notAddedBottomText;
    }

    public boolean isTreatsFreeDish() {
        return this.isTreatsFreeDish == 1;
    }

    public void setIsTreatsFreeDish(boolean isTreatsFreeDish) {
        this.isTreatsFreeDish = isTreatsFreeDish ? 1 : 0;
    }

    public int getDurationId() {
        return durationId;
    }

    public void setDurationId(int durationId) {
        this.durationId = durationId;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public void setIsPlan(boolean isPlan) {
        this.isPlan = isPlan;
    }

    public String getRemovePopupTitle() {
        return removePopupTitle;
    }

    public void setRemovePopupTitle(String removePopupTitle) {
        this.removePopupTitle = removePopupTitle;
    }

    public String getRemovePopupText() {
        return removePopupText;
    }

    public void setRemovePopupText(String removePopupText) {
        this.removePopupText = removePopupText;
    }

    public String getItemAutoAddToastMessage() {
        return itemAutoAddToastMessage;
    }

    public void setItemAutoAddToastMessage(String itemAutoAddToastMessage) {
        this.itemAutoAddToastMessage = itemAutoAddToastMessage;
    }

    public String getPlanNotAddedCartBottomText() {
        return planNotAddedCartBottomText;
    }

    public void setPlanNotAddedCartBottomText(String planNotAddedCartBottomText) {
        this.planNotAddedCartBottomText = planNotAddedCartBottomText;
    }

    public String getItemAutoAlreadyAddedToastMessage() {
        return itemAutoAlreadyAddedToastMessage;
    }

    public void setItemAutoAlreadyAddedToastMessage(String itemAutoAlreadyAddedToastMessage) {
        this.itemAutoAlreadyAddedToastMessage = itemAutoAlreadyAddedToastMessage;
    }

    public String getPriceDisplayText() {
        return priceDisplayText;
    }

    public void setPriceDisplayText(String priceDisplayText) {
        this.priceDisplayText = priceDisplayText;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }

    public String getDisplayItemPrice() {
        return displayItemPrice;
    }

    public void setDisplayItemPrice(String displayItemPrice) {
        this.displayItemPrice = displayItemPrice;
    }

    public String getSubText() {
        return subText;
    }

    public String getBottomTextColor() {
        return addedBottomText.getColor();
    }

    public String getNotAddedBottomTextColor() {
        return notAddedBottomText.getColor();
    }

    public void setItemType(String itemType){
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    public int getFreedishQuantity() {
        return freedishQuantity;
    }

    public void setFreedishQuantity(int freedishQuantity) {
        this.freedishQuantity = freedishQuantity;
    }

    /**
     * True only when the stored value is exactly 1.
     */
    public boolean isAutoAdd() {
        return autoAdd == 1;
    }

    public int getAutoAddQuantity() {
        return autoAddQuantity;
    }

    public boolean isShowCustomisation() {
        return showCustomisation;
    }

    /**
     * Wraps a single bullet string under the JSON key "bullet". The shallow clone shares the
     * String, which cannot be modified.
     */
    public static class ContentBulletContainer implements  Serializable, Cloneable{

        @Expose
        @SerializedName("bullet")
        String bullet;

        public void setBullet(String bullet) {
            this.bullet = bullet;
        }

        public String getBullet() {
            return bullet;
        }

        @Override
        public Object clone() {
            try {
                return (ContentBulletContainer) super.clone();
            } catch (CloneNotSupportedException e) {
                CrashlyticsLogger.logException(e);
                return new Object();
            }
        }
    }

    /**
     * Wraps one item under the JSON key "item" and starts with a fresh empty ZMenuItem. clone is
     * shallow, so a cloned Container points to the same ZMenuItem as the original.
     */
    public static class Container implements Serializable, Cloneable {
        @Expose
        @SerializedName("item")
        private ZMenuItem menuItem = new ZMenuItem();

        @Override
        public Object clone() {
            try {
                return (Container) super.clone();
            } catch (CloneNotSupportedException e) {
                CrashlyticsLogger.logException(e);
                return new Object();
            }
        }

        public ZMenuItem getMenuItem() {
            return menuItem;
        }

        public void setMenuItem(ZMenuItem menuItem) {
            this.menuItem = menuItem;
        }
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public MealsTag getBottomTag() {
        return bottomTag;
    }

    public MealsTag getTopTag() {
        return topTag;
    }

    /**
     * Splits tagIds on commas and looks for an entry exactly equal to "1". For example, "1,17"
     * gives ["1","17"] and true, while "11,2" gives false and " 1" with a space does not match.
     * The default "" splits to [""], giving false, and a null tagIds throws.
     */
    public boolean isVeg() {
        return Arrays.asList(getTagIds().split(",")).contains(ZMenuItem.TAG_VEG);
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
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

    public String getItem_metadata() {
        return item_metadata;
    }

    public void setItem_metadata(String item_metadata) {
        this.item_metadata = item_metadata;
    }

    public boolean isImageExpanded() {
        return imageExpanded;
    }

    public void setImageExpanded(boolean imageExpanded) {
        this.imageExpanded = imageExpanded;
    }

    public ZMenuDishRating getzMenuDishRating() {
        return zMenuDishRating;
    }

    public String getType() {
        return type;
    }

    public ComboDetails getComboDetails() {
        return comboDetails;
    }
}
