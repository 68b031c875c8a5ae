/*
 * Declares the three roles of a follow list screen: a view that draws user rows and loading, error
 * and empty states, a model that fetches pages and keeps the total count, and a presenter between
 * them. The model reports results to the presenter through its callbacks, and the presenter turns
 * them into view calls.
 */
package com.application.zomato.user;

import java.util.List;

public interface FollowContract {

    interface FollowView {
        void showLoadMore();

        void onLoadMoreError();

        boolean isNetworkAvailable();

        void setLoading(boolean loading);

        void showError(boolean show);

        void showEmptyState(boolean show, boolean followersList);

        void clearUsers();

        void showUsers(List<FollowUser> list);

        void insertUserAtTop(FollowUser user);

        void removeUser(int userId);

        void updateUser(FollowUser user);

        void showLoadFailed();

        void openUserProfile(int userId);

        void updateCount(int newCount);
    }

    interface FollowModel {
        void loadPage(int loadedCount);

        void followUser(int userId);

        void unfollowUser(int userId);

        void release();

        int getUserId();

        boolean isFollowersList();

        List<FollowUser> getUsers();

        int getTotalCount();

        void incrementCount();

        void decrementCount();
    }

    interface FollowPresenter {
        void loadInitialData();

        void onDataLoaded();

        void onLoadError();

        void onEmpty();

        void onUserClicked(int userId);

        void onFollowClicked(int userId, boolean following, int position);

        void onRefresh();

        void destroy();

        /**
         * The model passes the upload event type, the event status, the rebuilt user, the event's
         * cancellable flag and whether the list shows followers, in that order.
         */
        void onFollowResult(int type, int userId, FollowUser user, boolean follow, boolean isFollower);

        void onLoadMore(int loadedCount);
    }
}
