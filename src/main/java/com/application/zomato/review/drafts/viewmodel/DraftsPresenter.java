/*
 * Drives the drafts screen. It creates a DraftsRepository with itself as the argument and asks it
 * for data during construction, and it implements DraftsContract to take loading callbacks and
 * single-draft changes. Drafts become rows, a page header followed by one ReviewDraftItem per
 * non-null draft, held in a DraftsAdapter that uses this presenter as its row action listener. Row
 * actions go to the DraftsNavigator. Once onDestroy sets destroyed, edit, delete and deleteDraft
 * requests are ignored. Loading, error and empty states are shown by rewriting the overlay data's
 * visibility and empty type.
 */
package com.application.zomato.review.drafts.viewmodel;

import com.application.zomato.R;
import com.application.zomato.review.drafts.model.ReviewDraftItem;
import com.application.zomato.review.drafts.repository.DraftsContract;
import com.application.zomato.review.drafts.repository.DraftsRepository;
import com.application.zomato.review.drafts.view.DraftsAdapter;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel;

import java.util.ArrayList;
import java.util.List;

public class DraftsPresenter extends AbstractRecyclerViewModel implements DraftsContract, DraftsAdapter.DraftsAdapterListener {

    DraftsNavigator navigator;
    DraftsRepository repository;

    @Override
    protected ItemAdapter createAdapter() {
        return buildAdapter();
    }

    /**
     * provideData runs last, after navigator, repository and overlay size are set, because the
     * fetch callbacks read the repository and the overlay.
     */
    public DraftsPresenter(DraftsNavigator navigator) {
        this.navigator = navigator;
        repository = new DraftsRepository(this);
        NitroOverlayData data = getOverlayData();
        data.setSizeType(1);
        repository.provideData();
    }

    /**
     * A subclass can override this to supply another adapter; the presenter passes itself as the
     * row listener.
     */
    protected DraftsAdapter buildAdapter() {
        return new DraftsAdapter(this);
    }

    @Override
    public void onDeleteRequested(MediaItem item) {
        // Ignored once destroyed, so a late click cannot open a dialog on a finished screen.
        if (!isActive()) {
            return;
        }

        if (navigator != null) {
            navigator.showDeleteConfirmation(item);
        }
    }

    @Override
    public void onEditRequested(MediaItem item) {
        if (!isActive()) {
            return;
        }

        if (navigator != null) {
            navigator.openWriteReview(item);
        }
    }

    /**
     * Network results are ignored; only the cache callback fills the list.
     */
    @Override
    public void onDataFetchedFromNetwork() {
        // Do nothing
    }

    @Override
    public void onDataFetchedFromCache() {
        // Hides the loader and fills the adapter. When there are no drafts, it also shows
        // empty-state type 2.
        setLoading(false);
        List items = toListItems(repository.getDrafts());
        ((DraftsAdapter) getAdapter()).setData(items);
        if (ListUtils.isNullOrEmpty(items)) {
            setLoading(false);
            setOverlayState(true, 2);
        }
    }

    @Override
    public void onDataFetchStarted() {
        setLoading(true);
    }

    @Override
    public void onDataFetchFailed() {
        setLoading(false);
        setOverlayState(true, 1);
    }

    /**
     * Maps true to visibility state 2 and false to 0, overwriting any overlay state set earlier.
     */
    private void setLoading(boolean show) {
        NitroOverlayData data = getOverlayData();
        data.setVisibilityState(show ? 2 : 0);
        setOverlayData(data);
    }

    /**
     * Maps true to visibility 1 and false to 0, together with the empty type. Callers pass 2 when
     * there are no drafts and 1 when a fetch fails.
     */
    private void setOverlayState(boolean show, int emptyType) {
        NitroOverlayData data = getOverlayData();
        data.setVisibilityState(show ? 1 : 0);
        data.setEmptyStateType(emptyType);
        setOverlayData(data);
    }

    private static ListItem toListItem(MediaItem draft) {
        if (draft == null) {
            return null;
        }
        return new ReviewDraftItem(draft);
    }

    /**
     * A null or empty input yields an empty list with no header. Otherwise the header comes first,
     * so drafts [a, null, b] give [header, a, b].
     */
    private static List<? extends ListItem> toListItems(List<MediaItem> drafts) {
        List<ListItem> items = new ArrayList<>();
        if (ListUtils.isNullOrEmpty(drafts)) {
            return items;
        }

        items.add(new NitroPageHeaderItem(ResourceUtils.getString(R.string.drafts_small)));

        for (MediaItem draft : drafts) {
            if (draft == null) {
                continue;
            }
            items.add(toListItem(draft));
        }

        return items;
    }

    /**
     * Only asks the repository to delete; the list row is not touched here.
     */
    public void deleteDraft(MediaItem item) {
        if (!isActive()) {
            return;
        }
        if (repository == null) {
            return;
        }
        repository.removeDraft(item);
    }

    private boolean isActive() {
        return !destroyed;
    }

    public interface DraftsNavigator {
        void showDeleteConfirmation(MediaItem item);
        void openWriteReview(MediaItem item);
        void close();
    }

    /**
     * Set once in onDestroy and never cleared.
     */
    boolean destroyed = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // The flag is set before the repository is released, so requests that arrive during
        // teardown are already refused.
        repository.onDestroy();
    }

    @Override
    public void removeDraft(MediaItem draft) {
        if (draft == null) {
            return;
        }
        ((DraftsAdapter) getAdapter()).removeItem(toListItem(draft));
        // A count of 1 or less means at most the header is left; for example, header plus one
        // draft drops to 1 after removal, so the screen closes.
        if (((DraftsAdapter) getAdapter()).getItemCount() <= 1) {
            navigator.close();
        }
    }

    @Override
    public void updateDraft(MediaItem draft) {
        // The adapter matches the row by the wrapped item's equality and replaces it in place.
        if (draft == null) {
            return;
        }
        ((DraftsAdapter) getAdapter()).updateItem(toListItem(draft));
    }

    @Override
    public void addDraft(MediaItem draft) {
        if (draft == null) {
            return;
        }
        ((DraftsAdapter) getAdapter()).addItem(toListItem(draft));
    }

    @Override
    public void reloadDrafts() {
        // Unlike the cache callback, an empty result keeps the adapter's current rows and only
        // shows the empty state, while a non-empty result replaces the rows and hides the overlay.
        List items = toListItems(repository.getDrafts());
        if (ListUtils.isNullOrEmpty(items)) {
            setLoading(false);
            setOverlayState(true, 2);
        }
        else {
            ((DraftsAdapter) getAdapter()).setData(items);
            setLoading(false);
            setOverlayState(false, 2);
        }
    }
}
