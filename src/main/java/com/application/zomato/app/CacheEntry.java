/*
 * Holds one row of the response cache: URL key, type tag, payload bytes, a timestamp in
 * milliseconds and a time to live in seconds, as CacheDatabaseHelper stores and reads them.
 */
package com.application.zomato.app;

public class CacheEntry {
    String url = null;
    byte[] data;
    long timestamp;
    String type;
    long zomatoId;
    long timeLive;

    /**
     * Leaves every field at its default: null url, type and data, and zero for the numbers.
     */
    public CacheEntry() {
    }

    public CacheEntry(String url, String type, long timeLive, long timestamp, long zomatoId,
            byte[] data) {
        super();
        this.url = url;
        this.data = data;
        this.timeLive = timeLive;
        this.timestamp = timestamp;
        this.zomatoId = zomatoId;
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public long getTimeLive() {
        return timeLive;
    }

    public String getType() {
        return type;
    }

    public long getZomatoId() {
        return zomatoId;
    }
}
