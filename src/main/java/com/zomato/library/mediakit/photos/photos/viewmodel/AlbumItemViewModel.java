package com.zomato.library.mediakit.photos.photos.viewmodel;

import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

/**
 * A labelled on/off row, such as "share on Twitter" under a review or photos being posted.
 */
public class AlbumItemViewModel extends BaseViewModel {

    public interface AlbumItemListener {
        void onSelectionChanged(boolean isSelected);

        void onToggleRequested(boolean requested);

        void onAccessDenied();
    }

    private final String label;
    private boolean selected;
    private AlbumItemListener listener;

    public AlbumItemViewModel(String label) {
        this.label = label;
    }

    public void setListener(AlbumItemListener listener) {
        this.listener = listener;
    }

    /** The row's label. */
    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void toggleSelection() {
        selected = !selected;
        notifyChange();
        if (listener != null) {
            listener.onToggleRequested(selected);
            listener.onSelectionChanged(selected);
        }
    }

    /**
     * Shows the current state again, after the app was asked for access to the account.
     */
    public void refreshAccess() {
        notifyChange();
    }
}
