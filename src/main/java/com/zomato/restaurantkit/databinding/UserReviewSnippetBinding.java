/*
 * Binds a FollowUserViewModel to a user snippet above a review snippet, and turns taps on the user
 * snippet into updateFollowState() on the model. Every value is read under one mask, because only
 * field 0 is handled. A new model or any field-0 change sets bit 0x1, which refreshes the user
 * data, the follow interface, the three review listeners and the review data together. The click
 * listener is built once in the constructor and attached only on a full rebind (bit 0x2). On each
 * tap it reads the current mViewModel, not the model present when it was attached.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.restaurantkit.newRestaurant.viewmodel.FollowUserViewModel;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.restaurantModals.Review;

public class UserReviewSnippetBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final LinearLayout container;
  @NonNull
  private final NitroUserSnippet userSnippet;
  @NonNull
  private final ReviewTextSnippetForList reviewSnippet;
  @Nullable
  private FollowUserViewModel mViewModel;
  /**
   * A single listener that routes clicks to _internalCallbackOnClick with source id 1; it is final
   * because it never changes.
   */
  @Nullable
  private final View.OnClickListener clickCallback;
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public UserReviewSnippetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.userSnippet = (NitroUserSnippet) bindings[1];
    this.userSnippet.setTag(null);
    this.reviewSnippet = (ReviewTextSnippetForList) bindings[2];
    this.reviewSnippet.setTag(null);
    setRootTag(root);
    // listeners
    this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; the mask 0x3 covers it plus the model bit.
        mDirtyFlags = 0x2L;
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
      // Only variable id 819 is accepted; any other id returns false.
      if (819 == variableId) {
        setViewModel((FollowUserViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable FollowUserViewModel ViewModel) {
    // Points observer slot 0 at the new model so its change notifications reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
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
            return onChangeViewModel((FollowUserViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(FollowUserViewModel ViewModel, int fieldId) {
    // Only field 0 is handled. Any specific property id returns false and triggers no rebind, so
    // the model has to report whole-object changes for the views to refresh.
    switch (fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so changes arriving mid-pass set new bits for the next
      // pass.
      mDirtyFlags = 0;
    }
    com.zomato.restaurantkit.newRestaurant.viewmodel.FollowUserViewModel ViewModel = mViewModel;
    ClickHandler reviewSnippetViewModelGetFullPostClickListener = null;
    UserSnippetData reviewSnippetViewModelGetUserSnippet = null;
    ClickHandler reviewSnippetViewModelGetTextClickListener = null;
    Review reviewSnippetViewModelGetData = null;
    // data binding
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model all four values stay null, and the null model itself is still passed to
      // the snippets below.
      if (ViewModel != null) {
        // read viewModel.unfollowClickListener
        reviewSnippetViewModelGetFullPostClickListener = ViewModel.getUnfollowClickListener();
        // read viewModel.userSnippet
        reviewSnippetViewModelGetUserSnippet = ViewModel.getUserSnippet();
        // read viewModel.followClickListener
        reviewSnippetViewModelGetTextClickListener = ViewModel.getFollowClickListener();
        // read viewModel.restaurantModel
        reviewSnippetViewModelGetData = ViewModel.getRestaurantModel();
      }
    }
    // data binding
    if ((dirtyFlags & 0x3L) != 0) {
      this.userSnippet.setUserSnippetData(reviewSnippetViewModelGetUserSnippet);
      // The model itself is passed as the follow-button interface, and below as the image click
      // listener and the extra review-binding argument, so it must implement those types.
      this.userSnippet.setFollowButtonClickInterface(ViewModel);
      this.reviewSnippet.setReviewTextClickListener(reviewSnippetViewModelGetTextClickListener);
      this.reviewSnippet.setOnReviewImageClickListeners(ViewModel);
      // The full-post click receives the handler returned by getUnfollowClickListener().
      this.reviewSnippet.setOnFullPostClick(reviewSnippetViewModelGetFullPostClickListener);
      com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindReviewData(this.reviewSnippet, reviewSnippetViewModelGetData, ViewModel);
    }
    // data binding
    if ((dirtyFlags & 0x2L) != 0) {
      // The listener never changes, so it is attached only when the full-rebind bit is set,
      // normally on the first pass.
      this.userSnippet.setOnClickListener(this.clickCallback);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.zomato.restaurantkit.newRestaurant.viewmodel.FollowUserViewModel ViewModel = mViewModel;
    // viewModel != null
    boolean ViewModelJavaLangObjectNull = false;
    // Reading the field into a local first means the null check and the call use the same object;
    // with no model the tap does nothing. sourceId is not consulted because only one callback
    // exists.
    ViewModelJavaLangObjectNull = (ViewModel) != (null);
    if (ViewModelJavaLangObjectNull) {
      ViewModel.updateFollowState();
    }
  }
  @NonNull
  public static UserReviewSnippetBinding inflate(@NonNull View root) {
    return inflate(root, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static UserReviewSnippetBinding inflate(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's tag is accepted; any other root throws
    // RuntimeException.
    if ("layout/user_review_snippet_0".equals(root.getTag())) {
      return new UserReviewSnippetBinding(bindingComponent, root);
    }
    throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
  }
}
