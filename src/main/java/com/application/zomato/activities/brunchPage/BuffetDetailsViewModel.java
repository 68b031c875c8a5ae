/*
 * Turns the extras passed to the buffet screen into values a data-bound layout can read. The
 * constructor pulls strings and a serialized list of buffet items out of a nested bundle, then
 * converts each item into a row view model with a price title. The getters give the layout header
 * and section view models, the rows, the description, and flags saying whether optional texts are
 * present.
 */
package com.application.zomato.activities.brunchPage;

import android.os.Bundle;
import android.text.TextUtils;

import com.application.zomato.R;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.items.BuffetItem;
import com.zomato.restaurantkit.newRestaurant.items.common.SubtitleItem;
import com.zomato.restaurantkit.newRestaurant.items.common.TitlePriceItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewSummaryViewModel;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.header.viewmodel.SectionHeaderViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class BuffetDetailsViewModel extends BaseViewModel
{
    /**
     * String fields start as empty strings, so the has* checks return false when a key is missing
     * from the bundle.
     */
    private String currency = "";
    private ArrayList<BuffetItem> buffetDetails;
    /**
     * Stays null when no buffet details arrive, so getItems can return null.
     */
    private ArrayList<ReviewSummaryViewModel> buffetItems;
    private String resName = "";
    private String resAddress = "";
    private String sectionTitle = "";
    private String sectionDescription = "";
    private String description = "";
    public BuffetDetailsViewModel (Bundle bundle)
    {
        // Every value is read from the "BuffetBundle" entry; if that entry is absent,
        // loadFromBundle receives null and every field keeps its default.
        loadFromBundle(bundle.getBundle("BuffetBundle"));
        buildItems();
    }

    private void loadFromBundle(Bundle buffetBundle)
    {
        if(buffetBundle != null)
        {
            if(buffetBundle.containsKey("BuffetDetails"))
            {
                // Raw cast from whatever was serialized under this key; it is used as a list of
                // BuffetItem without any check.
                buffetDetails  = (ArrayList) buffetBundle.getSerializable("BuffetDetails");
            }
            if(buffetBundle.containsKey("Currency"))
            {
                currency = buffetBundle.getString("Currency");
            }
            if(buffetBundle.containsKey("ResName"))
            {
                resName = buffetBundle.getString("ResName");
            }
            if(buffetBundle.containsKey("ResAddress"))
            {
                resAddress = buffetBundle.getString("ResAddress");
            }
            if(buffetBundle.containsKey("SectionTitle"))
            {
                sectionTitle = buffetBundle.getString("SectionTitle");
            }
            if(buffetBundle.containsKey("SectionDescription"))
            {
                sectionDescription = buffetBundle.getString("SectionDescription");
            }
            if(buffetBundle.containsKey("Description"))
            {
                description = buffetBundle.getString("Description");
            }
        }
    }

    private void buildItems()
    {
        // Rows are built only when there is at least one detail; otherwise buffetItems is left
        // unassigned.
        if(!ListUtils.isNullOrEmpty(buffetDetails))
        {
            buffetItems = new ArrayList<>(buffetDetails.size());
            Iterator<BuffetItem> iterator = buffetDetails.iterator();
            // One builder is reused for every row; setLength(0) clears the previous row's text
            // before each new title is built.
            StringBuilder builder = new StringBuilder();
            while(iterator.hasNext())
            {
                BuffetItem buffetItem = iterator.next();
                // Null entries in the list are skipped, so there can be fewer rows than details.
                if(buffetItem!=null)
                {
                    builder.setLength(0);

                    // Title is currency plus price with no separator: currency "$" and price 25
                    // give "$25", and when taxes are extra a space and the plus_tax string are
                    // appended after it.
                    builder.append(currency);
                    builder.append(buffetItem.getPrice());
                    if(buffetItem.isTaxesExtra())
                    {
                        builder.append(" "+ ResourceUtils.getString(R.string.plus_tax));
                    }
                    buffetItems.add(new ReviewSummaryViewModel(new TitlePriceItem(builder.toString(), "", buffetItem.getDetails(), 31)));
                }
            }
        }
    }

    /**
     * A new header view model is created on every call from the restaurant name and address.
     */
    public NitroPageHeaderViewModel getResHeaderViewModel()
    {
        return new NitroPageHeaderViewModel(new NitroPageHeaderItem(resName, resAddress));
    }

    /**
     * The section header shows the title and description read from the bundle.
     */
    public SectionHeaderViewModel getSectionViewModel()
    {
        return new SectionHeaderViewModel<>(new SubtitleItem(sectionTitle, sectionDescription, null, false));
    }

    public ArrayList<ReviewSummaryViewModel> getItems()
    {
        return buffetItems;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean hasDescription()
    {
        return !TextUtils.isEmpty(description);
    }

    public boolean hasSectionTitle()
    {
        return !TextUtils.isEmpty(sectionTitle);
    }

    public boolean hasResName()
    {
        return !TextUtils.isEmpty(resName);
    }
}
