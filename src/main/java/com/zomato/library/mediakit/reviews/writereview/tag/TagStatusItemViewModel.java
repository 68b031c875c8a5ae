/*
 * Binds one status row: setItem takes the row's TagStatusModel, and notifyChange refreshes every
 * binding on it.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class TagStatusItemViewModel extends BaseViewModel {

	private TagStatusModel status;

	@Override
	public void setItem(Object item) {
		setStatus((TagStatusModel) item);
	}

	public void setStatus(TagStatusModel status) {
		this.status = status;
		notifyChange();
	}

	public TagStatusModel getStatus() {
		return status;
	}
}
