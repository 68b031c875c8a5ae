/*
 * Backs the bookmark row of the posts section header. It binds a PostsSectionHeaderItem and
 * derives the label, title, subtitle, text color and icon from that item's enabled flag. On click
 * it toggles the flag for logged-in users, then reports to a BookmarkListener.
 */
package com.application.zomato.newRestaurant.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.animation.PressAnimator;
import com.application.zomato.app.AppUtils;
import com.application.zomato.newRestaurant.viewHolders.RestaurantViewHolderFactory;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.BookmarkConstants;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class BookmarkViewModel extends BaseViewModel implements BookmarkConstants{

    RestaurantViewHolderFactory.PostsSectionHeaderItem item;
    BookmarkListener listener;

    /**
     * The adapter must pass a PostsSectionHeaderItem; any other type fails the cast.
     */
    @Override
    public void setItem(Object item) {
        bind((RestaurantViewHolderFactory.PostsSectionHeaderItem) item);
    }

    public BookmarkViewModel(BookmarkListener listener){
        this.listener = listener;
    }

    public void bind(RestaurantViewHolderFactory.PostsSectionHeaderItem item){
        this.item = item;
        notifyChange();
    }

    /**
     * Only a logged-in user gets the press animation and the flag flip. The listener is told
     * either way and receives the inverse of the flag after any flip, and then the bound views
     * refresh.
     */
    void onBookmarkClick(View v){
        if(AppUtils.isLoggedIn()){
            new PressAnimator(null).animatePressWithOvershoot(v, false);
            item.enabled = !item.enabled;
        }
        if(listener != null){
            listener.onBookmarkChanged(!item.enabled);
        }
        notifyChange();
    }

    /**
     * Falls back to the plain icon when nothing is bound. The title, subtitle, color and icon
     * getters below read item directly, so bind must have run before they are called.
     */
    public String getBookmarkLabel(){
        return item == null ? BOOKMARK_ICON : item.enabled ? BOOKMARK_FILLED_ICON: BOOKMARK_ICON;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBookmarkClick(view);
        }
    };

    public String getTitle(){
        return ResourceUtils.getString(item.enabled? R.string.merchant_post_bookmark_title_after_bookmark : R.string.merchant_post_bookmark_title);
    }

    public String getSubtitle(){
        return ResourceUtils.getString(item.enabled? R.string.merchant_pst_bookmark_subtitle_after_bookmark : R.string.merchant_pst_bookmark_subtitle);
    }

    public int getTextColor(){
        return ResourceUtils.getColor(item.enabled? R.color.color_white : R.color.new_z_pink_separator);
    }

    public Drawable getIcon(){
        return ResourceUtils.getDrawable(item.enabled? R.drawable.nitro_round_button_z_pink_separator : R.drawable.nitro_round_button);
    }

    public String getPlaceholder(){
        return "";
    }

    public interface BookmarkListener {
        void onBookmarkChanged(boolean enabled);
    }
}
