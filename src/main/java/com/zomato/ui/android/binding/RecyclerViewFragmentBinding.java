/*
 * Binds a layout holding a frame, a RecyclerView and a NitroOverlay to one RecyclerViewContract
 * model. The model's overlay data goes to the overlay, and the model itself goes to the list
 * through ViewBindingAdapters.bindRecyclerView. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and writes only the views whose bits are set. Bit 0x1 means the model was replaced or
 * reported a field-0 change, 0x2 means field 443 changed, and 0x4 means a full refresh.
 */
package com.zomato.ui.android.binding;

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
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class RecyclerViewFragmentBinding extends ViewDataBinding {

  /**
   * There are no included layouts and no views looked up by id, so mapBindings finds every view by
   * its binding tag.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  // views
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  private final NitroOverlay overlay;
  @NonNull
  public final RecyclerView recyclerView;
  // variables
  @Nullable
  private com.zomato.ui.android.simpleRvActivity.RecyclerViewContract viewData;
  // pending-change bits, cleared by executeBindings
  private long mDirtyFlags = -1L;

  public RecyclerViewFragmentBinding(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 1 is the number of observable slots; slot 0 holds the model registered in setViewData.
    super(bindingComponent, root, 1);
      // Collects the three tagged views into an array indexed by their layout tag number, and the
      // casts below rely on that numbering.
      final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
      this.frameLayout = (FrameLayout) bindings[0];
      // Clears the binding tag once the view has been found.
      this.frameLayout.setTag(null);
      this.overlay = (NitroOverlay) bindings[2];
      this.overlay.setTag(null);
      this.recyclerView = (RecyclerView) bindings[1];
      this.recyclerView.setTag(null);
      // Attaches this binding to the root view so it can be looked up from the view later.
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits rather than adding to them: 0x4 lies inside both masks tested in
        // executeBindings, so the overlay and the list are both rewritten.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // mDirtyFlags starts at -1 with every bit set, so a new binding reports pending work until
      // its first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable belongs to this layout; any other id returns false so the caller
    // knows it was ignored.
    if (BR.viewModel == variableId) {
      setViewData((com.zomato.ui.android.simpleRvActivity.RecyclerViewContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewData(@Nullable com.zomato.ui.android.simpleRvActivity.RecyclerViewContract viewData) {
    // Moves the property listener in slot 0 to the new model, so that model's change events reach
    // onFieldChange.
    updateRegistration(0, viewData);
    this.viewData = viewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot, so any other local id returns false and causes no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onViewDataChange((com.zomato.ui.android.simpleRvActivity.RecyclerViewContract) object, fieldId);
    }
    return false;
  }
  private boolean onViewDataChange(com.zomato.ui.android.simpleRvActivity.RecyclerViewContract viewData, int fieldId) {
    // Field id 0 sets the same bit as replacing the model, and field 443 sets only 0x2. Any other
    // field returns false, which asks for no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
          return true;
      }
      case 443: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
          return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so a change that arrives while views are being
    // written sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NitroOverlayData viewDataOverlayData = null;
    // Reads the model once into a local so every step of this pass uses the same model.
    com.zomato.ui.android.simpleRvActivity.RecyclerViewContract viewData = this.viewData;

    if ((dirtyFlags & 0x7L) != 0) {



        // With no model the overlay data stays null, and that null is still passed to
        // setOverlayItem.
        if (viewData != null) {
          // read viewData.overlayData
          viewDataOverlayData = viewData.getOverlayData();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        com.zomato.ui.android.overlay.NitroOverlay.setOverlayItem(this.overlay, viewDataOverlayData);
    }
    // Mask 0x5 leaves out bit 0x2. Example: a field-443 change gives flags 0x2; 0x2 & 0x7 is
    // nonzero, so the overlay is rewritten, but 0x2 & 0x5 is 0, so the list is left alone.
    if ((dirtyFlags & 0x5L) != 0) {

        com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindRecyclerView(this.recyclerView, viewData);
    }
  }
  @NonNull
  public static RecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates recycler_view_fragment and builds its binding, which is cast to
    // this class.
    return (RecyclerViewFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_view_fragment, root, attachToRoot, bindingComponent);
  }
}
