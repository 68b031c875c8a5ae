/*
 * Row data for an item in an account page section, such as a saved address, payment method or
 * order, identified by id and ITEM_SUB_TYPE and carrying an ARROW or DOT option type. The three
 * constructors chain down to the seven-argument one, substituting empty strings for a missing
 * description or image URL. Construction sets defaults for payment type, separators, description
 * colour and the enabled flag, which setters may change later; subscriptionId stays null until
 * set.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewmodels;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.accounts.AccountConstants;
import com.library.zomato.ordering.order.accounts.recyclerview.AccountPageRvData;
import com.zomato.commons.resources.ResourceUtils;

public class SectionItemRvData extends AccountPageRvData implements AccountPageRvAdapterDataType {
    private int id;
    private String title;
    private String description;
    private String imageUrl;
    private OPTION_TYPE optionType;
    private ITEM_SUB_TYPE itemSubType;
    private boolean showBottomSeparator;
    private String paymentType;
    private int descriptionColor;
    private boolean enabled;
    private String subscriptionId;
    /**
     * Initialised here rather than in the constructor, so it is already true when the constructor
     * body runs; items start with a top separator but no bottom one.
     */
    private boolean showTopSeparator = true;

    public enum OPTION_TYPE {ARROW, DOT}

    public SectionItemRvData(int id, String title, String description, String imageUrl, OPTION_TYPE optionType, ITEM_SUB_TYPE itemSubType, AccountConstants.RvSectionTag sectionTag) {
        super();
        // Code 1 marks this row as a section item.
        this.type = 1;
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.optionType = optionType;
        this.itemSubType = itemSubType;
        // Empty, not null, until setPaymentType is called.
        paymentType = "";
        showBottomSeparator = false;
        // Resolved through ResourceUtils from the color_text_grey resource at construction, so
        // every instance performs a resource lookup and starts with the same colour;
        // setDescriptionColor overrides it.
        descriptionColor = ResourceUtils.getColor(R.color.color_text_grey);
        // Items are enabled by default; setEnabled(false) is the only way to change it.
        enabled = true;
        this.setSectionTag(sectionTag);
    }

    public SectionItemRvData(int id, String title, OPTION_TYPE optionType, ITEM_SUB_TYPE itemSubType, AccountConstants.RvSectionTag sectionTag) {
        // Shortest form: description becomes empty here, then the image URL becomes empty in the
        // next constructor.
        this(id, title, "", optionType, itemSubType, sectionTag);
    }

    public SectionItemRvData(int id, String title, String description, OPTION_TYPE optionType, ITEM_SUB_TYPE itemSubType, AccountConstants.RvSectionTag sectionTag) {
        this(id, title, description, "", optionType, itemSubType, sectionTag);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public OPTION_TYPE getOptionType() {
        return optionType;
    }

    public ITEM_SUB_TYPE getItemSubType() {
        return itemSubType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    @Override
    public void setSectionTag(AccountConstants.RvSectionTag sectionTag) {
        this.sectionTag = sectionTag;
    }

    @Override
    public AccountConstants.RvSectionTag getSectionTag() {
        return sectionTag;
    }

    public int getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }
}
