package com.zomato.commons.logging.jumbo2.prefs;

/**
 * Where analytics events are posted and whether their bodies are gzipped.
 */
public interface JumboConfig {
    String getUrl();

    boolean shouldUseGzip();
}
