/*
 * Row data for a footer line of an account page section, such as view-all, add, sign-out or
 * rate-us actions, which FOOTER_SUB_TYPE tells apart. The short constructor delegates to the full
 * one with a title colour of 2; both leave the top separator on and the icon source empty until
 * their setters change them.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewmodels;

import com.library.zomato.ordering.order.accounts.AccountConstants;
import com.library.zomato.ordering.order.accounts.recyclerview.AccountPageRvData;

public class SectionFooterRvData extends AccountPageRvData implements AccountPageRvAdapterDataType {
    private String title;
    private boolean showRightArrow;
    private boolean showBottomSeparator;
    private FOOTER_SUB_TYPE footerSubType;
    private int titleColor;
    private String iconFontSource;
    private boolean showTopSeparator;

    public SectionFooterRvData(String title, boolean showRightArrow, boolean showBottomSeparator, FOOTER_SUB_TYPE footerSubType, AccountConstants.RvSectionTag sectionTag) {
        // The literal 2 is stored as the colour value unchanged.
        this(title, showRightArrow, showBottomSeparator, footerSubType, 2, sectionTag);
    }

    public SectionFooterRvData(String title, boolean showRightArrow, boolean showBottomSeparator, FOOTER_SUB_TYPE footerSubType, int titleColor, AccountConstants.RvSectionTag sectionTag) {
        super();
        // Code 2 marks this row as a section footer.
        this.type = 2;
        this.title = title;
        this.showRightArrow = showRightArrow;
        // Not a constructor argument: every footer starts with a top separator, and only
        // setShowTopSeparator can turn it off.
        showTopSeparator = true;
        this.showBottomSeparator = showBottomSeparator;
        this.footerSubType = footerSubType;
        this.titleColor = titleColor;
        // Empty rather than null, so getIconFontSource returns a non-null string unless null is
        // later passed to the setter.
        iconFontSource = "";
        setSectionTag(sectionTag);
    }

    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public FOOTER_SUB_TYPE getFooterSubType() {
        return footerSubType;
    }

    @Override
    public void setSectionTag(AccountConstants.RvSectionTag sectionTag) {
        this.sectionTag = sectionTag;
    }

    @Override
    public AccountConstants.RvSectionTag getSectionTag() {
        return sectionTag;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public String getIconFontSource() {
        return iconFontSource;
    }

    public void setIconFontSource(String iconFontSource) {
        this.iconFontSource = iconFontSource;
    }
}
