/*
 * Holds one cart or order line as Gson binds it from JSON through the @SerializedName keys,
 * together with local pricing state such as BOGO costs, free quantities and category data that
 * carry no annotation. Most members are plain getters and setters. The logic sits in a few places:
 * setQuantity recomputes total_cost from unit_cost, several int-backed flags read as true only
 * when they hold 1, and some checks compare the type string. clone returns a copy whose groups
 * list is replaced through ZUtil.deepCopy while other references stay shared, and Container wraps
 * one item under the JSON key item.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.combo.api.data.MealsTag;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Cloneable so that super.clone in clone copies the fields instead of throwing
 * CloneNotSupportedException.
 */
public class OrderItem implements Serializable, Cloneable {

    public int autoAddQuantity;

    /**
     * Not exposed, unlike reducedCostAfterBogo below, which is read from reduced_cost_after_bogo.
     * Both start at 0 and are independent: setting one does not touch the other.
     */
    private double costAfterApplyingBogo = 0d;
    @Expose
    @SerializedName("reduced_cost_after_bogo")
    private double reducedCostAfterBogo = 0d;

    public double getReducedCostAfterBogo() {
        return reducedCostAfterBogo;
    }

    public void setReducedCostAfterBogo(double reducedCostAfterBogo) {
        this.reducedCostAfterBogo = reducedCostAfterBogo;
    }

    public double getCostAfterApplyingBogo() {
        return costAfterApplyingBogo;
    }

    public void setCostAfterApplyingBogo(double costAfterApplyingBogo) {
        this.costAfterApplyingBogo = costAfterApplyingBogo;
    }

    /**
     * Returns an OrderItem copy typed as Object, so callers cast the result.
     */
    @Override
    public Object clone() {
        try {
            // Object.clone copies every field as is, so reference fields such as groupContainers,
            // contents and both BottomText objects still point at the same objects as the
            // original.
            OrderItem orderItem = (OrderItem) super.clone();
            // Only groups is swapped, for whatever ZUtil.deepCopy returns for the copied list. The
            // copy is independent of the original's groups only as far as deepCopy copies it.
            orderItem.setGroups(com.library.zomato.ordering.utils.ZUtil.deepCopy(orderItem.getGroups()));
            return orderItem;
        } catch (CloneNotSupportedException ex) {
            // Object.clone throws this only when Cloneable is missing, and this class implements
            // it, so this branch exists to satisfy the checked exception; it logs and returns a
            // plain Object.
            com.zomato.commons.logging.CrashlyticsLogger.logException(ex);
            return new Object();
        }
    }

    /**
     * Binds the JSON object {"item": ...}. item starts as a new empty OrderItem, so getItem is
     * non-null unless setItem(null) is called.
     */
    public static class Container implements Serializable, Cloneable {
        @SerializedName("item")
        @Expose
        private OrderItem item = new OrderItem();

        @Override
        public Object clone() {
            try {
                // Shallow copy: the cloned Container holds the same OrderItem instance, so a
                // change made to the item through either container is seen through both.
                return (Container) super.clone();
            } catch (CloneNotSupportedException ex) {
                ex.printStackTrace();
                return new Object();
            }
        }

        public OrderItem getItem() {
            return item;
        }

        public void setItem(OrderItem item) {
            this.item = item;
        }
    }

