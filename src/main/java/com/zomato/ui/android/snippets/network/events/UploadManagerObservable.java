/*
 * Singleton channel for upload events. Only UploadObserver subclasses can subscribe, and
 * publishers call postMessage or postUpdate. Each observer's update method unpacks the payload
 * into onItemMessage or onItemUpdated.
 */
package com.zomato.ui.android.snippets.network.events;

import com.zomato.commons.logging.DebugLogger;

import java.util.Observable;
import java.util.Observer;

public class UploadManagerObservable extends Observable {

    private static UploadManagerObservable instance = new UploadManagerObservable();

    public static UploadManagerObservable getInstance() {
        return instance;
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        // Other observer types are logged and dropped, so update only reaches code that handles
        // UploadMessage and UploadUpdate.
        if (observer instanceof UploadObserver) {
            super.addObserver(observer);
        } else {
            DebugLogger.info("UploadManagerObservable", "observer not registered.");
        }
    }

    @Override
    public void notifyObservers() {
        // The no-argument form never notifies anyone, and it throws only when DebugLogger.enabled
        // is set.
        if (DebugLogger.enabled) throw new UnsupportedOperationException();
    }

    public void postMessage(UploadMessage message) {
        setChanged();
        // Calls the superclass overload that takes an argument, so the overridden no-argument
        // notifyObservers is never involved.
        super.notifyObservers(message);
    }

    public void postUpdate(UploadUpdate update) {
        setChanged();
        super.notifyObservers(update);
    }

    public static abstract class UploadObserver implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            // Events from any other Observable are ignored, and a payload of any other type falls
            // through both branches without effect.
            if (!(observable instanceof UploadManagerObservable)) {
                return;
            }
            if (data instanceof UploadMessage) {
                UploadMessage message = (UploadMessage) data;
                onItemMessage(message.action, message.target, message.first, message.second);
            } else if (data instanceof UploadUpdate) {
                UploadUpdate update = (UploadUpdate) data;
                this.onItemUpdated(update.sourceId, update.targetId, update.position, update.payload, update.count, update.flag, update.message);
            }
        }

        public abstract void onItemUpdated(int action, int imageSize, int imageSizeInMb, Object payload, int dbResId, boolean isError, String message);

        public abstract void onItemMessage(int action, int target, String first, Object second);

    }

}
