/*
 * Backs the write-review screen's data binding. It owns a WriteReviewModel, copies the model's
 * draft, rating and loading state into bindable properties, and forwards user actions to the model
 * or to the activity's ViewModelListener. The constructor wires the tag-search, character-count,
 * rating and photo-click listeners, loads the bundle through the model, and copies the result into
 * the header, rating and draft. Model callbacks change a small integer state and the loading flag,
 * and text changes save the draft and then run validation, which either shows a toast or hands a
 * result Bundle onward. Loaded review-limit info becomes a clickable alert whose link opens a
 * dialog.
 */
package com.zomato.library.mediakit.reviews.writereview;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitBR;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.model.ReviewLimit;
import com.zomato.library.mediakit.model.UserProfile;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagAdapter;
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagItem;
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagSearcher;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.rating.DeliveryRating;
import com.zomato.ui.android.util.FontSpan;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.zdatakit.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class WriteReviewViewModel extends BaseViewModel2 implements WriteReviewModel.Listener {

    private DeliveryRating.RatingListener ratingListener;
    private NitroTagEditText.TagQueryListener tagQueryListener;
    private NitroTagEditText.CharacterCountListener characterCountListener;
    private ItemClickListener itemClickListener;

    private UserTagAdapter tagAdapter;

    private DeliveryRating.RatingAdapter ratingAdapter;
    private NitroPageHeaderViewModel preview;

    /**
     * Screen state kept as a plain int: 1 at start, 0 in edit mode, 2 after a refresh event, 3
     * after a rating event with a value and 4 after one without a value.
     */
    private int state = 1;
    private int characterCount;
    /**
     * Whether the character count is below 140. It is kept up to date only after the first
     * validation attempt.
     */
    private boolean lengthValid;

    private UserProfile previewCallback;
    /**
     * The last rating known to the view. A rating click sends an update only when it differs from
     * this value, unless state is 4.
     */
    private float rating;
    private MediaItem draft;
    private boolean loading;
    private SpannableString linkText;
    /**
     * Set by the first submit attempt. Until then, count changes leave lengthValid alone and
     * submit stays disabled.
     */
    private boolean validationAttempted;
    private String iconBackgroundColor;
    private boolean previewVisible;

    private WriteReviewActivity.ViewModelListener listener;
    private WriteReviewModel model;
    private UserTagSearcher tagSearcher;
    private UserTagSearcher.UserTagSearchListener searchListener;

    public WriteReviewViewModel(Bundle draftBundle, final WriteReviewActivity.ViewModelListener listener) {
        this.listener = listener;

        // Picking a suggestion passes the user on through previewCallback, stops any search and
        // hides the list with a count of 0.
        tagAdapter = new UserTagAdapter(new UserTagAdapter.UserTagSelectListener() {
            @Override
            public void onTagSelected(UserProfile item) {
                setPreviewCallback(item);
                tagSearcher.cancel();
                listener.showTagSuggestions(0);
                tagAdapter.clearData();
            }
        });

        // showTagSuggestions receives the number of rows to show: 1 for a status row while
        // searching, on no results or on failure, and the result count otherwise. The adapter
        // status is 0 while searching, 1 on failure and 2 on no results.
        searchListener = new UserTagSearcher.UserTagSearchListener() {
            @Override
            public void onSearchStarted() {
                listener.showTagSuggestions(1);
                tagAdapter.showStatus(0);
            }

            @Override
            public void onResultsLoaded(ArrayList<UserTagItem> items) {
                listener.showTagSuggestions(items.size());
                tagAdapter.setData(items);
            }

            @Override
            public void onNoResults() {
                listener.showTagSuggestions(1);
                tagAdapter.showStatus(2);
            }

            @Override
            public void onSearchFailed() {
                listener.showTagSuggestions(1);
                tagAdapter.showStatus(1);
            }
        };

        tagSearcher = new UserTagSearcher(searchListener);

        // The listener is set before loadFromBundle because loading can start a review fetch whose
        // started callback calls setLoading here.
        model = new WriteReviewModel();
        model.setListener(this);
        model.loadFromBundle(draftBundle);
        if (model.isEditMode()) {
            state = 0;
        }

        // An empty query cancels the search and hides the suggestions; any other text starts a
        // search.
        tagQueryListener = new NitroTagEditText.TagQueryListener() {
            @Override
            public void onQueryChanged(String query) {
                if (TextUtils.isEmpty(query)) {
                    tagSearcher.cancel();
                    listener.showTagSuggestions(0);
                    tagAdapter.clearData();
                } else {
                    tagSearcher.search(query);
                }
            }
        };

        characterCountListener = new NitroTagEditText.CharacterCountListener() {
            @Override
            public void onCountChanged(int count) {
                setCharacterCount(count);

                // In edit mode, every count change asks the activity to save tags.
                if (model.isEditMode()) {
                    listener.requestTagSave();
                }
            }
        };

        ratingListener = new DeliveryRating.RatingListener() {
            @Override
            public void onRatingClicked(int rating) {
                // The click is always stored as the picked rating. In edit mode nothing is sent.
                // Otherwise the rating is sent only when it differs from the known rating or the
                // last event reported none (state 4), so tapping the same value again after such
                // an event resends it.
                model.setSavedRating((double) rating);

                if (!model.isEditMode() && (WriteReviewViewModel.this.rating != rating || state == 4)) {
                    model.updateRating(rating);
                }

                if (model.isEditMode()) {
                    listener.requestTagSave();
                }
            }
        };

        ratingAdapter = new DeliveryRating.RatingAdapter() {
            @Override
            public void onResetClick() {
                // Reset clears the picked rating and sends 0, which updateRating sends with type
                // 0.
                model.setSavedRating(0);
                model.updateRating(0);
            }
        };

        itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                listener.openSelectedMedia(model.getSelectedPhotos(), position);
                JumboManager.trackScreenEvent("review_preview_selected_photos", "write_review", "button", "", "button_tap");
            }
        };

        // Runs after loadFromBundle, so the header, rating and draft show what the model resolved
        // from the bundle or the stored draft.
        setPreview(model.getRestaurantName(), model.getRestaurantLocation());
        setRating((float)model.getRating());
        setDraft(model.getDraft());
    }

    public void setPreview(String title, String subtitle) {
        preview = new NitroPageHeaderViewModel();
        preview.setPageTitle(title);
        preview.setPageSubtitle(subtitle);
        notifyPropertyChanged(MediaKitBR.preview);
    }

    public UserProfile getPreviewCallback() {
        return previewCallback;
    }

    public void setPreviewCallback(UserProfile previewCallback) {
        this.previewCallback = previewCallback;
        notifyPropertyChanged(MediaKitBR.previewCallback);
    }

    public NitroTagEditText.TagQueryListener getTagQueryListener() {
        return tagQueryListener;
    }

    public NitroTagEditText.CharacterCountListener getCharacterCountListener() {
        return characterCountListener;
    }

    public ItemAdapter getTagAdapter() {
        return tagAdapter;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getTagAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public NitroPageHeaderViewModel getPreview() {
        return preview;
    }

    public DeliveryRating.RatingListener getRatingListener() {
        return ratingListener;
    }

    public DeliveryRating.RatingAdapter getRatingAdapter() {
        return ratingAdapter;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public int getState() {
        return state;
    }

    /**
     * Notifies only on an actual change, so setting the same state again does not rebind.
     */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            notifyPropertyChanged(MediaKitBR.state);
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        notifyPropertyChanged(MediaKitBR.rating);
    }

    public MediaItem getDraft() {
        return draft;
    }

    public void setDraft(MediaItem draft) {
        this.draft = draft;
        notifyPropertyChanged(MediaKitBR.draft);
    }

    /**
     * Shows the count over the fixed mark of 140; for example, 57 characters gives "57/140".
     */
    public String getCharCountText() {
        //noinspection StringBufferReplaceableByString
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(characterCount);
        stringBuilder.append("/");
        stringBuilder.append(140);
        return stringBuilder.toString();
    }

    /**
     * Before the first submit attempt only the counter text refreshes. Afterwards each count also
     * updates lengthValid, which is true below 140.
     */
    public void setCharacterCount(int count) {
        characterCount = count;
        notifyPropertyChanged(MediaKitBR.charCountText);
        if (validationAttempted) {
            if (characterCount < 140) {
                setLengthValid(true);
            } else {
                setLengthValid(false);
            }
        }
    }

    /**
     * Both conditions must hold, so submit stays disabled until a submit has been tried once.
     */
    public boolean isSubmitEnabled() {
        return lengthValid && validationAttempted;
    }

    public void setLengthValid(boolean lengthValid) {
        this.lengthValid = lengthValid;
        notifyPropertyChanged(MediaKitBR.submitEnabled);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(MediaKitBR.loading);
    }

    public boolean isPreviewVisible() {
        return previewVisible;
    }

    public void setPreviewVisible(boolean previewVisible) {
        this.previewVisible = previewVisible;
        notifyPropertyChanged(MediaKitBR.previewVisible);
    }

    public String getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    public void setIconBackgroundColor(String iconBackgroundColor) {
        this.iconBackgroundColor = iconBackgroundColor;
        notifyPropertyChanged(MediaKitBR.iconBackgroundColor);
    }

    public SpannableString getLinkText() {
        return linkText;
    }

    public void setLinkText(SpannableString linkText) {
        this.linkText = linkText;
        notifyPropertyChanged(MediaKitBR.linkText);
    }

    @Override
    public void onRefreshRequired() {
        setState(2);
    }

    @Override
    public void onRatingChanged(int rating) {
        // -1 means the event carried no usable vote, so the previous rating is kept and state
        // becomes 4. Any value of 0 or more sets state 3. The field is set directly, without a
        // rating notification.
        if (rating != -1) {
            this.rating = rating;
        }
        setState(rating >= 0 ? 3 : 4);
    }

    @Override
    public void onReviewFetchStarted() {
        setLoading(true);
    }

    @Override
    public void onReviewFetched() {
        // Copies the fetched draft and rating into the bindable fields, ends loading and asks the
        // activity to save tags.
        setDraft(model.getDraft());
        setRating((float)model.getRating());
        setLoading(false);
        listener.requestTagSave();
    }

    @Override
    public void onReviewFetchFailed() {
        setLoading(false);
        listener.showLoadError();
    }

    /**
     * Called only with non-null limit info. The alert shows when nothing is allowed or when at
     * least 80% of the limit has been written: with a limit of 10, 8 written reviews trigger it,
     * and a limit of 0 triggers it for any count.
     */
    @Override
    public void onReviewLimitLoaded() {
        ReviewLimit reviewLimit = model.getReviewLimitInfo();

        boolean alert = reviewLimit.getAllowed() == 0 || reviewLimit.getReviewsWritten() >= reviewLimit.getUserLimit() * 0.8;
        if (alert) {
            // Activate review limit alert and update text
            String limitStatusMessage = reviewLimit.getLimitStatusMessage();
            String helpLinkText = reviewLimit.getHelpLinkText();
            // Without both texts there is nothing to show, so the alert stays hidden.
            if (TextUtils.isEmpty(limitStatusMessage) || TextUtils.isEmpty(helpLinkText)) {
                return;
            }

            ClickableSpan helpSpan = UiUtils.createClickableSpan(ResourceUtils.getColor(MediaKitR.MediaKitColors.z_color_green), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPreview();
                }
            });
            FontSpan fontSpan = new FontSpan(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Regular),
                    ResourceUtils.getColor(MediaKitR.MediaKitColors.z_color_green), ResourceUtils.getDimensionSize(MediaKitR.MediaKitDimens.textview_bodysubtext));
            // The message is the status text, a space, then the help text styled green and
            // clickable. Clicking the help text opens the limit dialog.
            SpannableString message = UiUtils.buildStyledText(limitStatusMessage + " ", helpLinkText, null, helpSpan, fontSpan);
            setLinkText(message);
            setIconBackgroundColor(reviewLimit.getIconBackgroundColor());
            setPreviewVisible(true);
        }
    }

    public ArrayList<String> getPhotoUrls() {
        ArrayList<SelectedPhoto> photos = model.getSelectedPhotos();
        if (photos == null) {
            return null;
        }
        int size = photos.size();
        ArrayList<String> urls = new ArrayList<String>(size);
        for (int i = 0; i < size; i++) {
            urls.add("file://" + photos.get(i).getPath());
        }

        return urls;
    }

    /**
     * Notifies photoUrls because getPhotoUrls reads the model's list.
     */
    public void setSelectedPhotos(ArrayList<SelectedPhoto> selectedPhotos) {
        model.setSelectedPhotos(selectedPhotos);
        notifyPropertyChanged(MediaKitBR.photoUrls);
        if (model.isEditMode()) {
            listener.requestTagSave();
        }
    }

    public void pickPhotos() {
        listener.openMediaPicker(model.getSelectedPhotos());
        JumboManager.trackScreenEvent("review_select_photos", "write_review", "button", "", "button_tap");
    }

    /**
     * Expects limit info to be loaded; it is reached from the help link built in
     * onReviewLimitLoaded. The dialog is skipped when the reason or the blog link text is empty.
     */
    public void openPreview() {
        ReviewLimit reviewLimit = model.getReviewLimitInfo();

        String dialogMessage = reviewLimit.getLimitReason();
        String dialogActionText = reviewLimit.getBlogLink();
        if (TextUtils.isEmpty(dialogMessage) || TextUtils.isEmpty(dialogActionText) || listener == null) {
            return;
        }

        listener.showMessageDialog(dialogMessage, dialogActionText);
    }

    /**
     * Detaching the listener makes late model callbacks, such as a review fetch still in flight,
     * return without touching this object. After this, any method that uses model throws
     * NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        model.setListener(null);
        model = null;
    }

    public String getActionLabel() {
        if (model.isEditMode()) {
            return ResourceUtils.getString(MediaKitR.MediaKitStrings.save);
        }

        return ResourceUtils.getString(MediaKitR.MediaKitStrings.preview_review);
    }

    /**
     * Saves first, so the draft is stored even when validation rejects the text.
     */
    public void onReviewTextChanged(Editable editable, HashMap<StyleSpan, Integer> taggedUsers) {
        saveDraft(editable, taggedUsers);
        validateAndSubmit(editable, taggedUsers);
    }

    public void saveDraft(Editable editable, HashMap<StyleSpan, Integer> taggedUsers) {
        model.saveDraft(editable, taggedUsers);
    }

    /**
     * Marks validation as attempted, then checks in order for empty text, fewer than 140
     * characters and a missing rating. The result Bundle is built only when all three checks pass.
     * In edit mode it goes to ServiceHolder and the screen closes; otherwise the preview opens
     * with it.
     */
    private void validateAndSubmit(Editable editable, HashMap<StyleSpan, Integer> taggedUsers) {
        validationAttempted = true;
        setLengthValid(characterCount < 140);

        if (characterCount == 0) {
            listener.showToast(ResourceUtils.getString(MediaKitR.MediaKitStrings.review_write_hint));
            JumboManager.trackScreenEvent("review_count_error_0", "write_review", "navigation_bar", "", "button_tap");
        } else if (characterCount < 140) {
            listener.showToast(ResourceUtils.getString(MediaKitR.MediaKitStrings.review_not_long_enough));
            JumboManager.trackScreenEvent("review_count_error_140", "write_review", "navigation_bar", "", "button_tap");
        } else if (!model.hasRating()) {
            listener.showToast(ResourceUtils.getString(MediaKitR.MediaKitStrings.review_provide_rating));
            JumboManager.trackScreenEvent("rating_not_selected", "write_review", "navigation_bar", "", "button_tap");
        } else {
            Bundle resultBundle = model.buildResultBundle(editable, taggedUsers);

            if (model.isEditMode()) {
                // Update review
                JumboManager.trackScreenEvent("publish_review", "write_review", "navigation_bar", "", "button_tap");
                ServiceHolder.getInstance().restoreState(resultBundle);
                listener.closeScreen();
            } else {
                // Open preview
                JumboManager.trackScreenEvent("proceed_write_review", "write_review", "navigation_bar", "", "button_tap");
                listener.openPreview(resultBundle);
            }
        }
    }

    /**
     * Reports whether the last draft save stored a draft.
     */
    public boolean isPublishing() {
        return model.isSaved();
    }

    /**
     * Only in edit mode does the dirty check drive the activity's submit button; in other modes
     * this method does nothing.
     */
    public void updateSubmitEnabled(Editable editable, HashMap<StyleSpan, Integer> taggedUsers) {
        if (!model.isEditMode()) {
            return;
        }

        boolean isDirty = model.isDirty(editable, taggedUsers);
        if (isDirty) {
            listener.setSubmitEnabled(true);
        } else {
            listener.setSubmitEnabled(false);
        }
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        return null;
    }
}
