/*
 * Plain mutable carrier for one upload update, sent through UploadManagerObservable.postUpdate.
 * UploadObserver passes its fields to onItemUpdated in declaration order.
 */
package com.zomato.ui.android.snippets.network.events;

public class UploadUpdate {

    public int sourceId;
    public int targetId;
    public int position;
    public Object payload;
    public int count;
    public boolean flag;
    public String message;

    public UploadUpdate(int source,int target, int position, Object payload, int count, boolean flag, String message){
        this.sourceId = source;
        this.targetId = target;
        this.position = position;
        this.payload = payload;
        this.count = count;
        this.flag = flag;
        this.message = message;
    }
}
