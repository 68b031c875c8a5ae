/*
 * Binds a NitroSearchSuggestionsViewModel to a LinearLayout holding a clipped View, a RecyclerView
 * of suggestions and a NitroOverlay. Model replacement sets bit 0x1, a field 443 change sets 0x2
 * and invalidateAll sets 0x4. executeBindings clears these under the lock and updates only the
 * views whose masks they hit. inflate builds the binding by inflating
 * R.layout.fragment_nitro_search_suggestion through DataBindingUtil.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.NitroSearchSuggestionsViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class NitroSearchSuggestionBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	// views
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final View mboundView1;
	@NonNull
	private final RecyclerView suggestions;
	// variables
	@Nullable
	private NitroSearchSuggestionsViewModel viewModel;
	@NonNull
	private final NitroOverlay overlay;

	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public NitroSearchSuggestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);
		// 4 slots: 0 is the root, 1 the clipped view, 2 the suggestions list and 3 the overlay;
		// the assignments below pick by index, not in field order.
		Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (View) bindings[1];
		this.mboundView1.setTag(null);
		this.overlay = (NitroOverlay) bindings[3];
		this.overlay.setTag(null);
		this.suggestions = (RecyclerView) bindings[2];
		this.suggestions.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is part of all three masks in executeBindings, so it re-applies the clip, the
			// list and the overlay.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 819 is the only variable id accepted; other ids return false without touching the model.
		if (819 == variableId) {
			setViewModel((NitroSearchSuggestionsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable NitroSearchSuggestionsViewModel ViewModel) {
		// Slot 0 is the one onFieldChange forwards to onViewModelChanged.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(819);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onViewModelChanged((NitroSearchSuggestionsViewModel) object, fieldId);
		}
		return false;
	}

	/**
	 * Field 0 marks 0x1 and field 443 marks 0x2; 0x2 only appears in mask 0x7, so a 443 change
	 * re-reads just the overlay data and leaves the list and clip alone.
	 */
	private boolean onViewModelChanged(NitroSearchSuggestionsViewModel ViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;

		case 443:
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the flags together keeps changes made during this pass for the next
		// one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		NitroSearchSuggestionsViewModel viewModel = this.viewModel;
		NitroOverlayData viewModelOverlayData = null;

		// Mask 0x7 covers every bit, so overlay data is re-read on any change; with a null model
		// it stays null.
		if ((dirtyFlags & 0x7L) != 0) {

			if (viewModel != null) {
				// read viewModel.overlayData
				viewModelOverlayData = viewModel.getOverlayData();
			}
		}
		if ((dirtyFlags & 0x4L) != 0) {

			// The clip radius comes from R.dimen.nitro_vertical_padding_4 in the view's own
			// resources; bit 0x4 is set only by invalidateAll, so model changes do not re-apply
			// it.
			ViewBindingAdapters.bindRoundRectClip(this.mboundView1, this.mboundView1.getResources().getDimension(
					R.dimen.nitro_vertical_padding_4));
		}
		if ((dirtyFlags & 0x5L) != 0) {

			// Mask 0x5: the list is rebound on model replacement or a full rebind, but not on a
			// field 443 change.
			ViewBindingAdapters.bindRecyclerView(this.suggestions, viewModel);
		}
		if ((dirtyFlags & 0x7L) != 0) {

			NitroOverlay.setOverlayItem(this.overlay, viewModelOverlayData);
		}
	}

	@NonNull
	public static NitroSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static NitroSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent component) {
		// The cast assumes DataBindingUtil returns this binding class for that layout.
		return (NitroSearchSuggestionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_nitro_search_suggestion, root,
				attachToRoot, component);
	}

}
