/*
 * Binds a restaurant snippet card to a RestaurantSnippetViewModel. Its boolean flags become
 * show/hide states, its texts fill two text views, a CCP-outlet flag picks the header padding, and
 * the whole model is handed to the recycler view. Replacing the model or a whole-object
 * notification (field id 0) sets bit 0x1 and re-applies every model-driven view in one pass; bit
 * 0x2 from invalidateAll also attaches two fixed click callbacks. Those callbacks read mViewModel
 * only at click time and forward to onDailyMenuClick or onTextMenuClick, so they need no rebinding
 * when the model changes.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.listing.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.RecyclerView.ZTouchInterceptRecyclerView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ProfileCardBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final LinearLayout rootContainer;
  @NonNull
  private final LinearLayout container;
  @NonNull
  private final NitroZSeparator separatorTop;
  @NonNull
  private final NitroZSeparator separatorBottom;
  @NonNull
  private final LinearLayout sectionOne;
  @NonNull
  private final LinearLayout actionContainer;
  @NonNull
  private final LinearLayout headerLayout;
  @NonNull
  private final NitroTextView titleText;
  @NonNull
  private final LinearLayout subtitleContainer;
  @NonNull
  private final NitroTextView subtitleText;
  @NonNull
  private final NitroZSeparator separatorMiddle;
  @NonNull
  private final LinearLayout footerContainer;
  @NonNull
  private final LinearLayout footerButton;
  @NonNull
  public final ZTouchInterceptRecyclerView recyclerView;
  // variables
  @Nullable
  private RestaurantSnippetViewModel mViewModel;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback1;
  // runtime flags
  private long mDirtyFlags = -1L;
  
  public ProfileCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable local field: the view model at id 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    // Index 0 is the root view; the public rootContainer field is the view at index 2, not the
    // root.
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.separatorTop = (NitroZSeparator) bindings[1];
    this.separatorTop.setTag(null);
    this.separatorBottom = (NitroZSeparator) bindings[10];
    this.separatorBottom.setTag(null);
    this.sectionOne = (LinearLayout) bindings[11];
    this.sectionOne.setTag(null);
    this.actionContainer = (LinearLayout) bindings[12];
    this.actionContainer.setTag(null);
    this.headerLayout = (LinearLayout) bindings[13];
    this.headerLayout.setTag(null);
    this.titleText = (NitroTextView) bindings[3];
    this.titleText.setTag(null);
    this.subtitleContainer = (LinearLayout) bindings[4];
    this.subtitleContainer.setTag(null);
    this.subtitleText = (NitroTextView) bindings[5];
    this.subtitleText.setTag(null);
    this.separatorMiddle = (NitroZSeparator) bindings[7];
    this.separatorMiddle.setTag(null);
    this.footerContainer = (LinearLayout) bindings[8];
    this.footerContainer.setTag(null);
    this.footerButton = (LinearLayout) bindings[9];
    this.footerButton.setTag(null);
    this.rootContainer = (LinearLayout) bindings[2];
    this.rootContainer.setTag(null);
    this.recyclerView = (ZTouchInterceptRecyclerView) bindings[6];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
    // This callback and mCallback2 carry the source ids 1 and 2 that _internalCallbackOnClick
    // switches on; each is created once and reused in every pass.
    mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit. It passes the 0x3 mask, refreshing every model-driven view,
        // and it also passes the 0x2 check that attaches the click callbacks.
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
      // Variable id 823 is the view model; any other id returns false and changes nothing.
      if (823 == variableId) {
        setViewModel((RestaurantSnippetViewModel) variable);
      }
      else {
        variableSet = false;
      }
    
    return variableSet;
  }
  
  public void setViewModel(@Nullable RestaurantSnippetViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(823);
    super.requestRebind();
  }
    
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((RestaurantSnippetViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(RestaurantSnippetViewModel ViewModel, int fieldId) {
    // Only whole-object changes trigger a rebind. A single-property notification returns false,
    // and the views keep their values until the model is set again or invalidateAll runs.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change during the pass schedules another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RestaurantSnippetViewModel viewModel = mViewModel;
    String viewModelQuotedReview = null;
    // Starts as VISIBLE (0) and is switched to GONE (8) below only for non-chain restaurants.
    int viewModelIsChainTypeVisibility = 0;
    String viewModelSlotsInfoText;
    View.OnClickListener viewModelSnippetClickListener;
    float viewModelIsCcpOutletPadding;
    int viewModelHasTableSlotsVisibility;
    int viewModelHasDailyMenuVisibility;
    int viewModelOffersVisibleVisibility;
    int viewModelHasReviewTextVisibility;
    int viewModelHasTextMenuVisibility;

    // Every value is read in one go whenever the model bit or the full-refresh bit is set; there
    // is no per-property mask here.
    if ((dirtyFlags & 0x3L) != 0) {
        boolean viewModelHasDailyMenu;
        boolean offersVisible;
        boolean viewModelHasReviewText;
        boolean viewModelHasTextMenu;
        boolean viewModelHasTableSlots;
        boolean viewModelIsChainType;
        boolean viewModelIsCcpOutlet;
        // A null model gives null texts, a null listener and false flags, so every flag-driven
        // view and the chain header end up GONE.
        if (viewModel != null) {
            viewModelSlotsInfoText = viewModel.getSlotsInfoText();
            viewModelHasDailyMenu = viewModel.hasDailyMenu();
            offersVisible = viewModel.isOffersVisible();
            viewModelHasReviewText = viewModel.hasReviewText();
            viewModelHasTextMenu = viewModel.hasTextMenu();
            viewModelHasTableSlots = viewModel.hasTableSlots();
            viewModelIsChainType = viewModel.isChainType();
            viewModelQuotedReview = viewModel.getQuotedReview();
            viewModelSnippetClickListener = viewModel.getSnippetClickListener();
            viewModelIsCcpOutlet = viewModel.isCcpOutlet();
        } else {
            viewModelSlotsInfoText = null;
            viewModelQuotedReview = null;
            viewModelSnippetClickListener = null;
            viewModelHasDailyMenu = false;
            offersVisible = false;
            viewModelHasReviewText = false;
            viewModelHasTextMenu = false;
            viewModelHasTableSlots = false;
            viewModelIsChainType = false;
            viewModelIsCcpOutlet = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModelHasDailyMenu) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(offersVisible) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModelHasReviewText) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModelHasTextMenu) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModelHasTableSlots) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModelIsChainType) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModelIsCcpOutlet) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Each flag maps true to 0 (VISIBLE) and false to 8 (GONE). For example, hasReviewText
        // false hides titleText even when getQuotedReview returned text.
        viewModelHasDailyMenuVisibility = ((viewModelHasDailyMenu) ? (0) : (8));
        viewModelOffersVisibleVisibility = ((offersVisible) ? (0) : (8));
        viewModelHasReviewTextVisibility = ((viewModelHasReviewText) ? (0) : (8));
        viewModelHasTextMenuVisibility = ((viewModelHasTextMenu) ? (0) : (8));
        viewModelHasTableSlotsVisibility = ((viewModelHasTableSlots) ? (0) : (8));
        if (!viewModelIsChainType) {
            viewModelIsChainTypeVisibility = 8;
        }
        // CCP outlets get the nitro_side_padding dimension and others get
        // nitro_vertical_padding_8, both read from resources as pixel floats.
        viewModelIsCcpOutletPadding = ((viewModelIsCcpOutlet) ? (headerLayout.getResources().getDimension(R.dimen.nitro_side_padding)) : (headerLayout.getResources().getDimension(R.dimen.nitro_vertical_padding_8)));
    } else {
        viewModelSlotsInfoText = null;
        viewModelSnippetClickListener = null;
        // These defaults are never applied, because every setter below that uses them sits behind
        // the same 0x3 test.
        viewModelIsCcpOutletPadding = 0.0F;
        viewModelHasTableSlotsVisibility = 0;
        viewModelHasDailyMenuVisibility = 0;
        viewModelOffersVisibleVisibility = 0;
        viewModelHasReviewTextVisibility = 0;
        viewModelHasTextMenuVisibility = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.separatorTop.setVisibility(viewModelOffersVisibleVisibility);
        // The text-menu flag drives both the bottom separator and sectionOne, and the daily-menu
        // flag drives the middle separator and the footer, so each pair shows or hides together.
        this.separatorBottom.setVisibility(viewModelHasTextMenuVisibility);
        this.sectionOne.setVisibility(viewModelHasTextMenuVisibility);
        ViewBindingAdapters.bindPadding(this.headerLayout, viewModelIsCcpOutletPadding);
        this.headerLayout.setVisibility(viewModelIsChainTypeVisibility);
        TextViewBindingAdapter.setText(this.titleText, viewModelQuotedReview);
        this.titleText.setVisibility(viewModelHasReviewTextVisibility);
        this.subtitleContainer.setVisibility(viewModelHasTableSlotsVisibility);
        TextViewBindingAdapter.setText(this.subtitleText, viewModelSlotsInfoText);
        this.separatorMiddle.setVisibility(viewModelHasDailyMenuVisibility);
        this.footerContainer.setVisibility(viewModelHasDailyMenuVisibility);
        // A null listener, such as the one from a null model, removes any earlier click handler
        // from the card.
        this.rootContainer.setOnClickListener(viewModelSnippetClickListener);
        // The recycler view gets the whole model rather than a derived list, so it is refreshed on
        // every 0x3 pass.
        ViewBindingAdapters.bindRecyclerView(this.recyclerView, viewModel);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The fixed callbacks are attached only on a full refresh, because they look up the
        // current model at click time.
        this.actionContainer.setOnClickListener(mCallback2);
        this.footerButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source id 1 comes from footerButton and id 2 from actionContainer.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // The field is read once into a local, so the null check and the call use the same
        // reference; with no model set, the click does nothing.
        RestaurantSnippetViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onDailyMenuClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        RestaurantSnippetViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTextMenuClick();
        }
        break;
      }
    }
  }
}
