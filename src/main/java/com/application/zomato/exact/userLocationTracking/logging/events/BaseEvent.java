/*
 * Shared base for the concrete events. It stores name and data and maps them onto JumboTrackable:
 * the name becomes the Jumbo event name, the subclass's type becomes variable 1 and the data
 * becomes variable 2, while variables 3 to 6 stay empty. Subclasses supply getEventType and opt in
 * to Jumbo by overriding isJumboEnabled.
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public abstract class BaseEvent implements Event, JumboTrackable {
    private String name;
    private String data;

    public BaseEvent(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public BaseEvent(String name) {
        // Name-only events get an empty string rather than null as data, so getData does not
        // return null for them.
        this(name, "");
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getJumboEventName() {
        return getName();
    }

    @Override
    public String getJumboVariable1() {
        return getEventType();
    }

    @Override
    public String getJumboVariable2() {
        return getData();
    }

    @Override
    public boolean isJumboEnabled() {
        // Off by default, so logEvent skips Jumbo unless a subclass returns true.
        return false;
    }

    @Override
    public String getJumboVariable3() {
        return "";
    }

    @Override
    public String getJumboVariable4() {
        return "";
    }

    @Override
    public String getJumboVariable5() {
        return "";
    }

    @Override
    public String getJumboVariable6() {
        return "";
    }

    // Flags that single events override; none is read by the loggers here.
    public boolean isPriority() {
        return false;
    }

    public boolean isPriorityEvent() {
        return false;
    }

    public boolean shouldPersist() {
        return false;
    }

    public boolean isSuccess() {
        return false;
    }

    public boolean isFinal() {
        return false;
    }

    public String getFenceNames() {
        return "";
    }
}
