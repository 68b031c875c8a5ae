/*
 * Combines the list, overlay-click and overlay-data contracts that the screen's layout binding
 * expects from its view model.
 */
package com.zomato.ui.android.simpleRvActivity;

import com.zomato.ui.android.mvvm.viewmodel.list.ListContract;
import com.zomato.ui.android.overlay.HasOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;

public interface RecyclerViewContract extends ListContract, NitroOverlay.OverlayClickListener, HasOverlayData {

}
