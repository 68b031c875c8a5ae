package com.library.zomato.ordering.api;

/**
 * Told when an UploadManager request starts and finishes. requestCode names the request (1801
 * address removed, 2403 address saved, 2100 order placed, 600/601 restaurant added to/removed from
 * favourites, 1701/1702 order marked/unmarked a favourite, 2402/2404/2405 card/wallet/bank
 * removed); itemId is the id it was about (the address,
 * the restaurant, ...), passed in both id places; data is the parsed answer.
 */
public interface UploadManagerCallback {

    void uploadStarted(int requestCode, int itemId, String message, Object data);

    void uploadFinished(int requestCode, int status, int itemId, Object data, int sameItemId, boolean success,
            String message);
}
