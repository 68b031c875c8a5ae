package com.zomato.ui.android.snippets.network.events;

/**
 * Plain value holder posted through UploadManagerObservable.postMessage: an action code, its
 * target id and two payload values. Its fields are public and mutable.
 */
public class UploadMessage {

    public int action;
    public int target;
    public String first;
    public Object second;

    public UploadMessage(int action, int target, String first, Object second) {
        this.action = action;
        this.target = target;
        this.first = first;
        this.second = second;
    }
}
