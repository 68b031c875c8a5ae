/*
 * Hosts a profile feed list bound through FeedListBinding to a ProfileFeedViewModel and serves as
 * that view model's navigator. onCreate builds the view model from the fragment arguments via
 * createViewModel, which subclasses such as FeedFragment override; onCreateView binds it and
 * onDestroy tears it down. Navigation calls from the view model become Intents: restaurant pages,
 * review details, the photo picker, the review writer, the photo gallery, user profiles and share
 * choosers. Most handlers return early when the fragment has no Context or Activity, so callbacks
 * that arrive after detach do nothing.
 */
package com.application.zomato.user.profile.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.activities.ZomatoActivity;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.databinding.FeedListBinding;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.user.profile.feed2.ProfileFeed;
import com.application.zomato.user.profile.viewModel.ProfileFeedViewModel;
import com.zomato.library.mediakit.photos.photos.items.PickerSource;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.library.mediakit.reviews.display.view.ReviewDetails;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.zdatakit.restaurant.ReviewData;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One tab of a user's profile: their reviews, photos, blogs or dineline (ProfileFeed, chosen by the
 * "type" argument, for the user in "USERID"), a list that pages as it scrolls. It is the
 * navigator of the list's view model: its rows open restaurants, reviews, photos, other users and
 * expert stories, and share them.
 */
public class ProfileFeedFragment extends Fragment implements ProfileFeedViewModel.ProfileFeedNavigator {

    /**
     * Protected so subclasses can reach it; null until onCreate, which is why hasMore checks it.
     */
    protected ProfileFeedViewModel viewModel;
    private FeedListBinding binding;

