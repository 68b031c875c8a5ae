/*
 * A bottom-sheet filter dialog with two panes: the all-filters container and a list-filter pane
 * that slides in over it from the right. The fragment acts as a passive view. Button clicks,
 * adapter callbacks and sticky-header changes are forwarded to FilterDialogPresenter, which drives
 * the UI back through the FilterViewInterface methods. The showListFilters flag is the state they
 * share: animate, the animation listener, back handling and the Apply click all read it to decide
 * which pane is shown. A confirmed selection goes either to a FilterResultListener or to the
 * target fragment's onActivityResult, and the dialog is then dismissed.
 */
package com.library.zomato.ordering.nitro.home.filter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.nitro.home.filter.base.BaseFilterDialogFragment;
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener;
import com.library.zomato.ordering.nitro.home.filter.data.CheckModel;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.android.sticky.StickyHeaderDecoration;
import com.zomato.zdatakit.interfaces.ScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterDialogFragment extends BaseFilterDialogFragment implements FilterViewInterface {

    public static final String TAG = "filter_dialog_fragment";
    FrameLayout allFiltersContainer;
    LinearLayout listFilterContainer;
    FilterDialogPresenter presenter;
    /**
     * True while the list-filter pane is, or is becoming, the visible one. It must be set before
     * animate() runs, because the animation listener reads it to choose which container to show
     * and hide.
     */
    boolean showListFilters;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private ZTextButton backButton;
    private ZTextButton resetListFilterButton;
    private RecyclerView listFilterRecyclerView;

    private NitroTextView listFiltersTitleTextView;

    private StickyHeadContainer stickyHeadContainer;
    private NitroTextView stickyHeaderTextView;


    /**
     * Builds the fragment through the two-argument factory, then adds the open-now value to that
     * same Bundle. The result listener is set on the instance, not stored in the arguments.
     */
    public static FilterDialogFragment newInstance(HashMap<String, String> selectedFilters,
                                                   ArrayList<FilterCategory> filters,
                                                   FilterResultListener resultListener,
                                                   String openNow) {

        FilterDialogFragment fragment = newInstance(selectedFilters, filters);
        fragment.setResultListener(resultListener);
        // Non-null here, because the two-argument newInstance has just called setArguments.
        Bundle args = fragment.getArguments();
        args.putString(FilterConstants.OPEN_NOW_KEY, openNow);
        return fragment;
    }

    public static FilterDialogFragment newInstance(HashMap<String, String> selectedFilters,
                                                   ArrayList<FilterCategory> filters) {

        Bundle args = new Bundle();
        // HashMap and ArrayList are Serializable, so both are stored with putSerializable.
        args.putSerializable(FilterConstants.SELECTED_FILTERS_KEY, selectedFilters);
        args.putSerializable(FilterConstants.FILTERS_KEY, filters);
        FilterDialogFragment fragment = new FilterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The order matters: initViews resolves the views that the next three steps dereference
        // (the recycler, the buttons and listFilterContainer).
        super.setupDialog(dialog, style);
        initViews();
        setListFilterRecyclerView();
        setListeners();
        initAnimations();
    }

    private void setListeners() {
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tells the presenter which pane is on screen when Apply is pressed.
                presenter.onApplyButtonClicked(showListFilters);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBackButtonClicked();
            }
        });

        resetListFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onListFilterResetButtonClicked();
            }
        });
    }

    private void setListFilterRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listFilterRecyclerView.setLayoutManager(layoutManager);
        // No adapter is attached yet, so this creates one wired to the interaction listener and
        // attaches it.
        listFilterRecyclerView.setAdapter(getListFiltersAdapter());

        stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                // Forwards the adapter position of the item now pinned as the sticky header; the
                // presenter then answers through setStickyHeaderText and
                // setStickyHeaderVisibility.
                presenter.onStickyHeaderDataChange(pos);
            }

            @Override
            public void onVisibilityChanged(boolean visible) {

            }
        });
        listFilterRecyclerView.addItemDecoration(new StickyHeaderDecoration(stickyHeadContainer, 10, true));
    }

    private void initViews() {
        allFiltersContainer = (FrameLayout) rootView.findViewById(R.id.fl_container_filters);
        listFilterContainer = (LinearLayout) rootView.findViewById(R.id.ll_container_cuisines);
        backButton = (ZTextButton) rootView.findViewById(R.id.text_button_back);
        resetListFilterButton = (ZTextButton) rootView.findViewById(R.id.text_button_reset_cuisines);
        listFilterRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_cuisines);
        listFiltersTitleTextView = (NitroTextView) rootView.findViewById(R.id.list_filter_title_text_view);
        stickyHeadContainer = (StickyHeadContainer) rootView.findViewById(R.id.sticky_container);
        stickyHeaderTextView = (NitroTextView) rootView.findViewById(R.id.title);

        // The dialog opens on the all-filters pane, where Apply is shown.
        applyButton.setVisibility(View.VISIBLE);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is intercepted while the list pane is visible. The flag is toggled and the pane
        // slides out, so the user returns to all filters and the sheet stays open. Otherwise the
        // normal back behaviour closes the dialog.
        return new BottomSheetDialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (listFilterContainer.getVisibility() == View.VISIBLE) {
                    showListFilters = !showListFilters;
                    animate();
                    showApplyButton(true);
                } else
                    super.onBackPressed();
            }
        };
    }

    @Override
    public void onReset() {
        presenter.onResetButtonClicked();
    }

    @Override
    public void initializePresenter(Bundle args) {
        presenter = new FilterDialogPresenter(this, args);
    }

    @Override
    public FilterRvAdapter.OnFilterItemInteraction getFilterItemInteractionListener() {
        return new FilterRvAdapter.OnFilterItemInteraction() {
            @Override
            public void onFilterApplied(String key, String value, boolean isItemSelected) {
                presenter.onFilterApplied(key, value, isItemSelected);
            }

            @Override
            public void onListFilterSelected(String key) {
                presenter.onListFilterSelected(key);
            }

            @Override
            public void onSingleSelectionListFilterItemSelected(CheckModel item) {
                presenter.onSingleSelectionListFilterItemSelected(item);
            }

            @Override
            public void onMultiSelectionListFilterItemSelected(boolean recursiveCall, CheckModel item) {
                presenter.onMultiSelectionListFilterItemSelected(recursiveCall, item);
            }
        };
    }

    @Override
    public void enableApplyButton(boolean enableApplyButton) {
        applyButton.setEnabled(enableApplyButton);
    }

    @Override
    public void showApplyButton(boolean shouldShow) {
        applyButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setResult(HashMap<String, String> filters) {
        if (getResultListener() != null) {
            FilterData filterData = new FilterData(new ArrayList<FilterCategory>());
            filterData.setHardcodedParams(filters);
            getResultListener().onFiltersApplied(filterData);
        } else if (getTargetFragment() != null) {
            Intent i = new Intent();
            i.putExtra(FilterConstants.SELECTED_FILTERS_KEY, filters);
            getTargetFragment().onActivityResult(102, Activity.RESULT_OK, i);
        }
        dismiss();
    }

    @Override
    public void setupListFiltersRecyclerView(List<TypedItem> itemList) {
        getListFiltersAdapter().setData(itemList);
    }

    @Override
    public void showListFilters(boolean showListFilters, String title) {
        // The flag is assigned before animate(), which picks slide-in or slide-out from it. An
        // empty or null title leaves the previous title in place.
        this.showListFilters = showListFilters;
        if (!TextUtils.isEmpty(title))
            listFiltersTitleTextView.setText(title);
        animate();
        // Apply is only re-shown when returning to the all-filters pane; opening the list pane
        // leaves its visibility to the presenter.
        if (!showListFilters) showApplyButton(true);
    }

    @Override
    public void setListFilterTitle(String title, boolean showHintOfTextView, String hint) {
        getAdapter().setListSelectorItemText(title, showHintOfTextView, hint);
    }

    @Override
    public void notifyListFilterRecyclerView(int position1, int position2) {
        // Either position may be -1, meaning no row needs refreshing. Each position is refreshed
        // on its own, so one or two rows can change in a single call.
        if (position1 != -1)
            getListFiltersAdapter().notifyItemChanged(position1);

        if (position2 != -1)
            getListFiltersAdapter().notifyItemChanged(position2);
    }


    @Override
    public void setListFilterResetButtonVisibility(boolean showResetButton) {
        // INVISIBLE instead of GONE keeps the button's space, so the surrounding header layout
        // does not move when it toggles.
        resetListFilterButton.setVisibility(showResetButton ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public ScrollListener getCustomTimePersistenceHelper() {
        // Null when the hosting activity does not implement ScrollListener.
        return getActivity() instanceof ScrollListener ? (ScrollListener) getActivity() : null;
    }

    @Override
    public boolean is12HourDateFormat() {
        // Follows the device's 24-hour setting; for example, a device set to 24-hour time gives
        // false.
        return !DateFormat.is24HourFormat(getContext());
    }

    @Override
    public void updateTimeFilter(int startTimePosition, int endTimePosition, SpannableString startTime, String endTime) {
        getAdapter().updateTimeFilterItem(startTimePosition, endTimePosition, startTime, endTime);
    }

    @Override
    public void setStickyHeaderText(String headerText) {
        stickyHeaderTextView.setText(headerText);
    }

    @Override
    public void setStickyHeaderVisibility(boolean isVisible) {
        stickyHeaderTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The separator is hidden and shown together with the sticky header text.
        rootView.findViewById(R.id.separator).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the adapter already attached to the list recycler. When none is attached, it builds
     * a new adapter with the interaction listener but does not attach it;
     * setListFilterRecyclerView does that.
     */
    private FilterRvAdapter getListFiltersAdapter() {
        FilterRvAdapter adapter = (FilterRvAdapter) listFilterRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new FilterRvAdapter();
            adapter.setOnFilterItemInteractionListener(getFilterItemInteractionListener());
        }
        return adapter;
    }

    /**
     * Both animations share one listener, so the direction is decided by showListFilters at the
     * moment the listener fires, not by which animation is running.
     */
    private void initAnimations() {
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The incoming pane is made visible at the start so it can be seen while it
                // slides. The outgoing pane is hidden only in onAnimationEnd, after the slide
                // finishes.
                if (showListFilters) {
                    listFilterContainer.setVisibility(View.VISIBLE);
                    // Reset visibility is recomputed each time the list pane opens, since the
                    // selections may have changed.
                    presenter.checkIfResetButtonShouldBeVisible();
                } else
                    allFiltersContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!showListFilters)
                    listFilterContainer.setVisibility(View.GONE);
                else
                    allFiltersContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        // The 300 ms duration overrides whatever duration the animation resource declares; both
        // directions use the same value.
        slideInAnimation.setDuration(300);

        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        slideOutAnimation.setDuration(300);

        slideInAnimation.setAnimationListener(animationListener);
        slideOutAnimation.setAnimationListener(animationListener);
    }

    void animate() {
        // The animation always runs on listFilterContainer: slide-in when opening the list pane,
        // slide-out when closing it over the all-filters container.
        final Animation animation = showListFilters ? slideInAnimation : slideOutAnimation;
        if (showListFilters)
            listFilterContainer.setVisibility(View.INVISIBLE);

        // Posting defers the start to the view's message queue, so the animation begins after the
        // visibility change above has been processed.
        listFilterContainer.post(new Runnable() {
            @Override
            public void run() {
                listFilterContainer.startAnimation(animation);
            }
        });
    }

    /**
     * Passes a picked time (24-hour hour value and minutes) to the presenter, which updates the
     * time filter through updateTimeFilter.
     */
    public void onTimeSet(int hourOfDay, int minutes) {
        presenter.onTimeSet(hourOfDay, minutes);
    }


}
