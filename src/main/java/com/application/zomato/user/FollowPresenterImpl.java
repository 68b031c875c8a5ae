/*
 * Sits between the follow list view and FollowModelImpl, which it creates with the same bundle. It
 * starts loads, decides when another page is needed and turns load results into view states. It
 * maps follow events into inserts, removals or row updates while keeping the model's count in step
 * with the view. destroy releases the model and drops both references, so no call should be made
 * afterwards.
 */
package com.application.zomato.user;

import android.os.Bundle;

import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ListUtils;

import java.util.List;

public class FollowPresenterImpl implements FollowContract.FollowPresenter {

    private FollowContract.FollowModel model;
    private FollowContract.FollowView view;

    public FollowPresenterImpl(FollowContract.FollowView view, Bundle bundle) {
        this.view = view;
        model = new FollowModelImpl(bundle, this);
    }

    @Override
    public void loadInitialData() {
        // Offline, no request is made and the error overlay is shown instead of the spinner.
        if (view.isNetworkAvailable()) {
            view.setLoading(true);
            model.loadPage(0);
        } else {
            view.showError(true);
        }
    }

    @Override
    public void onLoadMore(int totalCount) {
        // Example: a total of 25 with 20 loaded requests offset 20 and shows the footer; with 25
        // loaded the footer is removed and the scroll listener is told the load failed.
        if (totalCount < model.getTotalCount()) {
            model.loadPage(totalCount);
            view.showLoadMore();
        } else {
            view.onLoadMoreError();
        }
    }

    @Override
    public void onFollowResult(int eventType, int userId, FollowUser follow, boolean success, boolean followerList) {
        if (eventType == 300) {
            if (!followerList) {
                if (userId == model.getUserId()) {
                    if (success) {
                        view.insertUserAtTop(follow);
                        model.incrementCount();
                        view.updateCount(model.getTotalCount());
                    } else {
                        view.removeUser(follow.getUserId());
                        model.decrementCount();
                        view.updateCount(model.getTotalCount());
                        // Reaching zero switches to the empty state, since no rows remain.
                        if (model.getTotalCount() == 0) {
                            view.showEmptyState(true, model.isFollowersList());
                        }
                    }
                } else {
                    view.updateUser(follow);
                }

            } else {
                view.updateUser(follow);
            }
        } else if (eventType == 301) {
            // toUserItem marks every event user as followed, so an unfollow event flips it back
            // before any view update.
            follow.setFollowing(false);
            if (followerList) {
                view.updateUser(follow);
            } else {
                if (userId == model.getUserId()) {
                    if (success) {
                        view.removeUser(follow.getUserId());
                        model.decrementCount();
                        view.updateCount(model.getTotalCount());
                        if (model.getTotalCount() == 0) {
                            view.showEmptyState(true, model.isFollowersList());
                        }
                    } else {
                        view.insertUserAtTop(follow);
                        model.incrementCount();
                        view.updateCount(model.getTotalCount());
                    }
                } else {
                    view.updateUser(follow);
                }
            }
        }
    }

    @Override
    public void onDataLoaded() {
        // Users are shown only if the page has rows; an empty page with a zero total shows the
        // error overlay, and otherwise the view is left unchanged.
        final List<FollowUser> items = model.getUsers();
        if (!ListUtils.isNullOrEmpty(items)) {
            view.showUsers(items);
            view.setLoading(false);
        } else if (model.getTotalCount() == 0) {
            view.showError(true);
        }
    }

    @Override
    public void onLoadError() {
        view.showLoadFailed();
    }

    @Override
    public void onEmpty() {
        view.showEmptyState(true, model.isFollowersList());
    }

    @Override
    public void onUserClicked(int userId) {
        view.openUserProfile(userId);
    }

    @Override
    public void onFollowClicked(int userId, boolean isFollowing, int position) {
        // An unfollow sends two tracking events and a follow sends one, each with the one-based
        // row position as value.
        if (isFollowing) {
            model.unfollowUser(userId);
            trackEvent("unfollow_foodie_dialog_confirm", "", String.valueOf(position + 1));
            trackEvent("unfollow_foodie", "", String.valueOf(position + 1));
        } else {
            model.followUser(userId);
            trackEvent("follow_foodie", "", String.valueOf(position + 1));
        }
    }

    @Override
    public void onRefresh() {
        view.showError(false);
        view.setLoading(true);
        view.clearUsers();
        model.loadPage(0);
    }

    @Override
    public void destroy() {
        model.release();
        model = null;
        view = null;
    }

    public void trackEvent(String eventName, String objectId, String eventValue) {
        JumboManager.trackScreenEvent(eventName, "network_page", objectId, eventValue, "button_tap");
    }
}
