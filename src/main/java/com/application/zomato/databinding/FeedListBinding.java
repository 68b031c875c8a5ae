/*
 * Binds a ProfileFeedViewModel to a layout whose root is a SwipeRefreshLayout holding a
 * RecyclerView and a NitroOverlay. setViewModel registers the model for change events and marks
 * bit 0x1 dirty. Later property changes arrive through onFieldChange, which maps each field id to
 * its own dirty bit. executeBindings takes and clears those bits under the lock, reads only the
 * model properties whose bits are set, and pushes them to the views through ViewBindingAdapters
 * and NitroOverlay.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.user.profile.viewModel.ProfileFeedViewModel;
import com.library.zomato.ordering.views.SwipeRefreshLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class FeedListBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	// views
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	private final SwipeRefreshLayout mboundView0;
	@NonNull
	private final NitroOverlay overlay;
	// variables
	@Nullable
	private ProfileFeedViewModel viewModel;

	/**
	 * Pending-work bits, guarded by synchronized(this); -1 sets every bit until invalidateAll in
	 * the constructor replaces it with 0x20.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public FeedListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);
		// mapBindings returns 3 slots: 0 is the root SwipeRefreshLayout, 1 the list and 2 the
		// overlay, as the casts below show.
		Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.recyclerView = (RecyclerView) bindings[1];
		// Each captured view has its tag cleared, so later tag reads on these views return null.
		this.recyclerView.setTag(null);
		this.mboundView0 = (SwipeRefreshLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.overlay = (NitroOverlay) bindings[2];
		this.overlay.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x20 is the full-rebind bit and is part of every mask in executeBindings, so one
			// pass reads all model properties and updates every view.
			mDirtyFlags = 0x20L;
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
		// 823 is the only variable id this layout accepts; any other id returns false and leaves
		// the model as it was, and a non-null object of another type makes the cast throw
		// ClassCastException.
		if (823 == variableId) {
			setViewModel((ProfileFeedViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable ProfileFeedViewModel ViewModel) {
		// Slot 0 is the one onFieldChange handles, so property events from this model reach
		// onViewModelChanged.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized (this) {
			// Bit 0x1 is in every mask in executeBindings, so replacing the model re-reads all its
			// properties and rebinds every view.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(823);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onViewModelChanged((ProfileFeedViewModel) object, fieldId);
		}
		return false;
	}

	/**
	 * Field 0 marks 0x1, 516 marks 0x2, 732 marks 0x4, 518 marks 0x8 and 443 marks 0x10; other ids
	 * return false. For example, 732 sets 0x4, which only the 0x25 checks match, so only the
	 * refresh listener is re-read and re-bound.
	 */
	private boolean onViewModelChanged(ProfileFeedViewModel ViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;

		case 516:
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;

		case 732:
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;

		case 518:
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;

		case 443:
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and zeroing the flags in one locked step means a change during this pass sets
		// fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		ProfileFeedViewModel viewModel = this.viewModel;
		android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
		NitroOverlayData viewModelOverlayData = null;
		boolean viewModelRefreshing = false;
		boolean viewModelIsNavigatorAttached = false;

		// 0x3f is the union of all bits; each nested check reads a property only when one of its
		// own bits is set, and with a null model the locals stay null or false.
		if ((dirtyFlags & 0x3fL) != 0) {

			if ((dirtyFlags & 0x31L) != 0) {

				if (viewModel != null) {
					// read viewModel.overlayData
					viewModelOverlayData = viewModel.getOverlay();
				}
			}
			if ((dirtyFlags & 0x23L) != 0) {

				if (viewModel != null) {
					// read viewModel.isNavigatorAttached
					viewModelIsNavigatorAttached = viewModel.isNavigatorAttached();
				}
			}
			if ((dirtyFlags & 0x25L) != 0) {

				if (viewModel != null) {
					// read viewModel.refreshListener
					viewModelRefreshListener = viewModel.getRefreshListener();
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {

				if (viewModel != null) {
					// read viewModel.refreshing
					viewModelRefreshing = viewModel.isRefreshing();
				}
			}
		}
		if ((dirtyFlags & 0x21L) != 0) {

			// Mask 0x21: the list is rebound only on model replacement or a full rebind, never on
			// a property-only change.
			ViewBindingAdapters.bindRecyclerView(this.recyclerView, viewModel);
		}
		if ((dirtyFlags & 0x23L) != 0) {

			ViewBindingAdapters.bindRefreshEnabled(this.mboundView0, viewModelIsNavigatorAttached);
		}
		if ((dirtyFlags & 0x25L) != 0) {

			ViewBindingAdapters.bindOnRefresh(this.mboundView0, viewModelRefreshListener);
		}
		if ((dirtyFlags & 0x29L) != 0) {

			ViewBindingAdapters.bindRefreshing(this.mboundView0, viewModelRefreshing);
		}
		if ((dirtyFlags & 0x31L) != 0) {

			// With a null model viewModelOverlayData stays null and is still passed to the
			// overlay.
			NitroOverlay.setOverlayItem(this.overlay, viewModelOverlayData);
		}
	}

	@NonNull
	public static FeedListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FeedListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		// Only a view whose tag equals this layout's name is accepted; any other tag, including
		// null, throws RuntimeException.
		if (!"layout/fragment_feed_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FeedListBinding(component, view);
	}
}
