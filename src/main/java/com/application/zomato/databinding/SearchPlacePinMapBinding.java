/*
 * Binds a place-search screen to a SearchPlaceViewModel2. The screen has a search field, a results
 * list, a map frame with a pin, an empty-state view, progress views, an action button and an
 * included page header. setViewModel or setVariable stores the model and observes it, and
 * onNitroModelChanged turns each property-change id into bits of bDirtyFlags. executeBindings
 * later consumes those bits, calls only the getters whose bits are set and pushes the values into
 * the views. The header model that the view model returns is observed as a second field and handed
 * to the included PageHeaderBinding. That binding's invalidation, lifecycle owner and pending
 * state follow this one's.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.activities.searchplace.SearchPlaceViewModel2;
import com.application.zomato.activities.searchplace.autocomplete.PredictionAdapter;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class SearchPlacePinMapBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final FrameLayout mapFrame;
  @NonNull
  public final NitroTextView mapDescription;
  @NonNull
  public final LinearLayout mapDescriptionContainer;
  @NonNull
  public final ZImageView pinImage;
  @NonNull
  public final ZProgressView progressView;
  @NonNull
  public final SecondarySearchEditText searchEditText;
  @NonNull
  public final ZUKButton actionButton;
  @NonNull
  public final NoContentView mboundView6;
  @Nullable
  private final PageHeaderBinding originalNitroModelOfPageHeader;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final RecyclerView mboundView3;
  @NonNull
  private final FrameLayout mboundView5;
  @NonNull
  private final FrameLayout mboundView9;
  @NonNull
  private final ZProgressView mboundView10;
  @Nullable
  private SearchPlaceViewModel2 bViewModel;
  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x40000.
   * Each bit marks one group of views to refresh, and 0x40000 appears in every mask tested by
   * executeBindings.
   */
  private long bDirtyFlags = -1;
  
  static {
    // The 15 slots hold bound views 0 to 10, the included header binding at 11 and the views 12 to
    // 14 that are found only by id.
    sIncludes  = new ViewDataBinding.IncludedLayouts(15);
    sViewsWithIds  = new SparseIntArray();
    // The page header layout is included inside the view at index 1, and its binding lands in slot
    // 11, which the constructor reads as originalNitroModelOfPageHeader.
    sIncludes.setIncludes(1, new String[] {"page_header_layout"}, new int[] {11}, new int[] {com.application.zomato.R.layout.page_header_layout});
        // Views listed here carry no bindings and are located only by id, so the constructor does
        // not clear their tags.
        sViewsWithIds.put(R.id.pin_map_map_desc_container, 12);
        sViewsWithIds.put(R.id.pin_map_map_desc, 13);
        sViewsWithIds.put(R.id.pin_map_pin, 14);
  }
  
  public SearchPlacePinMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of observed local fields: index 0 is the view model and index 1 is the
    // header model taken from it, and onFieldChange switches on the same indexes.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.mapFrame = (FrameLayout) bindings[4];
    // setTag(null) clears the layout tag that data binding used to find this view, freeing the tag
    // for other uses.
    this.mapFrame.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (ZProgressView) bindings[10];
    this.mboundView10.setTag(null);
    this.originalNitroModelOfPageHeader = (PageHeaderBinding) bindings[11];
    // Registering the included binding makes it part of this binding, so it is rebound and tracked
    // along with it.
    setContainedBinding(this.originalNitroModelOfPageHeader);
    this.mboundView3 = (RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView9 = (FrameLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView6 = (NoContentView) bindings[6];
    this.mboundView6.setTag(null);
    this.mapDescription = (NitroTextView) bindings[13];
    this.mapDescriptionContainer = (LinearLayout) bindings[12];
    this.pinImage = (ZImageView) bindings[14];
    this.progressView = (ZProgressView) bindings[7];
    this.progressView.setTag(null);
    this.searchEditText = (SecondarySearchEditText) bindings[2];
    this.searchEditText.setTag(null);
    this.actionButton = (ZUKButton) bindings[8];
    this.actionButton.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so before any model is set the views get the null-model
    // defaults.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, and because 0x40000 is in every mask, all reads and writes run on
      // the next pass. The header binding is invalidated as well so it also rebinds in full.
      bDirtyFlags = 0x40000L;
    }
    originalNitroModelOfPageHeader.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Work is pending if any local bit is set or if the included header binding reports its own.
    synchronized(this) {
      if (bDirtyFlags != 0) {
        return true;
      }
    }
    if (originalNitroModelOfPageHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 823 is routed to setViewModel; any other id returns false, telling the
    // caller the variable does not belong to this layout.
    if (823 == variableId) {
      setViewModel((SearchPlaceViewModel2) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
  
  public void setViewModel(@Nullable SearchPlaceViewModel2 viewModel) {
    // Moves observation under local field 0 from the previous model to the new one, or drops it
    // when the new model is null.
    updateRegistration(0, viewModel);
    this.bViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is in every mask in executeBindings, so a new model refreshes every view.
      bDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(823);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passed on so the included header binding follows the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    originalNitroModelOfPageHeader.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the index given to updateRegistration, and unknown indexes return
    // false, so no rebind is scheduled for them.
    switch (localFieldId) {
      case 0 :
        return onNitroModelChanged((SearchPlaceViewModel2) object, fieldId);
      case 1 :
        return onPageHeaderViewModelChanged((NitroPageHeaderViewModel) object, fieldId);
    }
    return false;
  }
  
  private boolean onNitroModelChanged(SearchPlaceViewModel2 NitroModel, int fieldId) {
    // fieldId 0 means the whole model changed and sets the same bit as setViewModel; other ids
    // dirty only the bits of the views they feed. Returning true asks for a rebind, and an
    // unlisted id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        bDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 447) {
      synchronized(this) {
        bDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 589) {
      synchronized(this) {
        bDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 672) {
      synchronized(this) {
        bDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 583) {
      synchronized(this) {
        bDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 577) {
      synchronized(this) {
        bDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 578) {
      synchronized(this) {
        bDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 365) {
      synchronized(this) {
        bDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 366) {
      // 0x2080 is 0x80 plus 0x2000, so this one change refreshes both mapFrame visibility (mask
      // 0x40081) and actionButton visibility (mask 0x42001).
      synchronized(this) {
        bDirtyFlags |= 0x2080L;
      }
      return true;
    }
    else if (fieldId == 384) {
      synchronized(this) {
        bDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 655) {
      synchronized(this) {
        // 0x500 is 0x100 plus 0x400, refreshing the visibility of mboundView5 and the content
        // visibility of the empty-state view mboundView6.
        bDirtyFlags |= 0x500L;
      }
      return true;
    }
    else if (fieldId == 227) {
      synchronized(this) {
        // 0x900 is 0x100 plus 0x800, refreshing the visibility of mboundView5 and of progressView.
        bDirtyFlags |= 0x900L;
      }
      return true;
    }
    else if (fieldId == 425) {
      synchronized(this) {
        bDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 491) {
      synchronized(this) {
        bDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 79) {
      synchronized(this) {
        bDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 86) {
      synchronized(this) {
        bDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 251) {
      synchronized(this) {
        bDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 259) {
      // Shares bit 0x4000 with id 251, so either id refreshes the empty visibility of mboundView9
      // and mboundView10.
      synchronized(this) {
        bDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onPageHeaderViewModelChanged(NitroPageHeaderViewModel PageHeaderViewModel, int fieldId) {
    // Sets bit 0x2, the same bit as view model field 447, so getLocationModel is read again and
    // handed to the header binding.
    if (fieldId == 0) {
      synchronized(this) {
        bDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means that a change arriving during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = bDirtyFlags;
      bDirtyFlags = 0;
    }
    // These defaults stay when the model is null: listeners and adapter null, booleans false,
    // visibilities 0, which is View.VISIBLE.
    View.OnClickListener viewModelCurrentLocationClickListener = null;
    int viewModelListVisibilityValue = 0;
    int viewModelEmptyVisibility = 0;
    int viewModelProgressOrLocationVisibility = 0;
    String viewModelQuery = null;
    View.OnTouchListener viewModelTouchListener = null;
    PredictionAdapter viewModelAdapter = null;
    int viewModelListVisibility = 0;
    NitroPageHeaderViewModel NitroModelOfPageHeader = null;
    int viewModelProgressVisibility = 0;
    TextWatcher viewModelTextWatcher = null;
    boolean viewModelLocationEnabled = false;
    boolean viewModelResultsPending = false;
    View.OnClickListener viewModelClickListener = null;
    SearchPlaceViewModel2 viewModel = bViewModel;
    // Each block reads only when its mask meets the snapshot. For example, field 583 sets 0x10, so
    // only the 0x40011 block calls getQuery, and only the matching write at the end sets the hint.
    if ((dirtyFlags & 0x50001L) != 0) {
      // read viewModel.isProgressShown()
      if(viewModel!= null) {
          viewModel.isProgressShown();
      }
    }
    if ((dirtyFlags & 0x44001L) != 0) {
      // read viewModel.getEmptyVisibility()
      if(viewModel!= null) {
          viewModelEmptyVisibility = viewModel.getEmptyVisibility();
      }
    }
    if ((dirtyFlags & 0x40081L) != 0) {
      // read viewModel.getListVisibilityValue()
      if(viewModel!= null) {
          viewModelListVisibilityValue = viewModel.getListVisibilityValue();
      }
    }
    if ((dirtyFlags & 0x40201L) != 0) {
      // read viewModel.getCurrentLocationClickListener()
      if(viewModel!= null) {
          viewModelCurrentLocationClickListener = viewModel.getCurrentLocationClickListener();
      }
    }
    if ((dirtyFlags & 0x40101L) != 0) {
      // read viewModel.getProgressOrLocationVisibility()
      if(viewModel!= null) {
          viewModelProgressOrLocationVisibility = viewModel.getProgressOrLocationVisibility();
      }
    }
    if ((dirtyFlags & 0x40011L) != 0) {
      // read viewModel.getQuery()
      if(viewModel!= null) {
          viewModelQuery = viewModel.getQuery();
      }
    }
    if ((dirtyFlags & 0x40041L) != 0) {
      // read viewModel.getTouchListener()
      if(viewModel!= null) {
          viewModelTouchListener = viewModel.getTouchListener();
      }
    }
    if ((dirtyFlags & 0x40021L) != 0) {
      // read viewModel.getAdapter()
      if(viewModel!= null) {
          viewModelAdapter = viewModel.getAdapter();
      }
    }
    if ((dirtyFlags & 0x42001L) != 0) {
      // read viewModel.getListVisibility()
      if(viewModel!= null) {
          viewModelListVisibility = viewModel.getListVisibility();
      }
    }
    if ((dirtyFlags & 0x40003L) != 0) {
      // read viewModel.getLocationModel()
      if(viewModel!= null) {
          NitroModelOfPageHeader = viewModel.getLocationModel();
      }
        // Runs even when the model is null, so a null header model clears the registration and
        // stops observing any earlier one.
        updateRegistration(1, NitroModelOfPageHeader);
    }
    if ((dirtyFlags & 0x40801L) != 0) {
      // read viewModel.getProgressVisibility()
      if(viewModel!= null) {
          viewModelProgressVisibility = viewModel.getProgressVisibility();
      }
    }
    if ((dirtyFlags & 0x60001L) != 0) {
      // read viewModel.isEmptyShown()
      if(viewModel!= null) {
          viewModel.isEmptyShown();
      }
    }
    if ((dirtyFlags & 0x48001L) != 0) {
      // read viewModel.isListVisible()
      if(viewModel!= null) {
          viewModel.isListVisible();
      }
    }
    if ((dirtyFlags & 0x40005L) != 0) {
      // read viewModel.getTextWatcher()
      if(viewModel!= null) {
          viewModelTextWatcher = viewModel.getTextWatcher();
      }
    }
    if ((dirtyFlags & 0x40401L) != 0) {
      // read viewModel.isLocationEnabled()
      if(viewModel!= null) {
          viewModelLocationEnabled = viewModel.isLocationEnabled();
      }
    }
    if ((dirtyFlags & 0x40009L) != 0) {
      // read viewModel.isResultsPending()
      if(viewModel!= null) {
          viewModelResultsPending = viewModel.isResultsPending();
      }
    }
    if ((dirtyFlags & 0x41001L) != 0) {
      // read viewModel.getClickListener()
      if(viewModel!= null) {
          viewModelClickListener = viewModel.getClickListener();
      }
    }
    // Writes follow all the reads and reuse the same masks, so a view is updated only when its
    // value was read in this pass.
    if ((dirtyFlags & 0x40081L) != 0) {
        this.mapFrame.setVisibility(viewModelListVisibilityValue);
    }
    if ((dirtyFlags & 0x44001L) != 0) {
        this.mboundView10.setVisibility(viewModelEmptyVisibility);
        this.mboundView9.setVisibility(viewModelEmptyVisibility);
    }
    if ((dirtyFlags & 0x40003L) != 0) {
        this.originalNitroModelOfPageHeader.setNitroModel(NitroModelOfPageHeader);
    }
    if ((dirtyFlags & 0x40021L) != 0) {
        this.mboundView3.setAdapter(viewModelAdapter);
    }
    if ((dirtyFlags & 0x40041L) != 0) {
        ViewBindingAdapters.bindRecyclerTouchListener(this.mboundView3, viewModelTouchListener);
    }
    if ((dirtyFlags & 0x40101L) != 0) {
        this.mboundView5.setVisibility(viewModelProgressOrLocationVisibility);
    }
    if ((dirtyFlags & 0x40201L) != 0) {
        // The empty-state view's refresh action uses the view model's current-location listener.
        this.mboundView6.setOnRefreshListener(viewModelCurrentLocationClickListener);
    }
    if ((dirtyFlags & 0x40401L) != 0) {
        NoContentView.setContentVisible(this.mboundView6, viewModelLocationEnabled);
    }
    if ((dirtyFlags & 0x40801L) != 0) {
        this.progressView.setVisibility(viewModelProgressVisibility);
    }
    if ((dirtyFlags & 0x40005L) != 0) {
        ViewBindingAdapters.bindTextWatcher(this.searchEditText, viewModelTextWatcher);
    }
    if ((dirtyFlags & 0x40009L) != 0) {
        this.searchEditText.setLoading(viewModelResultsPending);
    }
    if ((dirtyFlags & 0x40011L) != 0) {
        // The query is shown as the hint, not as the field's text.
        this.searchEditText.setHint(viewModelQuery);
    }
    if ((dirtyFlags & 0x41001L) != 0) {
        this.actionButton.setOnClickListener(viewModelClickListener);
    }
    if ((dirtyFlags & 0x42001L) != 0) {
        this.actionButton.setVisibility(viewModelListVisibility);
    }
    // Runs the included header binding's pending work now, so it updates in the same pass as this
    // binding.
    executeBindingsOn(originalNitroModelOfPageHeader);
  }
}
