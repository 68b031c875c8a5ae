/*
 * Row data for a compact footer whose only content is a formatted title built from a count.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewmodels;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.accounts.AccountConstants;
import com.library.zomato.ordering.order.accounts.recyclerview.AccountPageRvData;
import com.zomato.commons.resources.ResourceUtils;

public class SmallFooterData extends AccountPageRvData implements AccountPageRvAdapterDataType {
    private String title;

    public SmallFooterData(int count, AccountConstants.RvSectionTag sectionTag) {
        // Code 11 marks a small footer.
        this.type = AccountPageRvAdapterDataType.TYPE_SMALL_FOOTER;
        // The count is formatted into the order_view_x_more string once and not stored, so a
        // different count needs a new instance.
        title = ResourceUtils.getFormattedString(R.string.order_view_x_more, count);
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

    public String getTitle() {
        return title;
    }
}
