/*
 * Binds a ReviewSummaryViewModel to a vertical container that holds three NitroTextViews. The
 * first text view shows the reviewer name and takes its text view type from getLikes(). The second
 * shows the review text, and hasDate() decides whether it is visible. The third shows the rating,
 * and hasText() decides whether it is visible. isVerified() chooses the container padding.
 * Property changes from the registered model set bits in mDirtyFlags; requestRebind later runs
 * executeBindings, which snapshots and clears those bits and refreshes only the views whose mask
 * they hit. Instances come from inflate, which accepts only a root tagged with this layout's tag.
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
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewSummaryViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class DailyMenuSectionBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final LinearLayout container;
  @NonNull
  private final NitroTextView primaryText;
  @NonNull
  private final NitroTextView secondaryText;
  @NonNull
  private final NitroTextView tertiaryText;
  @Nullable
  private ReviewSummaryViewModel mViewModel;
  /**
   * Bit set of pending work. 0x1 means the model was replaced or all of its properties changed,
   * 0x2 to 0x80 each mean one property changed, and 0x100 means a full rebind. The value -1 lasts
   * only until the constructor's invalidateAll overwrites it.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public DailyMenuSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Walks the layout under root and collects its four tagged views into an array indexed by
    // binding order. Their tags are cleared below because they served only for this lookup.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.primaryText = (NitroTextView) bindings[1];
    this.primaryText.setTag(null);
    this.secondaryText = (NitroTextView) bindings[2];
    this.secondaryText.setTag(null);
    this.tertiaryText = (NitroTextView) bindings[3];
    this.tertiaryText.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; without it the views would keep their layout defaults until a
    // model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x100 instead of or-ing marks every binding stale, because each mask tested in
        // executeBindings includes 0x100.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including bits left by a change whose requestRebind has
        // not run yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 156 maps to the view model. Any other id returns false and leaves the
      // binding unchanged, and an object of another type here throws ClassCastException.
      if (156 == variableId) {
        setViewModel((ReviewSummaryViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable ReviewSummaryViewModel ViewModel) {
    // Points observer slot 0 at the new model, so its property changes come back through
    // onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 is part of every binding mask, so a new model refreshes all views on the next
        // pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

    @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed object; notifications for any other slot return false and
    // schedule nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ReviewSummaryViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ReviewSummaryViewModel ViewModel, int fieldId) {
    // Maps each property id to its own bit so that only the dependent views rebind. For example,
    // field 485 sets 0x20, which only the 0x121 mask (secondaryText visibility) tests. Field 0
    // means all properties and sets 0x1. Unknown ids return false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 67: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 773: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 775: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 483: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case 485: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 170: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case 177: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that lands during this pass sets fresh
    // bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ViewModelGetPriceText = null;
    boolean ViewModelHasDescription = false;
    int ViewModelHasDescriptionViewVISIBLEViewGONE = 0;
    boolean ViewModelIsVerified = false;
    float contAINERIsVerifiedContainerResourcesGetDimensionNitroVerticalPadding8BooleanDimenNitroVerticalPadding0 = 0;
    java.lang.String ViewModelReviewText = null;
    int ViewModelGetTextLines = 0;
    boolean ViewModelIsFollowersVisible = false;
    int ViewModelIsFollowersVisibleViewVISIBLEViewGONE = 0;
    java.lang.String ViewModelGetPrefix = null;
    // With a null model the defaults above stay in place: texts are null, flags are false so both
    // visibilities become GONE, padding is 0 and the text view type is 0.
    com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewSummaryViewModel ViewModel = mViewModel;
    // data binding
    if ((dirtyFlags & 0x1ffL) != 0) {
      // 0x121 = 0x100 | 0x20 | 0x1, so this reruns on a full rebind, a new model or field 485.
      // hasDate() true gives VISIBLE and false gives GONE.
      if ((dirtyFlags & 0x121L) != 0) {
        if (ViewModel != null) {
          // read viewModel.hasDescription
          ViewModelHasDescription = ViewModel.hasDate();
        }
        if((dirtyFlags & 0x121L) != 0) {
          if(ViewModelHasDescription) {
              dirtyFlags |= 0x1000L;
          }
          else {
              dirtyFlags |= 0x800L;
          }
        }


        // read viewModel.hasDescription ? View.VISIBLE : View.GONE
        ViewModelHasDescriptionViewVISIBLEViewGONE = ((ViewModelHasDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // 0x103 adds field 67 (bit 0x2). isVerified() true gives nitro_vertical_padding_8 in pixels
      // from the container's resources; false gives 0.
      if ((dirtyFlags & 0x103L) != 0) {
        if (ViewModel != null) {
          // read viewModel.isVerified
          ViewModelIsVerified = ViewModel.isVerified();
        }
        if((dirtyFlags & 0x103L) != 0) {
          if(ViewModelIsVerified) {
              dirtyFlags |= 0x4000L;
          }
          else {
              dirtyFlags |= 0x2000L;
          }
        }


        // read viewModel.isVerified ? @dimen/nitro_vertical_padding_8 : 0
        contAINERIsVerifiedContainerResourcesGetDimensionNitroVerticalPadding8BooleanDimenNitroVerticalPadding0 = ViewModelIsVerified ? this.container.getResources().getDimension(R.dimen.nitro_vertical_padding_8) : 0;
      }
      // 0x109 covers field 775; the int from getLikes() later becomes primaryText's text view
      // type.
      if ((dirtyFlags & 0x109L) != 0) {
        if (ViewModel != null) {
          // read viewModel.textLines
          ViewModelGetTextLines = ViewModel.getLikes();
        }
      }
      // 0x111 covers field 483 and feeds secondaryText's text.
      if ((dirtyFlags & 0x111L) != 0) {
        if (ViewModel != null) {
          // read viewModel.reviewText
          ViewModelReviewText = ViewModel.getReviewText();
        }
      }
      // 0x181 covers field 177; hasText() decides whether tertiaryText is VISIBLE or GONE.
      if ((dirtyFlags & 0x181L) != 0) {
        if (ViewModel != null) {
          // read viewModel.followersVisible
          ViewModelIsFollowersVisible = ViewModel.hasText();
        }
        if((dirtyFlags & 0x181L) != 0) {
          if(ViewModelIsFollowersVisible) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }


        // read viewModel.followersVisible ? View.VISIBLE : View.GONE
        ViewModelIsFollowersVisibleViewVISIBLEViewGONE = ((ViewModelIsFollowersVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // 0x141 covers field 170; the string from getRating() is what tertiaryText shows.
      if ((dirtyFlags & 0x141L) != 0) {
        if (ViewModel != null) {
          // read viewModel.priceText
          ViewModelGetPriceText = ViewModel.getRating();
        }
      }
      // 0x105 covers field 773; getReviewerName() becomes primaryText's text.
      if ((dirtyFlags & 0x105L) != 0) {
        if (ViewModel != null) {
          // read viewModel.prefix
          ViewModelGetPrefix = ViewModel.getReviewerName();
        }
      }
    }
    // data binding
    if ((dirtyFlags & 0x103L) != 0) {
      // The adapter rounds the float to whole pixels and applies it to all four sides of the
      // container.
      android.databinding.adapters.ViewBindingAdapter.setPadding(this.container, contAINERIsVerifiedContainerResourcesGetDimensionNitroVerticalPadding8BooleanDimenNitroVerticalPadding0);
    }
    // data binding
    if ((dirtyFlags & 0x105L) != 0) {
      TextViewBindingAdapter.setText(this.primaryText, ViewModelGetPrefix);
    }
    // data binding
    if ((dirtyFlags & 0x109L) != 0) {
      this.primaryText.setTextViewType(ViewModelGetTextLines);
    }
    // data binding
    if ((dirtyFlags & 0x111L) != 0) {
      TextViewBindingAdapter.setText(this.secondaryText, ViewModelReviewText);
    }
    // data binding
    if ((dirtyFlags & 0x121L) != 0) {
      this.secondaryText.setVisibility(ViewModelHasDescriptionViewVISIBLEViewGONE);
    }
    // data binding
    if ((dirtyFlags & 0x141L) != 0) {
      TextViewBindingAdapter.setText(this.tertiaryText, ViewModelGetPriceText);
    }
    // data binding
    if ((dirtyFlags & 0x181L) != 0) {
      this.tertiaryText.setVisibility(ViewModelIsFollowersVisibleViewVISIBLEViewGONE);
    }
  }
  @NonNull
  public static DailyMenuSectionBinding inflate(@NonNull View root) {
    // Uses the app-wide default component, which may be null.
    return inflate(root, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DailyMenuSectionBinding inflate(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Only a root whose tag equals this layout's tag is accepted. Any other root, including an
    // untagged one, throws RuntimeException naming the tag that was found.
    if ("layout/item_daily_menu_section_0".equals(root.getTag())) {
      return new DailyMenuSectionBinding(bindingComponent, root);
    }
    throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
  }
}
