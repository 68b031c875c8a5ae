/*
 * Runs user searches for tag suggestions with at most one request in flight, since each search
 * cancels the previous call before starting a new one. onSearchStarted is called synchronously,
 * before the request is queued. A response then leads to one of onResultsLoaded, onNoResults or
 * onSearchFailed, and failures of a cancelled call are ignored.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ListUtils;
import com.zomato.library.mediakit.model.UserList;
import com.zomato.library.mediakit.model.UserProfile;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class UserTagSearcher {

	public interface UserTagSearchListener {
		void onSearchStarted();

		void onResultsLoaded(ArrayList<UserTagItem> results);

		void onNoResults();

		void onSearchFailed();
	}

	private UserTagSearchListener listener;
	private UserTagService service;
	private Call<UserList> pendingCall;

	public UserTagSearcher(UserTagSearchListener searchListener) {
		listener = searchListener;
		service = RetrofitProvider.createService(UserTagService.class);
	}

	public void cancel() {
		if (pendingCall != null) {
			pendingCall.cancel();
		}
	}

	public void search(String query) {
		if (pendingCall != null) {
			pendingCall.cancel();
		}

		pendingCall = service.getUserTagSuggestions(query);

		listener.onSearchStarted();

		pendingCall.enqueue(new LoggingCallback<UserList>() {
			@Override
			public void onResponseImpl(Call<UserList> call, Response<UserList> response) {
				if (listener == null) {
					return;
				}

				// A null body or an unsuccessful status counts as a failure; an empty or null user
				// list counts as no results.
				if (response.body() != null && response.isSuccessful()) {
					ArrayList<UserProfile.UserWrapper> response_array = response.body().getUsers();
					if (ListUtils.isNullOrEmpty(response_array)) {
						listener.onNoResults();
						return;
					}

					// Each wrapper's user becomes a UserTagItem row.
					ArrayList<UserTagItem> tagItems = new ArrayList<>(response_array.size());

					for (UserProfile.UserWrapper user : response_array) {
						tagItems.add(new UserTagItem(user.getUser()));
					}

					listener.onResultsLoaded(tagItems);
				} else {
					listener.onSearchFailed();
				}
			}

			@Override
			public void onFailureImpl(Call<UserList> call, Throwable t) {
				// Cancelling through search or cancel arrives here as a failure and is skipped.
				if (!call.isCanceled() && listener != null) {
					listener.onSearchFailed();
				}
			}
		});
	}
}
