/*
 * Holds the display state of a user profile header and turns it into strings, visibility flags,
 * colours and icons for data binding. setProfile, also reached through setItem, copies fields out
 * of the UserProfile inside a TypedDataHolder, rebuilds the post action rows and calls
 * notifyChange; the getters only read that copied state, so until it runs they see defaults such
 * as levelNum -1 and null strings. Clicks from the header, follow button, avatar, website, edit,
 * more and expertise views are forwarded to the ProfileListener given to the constructor, each
 * behind a null check on it. Follow state changes either locally through followClickListener or
 * from outside through updateFollowState.
 */
package com.application.zomato.user.profile.viewModel;

import com.zomato.restaurantkit.newRestaurant.handlers.login.LoginCallback;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.model.TransactionInfo;
import com.application.zomato.model.UserProfile;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.user.profile.feed.TypedDataHolder;
import com.application.zomato.user.profile.feed2.ProfileFeed;
import com.application.zomato.user.profile.views.expertise.ExpertiseView;
import com.library.zomato.ordering.nitro.home.recyclerview.ItemFavouriteViewInterface;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.viewmodel.listeners.FeedActionListener;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.restaurant.ReviewData;

import java.util.ArrayList;
import java.util.List;

public class ProfileViewModel2 extends BaseViewModel implements ExpertiseView.ExpertClickListener,
        ItemFavouriteViewInterface {

    /**
     * Callback for the follow toggle; receives the button's selected state after a successful
     * toggle.
     */
    public interface FollowStateListener {
        void onFollowChanged(boolean isFollowed);
    }

    /**
     * Plain holder for one feed type value.
     */
    public static class TabHolder {
        public ProfileFeed.FeedType tab;
    }

    /**
     * Every callback this view model raises, plus the inherited action, feed, adapter and login
     * callbacks, reaches the host through this one interface.
     */
    public interface ProfileListener extends ProfileActionItemViewModel.ActionClickListener,
            FollowStateListener, FeedActionListener, AdapterInteractionListener, LoginCallback {
        void onAvatarClick();

        void onJourneyItemSelected(ReviewData item);

        void onMoreOptions();

        void onHeaderClick();

        void onEditRequested();

        void onPhotosClicked();

        void onWebsiteOpened(String url);
    }
    /**
     * Upper bound on characters kept from the trimmed name in getDisplayName.
     */
    private final int maxNameLength = 25;
    private int userId;
    private String name;
    private String bio;
    private String city;
    private String level;
    private String largeImageUrl;
    private String websiteUrl;
    private String vanityUrl;
    private String levelColor;
    private int followersCount;
    private int dinelineCount;
    private int reviewCount;
    private int photoCount;
    private boolean followed;
    private boolean otherUser;

    private ArrayList<ReviewData> journeyItems;
    /**
     * Stays -1 until a profile supplies a level number; hasLevel treats -1 as having no level.
     */
    private int levelNum = -1;
    private boolean celebrity;
    private boolean verified;
    boolean followingBack = false;
    private List<ProfileActionItemViewModel> postViewModels;
    /**
     * True when the profile's image reports an existing thumbnail; together with isSelf it decides
     * the profile image URL and whether editing is offered.
     */
    private boolean showImage = false;
    /**
     * May be null; every click path checks it before calling back.
     */
    private ProfileListener actions;
    private String tabTitle = ResourceUtils.getString(R.string.all_posts);

    @Override
    public void setItem(Object object){
        // The object must be a TypedDataHolder, otherwise the cast throws ClassCastException.
        setProfile((TypedDataHolder) object);
    }

    public ProfileViewModel2(ProfileListener actions) {
        this.actions = actions;
    }

    public void setProfile(TypedDataHolder data) {
        // A null holder or a holder without a profile leaves all previous state in place and fires
        // no notification.
        if (data == null) {
            return;
        }
        UserProfile profile = data.getDataItem();

        if (profile == null) {
            return;
        }
        this.userId = profile.getId();
        this.name = profile.get_name();
        this.bio = profile.getBio();
        this.city = profile.get_city();
        this.level = profile.getLevel();
        this.levelColor = profile.getLevelColor();
        this.largeImageUrl = profile.get_large_image();
        this.followersCount = profile.getFollowersCount();
        this.dinelineCount = profile.getNoOfBeenThere();
        this.reviewCount = profile.getCollectionCount();
        this.photoCount = profile.getTwitterStatus();
        this.websiteUrl = profile.getWebsiteLink();
        this.levelNum = profile.getLevelNum();
        this.followed = profile.getFollowedByBrowser();
        // True whenever the profile id differs from the holder's count value; followingBack below
        // needs this and the profile's own following-back flag.
        this.otherUser = profile.getId() != data.getCount();
        this.journeyItems = profile.getExpertise();
        this.celebrity = profile.isCelebrity();
        this.verified = profile.isVerifiedUser();
        this.vanityUrl = profile.getVanityUrl();
        this.showImage = profile.getProfileImage().isThumbExists();
        this.followingBack = profile.getId() != data.getCount() && profile.isFollowingBack();

        // Post rows are rebuilt before notifyChange so bound views read the new list in the same
        // pass.
        updatePosts(profile.getTransactionsInfo());
        notifyChange();
    }

    /**
     * Keeps only transactions whose type is 1, each wrapped with the shared listener; for posts of
     * types 1, 2, 1 two rows result. A non-empty old list is cleared and refilled in place, while
     * a null or empty one is replaced by a new list.
     */
    private void updatePosts(List<TransactionInfo> posts) {
        if (ListUtils.isNullOrEmpty(postViewModels)) {
            postViewModels = new ArrayList<>();
        } else {
            postViewModels.clear();
        }
        if (ListUtils.isNullOrEmpty(posts)) {
            return;
        }
        for (int i = 0; i < posts.size(); i++) {
            TransactionInfo post = posts.get(i);
            if (post.getType() == 1) {
                postViewModels.add(new ProfileActionItemViewModel(post.getTitle(), post.getSubtitle(), post.getAction(), actions));
            }
        }
    }

    public String getHandle() {
        return "@" + vanityUrl;
    }

    public String getBio() {
        return bio;
    }

    public int getUsernameVisibility() {
        return TextUtils.isEmpty(vanityUrl) ? View.GONE : View.VISIBLE;
    }

    public int getBioVisibility() {
        return TextUtils.isEmpty(bio) ? View.GONE : View.VISIBLE;
    }


    public boolean hasJourneyItems() {
        return !ListUtils.isNullOrEmpty(journeyItems);
    }

    public ArrayList<ReviewData> getJourneyItems() {
        return journeyItems;
    }

    @Override
    public String getImageUrl() {
        // Always the same fixed drawable URI, independent of the loaded profile.
        return "drawable://2131230989";
    }

    /**
     * The name is trimmed only when it must be cut: a 30-character trimmed name keeps its first 25
     * characters, while a shorter name is returned as given, surrounding spaces included.
     */
    public String getDisplayName() {
        String displayName = name;

        if (!TextUtils.isEmpty(name) && name.trim().length() > maxNameLength) {
            displayName = name.trim().substring(0, maxNameLength);
        }
        if (isVerified()) {
            // display space and verified icon.
            displayName += " " + "$";
        }
        return displayName;
    }

    /**
     * The three verified arrays each hold one element and are read together by index.
     */
    public String[] getVerifiedIcons() {
        return new String[] {getVerifiedIcon()};
    }

    public int[] getVerifiedColors() {
        return new int[] {getVerifiedColor()};
    }

    public float[] getVerifiedIconSizes() {
        return new float[] {getVerifiedIconSize()};
    }

    private String getVerifiedIcon() {
        // Empty text when neither verified nor celebrity, so no icon shows.
        return isVerified() ? ResourceUtils.getString(R.string.iconfont_verified_star_circle) : "";
    }

    private float getVerifiedIconSize() {
        return ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_20);
    }

    /**
     * Verified wins over celebrity: a verified celebrity gets blue, a celebrity only gets gold;
     * black is reached only when the icon text is empty.
     */
    private int getVerifiedColor() {
        if (verified) {
            return ResourceUtils.getColor(R.color.color_zomato_verified_blue);
        }
        return celebrity ? ResourceUtils.getColor(R.color.color_light_gold) :
                ResourceUtils.getColor(R.color.color_black);
    }

    public boolean hasLevel() {
        return levelNum != -1;
    }

    public int getCityVisibility() {
        return TextUtils.isEmpty(city) ? View.GONE : View.VISIBLE;
    }

    public String getCity() {
        return city;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Built by string concatenation, so 0 followers gives "0".
     */
    public String getFollowersText() {
        return "" + followersCount;
    }

    public boolean isVerified() {
        // Celebrity profiles count as verified here, which also adds the icon placeholder to the
        // display name.
        return verified || celebrity;
    }

    public String getLevelNumText() {
        // Gives "-1" when no level is set; check hasLevel first.
        return levelNum + "";
    }

    public boolean isFollowed() {
        return followed;
    }

    public int getWebsiteVisibility() {
        return TextUtils.isEmpty(websiteUrl) ? View.GONE : View.VISIBLE;
    }

    public boolean isOtherUser() {
        return otherUser;
    }

    /**
     * The followed property is notified only when the value really changes, while the count is
     * stored and notified on every call.
     */
    public void updateFollowState(boolean followed, int followersCount) {
        if (this.followed != followed) {
            this.followed = followed;
            notifyPropertyChanged(244);
        }
        this.followersCount = followersCount;
        notifyPropertyChanged(243);
    }

    /**
     * Ignores clicks from any view other than ZUKToggleButton. A logged-out user gets onError(-1)
     * and the button is not toggled; otherwise the new state is read back only when toggle()
     * reports success, and the follower count is left for updateFollowState to change.
     */
    public View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!(v instanceof ZUKToggleButton)) {
                return;
            }
            ZUKToggleButton button = (ZUKToggleButton) v;
            if (!AppUtils.isLoggedIn()) {
                if (actions != null) {
                    actions.onError(-1);
                }
                return;
            }
            if (button.toggle()) {
                followed = button.getSelectedState();
                if (actions != null) {
                    actions.onFollowChanged(followed);
                }
            }
        }
    };

    public Drawable getVerifiedDrawable () {
        final int bg = ResourceUtils.getColor(R.color.color_white);
        return ViewUtils.createRippleDrawable(bg, null);
    }

    public int getPadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding);
    }

    public int getLevelColorResource() {
        // Parses the level colour string from the profile into a colour int.
        return AppUtils.parseColor(levelColor);
    }

    public String getProfileImageUrl() {
        // On the viewer's own profile with no image set the URL is empty, so the view falls back
        // to its placeholder; other users' profiles always return the stored large image URL.
        if (isSelf() && !showImage) {
            return "";
        }
        return largeImageUrl;
    }

    public void onAvatarClicked() {
        if (actions == null) {
            return;
        }
        actions.onAvatarClick();
    }

    /**
     * Divides the screen width evenly; columns below 1 are ignored, which also avoids division by
     * zero. With a 1080-pixel screen and 3 columns the view gets 360 pixels wide.
     */
    public static void setWidthByColumns(View view, int columns) {
        if (columns < 1) {
            return;
        }
        int maxWidth = ViewUtils.getScreenWidth();
        int partWidth = maxWidth / columns;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = partWidth;
    }

    /**
     * Uses the screen width, not its height, so applying both helpers with the same column count
     * gives square cells.
     */
    public static void setHeightByColumns(View view, int columns) {
        if (columns < 1) {
            return;
        }
        int maxHeight = ViewUtils.getScreenWidth();
        int partHeight = maxHeight / columns;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = partHeight;
    }

    public View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (actions != null) {
                actions.onHeaderClick();
            }
        }
    };

    private void setTabTitle(String title) {
        tabTitle = title;
        // Notifies binding id 323 so bound views read tabTitle again.
        notifyPropertyChanged(323);
    }

    public void onEditClicked() {
        // Same condition as getEditVisibility, so an edit request is dropped whenever the edit
        // control is hidden.
        if (!isSelf() || showImage) {
            return;
        }
        if (actions != null) {
            actions.onEditRequested();
        }
    }

    public void onMoreClicked() {
        if (actions == null) {
            return;
        }
        actions.onMoreOptions();
    }

    public void onWebsiteClicked() {
        if (actions == null
            || TextUtils.isEmpty(websiteUrl)) {
            return;
        }
        actions.onWebsiteOpened(websiteUrl);
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.food_journey);
    }

    @Override
    public void onExpertiseSelected(ReviewData item) {
        if (actions == null) {
            return;
        }
        actions.onJourneyItemSelected(item);
    }

    @Override
    public void onExpertiseMoreClicked() {
        if (actions == null) {
            return;
        }
        actions.onPhotosClicked();
    }

    /**
     * DINELINE gives the same all posts title that tabTitle starts with; a null or unlisted type
     * leaves the title unchanged and fires nothing.
     */
    public void updateTabTitle(ProfileFeed.FeedType feedType) {
        if (feedType == null) {
            return;
        }
        switch (feedType) {
            case DINELINE:
                setTabTitle(ResourceUtils.getString(R.string.all_posts));
                break;
            case REVIEWS:
                setTabTitle(ResourceUtils.getString(R.string.Reviews));
                break;
            case PHOTOS:
                setTabTitle(ResourceUtils.getString(R.string.Photos));
                break;
            case BLOGS:
                setTabTitle(ResourceUtils.getString(R.string.blogs));
                break;
            default:
                break;
        }
    }

    public int getFollowBackVisibility() {
        return followingBack ? View.VISIBLE : View.GONE;
    }

    public List<ProfileActionItemViewModel> getPostViewModels() {
        return postViewModels;
    }

    public int getEditVisibility() {
        // Shown only on the user's own profile while no profile image is set
        if (!isSelf() || showImage) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public CharSequence getWebsiteText() {
        if (!TextUtils.isEmpty(websiteUrl)) {
            // The "$" after a space marks where the single link icon from getLinkIcons and
            // getLinkIconColors goes; without a URL the text is empty.
            return websiteUrl + " " + "$";
        }
        return "";
    }

    public String[] getLinkIcons() {
        return new String[] {ResourceUtils.getString(R.string.zicon_link)};
    }

    public int[] getLinkIconColors() {
        return new int[] {ResourceUtils.getColor(R.color.sushi_color_temp_grey)};
    }

    private boolean isSelf() {
        // Compares against the stored app uid, not against the holder's count used for otherUser.
        return userId == AppPreferences.getUid();
    }

    public int getPlaceholderColor() {
        // Returns the colour resource id itself, not a resolved colour value.
        return R.color.color_absolute_black;
    }
}
