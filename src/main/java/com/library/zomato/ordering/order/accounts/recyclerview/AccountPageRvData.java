/*
 * Base for account-page rows that belong to a section. Each subclass stores its section tag and
 * reports it through the abstract accessors.
 */
package com.library.zomato.ordering.order.accounts.recyclerview;

import com.library.zomato.ordering.order.accounts.AccountConstants;
import com.zomato.ui.android.model.TypedItem;

public abstract class AccountPageRvData extends TypedItem {

    protected AccountConstants.RvSectionTag sectionTag;

    public abstract AccountConstants.RvSectionTag getSectionTag();
    public abstract void setSectionTag(AccountConstants.RvSectionTag sectionTag);
}
