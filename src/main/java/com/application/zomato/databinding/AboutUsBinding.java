/*
 * Binds an About Us layout whose only data-driven part is an included page header. A
 * NitroPageHeaderViewModel given to setViewModel or setVariable is observed, recorded as a dirty
 * bit, and on the next executeBindings pass pushed into the included PageHeaderBinding, which is
 * then executed in the same pass. mDirtyFlags holds the pending work and is read and written under
 * synchronized(this), so a setter racing with a binding pass cannot lose a bit. The included
 * header's pending state and lifecycle owner are forwarded, so callers can treat both as one
 * binding.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class AboutUsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Registers the page_header_layout include inside the view at binding index 1, so mapBindings
    // places its PageHeaderBinding at index 2.
    sIncludes.setIncludes(
        1,
        new String[] {"page_header_layout"},
        new int[] {2},
        new int[] {R.layout.page_header_layout});
    // Views that have an id but no binding expression; mapping them lets mapBindings fill indexes
    // 3 to 6 so the constructor can expose them as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.about_us_terms_conditions_cell, 3);
    sViewsWithIds.put(R.id.app_version, 4);
    sViewsWithIds.put(R.id.about_us_open_source_libraries_cell, 5);
    sViewsWithIds.put(R.id.dev_options_fragment_container, 6);
  }
  // views
  @Nullable
  public final PageHeaderBinding pageHeader;
  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final ZListItem openSourceLibrariesCell;
  @NonNull
  public final ZListItem termsConditionsCell;
  @NonNull
  public final ZListItem appVersionCell;
  @NonNull
  public final LinearLayout devOptionsContainer;
  @NonNull
  public final DrawerLayout drawerLayout;
  // variables
  @Nullable
  private NitroPageHeaderViewModel mViewModel;
  // runtime flags
  private long mDirtyFlags = -1L;
  
  public AboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the count of observable local fields: id 0 is the view model and id 1 the header,
    // matching the two cases in onFieldChange.
    super(bindingComponent, root, 2);
    // Seven slots, one per index from 0 to 6; every cast below depends on this index layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.containerLayout = (LinearLayout) bindings[1];
    // Clears the lookup tag that mapBindings used to find this view, leaving the view's tag free.
    this.containerLayout.setTag(null);
    this.openSourceLibrariesCell = (ZListItem) bindings[5];
    this.termsConditionsCell = (ZListItem) bindings[3];
    this.appVersionCell = (ZListItem) bindings[4];
    this.devOptionsContainer = (LinearLayout) bindings[6];
    this.drawerLayout = (DrawerLayout) bindings[0];
    this.drawerLayout.setTag(null);
    this.pageHeader = (PageHeaderBinding) bindings[2];
    // Makes this binding the container of the header, so the header's rebind requests run through
    // this binding's pass.
    setContainedBinding(this.pageHeader);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 is bit 0x4, the full-refresh bit; it is inside the 0x5 mask in executeBindings, so the
        // next pass hands the header the current view model, even a null one.
        mDirtyFlags = 4;
    }
    pageHeader.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included header counts too, so a caller waiting for idle also waits for
    // the header.
    if (pageHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 274 is the view model's variable id; any other id changes nothing and returns false.
      if (274 == variableId) {
        setViewModel((NitroPageHeaderViewModel) variable);
      }
      else {
        variableSet = false;
      }
    
    return variableSet;
  }
  
  public void setViewModel(@Nullable NitroPageHeaderViewModel ViewModel) {
    // Moves the property observer from the previous view model to this one at local field 0, so
    // later notifications reach onViewModelChanged.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 marks the view model reference as changed.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(274);
    super.requestRebind();
  }
    
  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included header keeps its own lifecycle owner, so it is passed on explicitly.
    pageHeader.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((NitroPageHeaderViewModel) object, fieldId);
      case 1 :
        return onHeaderChanged((PageHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(NitroPageHeaderViewModel ViewModel, int fieldId) {
    // Field id 0 is a whole-object change; other property ids return false because nothing here
    // reads individual properties.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onHeaderChanged(PageHeaderBinding Header, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x2 is outside the 0x5 mask, so a header change alone does not call setViewModel
        // again; the header is still re-executed through executeBindingsOn.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step, so a change arriving during the pass sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NitroPageHeaderViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x5L) != 0) {
        // Example: right after construction the flags are 0x4, and 0x4 & 0x5 is non-zero, so the
        // header receives mViewModel even before setViewModel is called.
        this.pageHeader.setViewModel(viewModel);
    }
    executeBindingsOn(pageHeader);
  }
}
