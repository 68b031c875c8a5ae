/*
 * View model for one suggested-user row: setItem receives the row's UserTagItem, and a tap hands
 * that user to the adapter's shared select listener, if one is set.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import android.view.View;

import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class UserTagItemViewModel extends BaseViewModel {

	private UserTagItem userTag;
	private UserTagAdapter.UserTagSelectListener selectListener;

	@Override
	public void setItem(Object item) {
		setUserTag((UserTagItem) item);
	}

	public UserTagItemViewModel(UserTagAdapter.UserTagSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	public void setUserTag(UserTagItem userTag) {
		this.userTag = userTag;
		notifyChange();
	}

	public UserTagItem getUserTag() {
		return userTag;
	}

	/**
	 * Reports whichever user was bound last through setItem.
	 */
	public void onItemClicked(View view) {
		if (selectListener != null) {
			selectListener.onTagSelected(userTag);
		}
	}
}
