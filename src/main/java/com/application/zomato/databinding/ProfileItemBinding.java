/*
 * Binds a ToggleViewModel to a profile row made of a clickable view and four list items inside a
 * relative layout. setViewModel registers the model in observable slot 0, so its change callbacks
 * come back through onFieldChange and set dirty bits: 0x1 for a new or wholly changed model, 0x2
 * for property 632, and 0x4 for a full refresh. executeBindings takes and clears those bits under
 * the lock and reads isSelected and clickListener. It then applies the listener to all five views
 * and shows or hides the last item.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.user.profile.viewModel.ToggleViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class ProfileItemBinding extends ViewDataBinding {
  /**
   * Both are null, so this layout has no included layouts and no views looked up by id alone.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final View clickableRoot;

  @NonNull
  public final ZListItem firstListItem;

  @NonNull
  public final ZListItem lastListItem;

  @NonNull
  public final ZListItem middleListItem;

  @NonNull
  public final ZListItem secondListItem;

  @NonNull
  private final RelativeLayout rootLayout;

  @Nullable
  private ToggleViewModel viewModel;

  /**
   * Starts with every bit set, and the constructor replaces it with 0x4 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ProfileItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observable slots; slot 0 holds the model registered in setViewModel.
    super(bindingComponent, root, 1);
    // Collects 6 views by index: 0 is the root layout, 1 the clickable view, and 2 to 5 the list
    // items in the order first, second, middle, last.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.clickableRoot = (View) bindings[1];
    this.clickableRoot.setTag(null);
    this.firstListItem = (ZListItem) bindings[2];
    this.firstListItem.setTag(null);
    this.lastListItem = (ZListItem) bindings[5];
    this.lastListItem.setTag(null);
    this.middleListItem = (ZListItem) bindings[4];
    this.middleListItem.setTag(null);
    this.secondListItem = (ZListItem) bindings[3];
    this.secondListItem.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate all pending bindings
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Setting only 0x4 is enough, because both masks tested in executeBindings (0x7 and
            // 0x5) contain it, so the next pass rewrites every view.
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 819 is the id routed to setViewModel; any other id is left alone and reported by returning
    // false.
    if (819 == variableId) {
      setViewModel((ToggleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ToggleViewModel viewModel) {
    // Registering slot 0 moves the property listener onto the new model before the 0x1 bit and
    // requestRebind schedule a pass.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(819);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChange((ToggleViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChange(ToggleViewModel ContentBindingUtil, int fieldId) {
    // Field 0 sets 0x1, which re-reads both selection and listener. Field 632 sets only 0x2, which
    // lies inside the 0x7 mask but not 0x5, so only the selection and the visibility are redone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 632) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a change that arrives during the pass sets fresh
    // bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelSelected = false;
    android.view.View.OnClickListener viewModelClickListener = null;
    int viewModelSelectedViewVISIBLEViewGONE = 0;
    com.application.zomato.user.profile.viewModel.ToggleViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {


        // With a null model selected stays false, so the last item ends up GONE.
        if (viewModel != null) {
          // read viewModel.selected
          viewModelSelected = viewModel.isSelected();
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelSelected) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read viewModel.selected ? View.VISIBLE : View.GONE
        viewModelSelectedViewVISIBLEViewGONE = viewModelSelected ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {


        // With a null model the listener stays null, and passing null below removes the click
        // handler from all five views.
        if (viewModel != null) {
          // read viewModel.clickListener
          viewModelClickListener = viewModel.clickListener;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      this.clickableRoot.setOnClickListener(viewModelClickListener);
      this.firstListItem.setOnClickListener(viewModelClickListener);
      this.lastListItem.setOnClickListener(viewModelClickListener);
      this.middleListItem.setOnClickListener(viewModelClickListener);
      this.secondListItem.setOnClickListener(viewModelClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: with dirty flags of 0x2 alone, 0x2 & 0x7 is 0x2 so visibility is reapplied, while
      // 0x2 & 0x5 is 0 so the listeners above were left as they were.
      this.lastListItem.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
    }
  }
}
