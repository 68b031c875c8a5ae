package com.application.zomato.settings.generic.callbacks;

/**
 * What a settings list hands its rows' events to (createDataProvider). ClickListener takes row taps;
 * a list with no listener (null) shows its rows without reacting to them.
 */
public interface ItemListener {
}
