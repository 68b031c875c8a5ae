/*
 * Immutable home list entry holding one on/off flag, reported as view type 114.
 */
package com.application.zomato.nitro.home.element.impl;

import com.application.zomato.nitro.home.element.base.HomeElement;

public class ToggleElement implements HomeElement {

    private boolean enabled;

    /**
     * The no-argument form creates a disabled toggle.
     */
    public ToggleElement() {
        this(false);
    }

    public ToggleElement(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getType() {
        return 114;
    }
}
