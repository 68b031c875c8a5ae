/*
 * Binds an EventListActivity2 model to a CoordinatorLayout screen with a sticky header holding an
 * included date picker, a RecyclerView and a NitroOverlay. The model is watched in registration
 * slot 1 and the price model it returns in slot 0, so changes on either object set dirty bits
 * through onFieldChange. executeBindings re-reads the price model when the outer model or the
 * price model changes, hands it to the nested DatePickerItemBinding, then runs that binding's own
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the nested
 * binding so both stay in step.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.search.events.presenter.EventListActivity2;
import com.application.zomato.search.events.presenter.EventPriceViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.sticky.StickyHeadContainer;

public class SearchEventsBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	// views
	@NonNull
	public final AppBarLayout appBarLayout;
	@NonNull
	public final LinearLayout header;
	@NonNull
	public final FrameLayout locationContainer;
	@NonNull
	private final CoordinatorLayout mboundView0;
	@Nullable
	private final DatePickerItemBinding datePickerItem;
	@NonNull
	private final NitroOverlay overlay;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final StickyHeadContainer stickyHeader;
	// variables
	@Nullable
	private EventListActivity2 viewModel;

	private long mDirtyFlags = -1L;

	static {
		// 8 slots in total; the sticky header in slot 2 includes layout_date_picker_item, whose
		// binding goes in slot 4, and views looked up by id fill slots 5 to 7, whose tags are not
		// cleared below.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(2, new String[] { "layout_date_picker_item" }, new int[] { 4 }, new int[] {
				R.layout.layout_date_picker_item });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.app_bar_layout, 5);
		sViewsWithIds.put(R.id.header, 6);
		sViewsWithIds.put(R.id.location_container, 7);
	}

	public SearchEventsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Two observable slots: 0 for the price model and 1 for the outer model.
		super(bindingComponent, root, 2);
		Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.appBarLayout = (AppBarLayout) bindings[5];
		this.header = (LinearLayout) bindings[6];
		this.locationContainer = (FrameLayout) bindings[7];
		this.mboundView0 = (CoordinatorLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.datePickerItem = (DatePickerItemBinding) bindings[4];
		setContainedBinding(this.datePickerItem);
		this.overlay = (NitroOverlay) bindings[3];
		this.overlay.setTag(null);
		this.recyclerView = (RecyclerView) bindings[1];
		this.recyclerView.setTag(null);
		this.stickyHeader = (StickyHeadContainer) bindings[2];
		this.stickyHeader.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 is part of every mask in executeBindings, so it re-reads both properties and
			// rebinds every view.
			mDirtyFlags = 0x8L;
		}
		// The nested binding is invalidated too, so a full rebind also refreshes the date picker's
		// own views.
		this.datePickerItem.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the date picker counts as pending here even when this binding's own
		// flags are zero.
		if (this.datePickerItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 819 is the only variable id accepted; any other id returns false.
		if (819 == variableId) {
			setViewModel((EventListActivity2) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable EventListActivity2 ViewModel) {
		// Slot 1 holds the outer model; slot 0 is kept for the price model registered in
		// executeBindings.
		updateRegistration(1, ViewModel);
		this.viewModel = ViewModel;
		synchronized (this) {
			// Bit 0x2 is in every mask, so replacing the model re-reads the price and overlay data
			// and rebinds the list.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(819);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The date picker gets the same lifecycle owner as this binding.
		this.datePickerItem.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onItemChanged((EventPriceViewModel) object, fieldId);
		case 1:
			return onViewModelChanged((EventListActivity2) object, fieldId);
		}
		return false;
	}

	/**
	 * Only a whole-object change (field 0) counts; it sets 0x1, which only mask 0xb includes, so
	 * the price model is re-read and passed again to the date picker.
	 */
	private boolean onItemChanged(EventPriceViewModel Item, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onViewModelChanged(EventListActivity2 ViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;

		// Field 443 sets 0x4, found only in mask 0xe, so it refreshes the overlay without touching
		// the list or the date picker.
		case 443:
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and zeroing in one locked step keeps changes made during this pass for the next
		// one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		EventListActivity2 viewModel = this.viewModel;
		EventPriceViewModel item = null;
		NitroOverlayData overlayData = null;

		if ((dirtyFlags & 0xfL) != 0) {

			if ((dirtyFlags & 0xbL) != 0) {

				if (viewModel != null) {
					// read viewModel.priceViewModel
					item = viewModel.getPriceViewModel();
				}
				// Registering slot 0 each time the price model is read moves observation to the
				// object just read, which is null when the model is null.
				updateRegistration(0, item);
			}
			if ((dirtyFlags & 0xeL) != 0) {

				if (viewModel != null) {
					// read viewModel.overlayData
					overlayData = viewModel.getOverlayData();
				}
			}
		}
		if ((dirtyFlags & 0xbL) != 0) {

			// The date picker receives the item even when it is null.
			this.datePickerItem.setViewModel(item);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			NitroOverlay.setOverlayItem(this.overlay, overlayData);
		}
		if ((dirtyFlags & 0xaL) != 0) {

			// Mask 0xa: only model replacement or a full rebind rebinds the list; price or field
			// 443 changes do not.
			ViewBindingAdapters.bindRecyclerView(this.recyclerView, viewModel);
		}
		// Runs after the date picker's setViewModel, so it applies the new item in this same pass.
		executeBindingsOn(this.datePickerItem);
	}
}
