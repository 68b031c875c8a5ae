package com.application.zomato.newRestaurant.viewHolders;

import android.support.v4.widget.Space;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.editorialReview.viewholder.TvItemHolder;
import com.application.zomato.newRestaurant.items.IconTextItem;
import com.application.zomato.newRestaurant.items.PhotoItem;
import com.application.zomato.newRestaurant.items.RestaurantSnippetItem;
import com.application.zomato.newRestaurant.viewholder.EventTimingViewHolder;
import com.application.zomato.newRestaurant.viewholder.FlexboxTagsViewHolder;
import com.application.zomato.newRestaurant.viewholder.RestaurantPostViewHolder;
import com.application.zomato.newRestaurant.viewholder.RoundedImageViewHolder;
import com.application.zomato.newRestaurant.viewholder.SmallRestaurantSnippetViewHolder;
import com.application.zomato.newRestaurant.viewmodel.BookmarkViewModel;
import com.application.zomato.user.profile.viewholder.GenericPostViewHolder;
import com.application.zomato.user.profile.viewholder.OverlayViewHolder2;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.menu.holder.AmenitiesHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ReviewSummaryHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ServicesHolder;
import com.zomato.restaurantkit.newRestaurant.viewmodel.EventViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.FeedHeaderViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewViewModel;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderHolder2;

/**
 * The list of a restaurant's posts (MerchantPostPage, SinglePostPage): the bookmark header, the
 * post cards (events, offers, menus and review posts, as the restaurant page shows them), the
 * placeholder of an empty list, and the rows of an event's own page (title, timing, restaurant,
 * tags, texts, photos, and its closing blank row). The rows hand their taps to the callbacks, or to the listener a row's view
 * model asks for when the callbacks implement it.
 */
public class RestaurantViewHolderFactory extends ItemAdapter<ListItem> {

    private static final int TYPE_SECTION_HEADER = 571;
    private static final int TYPE_SPACER = 572;

    /**
     * What the post rows tell the list's owner: a card or its header tapped, a photo of a card, a
     * post picked, the restaurant or user of a card, and the bookmark of the header.
     */
    public interface RestaurantViewCallbacks extends ReviewViewModel.ReviewActionListener,
            EventViewModel.EventActionListener, FeedHeaderViewModel.FeedHeaderListener,
            BookmarkViewModel.BookmarkListener, AdapterInteractionListener {
    }

    /**
     * The header of the posts list, with the restaurant's bookmark (enabled: bookmarked).
     */
    public static class PostsSectionHeaderItem implements ListItem {
        public boolean enabled;

        public PostsSectionHeaderItem(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public int getType() {
            return TYPE_SECTION_HEADER;
        }
    }

    /**
     * A blank row between the header and the posts.
     */
    public static class SpacerItem implements ListItem {
        @Override
        public int getType() {
            return TYPE_SPACER;
        }
    }

    private final RestaurantViewCallbacks callbacks;

    public RestaurantViewHolderFactory(RestaurantViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SECTION_HEADER:
                return RestaurantPostViewHolder.create(parent, callbacks);
            case TYPE_SPACER:
            case 999:
                Space space = new Space(parent.getContext());
                space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)));
                return new ItemViewHolder<>(space, null);
            case 122:
                return AmenitiesHolder.create(parent, callbacks);
            case 123:
                return ServicesHolder.create(parent, callbacks);
            case 124:
                return ReviewSummaryHolder.create(parent, callbacks);
            case 1006:
                return GenericPostViewHolder.Companion.create(parent, callbacks);
            case 1015:
                return OverlayViewHolder2.create(parent, callbacks);
            case 500:
                return PageHeaderHolder2.Companion.create(parent);
            case 126:
                return TvItemHolder.factory.create(parent);
            case IconTextItem.TYPE:
                return EventTimingViewHolder.Companion.create(parent, callbacks);
            case 530:
                return FlexboxTagsViewHolder.Companion.create(parent, callbacks);
            case PhotoItem.TYPE:
                return RoundedImageViewHolder.Companion.create(parent, callbacks);
            case RestaurantSnippetItem.TYPE:
                return SmallRestaurantSnippetViewHolder.Companion.create(parent, callbacks);
            default:
                return super.getViewHolderByType(parent, viewType);
        }
    }
}
