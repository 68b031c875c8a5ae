/*
 * Binds a TagViewModel to a ConstraintLayout holding an image view and two NitroTextViews.
 * getTagType() sizes the image through a shared adapter. getIconUrl() and getBackgroundColor()
 * become titleText's text and text color, and getText() and getTextColor() become subtitleText's
 * text and text color. Each of these five values has its own dirty bit, so a single property
 * change refreshes a single view attribute. setViewModel and the change callback set bits in
 * mDirtyFlags, and executeBindings consumes them in one locked snapshot.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.TagViewModel;

public class FakeAdvisoryBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final com.zomato.ui.android.ImageViews.ZImageView iconView;
  @NonNull
  public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView subtitleText;
  @NonNull
  public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleText;
  @NonNull
  private final android.support.constraint.ConstraintLayout container;
  @Nullable
  private TagViewModel mViewModel;
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FakeAdvisoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Four tagged views; each array index follows the view's binding order in the layout, not the
    // order of the assignments below.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.iconView = (com.zomato.ui.android.ImageViews.ZImageView) bindings[1];
    this.iconView.setTag(null);
    this.container = (android.support.constraint.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.titleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
    this.titleText.setTag(null);
    this.subtitleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40, the full-rebind bit, is present in all five binding masks.
        mDirtyFlags = 0x40L;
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
      // Id 823 is the only accepted variable; other ids return false.
      if (823 == variableId) {
        setViewModel((TagViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable TagViewModel ViewModel) {
    // Points observer slot 0 at the new model so its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(823);
    super.requestRebind();
  }
  @Nullable
  public TagViewModel getViewModel() {
    return mViewModel;
  }

    @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((TagViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(TagViewModel ViewModel, int fieldId) {
    // Field ids map to bits as follows: 212 to 0x2 (tag type), 215 to 0x4 (text), 216 to 0x8 (text
    // color), 213 to 0x10 (icon URL) and 214 to 0x20 (background color). Field 0 sets 0x1, and any
    // other id returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 212: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 215: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 216: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 213: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case 214: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving during binding triggers another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int ViewModelTextColor = 0;
    int ViewModelTitleTextColor = 0;
    // With no model the texts stay null and both colors stay 0, which as an ARGB int is fully
    // transparent.
    com.zomato.restaurantkit.newRestaurant.viewmodel.TagViewModel ViewModel = mViewModel;
    java.lang.String ViewModelTagType = null;
    java.lang.String ViewModelText = null;
    java.lang.String ViewModelIconUrl = null;
    // data binding
    if ((dirtyFlags & 0x7fL) != 0) {
      // Mask 0x61: the value from getBackgroundColor() is later applied as titleText's text color,
      // not as a background.
      if ((dirtyFlags & 0x61L) != 0) {
        if (ViewModel != null) {
          // read viewModel.backgroundColor
          ViewModelTextColor = ViewModel.getBackgroundColor();
        }
      }
      if ((dirtyFlags & 0x43L) != 0) {
        if (ViewModel != null) {
          // read viewModel.tagType
          ViewModelTagType = ViewModel.getTagType();
        }
      }
      if ((dirtyFlags & 0x45L) != 0) {
        if (ViewModel != null) {
          // read viewModel.text
          ViewModelText = ViewModel.getText();
        }
      }
      if ((dirtyFlags & 0x51L) != 0) {
        if (ViewModel != null) {
          // read viewModel.iconUrl
          ViewModelIconUrl = ViewModel.getIconUrl();
        }
      }
      if ((dirtyFlags & 0x49L) != 0) {
        if (ViewModel != null) {
          // read viewModel.textColor
          ViewModelTitleTextColor = ViewModel.getTextColor();
        }
      }
    }
    // data binding
    if ((dirtyFlags & 0x43L) != 0) {
      // Only the tag type varies; the other two arguments are fixed at null and 0f.
      com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindImageDimensions(this.iconView, ViewModelTagType, (java.lang.String) null, 0f);
    }
    // data binding
    if ((dirtyFlags & 0x51L) != 0) {
      // titleText shows the string returned by getIconUrl().
      TextViewBindingAdapter.setText(this.titleText, ViewModelIconUrl);
    }
    // data binding
    if ((dirtyFlags & 0x61L) != 0) {
      this.titleText.setTextColor(ViewModelTextColor);
    }
    // data binding
    if ((dirtyFlags & 0x45L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, ViewModelText);
    }
    // data binding
    if ((dirtyFlags & 0x49L) != 0) {
      this.subtitleText.setTextColor(ViewModelTitleTextColor);
    }
  }
  @NonNull
  public static FakeAdvisoryBinding inflate(@NonNull View root) {
    return inflate(root, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FakeAdvisoryBinding inflate(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's tag is accepted; any other root throws
    // RuntimeException.
    if ("layout/item_fake_advisory_0".equals(root.getTag())) {
      return new FakeAdvisoryBinding(bindingComponent, root);
    }
    throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
  }
}
