/*
 * Backs an image gallery pager by feeding an item's images to a pager adapter and exposing
 * observable previous/next flags, a current position and a scrolling mode. bindItem loads the
 * images, sets the position to the item's selected index and derives the flags. Page selection
 * from the ViewPager listener recomputes the flags and writes the index back into the item. Each
 * setter notifies bound observers with its own property id.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter;

import android.support.v4.view.ViewPager;

import com.application.zomato.newRestaurant.editorialReview.adapter.EditorialImagePagerAdapter;
import com.application.zomato.newRestaurant.editorialReview.model.ImageGalleryItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.nitro.CaptionImageView;

public class EditorialReviewViewModel extends BaseViewModel {

    private EditorialImagePagerAdapter adapter;
    private ImageGalleryItem item;

    private boolean hasNext;
    private boolean hasPrevious;
    private boolean pagerVisible;
    private int currentPosition;
    private boolean scrolling;

    {
        this.pagerVisible = true;
        this.scrolling = false;
        this.currentPosition = 0;
        this.adapter = new EditorialImagePagerAdapter(null);
    }

    @Override
    public void setItem(Object item) {
        // Anything that is not an ImageGalleryItem makes this cast throw ClassCastException.
        bindItem((ImageGalleryItem) item);
    }

    public void bindItem(ImageGalleryItem item){
        this.item = item;

        adapter.setImages(item.getImages());
        // The data change is announced before the position and flags are set, because
        // onPageChanged reads adapter.getCount() for the new list.
        adapter.notifyDataSetChanged();

        // Scrolling is cleared first because scrollPrevious and scrollNext leave currentPosition
        // holding a step of -1 or 1 rather than an index.
        setScrolling(false);
        setCurrentPosition(item.getSelectedIndex());
        onPageChanged(item.getSelectedIndex());
    }

    public void onPageChanged(int indexChanged) {
        if (adapter == null) {
            return;
        }

        // With 3 images, index 0 gives no previous, index 2 gives no next, and index 1 gives both;
        // with 1 image, index 0 clears both.
        if (indexChanged == 0 || adapter.getCount() == 1) {
            setHasPrevious(false);
        } else {
            setHasPrevious(true);
        }

        if (indexChanged == adapter.getCount() - 1) {
            setHasNext(false);
        } else {
            setHasNext(true);
        }
    }

    public boolean isPagerVisible() {
        return pagerVisible;
    }

    /**
     * Scrolling is set before the position, so the -1 is published while scrolling is already
     * true.
     */
    public void scrollPrevious() {
        setScrolling(true);
        setCurrentPosition(-1);
    }

    public void scrollNext() {
        setScrolling(true);
        setCurrentPosition(1);
    }


    public ViewPager.OnPageChangeListener getPageChangeListener(){
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

            @Override
            public void onPageSelected(int i) {

                if (adapter==null) return;

                onPageChanged(i);

                // Storing the index in the item lets a later bindItem of the same item return to
                // this page.
                item.setSelectedIndex(i);
            }

            @Override
            public void onPageScrollStateChanged(int state){}
        };
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        // An unchanged value returns early, so no notification is sent.
        if (this.hasNext==hasNext)
            return;

        this.hasNext = hasNext;
        notifyPropertyChanged(464);
    }

    public boolean getHasPrevious() {
        return hasPrevious;
    }

    public void setHasPrevious(boolean hasPrevious) {
        if (this.hasPrevious==hasPrevious)
            return;

        this.hasPrevious = hasPrevious;
        notifyPropertyChanged(463);
    }

    public EditorialImagePagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        // Unlike the flag setters, this method and setScrolling notify even when the value is
        // unchanged, so repeated scrollNext calls each publish again.
        this.currentPosition = currentPosition;
        notifyPropertyChanged(420);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
        notifyPropertyChanged(686);
    }

    public void setCaptionListener(CaptionImageView.CaptionListener listener){
        adapter.setListener(listener);
    }
}
