/*
 * Fetches pages of one user's followers or followed users from UserDetailsService and keeps the
 * running total count. Each Retrofit response stores the page and total in fields and then signals
 * the presenter, which reads them back through getUsers and getTotalCount, so those getters
 * reflect the last response. Follow and unfollow go through UploadManager3, and its events come
 * back via onEvent, are turned into FollowUser items and handed to the presenter. release cancels
 * the request and unregisters from UploadManager3; afterwards every callback is ignored.
 */
package com.application.zomato.user;

import android.os.Bundle;

import com.application.zomato.model.UserProfile;
import com.zomato.zdatakit.restaurant.User2;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.upload.UploadManager3;
import com.application.zomato.user.network.UserDetailsService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.zdatakit.interfaces2.EventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FollowModelImpl implements FollowContract.FollowModel, EventListener {

    private final int firstPage = 1;
    private final int initialCount = 0;
    /**
     * Number of users requested per page; the offset passed to loadPage is the start index.
     */
    private final int pageSize = 10;
    private final String followsType = "follows";
    private final String followedByType = "followedBy";

    private int userId = 0;
    /**
     * Seeded from the bundle count for the chosen list, replaced by the server count on each
     * response, and adjusted by one as follows come and go.
     */
    private int totalCount = 0;
    /**
     * 1 selects the followers list; any other value loads the list of users being followed.
     */
    private int listType;

    /**
     * Holds only the most recent page; each response replaces it.
     */
    private List<User2> responseUsers;
    private FollowContract.FollowPresenter presenter;
    private UserDetailsService userDetailsService;
    /**
     * Only the latest request is kept, so release can cancel just that one.
     */
    private retrofit2.Call<UserProfile> pendingCall;

    public FollowModelImpl(Bundle bundle, FollowContract.FollowPresenter presenter) {
        this.presenter = presenter;
        // Without a bundle, the id, list type and count keep their defaults of 0.
        if (bundle != null) {
            userId = bundle.getInt("USERID", 0);
            listType = bundle.getInt("USER_LIST_TYPE_BUNDLE_KEY");
            if (listType == 1) {
                totalCount = bundle.getInt("followers_count", initialCount);
            } else {
                totalCount = bundle.getInt("following_count", initialCount);
            }
        }
        userDetailsService = RetrofitProvider.createService(UserDetailsService.class);
        // Registers for follow events right away; release does the matching removal.
        UploadManager3.addListener(this);
    }

    public void fetchFollowingList(int start) {
        pendingCall = userDetailsService.getUserDetails(userId, AppPreferences.getUid(), followsType, start, pageSize, NetworkUtils.getLocaleParamsMap());
        pendingCall.enqueue(new LoggingCallback<UserProfile>() {
            @Override
            public void onResponseImpl(retrofit2.Call<UserProfile> call, retrofit2.Response<UserProfile> response) {
                // A null presenter means release already ran, so the late response is dropped.
                if (presenter != null) {
                    if (response.body() != null) {
                        UserProfile profile = response.body();
                        totalCount = profile.getNoOfFollows();
                        // A zero total reports the list as empty whatever the offset, and the page
                        // is not stored.
                        if (profile.getNoOfFollows() == 0) {
                            presenter.onEmpty();
                        } else {
                            responseUsers = profile.getFollows();
                            presenter.onDataLoaded();
                        }
                    } else {
                        // A response with no body is handled like a network failure.
                        presenter.onLoadError();
                    }
                }
            }

            @Override
            public void onFailureImpl(retrofit2.Call<UserProfile> call, Throwable t) {
                if (presenter != null) {
                    presenter.onLoadError();
                }
            }
        });
    }

    private void fetchFollowersList(int start) {
        pendingCall = userDetailsService.getUserDetails(userId, AppPreferences.getUid(), followedByType, start, pageSize, NetworkUtils.getLocaleParamsMap());
        pendingCall.enqueue(new LoggingCallback<UserProfile>() {
            @Override
            public void onResponseImpl(retrofit2.Call<UserProfile> call, retrofit2.Response<UserProfile> response) {
                if (presenter != null) {
                    if (response.body() != null) {
                        UserProfile profile = response.body();
                        // Same flow as the following list, but reading the followers total and the
                        // followedBy users.
                        totalCount = profile.getFollowersCount();
                        if (profile.getFollowersCount() == 0) {
                            presenter.onEmpty();
                        } else {
                            responseUsers = profile.getFollowedBy();
                            presenter.onDataLoaded();
                        }
                    } else {
                        presenter.onLoadError();
                    }
                }
            }

            @Override
            public void onFailureImpl(retrofit2.Call<UserProfile> call, Throwable t) {
                if (presenter != null) {
                    presenter.onLoadError();
                }
            }
        });
    }

    @Override
    public void loadPage(int offset) {
        if (listType == 1) {
            fetchFollowersList(offset);
        } else {
            fetchFollowingList(offset);
        }
    }

    @Override
    public void followUser(int userId) {
        // Status 1 follows and 0 unfollows; nothing waits for a result here, and follow events are
        // handled in onEvent.
        UploadManager3.setFollowStatus(userId, 1);
    }

    @Override
    public void unfollowUser(int userId) {
        UploadManager3.setFollowStatus(userId, 0);
    }

    @Override
    public void release() {
        // The call is cancelled only if it was already started with enqueue; presenter is cleared
        // last so later callbacks stop reaching it.
        if(pendingCall != null && pendingCall.isExecuted()){
            pendingCall.cancel();
        }
        UploadManager3.removeListener(this);
        presenter = null;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public boolean isFollowersList() {
        return listType == 1;
    }

    /**
     * Converts the latest page into FollowUser rows, copying the browser's follow flag and the
     * thumb URL when a profile image exists; an absent or empty page gives an empty list.
     */
    @Override
    public List<FollowUser> getUsers() {
        List<FollowUser> followUsers;
        if (!ListUtils.isNullOrEmpty(responseUsers)) {
            followUsers = new ArrayList<>(responseUsers.size());
            int length = responseUsers.size();
            for (int i = 0; i < length; ++i) {
                User2 profile = responseUsers.get(i);
                com.zomato.zdatakit.restaurant.UserProfile.ProfileImage image = new com.zomato.zdatakit.restaurant.UserProfile.ProfileImage();
                if (profile.getProfileImage() != null) {
                    image.setThumbUrl(profile.getProfileImage().getThumb());
                }
                FollowUser followUser = new FollowUser(profile.getId(),
                        profile.get_name(), profile.getReviewsCount(), profile.getFollowersCount(), profile.getFollowedByBrowser(),
                        image);
                followUser.setVerified(profile.isVerifiedUser());
                followUser.setCelebrity(profile.isCelebrity());
                followUsers.add(followUser);
            }
            return followUsers;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public void incrementCount() {
        totalCount += 1;
    }

    @Override
    public void decrementCount() {
        totalCount -= 1;
    }

    //-------------------------------
    // Event handling
    //-------------------------------

    @Override
    public void onEvent(int eventType, int eventStatus, int responseId, Object obj, int resId, boolean cancellable, String msg) {
        // Only event types 300 and 301 carrying a UserProfile are passed on; everything else, and
        // any event after release, is ignored.
        if (presenter != null) {
            if (eventType == 300 || eventType == 301) {
                if (obj instanceof UserProfile) {
                    UserProfile newProfile = (UserProfile) obj;
                    FollowUser updatedUser = toUserItem(newProfile);
                    // The event status and cancellable flag go into the presenter's userId and
                    // success slots.
                    presenter.onFollowResult(eventType, eventStatus, updatedUser, cancellable, listType == 1);
                }
            }
        }
    }

    @Override
    public void onEvent(int eventType, int eventStatus, String msg, Object obj) {

    }

    /**
     * Builds a row from the event's profile with following set to true; the presenter clears that
     * flag for type 301.
     */
    private FollowUser toUserItem(UserProfile newProfile) {
        int liveUserId = newProfile.getId();
        String userName = newProfile.get_name();
        int reviewCount = newProfile.getReviewsCount();
        int followerCount = newProfile.getFollowersCount();
        String imageUrl = newProfile.get_thumb_image();
        com.zomato.zdatakit.restaurant.UserProfile.ProfileImage profileImage = new com.zomato.zdatakit.restaurant.UserProfile.ProfileImage();
        profileImage.setThumbUrl(imageUrl);
        FollowUser updatedUser = new FollowUser(liveUserId, userName, reviewCount, followerCount, true, profileImage);
        updatedUser.setVerified(newProfile.isVerifiedUser());
        updatedUser.setCelebrity(newProfile.isCelebrity());
        return updatedUser;
    }
}
