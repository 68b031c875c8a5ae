package com.zomato.library.mediakit.photos.photos.items;

/**
 * One album of the device's photos while they are being grouped: its name, the newest photo as
 * cover and how many photos it holds.
 */
public class PlaceholderFragment {

    public final String name;
    public final String coverPath;
    public int count;

    public PlaceholderFragment(String name, String coverPath) {
        this(name, coverPath, 0);
    }

    public PlaceholderFragment(String name, String coverPath, int count) {
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
    }
}
