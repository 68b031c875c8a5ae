/*
 * Supplies the shared like, comment, share and more click handlers for profile feed rows. The
 * constructor builds all four once, each capturing the given SocialActionListener. Subclasses
 * provide the item through getItemModel and the liked state through isLiked and setLiked, and the
 * handlers call these only when clicked, after subclass construction has finished. With a null
 * listener the like handler still changes local state, while the other three do nothing.
 */
package com.application.zomato.user.profile.viewModel;

import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.user.profile.viewModel.feed.ProfileStatsSource;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.identifier.ItemClickable;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;
import com.zomato.zdatakit.interfaces.ClickHandler;

public abstract class BaseSocialViewModel<T extends Keyed> extends BaseViewModel<T> implements ProfileStatsSource, ItemClickable {

    public BaseSocialViewModel(SocialActionListener listener) {
        // Order matters: the previous state is read, the flip is applied locally, and only then
        // does the listener hear the new value. For example, liked false gives setLiked(true) and
        // then onLikeToggled(item, true).
        likeClickListener = new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                boolean liked = isLiked();
                setLiked(!liked);

                if (listener != null) {
                    listener.onLikeToggled(getItemModel(), !liked);
                }
            }
        };

        commentClickListener = new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                if (listener != null) {
                    listener.onCommentClicked(getItemModel());
                }
            }
        };

        shareClickListener = new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                if (listener != null) {
                    listener.onShareClicked(getItemModel());
                }
            }
        };

        moreClickListener = new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                if (listener != null) {
                    listener.onMoreClicked(getItemModel());
                }
            }
        };
    }

    /**
     * The returned value goes to every listener callback; in the subclasses shown it is null while
     * no item is bound.
     */
    protected abstract T getItemModel();

    /**
     * Each getter hands the social row's view its own listener: like, comment, more and share.
     * Swapping them changes which action each bound view triggers.
     */
    @Override
    public ClickHandler getLikeClickListener() {
        return likeClickListener;
    }

    @Override
    public ClickHandler getCommentClickListener() {
        return commentClickListener;
    }

    @Override
    public ClickHandler getMoreClickListener() {
        return moreClickListener;
    }

    @Override
    public ClickHandler getShareClickListener() {
        return shareClickListener;
    }

    protected abstract void setLiked(boolean liked);

    public ClickHandler likeClickListener;
    public ClickHandler commentClickListener;
    public ClickHandler shareClickListener;
    public ClickHandler moreClickListener;

    /**
     * Fixed range of 0 to 5 and a read-only flag, the same constants AddPhotoViewModel returns.
     */
    public int getMinValue() {
        return 0;
    }

    public int getMaxValue() {
        return 5;
    }

    public boolean isEditable() {
        return false;
    }

    public interface SocialActionListener {
        void onLikeToggled(Keyed item, boolean liked);

        void onCommentClicked(Keyed item);

        void onShareClicked(Keyed item);

        void onMoreClicked(Keyed item);
    }
}
