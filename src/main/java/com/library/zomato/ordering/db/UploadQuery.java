package com.library.zomato.ordering.db;

/**
 * One pending upload kept by UploadDBManager: its row id, the user it belongs to, when it was
 * queued, its kind and the serialized bundle of what to send.
 */
public class UploadQuery {

    public int id;
    public int userId;
    public long timestamp;
    public int type;
    public byte[] bundle;

    public UploadQuery() {
        this(-1, 0, 0L, 0, null);
    }

    public UploadQuery(int id, int userId, long timestamp, int type, byte[] bundle) {
        this.id = id;
        this.userId = userId;
        this.timestamp = timestamp;
        this.type = type;
        this.bundle = bundle;
    }
}
