/*
 * Hosts one follow list as the view of the follow MVP trio. onCreateView builds the overlay and
 * the RecyclerView with its adapter and endless scroll listener, then onActivityCreated creates a
 * FollowPresenterImpl from the fragment arguments and starts the first load; the order matters
 * because presenter callbacks draw into those views. Adapter taps and scroll events go to the
 * presenter, which calls back into the FollowView methods here. The overlay doubles as loading
 * spinner, error screen and empty state. Count changes and empty-state button taps go out to the
 * FollowListListener supplied at creation.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.red.screens.common.StatusViewHelper;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Helpers.EndlessScrollListener;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.util.EmptyStateIcons;
import com.zomato.zdatakit.interfaces.ClickHandler;

import java.util.List;

public class FollowListFragment extends BaseFragment implements FollowContract.FollowView {

    private FollowContract.FollowPresenter presenter;
    private FollowListAdapter adapter;
    private StatusViewHelper overlayHolder;
    private EndlessScrollListener scrollListener;
    private RecyclerView recyclerView;
    /**
     * Host callbacks; may be null, and is cleared in onDestroy, so each use checks it.
     */
    private FollowListListener listener;

    public interface FollowListListener {
        void onAddFollowerClick();
        void onFindFoodiesClick();
        void onFollowerCountChanged(int followers);
    }

    /**
     * The listener is kept only in a field, not in the bundle, so it is set only on instances made
     * through this factory.
     */
    public static FollowListFragment newInstance(Bundle bundle, FollowListListener listener) {
        FollowListFragment fragment = new FollowListFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_follow, container, false);
        overlayHolder = new StatusViewHelper(view.findViewById(R.id.overlay_viewholder));
        overlayHolder.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View v) {
                // Retry is ignored while offline or before a presenter exists.
                if (presenter != null && NetworkUtils.isNetworkConnected(getContext())) {
                    presenter.onRefresh();
                }
            }
        });
        setupRecyclerView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Drops any earlier presenter, cancelling its request and event registration, before a new
        // one is built so only one model reacts to upload events.
        if (presenter != null) {
            presenter.destroy();
        }
        presenter = new FollowPresenterImpl(this, getArguments());
        presenter.loadInitialData();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        listener = null;
        presenter = null;
        super.onDestroy();
    }

    private void setupRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        final int firstBunchSize = 9;
        scrollListener = createScrollListener(layoutManager, firstBunchSize);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private FollowListAdapter createAdapter() {
        return new FollowListAdapter(new FollowListAdapter.AdapterListener() {

            @Override
            public void onUserClick(int userId) {
                presenter.onUserClicked(userId);
            }

            @Override
            public void onFollowClick(int position, int userId, boolean following) {
                presenter.onFollowClicked(userId, following, position);
            }
        });
    }

    private EndlessScrollListener createScrollListener(LinearLayoutManager layoutManager, int firstBunchSize) {
        return new EndlessScrollListener (layoutManager, firstBunchSize) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Offline scrolls skip the request and go straight to the failure path, which
                // removes the footer and tells the scroll listener the load failed.
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    // The adapter's current item count becomes the offset of the next page; the
                    // presenter decides whether more remain.
                    presenter.onLoadMore(totalItemsCount);
                } else {
                    onLoadMoreError();
                }
            }
        };
    }

    //-------------------------------------
    // View callbacks
    //-------------------------------------

    @Override
    public void showLoadMore() {
        adapter.setLoadMoreFooter(true);
    }

    @Override
    public void onLoadMoreError() {
        adapter.setLoadMoreFooter(false);
        showLoadFailed();
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected(getContext());
    }


    @Override
    public void setLoading(boolean loading) {
        // Loading shows the overlay root and its spinner together, and hides both when false.
        overlayHolder.setRootVisible(loading);
        overlayHolder.setProgressVisible(loading);
    }

    @Override
    public void showError(boolean show) {
        overlayHolder.setRootVisible(show);
        overlayHolder.noContentView.setNoContentViewType(1);
        overlayHolder.showNoContent(show);
    }

    @Override
    public void showEmptyState(boolean show, boolean followersList) {

        // The overlay is reconfigured on hide as well as show; the message still depends on
        // followersList, while the action button is attached only when shown.
        overlayHolder.setRootVisible(show);
        overlayHolder.showNoContent(show);
        overlayHolder.noContentView.setNoContentViewType(-1);
        overlayHolder.noContentView.setImageDrawable(EmptyStateIcons.NO_FOLLOWER);
        overlayHolder.noContentView.setMessage(ResourceUtils.getString(followersList ? R.string.no_followers : R.string.no_following));

        if (show) {
            overlayHolder.noContentView.setCustomButton(ResourceUtils.getString(followersList ? R.string.add_follower_now_link :
                            R.string.find_foodies_to_follow), createEmptyStateClickHandler(followersList));
        } else {
            overlayHolder.noContentView.hideCustomButton();
        }
    }

    private ClickHandler createEmptyStateClickHandler(boolean followersList) {
        return new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                // Followers lists offer adding followers, following lists offer finding people to
                // follow; both calls are skipped once the listener is cleared.
                if (followersList) {
                    if (listener != null) {
                        listener.onAddFollowerClick();
                    }
                } else {
                    if (listener != null) {
                        listener.onFindFoodiesClick();
                    }
                }
            }
        };
    }

    @Override
    public void clearUsers() {
        adapter.clearData();
    }

    @Override
    public void showUsers(List<FollowUser> list) {
        // The footer is removed first so the new page is appended after the existing users instead
        // of after the spinner.
        adapter.setLoadMoreFooter(false);
        adapter.addDataList(list);
    }

    @Override
    public void insertUserAtTop(FollowUser user) {
        // A user may arrive while the empty or error overlay is up, so every overlay is hidden
        // first.
        resetViews();
        adapter.prependUser(user);
        // Scrolls to the top so the newly inserted row is visible.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void removeUser(int userId) {
        adapter.removeUser(userId);
    }

    @Override
    public void updateUser(FollowUser user) {
        adapter.updateUser(user);
    }

    /**
     * Passing false to showEmptyState also hides its custom button.
     */
    private void resetViews() {
        showError(false);
        showEmptyState(false, false);
        setLoading(false);
    }

    @Override
    public void showLoadFailed() {
        // Only the scroll listener is told; no overlay or message is shown here.
        scrollListener.onLoadFailed();
    }

    //-------------------------------------
    // User navigation handling
    //-------------------------------------

    @Override
    public void openUserProfile(int userId) {
        // Opens the tapped user's profile, tagging the source as the followers page.
        Intent intent = new Intent(getContext(), UserProfileActivity.class);
        intent.putExtra("USERID", userId);
        intent.putExtra("source", "followers_page");
        startActivity(intent);
    }

    @Override
    public void updateCount(int newCount) {
        // Forwards the presenter's new total so the host can refresh its count; dropped after
        // onDestroy.
        if (listener != null) {
            listener.onFollowerCountChanged(newCount);
        }
    }

    /**
     * Neither handler consumes the event; both always return false.
     */
    public boolean onFragmentResult(Bundle data) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }
}
