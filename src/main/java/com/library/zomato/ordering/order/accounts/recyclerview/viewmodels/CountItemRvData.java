/*
 * Row data for a titled count entry in the account list, carrying separator flags and a section
 * tag; the count is not a constructor argument and is supplied afterwards through setCount.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewmodels;

import com.library.zomato.ordering.order.accounts.AccountConstants;
import com.library.zomato.ordering.order.accounts.recyclerview.AccountPageRvData;

public class CountItemRvData extends AccountPageRvData implements AccountPageRvAdapterDataType {
    private String title;
    private int count;
    private boolean showBottomSeparator;
    /**
     * Declares its own sectionTag, which hides the inherited field of that name; the overriding
     * getter and setter use this one, so the inherited field is not written by this class.
     */
    private AccountConstants.RvSectionTag sectionTag;
    private boolean showTopSeparator;

    public CountItemRvData(String title, boolean showTopSeparator, boolean showBottomSeparator, AccountConstants.RvSectionTag sectionTag) {
        // Code 12 marks this row as a count item.
        this.type = AccountPageRvAdapterDataType.TYPE_COUNT_ITEM;
        this.title = title;
        this.showBottomSeparator = showBottomSeparator;
        this.showTopSeparator = showTopSeparator;
        this.setSectionTag(sectionTag);
    }

    @Override
    public void setSectionTag(AccountConstants.RvSectionTag sectionTag) {
        this.sectionTag = sectionTag;
    }

    @Override
    public AccountConstants.RvSectionTag getSectionTag() {
        return sectionTag;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    /**
     * Stores any int, with no range check; until called the count is 0.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
