/*
 * Holds the single status message the tag list shows in place of results. setStatus maps a status
 * code to text, for example STATUS_NO_RESULTS to the no-users-found string, and any unknown code
 * to null. The change is announced on the statusText property, so a bound row updates without the
 * adapter being notified.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import android.databinding.BaseObservable;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitBR;
import com.zomato.library.mediakit.MediaKitR;

public class TagStatusModel extends BaseObservable implements TagListItem {

	private String statusText;

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
		notifyPropertyChanged(MediaKitBR.statusText);
	}

	public void setStatus(int status) {
		String statusText;
		switch (status) {
			case UserTagAdapter.STATUS_FETCHING:
				statusText = ResourceUtils.getString(MediaKitR.StringResources.fetching_tags);
				break;
			case UserTagAdapter.STATUS_FETCH_ERROR:
				statusText = ResourceUtils.getString(MediaKitR.StringResources.error_fetching_tags);
				break;
			case UserTagAdapter.STATUS_NO_RESULTS:
				statusText = ResourceUtils.getString(MediaKitR.StringResources.no_users_found);
				break;
			default:
				statusText = null;
				break;
		}
		setStatusText(statusText);
	}

	@Override
	public int getType() {
		return UserTagAdapter.TYPE_STATUS;
	}
}
