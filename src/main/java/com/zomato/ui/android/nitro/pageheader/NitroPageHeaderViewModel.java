/*
 * Keeps a page header's title and sub title in a NitroPageHeaderItem, keeps its image url on its
 * own, and turns each value into a View visibility for a data-bound layout. Setters notify
 * observers so bound views refresh.
 */
package com.zomato.ui.android.nitro.pageheader;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;

/**
 * A page header as its layout shows it: a title, a sub title and an image, each hidden when
 * empty.
 */
public class NitroPageHeaderViewModel extends BaseViewModel<NitroPageHeaderItem> {

    private NitroPageHeaderItem item;
    private String imageUrl;

    public NitroPageHeaderViewModel() {
        this(new NitroPageHeaderItem());
    }

    public NitroPageHeaderViewModel(NitroPageHeaderItem item) {
        // The item is never null, so the getters below can read it without a check.
        this.item = item == null ? new NitroPageHeaderItem() : item;
    }

    public NitroPageHeaderViewModel(String title, String subtitle, String imageUrl) {
        this(new NitroPageHeaderItem(title, subtitle));
        // The image url is kept outside the item, which has no field for it.
        this.imageUrl = imageUrl;
    }

    @Override
    public void setItem(NitroPageHeaderItem item) {
        this.item = item == null ? new NitroPageHeaderItem() : item;
        // notifyChange refreshes every bound property, so the visibilities that derive from the
        // item refresh too.
        notifyChange();
    }

    public NitroPageHeaderItem getItem() {
        return item;
    }

    public String getPageTitle() {
        return item.getPageTitle();
    }

    public void setPageTitle(String title) {
        item.setPageTitle(title);
        notifyChange();
    }

    public String getPageSubtitle() {
        return item.getPageSubtitle();
    }

    public void setPageSubtitle(String subtitle) {
        item.setPageSubtitle(subtitle);
        notifyChange();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Only the imageUrl property is announced here, unlike the text setters.
        notifyPropertyChanged(BR.imageUrl);
    }

    public int getTitleVisibility() {
        // Null and empty titles both give GONE, while a title of one space is not empty and gives
        // VISIBLE.
        return TextUtils.isEmpty(getPageTitle()) ? View.GONE : View.VISIBLE;
    }

    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(getPageSubtitle()) ? View.GONE : View.VISIBLE;
    }

    public int getImageVisibility() {
        return TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE;
    }
}
