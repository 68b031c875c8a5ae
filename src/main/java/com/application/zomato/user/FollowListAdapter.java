/*
 * Feeds a RecyclerView with FollowUser rows and an optional progress footer, both kept in the
 * TypedAdapter dataset. Row taps reach the holder, which reports its current adapter position. The
 * adapter turns that position into a user id and follow state before calling the AdapterListener.
 * The footer, remove, update and prepend methods all search or edit that same dataset in place,
 * and removeUser, updateUser and prependUser skip any item that is not a FollowUser.
 */
package com.application.zomato.user;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.settings2.AppPreferences;
import com.library.zomato.ordering.order.menucustomization.viewholders.FooterViewHolder;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.FollowButton;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetViewModel;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class FollowListAdapter extends TypedAdapter {

    private AdapterListener listener;
    /**
     * Vertical padding for the footer, read once from resources when the adapter is built.
     */
    private final int padding;

    public interface AdapterListener {
        void onUserClick(int userId);
        void onFollowClick(int position, int userId, boolean following);
    }


    public FollowListAdapter(AdapterListener listener) {
        padding = ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding);
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 2 is the load-more footer created by setLoadMoreFooter; every other type is
        // inflated as a user row.
        if (type == 2) {
            final View view = inflater.inflate(R.layout.progress_footer, parent, false);
            view.setPadding(0, padding, 0, padding);
            return new FooterViewHolder(view);
        } else {
            final View view = inflater.inflate(R.layout.user_list_item, parent, false);
            return new FollowViewHolder(view, new FollowViewHolder.ViewHolderListener() {
                @Override
                public void onUserClick(int position) {
                    // The holder passes getAdapterPosition at tap time, which can be NO_POSITION
                    // when the row has no settled adapter position, so such taps are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onUserClick(((FollowUser)getCurrentDataset().get(position)).getUserId());
                    }
                }

                @Override
                public void onFollowClick(int position) {
                    if (position != RecyclerView.NO_POSITION) {
                        boolean following = ((FollowUser)getCurrentDataset().get(position)).isFollowing();
                        // The listener gets the state from before the tap, then the row's flag is
                        // flipped locally so the next tap sends the opposite action even before
                        // any server event arrives.
                        listener.onFollowClick(position, ((FollowUser)getCurrentDataset().get(position)).getUserId(), following);
                        ((FollowUser)getCurrentDataset().get(position)).setFollowing(!following);
                    }
                }
            });
        }
    }

    /**
     * Passing true appends a new footer on each call; passing false removes only a footer sitting
     * in the last slot, so it does nothing when the list ends with a user or is empty.
     */
    public void setLoadMoreFooter(boolean show) {
        if (show) {
            final TypedItem footerItem = new TypedItem();
            footerItem.setType(2);
            addSingleData(footerItem);
        } else {
            if ((getCurrentDataset().size() > 0) && ((TypedItem)getCurrentDataset().get(getItemCount() - 1)).getType() == 2) {
                removeItem(getItemCount() - 1);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no binding, so only user rows are bound.
        if (holder instanceof FollowViewHolder) {
            FollowUser user = (FollowUser) getCurrentDataset().get(position);
            ((FollowViewHolder)holder).bind(user);
        }
    }

    /**
     * Removes the first row whose user id matches; nothing happens if none does.
     */
    public void removeUser(int id) {
        for (int i = 0; i < getCurrentDataset().size(); ++i) {
            if (getCurrentDataset().get(i) instanceof FollowUser && ((FollowUser) getCurrentDataset().get(i)).getUserId() == id) {
                removeItem(i);
                break;
            }
        }

    }

    /**
     * Copies only the follow flag, follower count and review count onto the matching row and
     * redraws that row; name and image stay as first loaded. Unmatched ids are ignored.
     */
    public void updateUser(FollowUser followUser) {

        for (int i = 0; i < getCurrentDataset().size(); ++i) {
            if (!(getCurrentDataset().get(i) instanceof FollowUser)) continue;
            FollowUser user = (FollowUser)getCurrentDataset().get(i);
            if (user.getUserId() == followUser.getUserId()) {
                user.setFollowing(followUser.isFollowing());
                user.setFollowersCount(followUser.getFollowersCount());
                user.setReviewsCount(followUser.getReviewsCount());
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Inserts at index 0 only when no row has the same user id, so a repeated follow event does
     * not duplicate the user.
     */
    public void prependUser(FollowUser follow) {
        boolean isPresent = false;
        for (TypedItem item: getCurrentDataset()) {
            if (item instanceof FollowUser && ((FollowUser)item).getUserId() == follow.getUserId()) {
                isPresent = true;
                break;
            }
        }
        if (!isPresent)
            addSingleData(0, follow);
    }

    /**
     * Binds one FollowUser into a NitroUserSnippet, reusing a single view model per holder.
     */
    private static class FollowViewHolder extends RecyclerView.ViewHolder {

        private NitroUserSnippet snippet;
        private UserSnippetViewModel snippetData;
        private ViewHolderListener listener;

        public interface ViewHolderListener {
            void onUserClick(int position);
            void onFollowClick(int position);
        }

        public FollowViewHolder(View itemView, ViewHolderListener listener) {
            super(itemView);
            snippet = (NitroUserSnippet) itemView.findViewById(R.id.snippet);
            snippetData = new UserSnippetViewModel();
            this.listener = listener;
        }

        public void bind (final FollowUser follow) {
            //set data
            snippetData.setUserName(follow.getName());
            snippetData.setFollowLabel(ResourceUtils.getString(R.string.dropdown_follow));
            // Only the row at adapter position 0 shows its follower text.
            snippetData.setFollowersVisible(getAdapterPosition() == 0);
            snippetData.setReviewsVisible(true);
            snippetData.setDescriptionLines(0);
            snippetData.setTextLines(0);
            snippetData.setThumbImageUrl(follow.getImageData().getThumbUrl());
            snippetData.setFollowedByBrowser(follow.isFollowing());
            snippetData.updateFollowersText(follow.getReviewsCount(), follow.getFollowersCount(), 0);
            // The row cannot offer follow when it shows the signed-in user's own id.
            snippetData.setCanFollow(AppPreferences.getUid() != follow.getUserId());
            snippetData.setVerified(follow.isVerified());
            snippetData.setCelebrity(follow.isCelebrity());

            snippet.setCompleteSnippetData(snippetData);
            // Listeners are set on every bind and read the position when clicked, so a recycled
            // holder reports whichever row it now shows.
            snippet.setFollowButtonClickInterface(new FollowButton.FollowButtonClickInterface() {
                @Override
                public void onFollowChanged(boolean isFollowing) {
                    listener.onFollowClick(getAdapterPosition());
                }
            });
            snippet.setOnSnippetClickListener(new ClickHandler() {
                @Override
                public void onClick(@Nullable View v) {
                    listener.onUserClick(getAdapterPosition());
                }
            });
        }
    }
}
