/*
 * Collects a status step's fields through chained setters and passes them to the CrystalObject
 * constructor. Any field left unset stays null, and state stays 0, which is OrderState.DEFAULT.
 * There is no setter for footer text.
 */
package com.library.zomato.ordering.crystal.repository;

public class CrystalObjectBuilder {

    private String title;
    private String subtitle;
    private int state;
    private String actionTitle;
    private String deeplink;

    public CrystalObjectBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CrystalObjectBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CrystalObjectBuilder setState(int state) {
        this.state = state;
        return this;
    }

    public CrystalObjectBuilder setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
        return this;
    }

    public CrystalObjectBuilder setDeeplink(String deeplink) {
        this.deeplink = deeplink;
        return this;
    }

    /**
     * Each call builds a new object from the current values, so one builder can produce several
     * objects.
     */
    public CrystalObject createCrystalObject(){
        return new CrystalObject(title, subtitle, state, actionTitle, deeplink);
    }
}
