/*
 * Binds a ReviewPromptViewModel to a ConstraintLayout holding an icon image, a message text and an
 * action button placed between two guidelines. The icon URL, message, click listener and title
 * each have their own dirty bit, so a property change refreshes only the views that read that
 * value. Message and title also decide the visibility of their views, which are hidden when the
 * value is null or zero-length. mDirtyFlags is the state shared by the change callbacks,
 * invalidateAll and executeBindings, which snapshots and clears it before binding. Instances come
 * from inflate, which checks the root's layout tag.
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

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewPromptViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

public class EmptySectionBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final android.support.constraint.Guideline leftGuideline;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView iconImage;
  @NonNull
  public final com.zomato.ui.android.buttons.ZTextButton actionButton;
  @NonNull
  public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView messageText;
  @NonNull
  private final android.support.constraint.ConstraintLayout container;
  @NonNull
  public final android.support.constraint.Guideline rightGuideline;
  @Nullable
  private ReviewPromptViewModel mViewModel;
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // The two guidelines are located by id rather than by binding tag, landing in array slots 4
    // and 5; no data is bound to them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftGuideline, 4);
    sViewsWithIds.put(R.id.rightGuideline, 5);
  }

  public EmptySectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Collects six views: the four tagged ones at indexes 0 to 3 and the two guidelines found by
    // id. Only the tagged views have their tags cleared below.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.actionButton = (com.zomato.ui.android.buttons.ZTextButton) bindings[3];
    this.actionButton.setTag(null);
    this.messageText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
    this.messageText.setTag(null);
    this.iconImage = (android.support.v7.widget.AppCompatImageView) bindings[1];
    this.iconImage.setTag(null);
    this.leftGuideline = (android.support.constraint.Guideline) bindings[4];
    this.container = (android.support.constraint.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.rightGuideline = (android.support.constraint.Guideline) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-rebind bit and is part of every binding mask below.
        mDirtyFlags = 0x20L;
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
      // Only variable id 823 is accepted; any other id returns false and changes nothing.
      if (823 == variableId) {
        setViewModel((ReviewPromptViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable ReviewPromptViewModel ViewModel) {
    // Points observer slot 0 at the new model so its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that variable 823 changed, then schedules the rebind.
    notifyPropertyChanged(823);
    super.requestRebind();
  }
  @Nullable
  public ReviewPromptViewModel getViewModel() {
    return mViewModel;
  }

    @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ReviewPromptViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ReviewPromptViewModel ViewModel, int fieldId) {
    // Field ids map to bits as follows: 299 to 0x2 (icon URL), 170 to 0x4 (message), 121 to 0x8
    // (click listener) and 9 to 0x10 (title). Field 0 sets 0x1 so everything rebinds, and other
    // ids return false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 299: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 170: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 121: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 9: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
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
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so changes arriving mid-pass set new bits for the next
      // pass.
      mDirtyFlags = 0;
    }
    int ViewModelTitleTextTextUtilsIsEmptyViewModelTitleTextViewGONEViewVISIBLE = 0;
    // With a null model every string and the listener stay null, so both empty checks are true and
    // both the message and the button end up GONE.
    com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewPromptViewModel ViewModel = mViewModel;
    boolean ViewModelMessageTextTextUtilsIsEmpty = false;
    java.lang.String ViewModelIconUrl = null;
    int ViewModelMessageTextTextUtilsIsEmptyViewModelMessageTextViewGONEViewVISIBLE = 0;
    java.lang.String ViewModelMessageText = null;
    android.view.View.OnClickListener ViewModelClickListener = null;
    java.lang.String ViewModelTitleText = null;
    boolean ViewModelTitleTextTextUtilsIsEmpty = false;
    // data binding
    if ((dirtyFlags & 0x3fL) != 0) {
      // Mask 0x25 covers the message. TextUtils.isEmpty is true for null or zero length, so with
      // no model or a blank message the text view is GONE.
      if ((dirtyFlags & 0x25L) != 0) {
        if (ViewModel != null) {
          // read viewModel.messageText
          ViewModelMessageText = ViewModel.getMessageText();
        }
        // read TextUtils.isEmpty(viewModel.messageText)
        ViewModelMessageTextTextUtilsIsEmpty = android.text.TextUtils.isEmpty(ViewModelMessageText);
        if((dirtyFlags & 0x25L) != 0) {
          if(ViewModelMessageTextTextUtilsIsEmpty) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }


        // read TextUtils.isEmpty(viewModel.messageText) ? View.GONE : View.VISIBLE
        ViewModelMessageTextTextUtilsIsEmptyViewModelMessageTextViewGONEViewVISIBLE = ((ViewModelMessageTextTextUtilsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // Mask 0x31 covers the title. For example, a null title makes isEmpty true, so actionButton
      // becomes GONE; any non-empty title keeps the button VISIBLE and is also passed on as its
      // label.
      if ((dirtyFlags & 0x31L) != 0) {
        if (ViewModel != null) {
          // read viewModel.titleText
          ViewModelTitleText = ViewModel.getTitleText();
        }
        // read TextUtils.isEmpty(viewModel.titleText)
        ViewModelTitleTextTextUtilsIsEmpty = android.text.TextUtils.isEmpty(ViewModelTitleText);
        if((dirtyFlags & 0x31L) != 0) {
          if(ViewModelTitleTextTextUtilsIsEmpty) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }


        // read TextUtils.isEmpty(viewModel.titleText) ? View.GONE : View.VISIBLE
        ViewModelTitleTextTextUtilsIsEmptyViewModelTitleTextViewGONEViewVISIBLE = ((ViewModelTitleTextTextUtilsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // Mask 0x23 covers the icon URL. It stays null with no model and is still handed to the
      // image adapter.
      if ((dirtyFlags & 0x23L) != 0) {
        if (ViewModel != null) {
          // read viewModel.iconUrl
          ViewModelIconUrl = ViewModel.getIconUrl();
        }
      }
      // Mask 0x29 covers the listener. A null listener here clears any earlier listener on the
      // button.
      if ((dirtyFlags & 0x29L) != 0) {
        if (ViewModel != null) {
          // read viewModel.clickListener
          ViewModelClickListener = ViewModel.getClickListener();
        }
      }
    }
    // data binding
    if ((dirtyFlags & 0x29L) != 0) {
      this.actionButton.setOnClickListener(ViewModelClickListener);
    }
    // data binding
    if ((dirtyFlags & 0x31L) != 0) {
      // Visibility and label come from the same title read, so both update together under mask
      // 0x31.
      this.actionButton.setVisibility(ViewModelTitleTextTextUtilsIsEmptyViewModelTitleTextViewGONEViewVISIBLE);
      com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel.bindButtonText(this.actionButton, ViewModelTitleText);
    }
    // data binding
    if ((dirtyFlags & 0x25L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, ViewModelMessageText);
      this.messageText.setVisibility(ViewModelMessageTextTextUtilsIsEmptyViewModelMessageTextViewGONEViewVISIBLE);
    }
    // data binding
    if ((dirtyFlags & 0x23L) != 0) {
      ImageBindingAdapter.setImageUrl(this.iconImage, ViewModelIconUrl);
    }
  }
  @NonNull
  public static EmptySectionBinding inflate(@NonNull View root) {
    return inflate(root, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EmptySectionBinding inflate(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's tag is accepted; any other root throws
    // RuntimeException.
    if ("layout/item_empty_section_0".equals(root.getTag())) {
      return new EmptySectionBinding(bindingComponent, root);
    }
    throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
  }
}