    @Override
    public String
    toString() {
        // Builds a debug string from a fixed list of fields. Fields not named here, such as
        // topTag, itemType or the free-quantity counters, do not appear in the output.
        return "OrderItem{" +
                "item_name='" + item_name + '\'' +
                ", item_id=" + item_id +
                ", quantity=" + quantity +
                ", type='" + type + '\'' +
                ", unit_cost=" + unit_cost +
                ", total_cost=" + total_cost +
                ", comment='" + comment + '\'' +
                ", groupContainers=" + groupContainers +
                ", groups=" + groups +
                ", choice_text='" + choice_text + '\'' +
                ", is_mrp_item=" + is_mrp_item +
                ", customizations_unavailable=" + customizations_unavailable +
                ", item_unavailable=" + item_unavailable +
                ", old_unit_cost=" + old_unit_cost +
                ", old_total_cost=" + old_total_cost +
                ", display_cost='" + display_cost + '\'' +
                ", tagIds='" + tagIds + '\'' +
                ", itemTagImageUrl='" + itemTagImageUrl + '\'' +
                ", isHidden=" + isHidden +
                ", shouldDeterSendingItem=" + shouldDeterSendingItem +
                ", addedBottomText='" + addedBottomText + '\'' +
                ", notAddedBottomText='" + notAddedBottomText + '\'' +
                ", isTreatsFreeDish=" + isTreatsFreeDish +
                ", duration_id=" + duration_id +
                ", is_plan=" + is_plan +
                ", removePopupTitle='" + removePopupTitle + '\'' +
                ", removePopupText='" + removePopupText + '\'' +
                ", itemAutoAddToastMessage='" + itemAutoAddToastMessage + '\'' +
                ", plan_not_added_cart_bottom_text='" + plan_not_added_cart_bottom_text + '\'' +
                ", item_auto_already_added_toast_message='" + item_auto_already_added_toast_message + '\'' +
                ", sub_desc='" + sub_desc + '\'' +
                ", contents=" + contents +
                ", serves='" + serves + '\'' +
                ", always_show_on_checkout=" + always_show_on_checkout +
                ", is_tax_inclusive=" + is_tax_inclusive +
                ", tax_id=" + tax_id +
                ", value=" + value +
                ", is_percentage=" + is_percentage +
                ", desc='" + desc + '\'' +
                ", isBogoActive=" + isBogoActive +
                ", costAfterApplyingBogo=" + costAfterApplyingBogo +
                ", reducedCostAfterBogo=" + reducedCostAfterBogo +
                ", price_display_text='" + price_display_text + '\'' +
                ", item_metadata='" + item_metadata + '\'' +
                '}';
    }

    /**
     * Matches by item_id alone, so an entry with the same id but different groups or quantity
     * still counts as present. A null or empty list returns false without looping.
     */
    public boolean isPresentInThisList(ArrayList<OrderItem> orderItems) {
        if (orderItems != null && orderItems.size() > 0) {
            for (OrderItem itemToCompare : orderItems
                    ) {
                // Calls equals on this item's id, so this item must have a non-null item_id. Every
                // element of the list must also be non-null, because each one's id is read.
                if (this.getItem_id().equals(itemToCompare.getItem_id())) {
                    return true;
                }
            }
        }
        return false;
    }

    // Bogo field to check whether bogo or not.
    @SerializedName("is_bogo_active")
    @Expose
    private boolean isBogoActive = false;

    public boolean isBogoActive(){
        return isBogoActive;
    }

    public void setIsBogoActive(boolean isBogoActive){
        this.isBogoActive = isBogoActive;
    }

