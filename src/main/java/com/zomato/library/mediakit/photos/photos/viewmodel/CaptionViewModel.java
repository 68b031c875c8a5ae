/*
 * Item view model for a selected photo that is shown with a caption field. setItem casts the item
 * to SelectedPhoto. Every text edit passes through the shared TextWatcher into that photo's
 * caption. finishEditing and removeMedia pass the photo's path to an optional MediaItemListener.
 * setMedia must run before the watcher fires or either action is called, because all of them
 * dereference media.
 */
package com.zomato.library.mediakit.photos.photos.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;

import com.zomato.library.mediakit.photos.photos.adapter.SelectedMediaAdapter;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class CaptionViewModel extends BaseViewModel {


    private SelectedPhoto media;
    private SelectedMediaAdapter.MediaItemListener listener;
    private boolean editable;

    @Override
    public void setItem(Object item) {
        // The item must be a SelectedPhoto; any other type throws ClassCastException.
        setMedia((SelectedPhoto) item);
    }

    public CaptionViewModel(boolean editable) {
        this.editable = editable;
    }

    public void setMedia(SelectedPhoto media) {
        this.media = media;
        notifyChange();
    }

    public SelectedPhoto getMedia() {
        return media;
    }

    public void setListener(SelectedMediaAdapter.MediaItemListener listener) {
        this.listener = listener;
    }

    public void finishEditing() {
        // The selected flag is cleared before the listener is told, so the listener already sees
        // the photo as deselected.
        media.setSelected(false);
        if (listener != null) {
            listener.onItemClick(media.getPath());
        }
    }

    public void removeMedia() {
        if (listener != null) {
            listener.onItemRemove(media.getPath());
        }
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each change replaces the caption with the field's full current text, so the photo
            // always holds the latest caption.
            media.setCaption(editable.toString());
        }
    };

    public boolean isEditable() {
        return editable;
    }
}