    /**
     * Callers pass the whole arguments bundle, and it is set before onCreate reads it.
     */
    public static ProfileFeedFragment newInstance(Bundle args) {
        ProfileFeedFragment fragment = new ProfileFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list this screen shows; subclasses show other feeds.
     */
    @NonNull
    protected ProfileFeedViewModel createViewModel(@NonNull Bundle args) {
        // The object built here is the feed subpackage's ProfileFeedViewModel, not the imported
        // one, and it receives both the ProfileFeed and the raw args.
        return new com.application.zomato.user.profile.viewModel.feed.ProfileFeedViewModel(this, null,
                new ProfileFeed(args), args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments become an empty Bundle, so createViewModel is never passed null, which
        // matches its @NonNull.
        viewModel = createViewModel(getArguments() != null ? getArguments() : new Bundle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the container adds the returned root itself.
        binding = FeedListBinding.bind(inflater.inflate(R.layout.fragment_feed_list, container, false));
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Torn down in onDestroy, not onDestroyView, so the view model outlives a recreated view.
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean canRetry() {
        // Retry is offered in every case.
        return true;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Returns a new LayoutManager on each call, since one RecyclerView can hold only its own.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public boolean hasMore() {
        // Paging stops when the provider reports no more, or before the view model exists.
        return viewModel != null && viewModel.getFeedProvider().hasMore();
    }

    @Override
    public void openUrl(int user_id, String sourceName, String trackingTag) {
        if (getContext() == null) {
            return;
        }
        // trackingTag is not read. UserProfileActivity falls back to the signed-in user only when
        // USERID is absent, so a passed id is always used.
        Intent intent = new Intent(getContext(), UserProfileActivity.class);
        intent.putExtra("USERID", user_id);
        intent.putExtra("source", sourceName);
        startActivity(intent);
    }

    @Override
    public void openTab(String tabString) {
        // Only changes the activity title; switching tabs goes through showTab.
        setTitle(tabString);
    }

    @Override
    public void openPage(int snippetType, String restaurantId, String sourceName, String trackingTag) {
        if (getContext() == null) {
            return;
        }
        // The snippet type holds the restaurant's id (RestaurantSnippetData.fromRestaurant).
        Bundle init = new Bundle();
        init.putInt("res_id", snippetType);
        init.putString("Source", sourceName);
        // restaurantId and trackingTag are not read; the id comes only from the snippet type.
        startActivity(new Intent(getContext(), TabbedRestaurantActivity.class).putExtra("Init", init));
    }

    @Override
    public void openReviews(int restaurantId, boolean openDraft, String sourceName, String trackingTag, int resid) {
        if (getContext() == null) {
            return;
        }
        // restaurantId is the review's id; resid the restaurant's.
        Intent intent = ReviewDetails.Companion.newIntent(getContext(), restaurantId, sourceName, false);
        intent.putExtra("res_id", resid);
        // openDraft travels as the "add comment" extra.
        intent.putExtra("add comment", openDraft);
        startActivity(intent);
    }

    @Override
    public void openRestaurantChooser(ChooseRestaurantActivity.Target2 request) {
        if (getActivity() != null) {
            // Needs an Activity, not just a Context, because launch takes the activity.
            ChooseRestaurantActivity.launch(getActivity(), request);
        }
    }

    @Override
    public void openAddPhoto(RestaurantSnippetData snippetData) {
        if (getContext() == null || snippetData == null) {
            return;
        }
        Intent intent = new Intent(getContext(), SelectMediaActivity.class);
        // The explicit cast makes the Serializable putExtra overload the one used for the enum.
        intent.putExtra("source", (Serializable) PickerSource.PHOTO_UPLOAD);
        // The snippet type is the restaurant id here too.
        intent.putExtra("res_id", snippetData.getSnippetType());
        intent.putExtra("res_name", snippetData.getRestaurantName());
        startActivity(intent);
    }

    @Override
    public void openAddReview(RestaurantSnippetData snippetData, String sourceName, String trackingTag) {
        Activity activity = getActivity();
        if (activity == null || snippetData == null) {
            return;
        }
        // A minimal Restaurant2 with only id, name and thumbnail is built from the snippet for the
        // review writer, with null as the third argument.
        Restaurant2 restaurant = new Restaurant2();
        restaurant.setId(snippetData.getSnippetType());
        restaurant.setName(snippetData.getRestaurantName());
        restaurant.setThumbimage(snippetData.getThumbImage());
        WriteReviewActivity.start(activity, restaurant, null);
    }

    @Override
    public void openRestaurantInfo(ReviewData data) {
        // Expert stories open through ProfileFragment's static helper with this fragment's current
        // Context.
        ProfileFragment.openExpertStories(getContext(), data);
    }

    @Override
    public void shareRestaurantInfo(ReviewData data, User2 owner) {
        // Shares the data's share URL; owner is not used.
        if (data != null) {
            share(data.getShareUrl());
        }
    }

    @Override
    public void openRestaurantOwner(ReviewData restaurantInfo, User2 owner) {
        if (owner != null) {
            // The owner's profile opens with "expert_story" as its source.
            openUrl(owner.getId(), "expert_story", "");
        }
    }

    @Override
    public void sharePhoto(Photo photo, RestaurantSnippetData snippetData, String sourceName, String trackingTag) {
        if (photo != null) {
            // Shares the photo's URL; snippetData, source and tag are not used.
            share(photo.getUrl());
        }
    }

    @Override
    public void shareReview(Review review, RestaurantSnippetData snippetData, String sourceName, String trackingTag) {
        if (review != null) {
            // Shares the review's external URL.
            share(review.getExternalUrl());
        }
    }

    @Override
    public void openPhotoGallery(ArrayList<String> photoUrls, int index, int total, Bundle extras, String sourceName, String trackingTag) {
        if (getContext() == null) {
            return;
        }
        // Copies extras so the puts below leave the caller's bundle unchanged.
        Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
        bundle.putStringArrayList("photo_ids", photoUrls);
        bundle.putInt("position", index);
        bundle.putInt("total_count", total);
        bundle.putString("source", sourceName);
        // trackingTag is dropped; the app-level opener receives only the bundle.
        ZomatoApp.getInstance().openPhotoGallery(getContext(), bundle);
    }

    @Override
    public void openItemAt(String[] cuisineList, int position) {
        // The strings become the gallery list: three entries with position 1 open at index 1 of a
        // total of 3, with source "user_page".
        openPhotoGallery(new ArrayList<>(Arrays.asList(cuisineList)), position, cuisineList.length, null, "user_page", "");
    }

    @Override
    public void openCategory(String category) {
        // Categories, like items in onItemClicked, are only shown as a toast; itemCount is
        // ignored.
        showMessage(0, category);
    }

    @Override
    public void openSection(String title) {
        setTitle(title);
    }

    @Override
    public void showMessage(int itemCount, String message) {
        // An empty message or a detached fragment shows nothing.
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClicked(String item) {
        showMessage(0, item);
    }

    @Override
    public void showTab(int position) {
        // Only works when nested in a ProfileFragment; otherwise the request is dropped.
        if (getParentFragment() instanceof ProfileFragment) {
            ((ProfileFragment) getParentFragment()).showTab(position);
        }
    }

    @Override
    public void setTitle(String title) {
        // Empty titles are ignored, so the previous title stays.
        if (getActivity() != null && !TextUtils.isEmpty(title)) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onError(int code) {
        // Asked for a signed-in user: the login screen.
        if (getContext() != null) {
            // The code is not inspected, so every error opens ZomatoActivity.
            startActivity(new Intent(getContext(), ZomatoActivity.class));
        }
    }

    private void share(String text) {
        if (getContext() == null || TextUtils.isEmpty(text)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the system's default heading; empty text returns earlier, so
        // nothing is shared.
        startActivity(Intent.createChooser(intent, null));
    }
}
