package com.application.zomato.upload;

import android.content.Context;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.model.PostDetails;
import com.zomato.commons.logging.jumbo.JumboEvent;

/**
 * The analytics of one review upload (ReviewUploader): when it started, each attempt the server
 * refused (its code and the url), each error thrown, and the upload's failure with its attempt
 * count and duration, each sent as an event for the review's restaurant.
 */
class ChatTagsResult {

    private final PostDetails upload;
    private long startTime;
    private int failedAttempts;

    ChatTagsResult(PostDetails upload, Context context, ZomatoApp application) {
        this.upload = upload;
    }

    void setStartTime(long seconds) {
        startTime = seconds;
        send("review_upload_started", "", "");
    }

    void addAttempt(String code, String response, String url) {
        failedAttempts++;
        send("review_upload_attempt_failed", code, url);
    }

    void logError(Throwable error) {
        send("review_upload_error", error.getClass().getSimpleName(), String.valueOf(error.getMessage()));
    }

    void markFailed() {
        send("review_upload_failed", String.valueOf(failedAttempts),
                String.valueOf(System.currentTimeMillis() / 1000 - startTime));
    }

    private void send(String eventName, String value, String detail) {
        JumboEvent.builder()
                .setEventName(eventName)
                .setVariable1(String.valueOf(upload == null ? 0 : upload.position))
                .setVariable2(value)
                .setVariable3(detail)
                .send();
    }
}
