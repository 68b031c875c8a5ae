/*
 * Holds the state of the restaurant chooser: the list adapter, the toolbar title, and the loading,
 * empty and error flags the layout binds to. Suggestions are requested as soon as it is built.
 * After that, the text watcher decides on each edit whether to show suggestions, stay idle or
 * search. Two listeners turn RestaurantSearchTask callbacks into flag and list changes. A tapped
 * row is routed to the activity according to the "target" extra, and after onDestroy every late
 * callback is ignored.
 */
package com.application.zomato.chooserestaurant;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.R;
import com.application.zomato.model.RestaurantData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

import java.util.List;

public class ChooseRestaurantViewModel extends BaseViewModel2 {

    private NitroPageHeaderViewModel toolbarData;
    private TextWatcher textWatcher;
    private boolean loading;
    private boolean emptyVisible;
    private boolean errorVisible;
    private final Bundle extras;
    private RestaurantSearchTask searchTask;
    private ChooseRestaurantAdapter itemAdapter;
    private RestaurantSearchTask.SearchListener suggestionListener;
    private RestaurantSearchTask.SearchListener searchListener;
    private ChooseRestaurantActivity.ResultListener resultListener;
    /**
     * Set in onDestroy. Each listener callback checks it first, because running tasks keep their
     * own reference to the listener they were given.
     */
    private boolean destroyed;

    public ChooseRestaurantViewModel(ChooseRestaurantActivity.ResultListener resultListener, Bundle extras) {
        this.resultListener = resultListener;
        this.extras = extras;

        toolbarData = new NitroPageHeaderViewModel();
        toolbarData.setPageTitle(ResourceUtils.getString(R.string.select_restaurant));

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length picks the branch: "" reloads suggestions, " p " (length 1)
                // only cancels work and clears the flags, and "pi" starts a search.
                String query = s.toString().trim();
                int length = query.length();
                if (length > 0) {
                    // Any running suggestion load and any earlier search are cancelled before a
                    // new search may start.
                    searchTask.cancelSuggestions();
                    setLoading(false);
                    setErrorVisible(false);
                    searchTask.cancelSearch();
                    setEmptyVisible(false);
                    // A search starts only from two characters on
                    if (length > 1) {
                        searchTask.searchRestaurants(query, searchListener);
                    }
                } else {
                    searchTask.cancelSearch();
                    setErrorVisible(false);
                    setEmptyVisible(false);
                    // The list is emptied first; when suggestions are cached, loadSuggestions
                    // refills it right away within the same call.
                    itemAdapter.clearData();
                    searchTask.loadSuggestions(suggestionListener);
                }
            }

        };

        itemAdapter = new ChooseRestaurantAdapter();
        // Row clicks reach dispatchSelection through this listener, which the adapter copies into
        // every row it creates.
        itemAdapter.setItemClickListener(new ChooseRestaurantAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RestaurantData data) {
                dispatchSelection(data);
            }
        });

        // Suggestion callbacks drive the loading flag and clear the error; no results just stops
        // loading and leaves the list as it is.
        suggestionListener = new RestaurantSearchTask.SearchListener() {
            @Override
            public void onLoading() {
                if (destroyed) {
                    return;
                }
                setLoading(true);
                setErrorVisible(false);
            }

            @Override
            public void onResults(List<ListItem> items) {
                if (destroyed) {
                    return;
                }
                setLoading(false);
                itemAdapter.setData(items);
            }

            @Override
            public void onNoResults() {
                if (destroyed) {
                    return;
                }
                setLoading(false);
            }
        };

        // Search callbacks drive the empty and error flags instead. emptyVisible is true while a
        // search runs, results hide it and replace the list, and no results clear the list and
        // show the error.
        searchListener = new RestaurantSearchTask.SearchListener() {
            @Override
            public void onLoading() {
                if (destroyed) {
                    return;
                }
                setEmptyVisible(true);
            }

            @Override
            public void onResults(List<ListItem> items) {
                if (destroyed) {
                    return;
                }
                setEmptyVisible(false);
                itemAdapter.setData(items);
            }

            @Override
            public void onNoResults() {
                if (destroyed) {
                    return;
                }
                itemAdapter.clearData();
                setEmptyVisible(false);
                setErrorVisible(true);
            }
        };

        searchTask = new RestaurantSearchTask();
        // The first suggestion load starts here, before any view is bound.
        searchTask.loadSuggestions(suggestionListener);
    }

    /**
     * Selections are dropped when the activity passed no extras, or after onDestroy has cleared
     * resultListener; a missing or unknown target also does nothing. Example: target TARGET_REVIEW
     * calls onReviewRestaurantChosen, which opens the review writer.
     */
    private void dispatchSelection(RestaurantData restaurant) {
        if (extras == null || resultListener == null) {
            return;
        }

        ChooseRestaurantActivity.Target2 target = (ChooseRestaurantActivity.Target2) extras.get("target");
        if (target == ChooseRestaurantActivity.Target2.TARGET_PHOTOS) {
            resultListener.onPhotosRestaurantChosen(restaurant);
        } else if (target == ChooseRestaurantActivity.Target2.TARGET_REVIEW) {
            resultListener.onReviewRestaurantChosen(restaurant);
        } else if (target == ChooseRestaurantActivity.Target2.TARGET_PHOTOS_RESULT) {
            resultListener.onResultRestaurantChosen(restaurant);
        }
    }


    public boolean isErrorVisible() {
        return errorVisible;
    }

    public void setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
        // Each setter stores its flag and then notifies the binding so bound views refresh.
        notifyPropertyChanged(405);
    }

    public ItemAdapter getItemAdapter() {
        return itemAdapter;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getItemAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        // Starting to drag the list calls onDismiss, which hides the keyboard; onScrolled adds
        // nothing beyond the base behaviour.
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && resultListener != null) {
                    resultListener.onDismiss();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
    }

    public NitroPageHeaderViewModel getToolbarData() {
        return toolbarData;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public boolean isEmptyVisible() {
        return emptyVisible;
    }

    public void setEmptyVisible(boolean emptyVisible) {
        this.emptyVisible = emptyVisible;
        notifyPropertyChanged(586);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(353);
    }

    /**
     * destroyed is raised before the references are dropped. reset only clears the task fields and
     * does not cancel running tasks, so their later callbacks are stopped by that flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        resultListener = null;
        searchTask.reset();
        searchTask = null;
        suggestionListener = null;
        searchListener = null;
    }
}
