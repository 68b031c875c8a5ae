/*
 * Holds one picked image: its file path, caption, selected flag and crop offsets, and acts as a
 * picker row of type 1. Only setSelected notifies data binding, so views bound to a shared
 * instance refresh when selection changes. Path, caption and crop setters send no notice. Being
 * Serializable lets whole photos be stored in a Bundle. The caption starts as an empty string,
 * never null.
 */
package com.zomato.library.mediakit.photos.photos.items;

import android.databinding.BaseObservable;

import com.zomato.library.mediakit.MediaKitBR;

import java.io.Serializable;

/**
 * Selected Photo
 *
 */
public class SelectedPhoto extends BaseObservable implements ListRow, Serializable {
    private String caption = "";
    private String path;
    private boolean selected;
    private int cropX;
    private int cropY;

    public SelectedPhoto(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(MediaKitBR.selected);
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCropX() {
        return cropX;
    }

    public void setCropX(int cropX) {
        this.cropX = cropX;
    }

    public int getCropY() {
        return cropY;
    }

    public void setCropY(int cropY) {
        this.cropY = cropY;
    }

    @Override
    public int getType() {
        return 1;
    }
}
