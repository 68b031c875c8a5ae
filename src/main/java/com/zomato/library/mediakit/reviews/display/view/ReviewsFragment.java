/*
 * Shows one category of a restaurant's reviews by inflating a data-bound layout and handing all
 * list behaviour to a ReviewsViewModel. newInstance puts the restaurant id, category title and
 * empty-state message into the arguments, while the navigation listener lives only in a field.
 * createViewModel rebuilds the model from those arguments and recovers the listener from a parent
 * ReviewsDisplayFragment when the field is empty. onCreateView binds whatever model
 * createViewModel stored, and the fragment forwards start, resume and destroy calls to it.
 */
package com.zomato.library.mediakit.reviews.display.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.binding.FragmentReviewsBinding;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewsViewModel;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewModelFragment;

public class ReviewsFragment extends BaseViewModelFragment {

    /**
     * Kept only in this field and not in the arguments; after recreation it is taken from the parent ReviewsDisplayFragment.
     */
    private ReviewsListener listener;
    private ReviewsViewModel viewModel;
    private FragmentReviewsBinding binding;

    public static ReviewsFragment newInstance(int resId, String categoryTitle, String ncvMessage, ReviewsListener listener) {
        ReviewsFragment fragment = new ReviewsFragment();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString("category_title", categoryTitle);
        // The key is read back with this exact spelling in createViewModel; a mismatch would make
        // Bundle.getString return null, and the model would fall back to its default empty
        // message.
        bundle.putString("category_ncv_messge", ncvMessage);
        bundle.putInt("res_id", resId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setListener(ReviewsListener listener) {
        // Only the first non-null listener sticks; later calls never replace it.
        if (this.listener == null)
            this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(MediaKitR.LayoutResources.fragment_reviews, container, false);
        binding = FragmentReviewsBinding.inflate(view);
        binding.setViewModel(viewModel);

        return view;
    }

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.SavedState savedInstanceState) {
        // When the field is still empty and there is no ReviewsDisplayFragment parent, the model
        // is built with a null listener.
        if (listener == null && getParentFragment() instanceof ReviewsDisplayFragment) {
            setListener(((ReviewsDisplayFragment) getParentFragment()).getReviewListener());
        }
        viewModel = new ReviewsViewModel(
                getArguments().getInt("res_id"), getActivity(), savedInstanceState, getArguments().getString("category_title")
                , getArguments().getString("category_ncv_messge"), listener);
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting the model here registers it with ReviewObservable, and onDestroy removes it.
        viewModel.onStart();
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        if (viewModel != null) {
            viewModel.onResume();
        }
        super.onResume();
    }

    public interface ReviewsListener {
        void onNavigate(@Nullable Bundle bundle);

        void onMessage(String message);
    }

}
