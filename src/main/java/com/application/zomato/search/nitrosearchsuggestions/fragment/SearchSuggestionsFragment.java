/*
 * Hosts the search-suggestion list. The base fragment asks createViewModel for its view model,
 * which builds a NitroSearchSuggestionsViewModel. That object's constructor registers with a new
 * SuggestionsPresenter and starts loading at once. onCreateView then inflates the data binding and
 * gives it that view model. When suggestions arrive, the anonymous handler asks the parent
 * TabbedPageListener, if there is one, to switch to the search page. newInstance packs the launch
 * values into the fragment's argument bundle.
 */
package com.application.zomato.search.nitrosearchsuggestions.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.databinding.NitroSearchSuggestionBinding;
import com.application.zomato.search.nitrosearchsuggestions.model.SuggestionPageTypes;
import com.application.zomato.search.nitrosearchsuggestions.model.viewmodel.SuggestionsPresenter;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.NitroSearchSuggestionsViewModel;
import com.application.zomato.search.v2.view.map.SearchInteraction;
import com.application.zomato.tabbed.TabbedPageListener;
import com.application.zomato.tabbed.model.PageType;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewModelFragment;

public class SearchSuggestionsFragment extends BaseViewModelFragment implements SearchInteraction {

    public static String TAG = "NitroSearchSuggestionFragment";

    private NitroSearchSuggestionBinding binding;

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.SavedState savedState) {
        // Delegates to buildViewModel, which is protected and can be overridden. Whatever it
        // returns must be a NitroSearchSuggestionsViewModel, because onCreateView casts viewModel
        // to that type.
        return buildViewModel(savedState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent set to false, because the fragment framework adds the
        // returned root view to the container itself.
        binding = NitroSearchSuggestionBinding.inflate(inflater, container, false);
        binding.setViewModel((NitroSearchSuggestionsViewModel) viewModel);
        return binding.getRoot();
    }

    public static SearchSuggestionsFragment newInstance(@NonNull String triggerIdentifier,
                                                        @NonNull String tabsId,
                                                        SuggestionPageTypes.SuggestionPage source,
                                                        boolean isSearchPage) {
        SearchSuggestionsFragment fragment = new SearchSuggestionsFragment();
        Bundle args = new Bundle();
        // The values are stored under fixed keys: tabsId goes under "Title" and isSearchPage under
        // "use_selected_city". Anything reading these arguments must use exactly those keys.
        args.putString("trigger_identifier", triggerIdentifier);
        args.putString("Title", tabsId);
        args.putSerializable("source", source);
        args.putBoolean("use_selected_city", isSearchPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    protected NitroSearchSuggestionsViewModel buildViewModel(@Nullable BaseViewModel.SavedState savedState) {
        // The handler also serves as the view model's SuggestionsListener. Its onSuggestionsLoaded
        // runs after each successful load, once the adapter already holds the new rows.
        AbstractSearchSuggestionHandler handler = new AbstractSearchSuggestionHandler(getActivity()) {
            @Override
            public void onSuggestionsLoaded() {
                // A null result is allowed; in that case no page change is requested.
                TabbedPageListener listener = SearchSuggestionsFragment.this.getFromParent(TabbedPageListener.class);
                if (listener != null) {
                    listener.onPageChanged(PageType.PAGE_SEARCH);
                }
            }
        };
        // The presenter is created with a null argument, and the fragment itself is passed as the
        // SearchInteraction. Building this object also triggers the first data load.
        return new NitroSearchSuggestionsViewModel(new SuggestionsPresenter(null), handler, this);
    }
}
