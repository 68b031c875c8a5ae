/*
 * Keeps a process-wide stack of aerobar entries and notifies only the most recently added observer
 * when it changes. The first observer added triggers start(), which notifies the host and
 * registers data and action callbacks on the AerobarHost taken by attach(). attach must therefore
 * run before that first observer, or no callbacks are registered. Data callbacks drop priority-4
 * entries, merge new ones by key, and connect, keep or rebuild a polling client for the given
 * channel names. Removing the last observer destroys the client, and the next observer restarts
 * the cycle.
 */
package com.zomato.ui.android.aerobar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.model.DefaultPayload;
import com.zomato.commons.model.Envelope;
import com.zomato.commons.model.PubNubPoller;
import com.zomato.commons.network.ResponseParser;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.callbacks.PairPredicate;
import com.zomato.ui.android.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class AerobarManager {

  /**
   * Eager singleton; the private constructor means all callers share this one stack and observer
   * list.
   */
  private static final AerobarManager instance = new AerobarManager();

  /**
   * A Stack, so push appends at the end; getEntries copies it bottom to top, i.e. in insertion
   * order.
   */
  private Stack<AerobarEntry> entries = new Stack<>();

  /**
   * Only the last element is notified, and getCurrentActivity casts it to Activity, which throws
   * ClassCastException for an observer that is not an Activity.
   */
  private ArrayList<AeroBarChangeObserver> observers = new ArrayList<>();

  /**
   * Set when start() runs for a new observer set and cleared when the list empties, so start()
   * runs once per such set.
   */
  private boolean observing = false;

  private Context context;

  private boolean enabled = false;

  private AerobarHost host;

  private int displayMode;

  /**
   * Created by connectSocket, and destroyed and nulled when the channel list changes or the last
   * observer is removed.
   */
  private PubNubPoller<DefaultPayload> socketClient;

  public int getDisplayMode() {
    return displayMode;
  }

  private AerobarManager() {

  }

  public static AerobarManager getInstance() {
    return instance;
  }

  public void attach(Context context) {
    this.context = context;
    // Throws ClassCastException if the Context does not implement AerobarHost.
    this.host = (AerobarHost) context;
  }

  void start() {
    notifyHostChanged();
    registerDataCallbacks();
    registerEntryCallbacks();
  }

  private void notifyHostChanged() {
    if (host != null) {
      host.notifyHostChanged();
    }
  }

  public boolean hasEntries() {
    return entries != null && entries.size() > 0;
  }

  public View createView(Activity parent) {
    View view = LayoutInflater.from(parent).inflate(R.layout.layout_aerobar, null);

    // Inflated with no parent, so these params supply the size: full width, the fixed aerobar
    // height, pinned to the bottom of a FrameLayout.
    int aerobarHeight = getAerobarHeight();
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, aerobarHeight);
    params.gravity = Gravity.BOTTOM;
    view.setLayoutParams(params);

    return view;
  }

  public int getAerobarHeight() {
    return ResourceUtils.getDimensionOffset(R.dimen.aerobar_height);
  }

  public ArrayList<AerobarEntry> getEntries() {
    // A new list, so callers can reorder it without touching the stack; the entries themselves are
    // shared.
    ArrayList<AerobarEntry> entriesCopy = new ArrayList<>();
    entriesCopy.addAll(entries);
    return entriesCopy;
  }

  public void setDisplayMode(int displayMode) {
    this.displayMode = displayMode;
  }

  public void addEntries(List<AerobarEntry> item) {
    ensureEntries();
    if (ListUtils.isNullOrEmpty(item)) {
      return;
    }

    for (AerobarEntry aerobarEntry : item) {
      // A null entry or one without a key is dropped silently.
      if (aerobarEntry != null && !TextUtils.isEmpty(aerobarEntry.getKey())) {
        boolean remove = false;
        int removeIdx = -1;
        // Scans the whole stack; if several entries share the key, removeIdx ends at the last
        // match and only that one is removed.
        for (AerobarEntry entry : entries) {
          if (aerobarEntry.getKey().equals(entry.getKey())) {
            remove = true;
            removeIdx = entries.indexOf (entry);
          }
        }
        if (remove) {
          entries.remove(removeIdx);
        }
        aerobarEntry.setSortOrder(entries.size());
        entries.push(aerobarEntry);
      }
    }

    // No notification when the stack is still empty, e.g. all inputs keyless on an empty stack;
    // otherwise observers are notified even if nothing was added.
    if (isEmpty()) return;
    notifyObservers();
  }

  public void addEntry(AerobarEntry item) {
    final List<AerobarEntry> list = new ArrayList<>(1);
    list.add(item);
    addEntries(list);
  }

  void ensureEntries() {
    if (entries == null) {
      entries = new Stack<>();
    }
  }

  void notifyObservers() {
    if (ListUtils.isNullOrEmpty(observers)) {
      return;
    }
    try {
      // Only the newest observer is told; index errors are logged instead of thrown.
      if (observers.get(observers.size() - 1) != null) {
        observers.get(observers.size() - 1).notifyObservable();
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      CrashlyticsLogger.logException(e);
    } catch (IndexOutOfBoundsException e1) {
      CrashlyticsLogger.logException(e1);
    }
  }

  boolean isEmpty() {
    return entries == null || entries.isEmpty();
  }

  public void addObserver(AeroBarChangeObserver observer) {
    if (observers == null) {
      observers = new ArrayList<>();
    }
    // A repeat observer is ignored, so start() cannot be triggered twice by the same one.
    if (!observers.contains(observer)) {
      observers.add(observer);
      if (observers.size() == 1 && !observing) {
        // this is a new set of observers, start.
        start();
        observing = true;
      }
    }
  }

  public void removeObserver(AeroBarChangeObserver observer) {
    if (observers != null) {
      if (!observers.isEmpty()) {
        if (observers.contains(observer)) {
          observers.remove(observer);
        }
      }
    }
    // With no observers left, observing resets so the next addObserver calls start() again.
    if (observers.size() == 0) {
      // no observers left: stop listening for updates.
      observing = false;
      if (socketClient != null) {
        socketClient.destroy();
        socketClient = null;
      }
    }
  }

  public void removeEntry(AerobarEntry item) {
    // Matches by equals, not by key as addEntries does, and notifies only when something was
    // removed.
    if (entries.contains(item)) {
      entries.remove(item);
      notifyObservers();
    }
  }

  public void subscribeChannels(ArrayList<String> channels) {
    if (host != null) {
      host.subscribeChannels(channels);
    }
  }

  public void requestAerobarData() {
    if (host != null) {
      host.fetchData();
    }
  }

  public Activity getCurrentActivity() {
    if (observers != null && observers.size() > 0) {
      return (Activity) observers.get(observers.size() - 1);
    }
    return null;
  }

  public void registerDataCallbacks() {
    if (host != null) {
      host.setDataListener(new AeroBarController.AeroBarDataCallback() {
        @Override
        public void onItems(final ArrayList<AerobarEntry> items, ArrayList<String> channels) {
          // Clears the previous priority-4 entries before merging, so an empty result still
          // notifies observers and they see those entries gone.
          clearTransientItems();
          if (ListUtils.isNullOrEmpty(items)) {
            notifyObservers();
          } else {
            addEntries(items);
          }
          // No client yet: connect only if channel names were given.
          if (socketClient == null && !ListUtils.isNullOrEmpty(channels)) {
            connectSocket(channels);
          } else if (socketClient != null) {
            // An existing client is rebuilt only when the new list differs case-insensitively from
            // its channels; a null name makes the pair compare unequal. If the new list is empty,
            // the client is destroyed and not replaced.
            if (!ListUtils.areEqual(channels, socketClient.getChannelNames(), new PairPredicate<String>() {
               @Override
               public boolean test(String t1, String t2) {
                  try {
                    return t1.equalsIgnoreCase(t2);
                  } catch (NullPointerException nPE) {
                    CrashlyticsLogger.logException(nPE);
                  }
                  return false;
                }
              })) {
              socketClient.destroy();
              socketClient = null;
              if (!ListUtils.isNullOrEmpty(channels)) {
                connectSocket(channels);
              }
            }
          }
        }

        @Override
        public void onComplete(boolean success) {
          // Runs whether or not the fetch succeeded, so transients are cleared and observers
          // notified either way.
          clearTransientItems();
          notifyObservers();
        }
      });
    }
  }

  private void connectSocket(ArrayList<String> channelNames) {
    socketClient = new PubNubPoller<DefaultPayload>(new kotlin.jvm.functions.Function2<String, DefaultPayload, Boolean>() {
      @Override public Boolean invoke(String type, DefaultPayload payload) {
        // Every message returns true, whatever its type.
        return onMessage(type, payload);
      }

      public Boolean onMessage(String type, DefaultPayload payload) {
        // an update message means the aerobar data has to be fetched again
        if ("aerobar_updated".equalsIgnoreCase(type)) {
          // Registers the data callback on the host again; it does not itself fetch.
          registerDataCallbacks();
        }
        return true;
      }
    }) {
      @Override
      public void onReconnect() {
        recallLastMessage();
      }

      @Override public Envelope<DefaultPayload> getParsedResponse(JsonElement response) {
        Type type = new TypeToken<Envelope<DefaultPayload>>() {
        }.getType();
        Gson gson = ResponseParser.getGson();
        return (Envelope) (!(gson instanceof Gson) ? gson.fromJson(response, type)
            : GsonInstrumentation.fromJson((Gson) gson, response, type));
      }

      public ArrayList<String> getType() {
        ArrayList<String> types = new ArrayList<>();
        types.add("aerobar_updated");
        return types;
      }

      // The names captured at connect time, compared against each new channel list in the data
      // callback.
      public ArrayList<String> getChannelNames() {
        return channelNames;
      }
    };
  }

  /**
   * clear all transients (entries of priority 4).
   */
  void clearTransientItems() {
    removeItemsOfType(4);
  }

  /**
   * Removes by exact priority through the iterator, which avoids ConcurrentModificationException.
   * Null entries are kept, and it returns true if anything was removed.
   */
  private boolean removeItemsOfType(int type) {
    Iterator<AerobarEntry> iterator = entries.iterator();
    boolean removeFlag = false;
    while (iterator.hasNext()) {
      AerobarEntry item = iterator.next();
      if (item != null) {
        if (item.getPriority() == type) {
          iterator.remove();
          removeFlag = true;
        }
      }
    }
    return removeFlag;
  }

  protected void registerEntryCallbacks() {
    if (host != null) {
      host.setActionListener(new AeroBarController.AeroBarActionCallback() {
        @Override
        public void onAction(AerobarEntry item) {
          // An action entry goes through addEntries, so it replaces any stored entry with the same
          // key.
          addEntry(item);
        }

        @Override public void onResult(boolean success) {
          if (success) {
            // Expired entries are removed only after a successful result.
            clearExpiredItems();
          }
        }
      });
    }
  }

  protected void clearExpiredItems() {
    // expired entries have priority 3
    boolean cleared = removeItemsOfType(3);
    // Observers are notified only if at least one entry was removed.
    if (cleared) {
      notifyObservers();
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void clearEntries() {
    // Empties the stack without notifying observers.
    if (entries != null) {
      entries.clear();
    }
  }

  public boolean hasObservers() {
    return !ListUtils.isNullOrEmpty(observers);
  }
}