    /**
     * groups has no JSON annotation, while groupContainers is bound to the JSON key groups. The
     * two lists are separate fields, and setting one does not change the other.
     */
    public ArrayList<OrderGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<OrderGroup> groups) {
        this.groups = groups;
    }

    public ArrayList<OrderGroup.Container> getGroupContainers() {
        return groupContainers;
    }

    public void setGroupContainers(ArrayList<OrderGroup.Container> groupContainers) {
        this.groupContainers = groupContainers;
    }

    @Expose
    @SerializedName("item_name")
    public String item_name = "";

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }
    @Expose
    @SerializedName("id")
    public String item_id;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
    @Expose
    @SerializedName("quantity")
    public int quantity;

    public int getQuantity() {
        return quantity;
    }

    /**
     * Sets the quantity of an order item and adjusts the total cost accordingly.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        // Uses the unit_cost held at the time of the call: unit_cost 120.0 and quantity 3 give
        // total_cost 360.0. Set unit_cost before quantity, because setUnit_cost does not recompute
        // the total.
        this.total_cost = this.unit_cost * this.quantity;
    }
    @Expose
    @SerializedName("type")
    public String type = "";
    @SerializedName("unit_cost")
    @Expose
    public double unit_cost = 0.0;
    /**
     * Written both by setQuantity and by setTotal_cost, so whichever runs last decides the stored
     * value.
     */
    @SerializedName("total_cost")
    @Expose
    private double total_cost = 0.0;
    @SerializedName("comment")
    @Expose
    public String comment = "";
    /**
     * Field name and JSON key differ: the groups key in the payload fills this container list, not
     * the groups field below.
     */
    @SerializedName("groups")
    @Expose
    public ArrayList<OrderGroup.Container> groupContainers = new ArrayList<>();
    /**
     * Package-private and unannotated. Apart from the accessors, clone is the only shown code that
     * handles it.
     */
    ArrayList<OrderGroup> groups = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getUnit_cost() {
        return unit_cost;
    }

    public void setUnit_cost(double unit_cost) {
        // Changes only unit_cost; total_cost keeps its old value until setQuantity or
        // setTotal_cost runs.
        this.unit_cost = unit_cost;
    }

    public double getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(double total_cost) {
        this.total_cost = total_cost;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Bound to the JSON key choose_text, not choice_text.
     */
    @SerializedName("choose_text")
    @Expose
    public String choice_text = "";

    public String getChoice_text() {
        return choice_text;
    }

    public void setChoice_text(String choice_text) {
        this.choice_text = choice_text;
    }

    /**
     * Kept as an int from the mrp_item key, with no boolean accessor in this class.
     */
    @SerializedName("mrp_item")
    @Expose
    public int is_mrp_item;

    /**
     * These tax fields carry no annotations and, except for tax_id, have no setters, so outside
     * code writes them directly.
     */
    public boolean is_tax_inclusive;
    public int tax_id = 0;
    public double value = 0.0D;
    public boolean is_percentage;
    public String desc;

    public int getTax_id() {
        return tax_id;
    }

    public void setTax_id(int tax_id) {
        this.tax_id = tax_id;
    }

    /**
     * Stored beside unit_cost and total_cost; no method here derives one from the other.
     */
    @SerializedName("old_unit_cost")
    @Expose
    private double old_unit_cost = 0.0;

    public double getOld_unit_cost() {
        return old_unit_cost;
    }

    public void setOld_unit_cost(double old_unit_cost) {
        this.old_unit_cost = old_unit_cost;
    }

    @SerializedName("old_total_cost")
    @Expose
    private double old_total_cost = 0.0;

    public double getOld_total_cost() {
        return old_total_cost;
    }

    public void setOld_total_cost(double old_total_cost) {
        this.old_total_cost = old_total_cost;
    }

    @SerializedName("customizations_unavailable")
    @Expose
    private boolean customizations_unavailable;

    public boolean isCustomizations_unavailable() {
        return customizations_unavailable;
    }

    public void setCustomizations_unavailable(boolean customizations_unavailable) {
        this.customizations_unavailable = customizations_unavailable;
    }

    @SerializedName("item_unavailable")
    @Expose
    private boolean item_unavailable;

    public boolean isItem_unavailable() {
        return item_unavailable;
    }

    public void setItem_unavailable(boolean item_unavailable) {
        this.item_unavailable = item_unavailable;
    }

    @SerializedName("display_cost")
    @Expose
    private String display_cost = "";

    public String getDisplay_cost() {
        return display_cost;
    }

    public void setDisplay_cost(String display_cost) {
        this.display_cost = display_cost;
    }

    /**
     * Holds the tag_ids value as a single string; getTag_ids and setTag_ids read and write this
     * field under a different name.
     */
    @SerializedName("tag_ids")
    @Expose
    public String tagIds = "";

    public String getTag_ids() {
        return tagIds;
    }

    public void setTag_ids(String tag_ids) {
        this.tagIds = tag_ids;
    }

    public ArrayList<String> contents = new ArrayList<>();

    public ArrayList<String> getContents() {
        return contents;
    }

    public void setContents(ArrayList<String> contents) {
        this.contents = contents;
    }

    public String serves = "";

    public String getServes() {
        return serves;
    }

    public void setServes(String serves) {
        this.serves = serves;
    }

    public boolean always_show_on_checkout = false;

    public boolean isAlways_show_on_checkout() {
        return always_show_on_checkout;
    }

    public void setAlways_show_on_checkout(boolean is_always_show) {
        this.always_show_on_checkout = is_always_show;
    }

    @SerializedName("item_tag_image")
    @Expose
    public String itemTagImageUrl = "";

    public void setItemTagImageUrl(String url) {
        this.itemTagImageUrl = url;
    }

    public String getItemTagImageUrl() {
        return itemTagImageUrl;
    }

    @SerializedName("top_tag")
    @Expose
    private MealsTag topTag;

    public MealsTag getTopTag() {
        return topTag;
    }

    public void setTopTag(MealsTag topTag) {
        this.topTag = topTag;
    }

    /**
     * Package-private, so code in the same package can change it without going through
     * setItemType.
     */
    @SerializedName("item_type")
    @Expose
    String itemType;

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * This and the category and veg fields below carry no annotations, so they hold only what
     * callers set.
     */
    private int dishCategoryRank;

    public int getDishCategoryRank() {
        return dishCategoryRank;
    }

    public void setDishCategoryRank(int dishCategoryRank) {
        this.dishCategoryRank = dishCategoryRank;
    }

    @SerializedName("discount_type")
    @Expose
    private String discountType;

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    String subText;

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    /**
     * A plain counter with no link to quantity; nothing in this class keeps it at or below
     * quantity.
     */
    private int quantityCalculatedFree;

    public int getQuantityCalculatedFree() {
        return quantityCalculatedFree;
    }

    public void setQuantityCalculatedFree(int quantityCalculatedFree) {
        this.quantityCalculatedFree = quantityCalculatedFree;
    }

    @SerializedName("display_cost_color")
    @Expose
    private String displayCostColor;

    public String getDisplayCostColor() {
        return displayCostColor;
    }

    public void setDisplayCostColor(String displayCostColor) {
        this.displayCostColor = displayCostColor;
    }

    @SerializedName("item_name_color")
    @Expose
    public String itemNameColor;

    public String getItemNameColor() {
        return itemNameColor;
    }

    public void setItemNameColor(String itemNameColor) {
        this.itemNameColor = itemNameColor;
    }

    @SerializedName("actual_display_cost")
    @Expose
    private String actualDisplayCost;

    /**
     * Has a getter but no setter, so it changes only through Gson's reflective binding of
     * actual_display_cost or through code in this class.
     */
    public String getActualDisplayCost() {
        return actualDisplayCost;
    }

    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    private boolean isVeg;

    public boolean isVeg() {
        return isVeg;
    }

    public void setVeg(boolean veg) {
        isVeg = veg;
    }

    @SerializedName("discount_value")
    @Expose
    private double discountValue;

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    private int maxQuantity;

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    /**
     * Stored as an int and starts at 1, so an item reads as hidden until the JSON or
     * setIsHidden(false) sets it to 0.
     */
    @SerializedName("is_hidden")
    @Expose
    private int isHidden = 1;

    /**
     * Only the exact value 1 counts: 0 or 2 from the payload both give false.
     */
    public boolean isHidden() {
        return isHidden == 1;
    }

    /**
     * Reads skipValidation from skip_validation, which defaults to 0, so this is false unless the
     * payload sends 1.
     */
    public boolean shouldSkipValidation() {
        return skipValidation == 1;
    }

    /**
     * Maps true to 1 and false to 0, the same encoding that isHidden reads.
     */
    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden ? 1 : 0;
    }

    /**
     * Defaults to 0, so shouldDeterSendingItem is false unless the payload sends 1 or the setter
     * passes true.
     */
    @SerializedName("deter_sending_item")
    @Expose
    private int shouldDeterSendingItem = 0;

    public boolean shouldDeterSendingItem() {
        return shouldDeterSendingItem == 1;
    }

    public void setShouldDeterSendingItem(boolean shouldDeterSendingItem) {
        this.shouldDeterSendingItem = shouldDeterSendingItem ? 1 : 0;
    }

    /**
     * Both BottomText fields start as new objects, so their text and color getters can run before
     * any JSON is bound.
     */
    @SerializedName("added_bottom_text_field")
    @Expose
    public BottomText addedBottomText = new BottomText();

    @SerializedName("free_dish_quantity")
    @Expose
    private int freedishQuantity;

    public int getFreedishQuantity() {
        return freedishQuantity;
    }

    public void setFreedishQuantity(int freedishQuantity) {
        this.freedishQuantity = freedishQuantity;
    }

    /**
     * Returns the raw int count stored in autoAddQuantity, not a boolean.
     */
    public int isAutoAddQuantity() {
        return autoAddQuantity;
    }

    public void setAutoAddQuantity(int autoAddQuantity) {
        this.autoAddQuantity = autoAddQuantity;
    }
    @SerializedName("not_added_bottom_text_field")
    @Expose
    public BottomText notAddedBottomText = new BottomText();

    public void setAddedBottomText(BottomText addedBottomText) {
        this.addedBottomText = addedBottomText;
    }

    /**
     * Assigns notAddedBottomText even though the parameter is named addedBottomText.
     */
    public void setNotAddedBottomText(BottomText addedBottomText) {
        this.notAddedBottomText = addedBottomText;
    }

    /**
     * Delegates to the held BottomText, so it throws NullPointerException if addedBottomText was
     * set to null. The same holds for the other text and color getters that read either
     * BottomText.
     */
    public String getAddedBottomTextText() {
        return addedBottomText.getText();
    }

    public String getNotAddedBottomTextText() {
        return notAddedBottomText.getText();
    }

    @SerializedName("skip_validation")
    @Expose
    private int skipValidation;
    /**
     * The public int field and the isTreatsFreeDish() method share a name; the method also checks
     * type.
     */
    @SerializedName("is_treats_free_dish")
    @Expose
    public int isTreatsFreeDish = 0;

    public boolean isTreatsFreeDish() {
        // Either source makes this true: a flag of 0 with type treat_dish gives true. type must be
        // non-null, because equals is called on it.
        return isTreatsFreeDish == 1 || type.equals("treat_dish");
    }

    public boolean isBogoDish() {
        // Needs a non-null type for the same reason as isTreatsFreeDish. There is no flag here, so
        // only type bogo_dish gives true.
        return type.equals("bogo_dish");
    }
    public void setIsTreatsFreeDish(boolean treatsFreeDish) {
        // Sets only the flag. An item whose type is treat_dish still reports true after
        // setIsTreatsFreeDish(false).
        this.isTreatsFreeDish = treatsFreeDish ? 1 : 0;
    }

    @SerializedName("duration_id")
    @Expose
    public int duration_id = 0;

    public int getDuration_id() {
        return duration_id;
    }

    public void setDuration_id(int duration_id) {
        this.duration_id = duration_id;
    }

    @SerializedName("is_plan")
    @Expose
    public boolean is_plan = false;

    public boolean isPlanItem() {
        // True when is_plan is set or type equals plan; type must be non-null once is_plan is
        // false, because only then is equals reached.
        return is_plan || type.equals("plan");
    }

    public void setIsPlan(boolean is_plan) {
        this.is_plan = is_plan;
    }

    @SerializedName("remove_popup_title")
    @Expose
    public String removePopupTitle = "";

    public String getRemovePopupTitle() {
        return removePopupTitle;
    }

    public void setRemovePopupTitle(String removePopupTitle) {
        this.removePopupTitle = removePopupTitle;
    }

    @SerializedName("remove_popup_text")
    @Expose
    public String removePopupText = "";

    public String getRemovePopupText() {
        return removePopupText;
    }

    public void setRemovePopupText(String removePopupText) {
        this.removePopupText = removePopupText;
    }

    @SerializedName("item_auto_add_toast_message")
    @Expose
    public String itemAutoAddToastMessage = "";

    public String getItemAutoAddToastMessage() {
        return itemAutoAddToastMessage;
    }

    public void setItemAutoAddToastMessage(String itemAutoAddToastMessage) {
        this.itemAutoAddToastMessage = itemAutoAddToastMessage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @SerializedName("plan_not_added_cart_bottom_text")
    @Expose
    public String plan_not_added_cart_bottom_text = "";

    public String getPlan_not_added_cart_bottom_text() {
        return plan_not_added_cart_bottom_text;
    }

    public void setPlan_not_added_cart_bottom_text(String plan_not_added_cart_bottom_text) {
        this.plan_not_added_cart_bottom_text = plan_not_added_cart_bottom_text;
    }

    @SerializedName("item_auto_already_added_toast_message")
    @Expose
    public String item_auto_already_added_toast_message = "";

    public String getItem_auto_already_added_toast_message() {
        return item_auto_already_added_toast_message;
    }

    public void setItem_auto_already_added_toast_message(String item_auto_already_added_toast_message) {
        this.item_auto_already_added_toast_message = item_auto_already_added_toast_message;
    }

    /**
     * quantityCalculatedFreeAfterBogo and costAfterFree are unannotated and are stored only
     * through their setters here; no method in the class computes them.
     */
    private int quantityCalculatedFreeAfterBogo;

    public int getQuantityCalculatedFreeAfterBogo() { return quantityCalculatedFreeAfterBogo; }

    public void setQuantityCalculatedFreeAfterBogo(int quantityCalculatedFreeAfterBogo){
        this.quantityCalculatedFreeAfterBogo = quantityCalculatedFreeAfterBogo;
    }

    private double costAfterFree;

    public double getCostAfterFree() {
        return costAfterFree;
    }

    public void setCostAfterFree(double costAfterFree) {
        this.costAfterFree = costAfterFree;
    }

    @SerializedName("price_display_text")
    @Expose
    public String price_display_text = "";

    public String getPrice_display_text() {
        return price_display_text;
    }

    public void setPrice_display_text(String price_display_text) {
        this.price_display_text = price_display_text;
    }

    @SerializedName("sub_desc")
    @Expose
    public String sub_desc = "";

    public String getSub_desc() {
        return sub_desc;
    }

    public void setSub_desc(String sub_desc) {
        this.sub_desc = sub_desc;
    }

    /**
     * Separate from autoAddQuantity: setting one does not affect the other.
     */
    public boolean isAutoAdd;

    public boolean isAutoAdd() {
        return isAutoAdd;
    }

    public void setAutoAdd(boolean isAutoAdd) {
        this.isAutoAdd = isAutoAdd;
    }

    /**
     * Reads the color of addedBottomText, which is the counterpart of getNotAddedBottomTextColor.
     */
    public String getBottomTextColor() {
        return addedBottomText.getColor();
    }

    public String getNotAddedBottomTextColor() {
        return notAddedBottomText.getColor();
    }

    /**
     * Kept as one string from item_metadata; this class does not parse it.
     */
    @SerializedName("item_metadata")
    @Expose
    private String item_metadata = "";

    public String getItem_metadata() {
        return item_metadata;
    }

    public void setItem_metadata(String item_metadata) {
        this.item_metadata = item_metadata;
    }
}
