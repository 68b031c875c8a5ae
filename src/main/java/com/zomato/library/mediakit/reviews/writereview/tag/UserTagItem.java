/*
 * Wraps a UserProfile's name, id and image URL as a user row for the tag list.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.library.mediakit.model.UserProfile;

public class UserTagItem extends UserProfile implements TagListItem {

	public UserTagItem(UserProfile tag) {
		setName(tag.getName());
		setUserId(tag.getUserId());
		setProfileImageUrl(tag.getProfileImageUrl());
	}

	@Override
	public int getType() {
		return UserTagAdapter.TYPE_USER;
	}
}
