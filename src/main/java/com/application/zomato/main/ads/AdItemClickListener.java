/*
 * Callback that receives the tapped ad tile and its position in the data.
 */
package com.application.zomato.main.ads;

import com.application.zomato.model.AdTile;

public interface AdItemClickListener {
    void onAdItemClicked(AdTile data, int dataposition);
}
