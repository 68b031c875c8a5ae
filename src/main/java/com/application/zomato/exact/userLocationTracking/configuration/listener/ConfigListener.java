package com.application.zomato.exact.userLocationTracking.configuration.listener;

/**
 * Told when a configuration sync ends: whether the settings changed, or why it failed.
 */
public interface ConfigListener {

  void onConfigSynced(boolean isChanged);

  void onConfigSyncFailed(Exception e);
}
