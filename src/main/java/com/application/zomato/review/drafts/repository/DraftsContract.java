/*
 * Callbacks through which draft changes reach the list: a full reload, or removing, updating or
 * adding a single draft, on top of the shared list-loading callbacks.
 */
package com.application.zomato.review.drafts.repository;

import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

public interface DraftsContract extends BaseListViewModel.ListListener {
    void reloadDrafts();
    void removeDraft(MediaItem draft);
    void updateDraft(MediaItem draft);
    void addDraft(MediaItem draft);
}
