/*
 * Binds one ReviewItem row that can be shown or edited inline, mapping ReviewItem getters onto
 * view properties under different names (for example, isHidden reads the checked flag). Click,
 * long-click, editor-done, focus and back events go to the ReviewListView callback. Committing an
 * edit changes the item's checked flag and text before the view is notified.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.BR;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.display.adapter.ReviewListView;
import com.zomato.library.mediakit.reviews.display.data.ReviewItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class ReviewEditViewModel extends BaseViewModel {

    ReviewListView callback;

    ReviewItem review;

    public ReviewEditViewModel(ReviewListView callback) {
        this.callback = callback;
    }

    public void setReview(ReviewItem review) {
        this.review = review;
        notifyChange();
    }

    public boolean onLongClick(View view) {
        // A long click is consumed only for a selected item. Otherwise it returns false and the
        // event stays unhandled. A selected item is consumed even when there is no callback.
        if (!review.getSelected()) {
            return false;
        }

        if (callback != null) {
            callback.removeReview(review);
        }

        return true;
    }

    public void onItemClick(View view) {
        if (callback != null) {
            callback.setReviewLoading(review);
        }
    }

    public CharSequence getTitle() {
        // When format(false, null) returns null, the title falls back to the item's plain text.
        if (review.format(false, null) != null) {
            return review.format(false, null);
        } else {
            return review.getText();
        }
    }

    public String getReviewText() {
        return review.getSubtitle();
    }

    public float getCornerRadius() {
        return ResourceUtils.getDimension(R.dimen.corner_radius_circular_user_image);
    }

    public float getPadding() {
        return ResourceUtils.getDimension(R.dimen.nitro_padding_8);
    }

    /**
     * The getters from here down each read a differently named ReviewItem flag or field. The
     * bindings rely on these exact pairings.
     */
    public boolean isEditable() {
        return review.getLoading();
    }

    public boolean isEditEnabled() {
        return true;
    }

    public String getImageUrl() {
        return review.getCaption();
    }

    public String getTimestamp() {
        return review.getTitle();
    }

    public boolean isRecommended() {
        return review.getExpanded();
    }

    public boolean isReadOnly() {
        return review.getHighlighted();
    }

    public boolean isHidden() {
        return review.getChecked();
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action is handled. Any other action returns false so the view can
                // process it.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String text = textView.getText().toString();
                    // Empty text or a missing callback changes nothing, but Done is still
                    // consumed.
                    if (!TextUtils.isEmpty(text) && callback != null) {
                        // Editing ends before the text comparison, so even unchanged text leaves
                        // edit mode.
                        review.setChecked(false);
                        notifyPropertyChanged(BR.editing);
                        // Unchanged text is not sent on. For example, editing "ok" into "ok" only
                        // ends editing, while a changed text updates the title and calls
                        // addReviewReply, which ReviewCommentListViewModel turns into a presenter
                        // edit.
                        if (!review.getText().equals(text)) {
                            review.setText(text);
                            notifyPropertyChanged(BR.title);
                            callback.addReviewReply(review, text);
                        }
                    }
                    return true;
                }
                return false;
            }
        };
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus ends editing. Focus changes in both directions are forwarded so the
                // callback can show or hide actions.
                if (!hasFocus) {
                    review.setChecked(false);
                    notifyPropertyChanged(BR.editing);
                }

                if (callback != null) {
                    callback.setActionsVisible(hasFocus, view);
                }
            }
        };
    }

    @Override
    public void setItem(Object item) {
        setReview((ReviewItem) item);
    }

    public ZEditTextFinal.OnBackActionListener getTextChangeListener() {
        return new ZEditTextFinal.OnBackActionListener() {
            @Override
            public void onBack() {
                if(callback != null){
                    // ReviewCommentListViewModel maps showEmptyState to onRetry, so the back key
                    // there leads to a retry.
                    callback.showEmptyState();
                }
            }
        };
    }
}
