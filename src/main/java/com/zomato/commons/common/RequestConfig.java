/*
 * Immutable description of one analytics request, assembled through a nested Builder and handed to
 * the host by ZomatoCommons.dispatchRequest. The builder starts from defaults, and its chained
 * setters change single fields. build copies the current builder fields into the final fields of a
 * new config.
 */
package com.zomato.commons.common;

import java.util.HashMap;

public class RequestConfig {

    public final String eventName;
    public final HashMap<String, Object> attributes;
    public final boolean isPersistent;
    public final boolean isUrgent;
    /** Whether the event goes to the app's own analytics. */
    public final boolean isPrimaryTracking;
    /** Whether the event also goes to the secondary tracker (CleverTap). */
    public final boolean isSecondaryTracking;

    /**
     * This constructor is private, so the only way to get an instance is Builder.build. The fields
     * are final, but attributes refers to the same map object the caller passed in, so later
     * changes to that map show through in the config.
     */
    private RequestConfig(Builder builder) {
        this.eventName = builder.eventName;
        this.attributes = builder.attributes;
        this.isPersistent = builder.persistent;
        this.isUrgent = builder.urgent;
        this.isPrimaryTracking = builder.primaryTracking;
        this.isSecondaryTracking = builder.secondaryTracking;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String eventName;
        private HashMap<String, Object> attributes;
        private boolean persistent;
        private boolean urgent;
        private boolean primaryTracking;
        private boolean secondaryTracking;

        /**
         * Defaults are an empty event name, an empty map, persistent and urgent false, and both
         * trackers on (an event goes everywhere unless a caller turns a tracker off).
         */
        private Builder() {
            eventName = "";
            attributes = new HashMap<>();
            persistent = false;
            urgent = false;
            primaryTracking = true;
            secondaryTracking = true;
        }

        public Builder withEventName(String val) {
            eventName = val;
            return this;
        }

        /**
         * A null argument is stored as is and replaces the default empty map, so the built config
         * then has null attributes.
         */
        public Builder withAttributes(HashMap<String, Object> val) {
            attributes = val;
            return this;
        }

        public Builder withPersistent(boolean val) {
            persistent = val;
            return this;
        }

        public Builder withUrgent(boolean val) {
            urgent = val;
            return this;
        }

        /**
         * The set* forms delegate to the with* forms, so both styles give the same result. The two
         * tracking flags have only set* forms.
         */
        public Builder setEventName(String val) {
            return withEventName(val);
        }

        public Builder setAttributes(HashMap<String, Object> val) {
            return withAttributes(val);
        }

        public Builder setPersistent(boolean val) {
            return withPersistent(val);
        }

        public Builder setUrgent(boolean val) {
            return withUrgent(val);
        }

        public Builder setPrimaryTracking(boolean val) {
            primaryTracking = val;
            return this;
        }

        public Builder setSecondaryTracking(boolean val) {
            secondaryTracking = val;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current state. The builder can be
         * reused, but every config built from it shares the same attributes map unless
         * withAttributes is called again.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
