/*
 * Holds the binding for a layout whose single bound view is a ZProgressFooter, together with a
 * LoaderViewModel reference. The model is stored and returned exactly as given. executeBindings
 * only takes and clears the pending bits and writes nothing to the footer. bind attaches a new
 * binding to an already inflated view after checking its layout tag.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.CustomViews.ZProgressFooter;

public class ReviewLoaderItemBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  // views
  @NonNull
  private final ZProgressFooter footer;
  // variables
  @Nullable
  private com.zomato.ui.android.mvvm.viewmodel.list.LoaderViewModel viewModel;
  // pending-change bits, cleared by executeBindings
  private long mDirtyFlags = -1L;

  public ReviewLoaderItemBinding(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One observable slot is reserved, index 0, and onFieldChange routes that slot to
    // onViewModelChange.
    super(bindingComponent, root, 1);
      // Finds the one tagged view, the footer, at index 0.
      final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
      this.footer = (ZProgressFooter) bindings[0];
      this.footer.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit; its only effect is to keep hasPendingBindings true until the next
        // pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // mDirtyFlags starts at -1, so a new binding reports pending work before its first pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only the loaderViewModel id; any other id returns false.
    if (BR.loaderViewModel == variableId) {
      setViewModel((com.zomato.ui.android.mvvm.viewmodel.list.LoaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.zomato.ui.android.mvvm.viewmodel.list.LoaderViewModel viewModel) {
    // Stores the reference only: no listener is registered, no bit is set and no rebind is
    // requested.
    this.viewModel = viewModel;
  }

  @Nullable
  public com.zomato.ui.android.mvvm.viewmodel.list.LoaderViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChange((com.zomato.ui.android.mvvm.viewmodel.list.LoaderViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChange(com.zomato.ui.android.mvvm.viewmodel.list.LoaderViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Field 0 sets bit 0x1 and returns true to ask for a rebind; any other field returns false.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
          return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the bits under the lock, so hasPendingBindings returns false after this
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ReviewLoaderItemBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the application-wide default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ReviewLoaderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must carry the tag layout/review_loader_item_0. Any other tag, or a null tag, makes
    // equals return false and throws, with the tag that was found included in the message.
    if (!"layout/review_loader_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // Each successful call builds a new binding around the given view.
    return new ReviewLoaderItemBinding(bindingComponent, view);
  }
}
