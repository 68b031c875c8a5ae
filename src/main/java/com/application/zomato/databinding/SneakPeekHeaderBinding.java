/*
 * Binds a header row, an icon image and a label, to a HeaderViewModel. setViewModel stores and
 * observes the model, and onViewModelChanged turns property ids into one bit per view property.
 * executeBindings reads only the dirty getters and applies the URL through ImageBindingAdapter,
 * the height as the icon's layout width, and the text through TextViewBindingAdapter. The static
 * inflate methods build the binding from the sneakpeek_header layout.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.editorialReview.presenter.HeaderViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class SneakPeekHeaderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ImageView iconImage;
  @NonNull
  private final NitroTextView labelText;
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private HeaderViewModel viewModel;
  /**
   * Bit 0x1 is a new or wholly changed model, 0x2 the image URL, 0x4 the image height, 0x8 the
   * text and 0x10 a full invalidation.
   */
  private long dirtyFlags = -1;
  
  static {
    sIncludes  = null;
    sViewsWithIds  = null;
  }
  
  public SneakPeekHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // With no includes and no id table, all three views are bound views found by tag, so each
    // one's tag is cleared below.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.iconImage = (ImageView) bindings[1];
    this.iconImage.setTag(null);
    this.labelText = (NitroTextView) bindings[2];
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask in executeBindings, so this forces all three properties to be
      // read and applied.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 823 is accepted; other ids return false.
    if (823 == variableId) {
      setViewModel((HeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
  
  public void setViewModel(@Nullable HeaderViewModel viewModel) {
    // Moves observation under local field 0 to the new model, or drops it when null.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(823);
    super.requestRebind();
  }
  
  @Nullable
  public HeaderViewModel getViewModel() {
    return viewModel;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((HeaderViewModel) object, fieldId);
    }
    return false;
  }
  
  private boolean onViewModelChanged(HeaderViewModel Model, int fieldId) {
    // For example, field 309 sets 0x4, which meets only mask 0x15, so only the image height is
    // read again and applied. Unlisted ids return false and schedule nothing.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 306) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 309) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 745) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The local copy shadows the field, so the field is reached as this.dirtyFlags while it is
      // cleared under the lock.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelImageHeight = 0;
    HeaderViewModel viewModel = this.viewModel;
    java.lang.String viewModelImageUrl = null;
    java.lang.String viewModelText = null;
    // 0x1f is the union of the three inner masks, so the reads are skipped only when no bit is
    // set.
    if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
            if(viewModel!= null) {
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if(viewModel!= null) {
                // read viewModel.imageHeight
                viewModelImageHeight = viewModel.getImageHeight();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if(viewModel!= null) {
                // read viewModel.text
                viewModelText = viewModel.getText();
            }
        }
    }
    if ((dirtyFlags & 0x13L) != 0) {
        ImageBindingAdapter.bindImage(this.iconImage, viewModelImageUrl);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // The image height value is applied to the icon as its layout width, and it stays 0 when
        // the model is null.
        ViewBindingAdapters.bindLayoutWidth(this.iconImage, viewModelImageHeight);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.labelText, viewModelText);
    }
  }
  @NonNull
  public static SneakPeekHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SneakPeekHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil creates the binding for R.layout.sneakpeek_header, which is cast back to
    // this type.
    return (SneakPeekHeaderBinding)DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.sneakpeek_header, root, attachToRoot, bindingComponent);
  }
}
