/*
 * List item holding one image string, with its type set to CRYSTAL_IMAGE so it is bound as an
 * image row.
 */
package com.library.zomato.ordering.crystal.data;

import com.zomato.ui.android.model.TypedItem;

public class CrystalImageData extends TypedItem {

    final String image;

    public CrystalImageData(String image) {
        this.image = image;
        this.type = CrystalDataType.CRYSTAL_IMAGE;
    }

    public String getImage() {
        return image;
    }
}
