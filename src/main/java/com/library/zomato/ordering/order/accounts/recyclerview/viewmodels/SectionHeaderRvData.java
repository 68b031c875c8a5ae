/*
 * Row data for the header of an account page section: title, optional description and image URL,
 * and an optional action button text. The shorter constructors fill a missing description and
 * image URL with empty strings before the full one runs, so those two are never null unless null
 * is passed in.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewmodels;

import com.library.zomato.ordering.order.accounts.AccountConstants;
import com.library.zomato.ordering.order.accounts.recyclerview.AccountPageRvData;

public class SectionHeaderRvData extends AccountPageRvData implements AccountPageRvAdapterDataType {
    private String title;
    private String description;
    private String imageUrl;
    private String actionButtonText;
    private boolean showSeparator;

    public SectionHeaderRvData(String title, AccountConstants.RvSectionTag sectionTag) {
        // For example, a title-only header ends up with description and image URL both empty.
        this(title, "", sectionTag);
    }

    public SectionHeaderRvData(String title, String description, AccountConstants.RvSectionTag sectionTag) {
        this(title, description, "", sectionTag);
    }

    public SectionHeaderRvData(String title, String description, String imageUrl, AccountConstants.RvSectionTag sectionTag) {
        super();

        // Code 0 marks this row as a section header.
        this.type = 0;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.setSectionTag(sectionTag);
        // Headers start without a separator; actionButtonText stays null until setActionButtonText
        // is called.
        showSeparator = false;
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

    @Override
    public void setSectionTag(AccountConstants.RvSectionTag sectionTag) {
        this.sectionTag = sectionTag;
    }

    @Override
    public AccountConstants.RvSectionTag getSectionTag() {
        return sectionTag;
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }
}
