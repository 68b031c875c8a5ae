/*
 * Page header row for the selected-media preview, set to row type 4 when constructed.
 */
package com.zomato.library.mediakit.photos.photos.items;

import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;

/**
 * SelectedMedia Header
 *
 */
public class SelectedMediaHeader extends NitroPageHeaderItem implements ListRow {

    public SelectedMediaHeader() {
        setType(4);
    }
}
