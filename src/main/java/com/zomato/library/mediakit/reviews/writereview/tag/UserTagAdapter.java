/*
 * Shows tag suggestions as user rows or one status row, choosing the layout from each item's
 * getType. User rows share the selectListener given to the constructor, so a tap on any row
 * reaches the same caller. showStatus reuses one TagStatusModel. If the list already starts with a
 * status item, only its text changes, through its observable property. Otherwise the list is
 * cleared, reduced to that item and fully refreshed.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.resources.ListUtils;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.binding.ItemLoadingBinding;
import com.zomato.library.mediakit.binding.TagUserItemBinding;
import com.zomato.library.mediakit.model.UserProfile;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class UserTagAdapter extends ItemAdapter<TagListItem> {

	public interface UserTagSelectListener {
		void onTagSelected(UserProfile userTag);
	}

	public static final int TYPE_USER = 0;
	public static final int TYPE_STATUS = 1;

	/**
	 * Status codes passed to showStatus and turned into text by TagStatusModel.
	 */
	public static final int STATUS_FETCHING = 0;
	public static final int STATUS_FETCH_ERROR = 1;
	public static final int STATUS_NO_RESULTS = 2;

	private UserTagSelectListener selectListener;
	private TagStatusModel statusItem;

	public UserTagAdapter(UserTagSelectListener tagListener) {
		statusItem = new TagStatusModel();
		selectListener = tagListener;
	}

	@Override
	protected ItemViewHolder getViewHolderByType(ViewGroup parent, int type) {
		switch (type) {
			case TYPE_USER:
				return createUserTagHolder(parent);
			case TYPE_STATUS:
				return createLoadingHolder(parent);
		}
		// Unknown types get no holder.
		return null;
	}

	private ItemViewHolder createUserTagHolder(ViewGroup parent) {
		View resultsTagItem = LayoutInflater.from(parent.getContext())
				.inflate(MediaKitR.LayoutResources.item_tag_user, parent, false);

		TagUserItemBinding binding = TagUserItemBinding.bind(resultsTagItem);

		UserTagItemViewModel viewModel = new UserTagItemViewModel(selectListener);
		binding.setViewModel(viewModel);

		return new ItemViewHolder<>(resultsTagItem, binding, viewModel);
	}

	private ItemViewHolder createLoadingHolder(ViewGroup parent) {
		View item = LayoutInflater.from(parent.getContext())
				.inflate(MediaKitR.LayoutResources.item_loading, parent, false);
		ItemLoadingBinding binding = ItemLoadingBinding.inflate(item);

		TagStatusItemViewModel viewModel = new TagStatusItemViewModel();
		binding.setViewModel(viewModel);

		return new ItemViewHolder<>(item, binding, viewModel);
	}

	public void showStatus(int status) {
		statusItem.setStatus(status);

		// Only the first item is checked, so a status row already at the top is kept and just
		// relabelled.
		if (ListUtils.isNullOrEmpty(items) || items.get(0).getType() != TYPE_STATUS) {
			items.clear();
			items.add(statusItem);
			notifyDataSetChanged();
		}
	}
}
