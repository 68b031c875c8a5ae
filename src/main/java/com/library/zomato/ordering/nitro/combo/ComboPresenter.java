/*
 * Presenter contract that adds building the list of TypedItem rows shown for combos.
 */
package com.library.zomato.ordering.nitro.combo;

import com.zomato.ui.android.contract.Presenter;
import com.zomato.ui.android.model.TypedItem;

import java.util.List;

public interface ComboPresenter extends Presenter {
    List<TypedItem> curateData();
}
