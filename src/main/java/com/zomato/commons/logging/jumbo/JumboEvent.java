/*
 * Immutable event record whose twenty-two string fields carry the Gson names used in JSON, filled
 * only through the nested Builder. Builder starts every field at an empty string, so anything
 * never set stays "" and JumboManager.trackEvent leaves it out of the logged object; only ename is
 * always written. build copies the builder into a new event, and send builds one and hands it to
 * JumboManager.trackJumboEvent, which posts it to the background handler.
 */
package com.zomato.commons.logging.jumbo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A JEvent model that defines the jEvent to be tracked
 * Use {@link JumboEvent.Builder} to create a new instance
 */
public class JumboEvent {

    @Expose @SerializedName("ename") public final String eventName;
    @Expose @SerializedName("var1") public final String variable1;
    @Expose @SerializedName("var2") public final String variable2;
    @Expose @SerializedName("var3") public final String variable3;
    @Expose @SerializedName("var4") public final String variable4;
    @Expose @SerializedName("var5") public final String variable5;
    @Expose @SerializedName("var6") public final String variable6;
    @Expose @SerializedName("url") public final String url;
    @Expose @SerializedName("category") public final String category;
    @Expose @SerializedName("action") public final String action;
    @Expose @SerializedName("label") public final String label;
    @Expose @SerializedName("value") public final String value;
    @Expose @SerializedName("source") public final String source;
    @Expose @SerializedName("trigger") public final String trigger;
    @Expose @SerializedName("var7") public final String variable7;
    @Expose @SerializedName("city_id") public final String cityId;
    @Expose @SerializedName("plan_id") public final String planId;
    @Expose @SerializedName("platform") public final String platform;
    @Expose @SerializedName("app_id") public final String appId;
    @Expose @SerializedName("user_id") public final String userId;
    @Expose @SerializedName("entity_id") public final String entityId;
    @Expose @SerializedName("entity_state") public final String entityState;

    /**
     * Copies each builder field once; later setter calls on the same builder do not change an
     * event already built, because these fields are final.
     */
    private JumboEvent(Builder builder) {

        eventName = builder.eventName;
        variable1 = builder.variable1;
        variable2 = builder.variable2;
        variable3 = builder.variable3;
        variable4 = builder.variable4;
        variable5 = builder.variable5;
        variable6 = builder.variable6;
        url = builder.url;
        category = builder.category;
        action = builder.action;
        label = builder.label;
        value = builder.value;
        source = builder.source;
        trigger = builder.trigger;
        variable7 = builder.variable7;
        cityId = builder.cityId;
        planId = builder.planId;
        platform = builder.platform;
        appId = builder.appId;
        userId = builder.userId;
        entityId = builder.entityId;
        entityState = builder.entityState;
    }

    /**
     * Shortcut for a name plus one variable, with every other field left as "". Example:
     * create("click", "menu") gives ename "click" and var1 "menu".
     */
    public static JumboEvent create(String eventName, String variable1) {

        return JumboEvent.builder().setEventName(eventName).setVariable1(variable1).build();
    }

    public static Builder builder() {

        return new Builder();
    }

    public static final class Builder {

        /**
         * Empty string rather than null is the default, so an unset field fails the emptiness
         * check in JumboManager.putIfNotEmpty and is skipped.
         */
        private String eventName = "";
        private String variable1 = "";
        private String variable2 = "";
        private String variable3 = "";
        private String variable4 = "";
        private String variable5 = "";
        private String variable6 = "";
        private String url = "";
        private String category = "";
        private String action = "";
        private String label = "";
        private String value = "";
        private String source = "";
        private String trigger = "";
        private String variable7 = "";
        private String cityId = "";
        private String planId = "";
        private String platform = "";
        private String appId = "";
        private String userId = "";
        private String entityId = "";
        private String entityState = "";

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Each setter stores the value as given, null included, and returns this builder for
         * chaining; a null or empty value is later dropped just like an unset one, except the
         * event name, which trackEvent writes even when it is empty.
         */
        public Builder setEventName(String val) {

            eventName = val;

            return this;
        }

        public Builder setVariable1(String val) {

            variable1 = val;

            return this;
        }

        public Builder setVariable2(String val) {

            variable2 = val;

            return this;
        }

        public Builder setVariable3(String val) {

            variable3 = val;

            return this;
        }

        public Builder setVariable4(String val) {

            variable4 = val;

            return this;
        }

        public Builder setVariable5(String val) {

            variable5 = val;

            return this;
        }

        public Builder setVariable6(String val) {

            variable6 = val;

            return this;
        }

        /** The group of the event (the booking events' is "tableRes"). */
        public Builder setCategory(String val) {

            category = val;

            return this;
        }

        /** What the user did. */
        public Builder setAction(String val) {

            action = val;

            return this;
        }

        public Builder setLabel(String val) {

            label = val;

            return this;
        }

        /** The outcome or amount the event carries (a login failure's reason, say). */
        public Builder setValue(String val) {

            value = val;

            return this;
        }

        /** The screen or component the event comes from. */
        public Builder setSource(String val) {

            source = val;

            return this;
        }

        /** What set the event off (an outside link, a push...). */
        public Builder setTrigger(String val) {

            trigger = val;

            return this;
        }

        public Builder setVariable7(String val) {

            variable7 = val;

            return this;
        }

        /** The city the event happened in. */
        public Builder setCityId(String val) {

            cityId = val;

            return this;
        }

        /** The membership plan the event is about. */
        public Builder setPlanId(String val) {

            planId = val;

            return this;
        }

        public Builder setPlatform(String val) {

            platform = val;

            return this;
        }

        /** The device's app id. */
        public Builder setAppId(String val) {

            appId = val;

            return this;
        }

        /**
         * This user_id is a per-event field, separate from the user_id that
         * JumboManager.buildHeader reads from preferences into the header.
         */
        public Builder setUserId(String val) {

            userId = val;

            return this;
        }

        /** The thing the event is about (a visit, an order...), with entityState its state. */
        public Builder setEntityId(String val) {

            entityId = val;

            return this;
        }

        public Builder setEntityState(String val) {

            entityState = val;

            return this;
        }

        /**
         * Stored under "url" inside the event object; it is not the url argument that trackEvent
         * places in the payload wrapper, which trackJumboEvent passes as "".
         */
        public Builder setUrl(String val) {

            url = val;

            return this;
        }

        /**
         * NOTE: This does not emit JUserCycle log for you!
         * You have to do that manually
         */
        public void send() {

            // build() runs first, so the event sent is a snapshot of the builder at this moment;
            // trackJumboEvent passes an empty url and log id, so the default header with the
            // stored session id is used.
            JumboManager.trackJumboEvent(build());
        }

        /**
         * Can be called more than once; each call makes a new, independent event from the
         * builder's current state.
         */
        public JumboEvent build() {

            return new JumboEvent(this);
        }
    }
}
