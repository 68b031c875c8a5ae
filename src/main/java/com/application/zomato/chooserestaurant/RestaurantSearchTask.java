/*
 * Runs restaurant suggestion and search requests on the AsyncTask thread pool, turns each
 * RestaurantData list into RestaurantItem rows, and reports through a SearchListener, which may be
 * null. Suggestions are cached in items after the first non-empty reply, with a header row at
 * index 0, while search results are never stored. The newest task of each kind is kept so the
 * caller can cancel it.
 */
package com.application.zomato.chooserestaurant;

import android.os.AsyncTask;

import com.application.zomato.R;
import com.application.zomato.activities.SearchTask;
import com.application.zomato.activities.SuggestionsTask;
import com.application.zomato.model.RestaurantData;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.header.model.NitroItemData;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;

import java.util.ArrayList;
import java.util.List;

public class RestaurantSearchTask {

    private SuggestionsTask suggestionsTask;
    private SearchTask searchTask;
    public ArrayList<ListItem> items;

    public void loadSuggestions(final SearchListener listener) {

        // Suggestions already loaded are handed out again without a new request
        if (!ListUtils.isNullOrEmpty(items)) {
            // A cache hit answers synchronously and skips onLoading.
            if (listener != null) {
                listener.onResults(items);
            }
            return;

        }

        suggestionsTask = new SuggestionsTask() {
            @Override
            protected void onStart() {
                if (listener != null) {
                    listener.onLoading();
                }
            }

            @Override
            protected void onResults(ArrayList<RestaurantData> results) {
                // An empty or null reply is not cached, so the next call asks again.
                if (ListUtils.isNullOrEmpty(results)) {
                    if (listener != null) {
                        listener.onNoResults();
                    }
                } else {
                    ArrayList<ListItem> items = toItems(results);
                    // The header is inserted after conversion, so 3 restaurants become 4 rows with
                    // the header first.
                    NitroItemData header = new NitroItemData(0);
                    header.setTitle(ResourceUtils.getString(R.string.choose_restaurant_suggestions));
                    header.setSeparatorVisible(true);
                    items.add(0, header);
                    // The cached list is the same instance passed to the listener, so later
                    // callers receive that instance.
                    RestaurantSearchTask.this.items = items;
                    if (listener != null) {
                        listener.onResults(items);
                    }
                }
            }
        };

        suggestionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Each restaurant becomes one RestaurantItem, in the same order; the snippet takes the
     * thumbnail, name and verbose locality, and the label takes the suggestion reason.
     */
    private ArrayList<ListItem> toItems(ArrayList<RestaurantData> results) {
        int size = results.size();
        ArrayList<ListItem> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            RestaurantData data = results.get(i);

            RestaurantItem item = new RestaurantItem();

            RestaurantSnippetModel snippet = new RestaurantSnippetModel();
            snippet.setShowBorder(true);
            snippet.setLogoUrl(data.getThumbimage());
            snippet.setTitle(data.getName());
            snippet.setAddress(data.getLocalityVerbose());
            snippet.setSnippetType(4);
            item.setLabel(data.getSuggestionReason());
            item.setSnippet(snippet);
            item.setRestaurant(data);

            items.add(item);
        }
        return items;
    }

    public void searchRestaurants(String query, final SearchListener listener) {
        // Each call replaces the stored task without cancelling the previous one; the view model
        // calls cancelSearch first.
        searchTask = new SearchTask(query) {
            @Override
            protected void onStart(String query) {
                if (listener != null) {
                    listener.onLoading();
                }
            }

            @Override
            protected void onResults(ArrayList<RestaurantData> results) {
                if (ListUtils.isNullOrEmpty(results)) {
                    if (listener != null) {
                        listener.onNoResults();
                    }
                } else {
                    ArrayList<ListItem> items = toItems(results);
                    if (listener != null) {
                        listener.onResults(items);
                    }
                }
            }
        };
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancelSuggestions() {
        cancelTask(suggestionsTask);
    }

    /**
     * Null or already cancelled tasks are skipped; cancel(true) may interrupt the worker thread.
     */
    private void cancelTask(AsyncTask task) {
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
    }

    public void cancelSearch() {
        cancelTask(searchTask);
    }

    /**
     * Drops the task references without cancelling them, and keeps the cached suggestions.
     */
    public void reset() {
        suggestionsTask = null;
        searchTask = null;
    }

    /**
     * onLoading is sent when a request starts, followed by either onResults with the rows or
     * onNoResults for an empty or null reply.
     */
    public interface SearchListener {
        void onLoading();

        void onResults(List<ListItem> items);

        void onNoResults();
    }
}
