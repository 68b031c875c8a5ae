/*
 * Keeps the views of a restaurant suggestion card in step with a RestaurantInfoViewModel.
 * setViewModel, or a property change reported by the model, sets bits in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and writes only the model values
 * whose bits are set. A tap on the root layout goes through mCallback to _internalCallbackOnClick,
 * which calls the current model's onClick. Instances come from inflate or bind, and bind accepts
 * only a view whose tag names this card's layout.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.RestaurantInfoViewModel;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurant.Rating;

public class StatusCardResSuggestionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final NitroTextView titleText;
  @NonNull
  public final AppCompatImageView statusIcon;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ZRatingView ratingView;
  @NonNull
  public final NitroTextView subtitleText;
  @NonNull
  public final NitroTextView footerText;
  // variables
  @Nullable
  private RestaurantInfoViewModel mViewModel;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback;

  // runtime flag
  private long mDirtyFlags = -1;

  public StatusCardResSuggestionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // mapBindings returns the six tagged views in an array of length 6. The casts below rely on
    // slot 0 being the ConstraintLayout root, slot 1 the icon, slot 2 the rating view and slots 3
    // to 5 the texts.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.titleText = (NitroTextView) bindings[5];
    this.titleText.setTag(null);
    this.statusIcon = (AppCompatImageView) bindings[1];
    this.statusIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ratingView = (ZRatingView) bindings[2];
    this.ratingView.setTag(null);
    this.subtitleText = (NitroTextView) bindings[4];
    this.subtitleText.setTag(null);
    this.footerText = (NitroTextView) bindings[3];
    this.footerText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Marks everything dirty so that the first executeBindings pass fills every view and attaches
    // the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x200 is flag 9, and every mask in executeBindings includes it, so this single bit makes
        // each branch run. It is also the only bit that applies the corner clip and the click
        // listener. Assigning instead of OR-ing is enough because flag 9 already covers all other
        // bits.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including flag 9 after invalidateAll, means executeBindings still has work
        // to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 823 is the id this binding accepts for viewModel. Any other id leaves the binding
      // untouched and returns false.
      if (823 == variableId) {
        setViewModel((RestaurantInfoViewModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  public void setViewModel(@Nullable RestaurantInfoViewModel ViewModel) {
    // Replaces the observable in local slot 0, so later property changes of the new model arrive
    // through onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 0 is part of every model-reading mask, so replacing the model rereads all eight
        // properties.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(823);
    super.requestRebind();
  }
  @Nullable
  public RestaurantInfoViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is ever registered, so any other slot is ignored and returns false.
        return onChangeViewModel((RestaurantInfoViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(RestaurantInfoViewModel ViewModel, int fieldId) {
    // Field id 0 means the whole model changed and is handled like a new model: flag 0 makes every
    // property reread.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 319) {
      // Each further recognised field id sets one bit. For example, 319 sets 0x2 (imageWidth), and
      // that bit later reruns only the width branch.
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 322) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 306) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 507) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 500) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 766) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 708) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 165) {
      synchronized(this) {
              mDirtyFlags |= 0x100L;
      }
      return true;
    }
    // An unrecognised field id returns false and leaves mDirtyFlags unchanged, so no rebind work
    // is queued.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a bit set by a change that arrives
      // during this pass survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults remain when the model is null. The texts and rating are then cleared, and
    // width, height and rating visibility become 0, which as a visibility is View.VISIBLE.
    String strViewModelLocality = null;
    String strViewModelThumbImage = null;
    Rating viewModelUserRating = null;
    int viewModelImageWidth = 0;
    String strViewModelName = null;
    int ratingVisibilityViewModel = 0;
    int imageHeightViewModel = 0;
    String strViewModelCuisines = null;
    RestaurantInfoViewModel viewModel = mViewModel;

    // 0x3ff covers flags 0 to 9, so all reads are skipped when no bit is set.
    if ((dirtyFlags & 0x3ffL) != 0) {
    // Each mask combines flag 9, flag 0 and one property bit; here 0x281 = 0x200 | 0x80 | 0x1.
    // Example: if only field 507 (0x10) is dirty, 0x10 & 0x211 is nonzero and every other mask
    // gives 0, so only ratingVisibility is read and applied.
    if ((dirtyFlags & 0x281L) != 0) {

        if (viewModel != null) {
          // read viewModel.locality
          strViewModelLocality = viewModel.getLocality();
        }
    }
    if ((dirtyFlags & 0x209L) != 0) {

        if (viewModel != null) {
          // read viewModel.thumbImage
          strViewModelThumbImage = viewModel.getThumbImage();
        }
    }
    if ((dirtyFlags & 0x221L) != 0) {

        if (viewModel != null) {
          // read viewModel.userRating
          viewModelUserRating = viewModel.getUserRating();
        }
    }
    if ((dirtyFlags & 0x203L) != 0) {

        if (viewModel != null) {
          // read viewModel.imageWidth
          viewModelImageWidth = viewModel.getImageWidth();
        }
    }
    if ((dirtyFlags & 0x241L) != 0) {

        if (viewModel != null) {
          // read viewModel.name
          strViewModelName = viewModel.getName();
        }
    }
    if ((dirtyFlags & 0x211L) != 0) {

        if (viewModel != null) {
          // read viewModel.ratingVisibility
          ratingVisibilityViewModel = viewModel.getRatingVisibility();
        }
    }
    if ((dirtyFlags & 0x301L) != 0) {

        if (viewModel != null) {
          // read viewModel.cuisines
          strViewModelCuisines = viewModel.getCuisines();
        }
    }
    if ((dirtyFlags & 0x205L) != 0) {

        if (viewModel != null) {
          // read viewModel.imageHeight
          imageHeightViewModel = viewModel.getImageHeight();
        }
    }
    }
    // batch finished
    if ((dirtyFlags & 0x301L) != 0) {

      // Each write uses the same mask as its read, so a view is touched only when its value was
      // just read. titleText receives the cuisines.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, strViewModelCuisines);
    }
    if ((dirtyFlags & 0x203L) != 0) {

      // Width and height have separate bits (flags 1 and 2), so changing one does not reapply the
      // other.
      ViewBindingAdapters.bindLayoutWidth(this.statusIcon, viewModelImageWidth);
    }
    if ((dirtyFlags & 0x205L) != 0) {

      ViewBindingAdapters.bindLayoutHeight(this.statusIcon, imageHeightViewModel);
    }
    if ((dirtyFlags & 0x200L) != 0) {

      // The corner radius and the click listener depend on no model value and run only under flag
      // 9, that is, after invalidateAll.
      ViewBindingAdapters.bindRoundRectClip(this.statusIcon, this.statusIcon.getResources().getDimension(R.dimen.corner_radius_small));
      this.rootLayout.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x209L) != 0) {

      // Only the thumb image string varies with the model; the second string is always null and
      // the float always 0f.
      ViewBindingAdapters.bindImageDimensions(this.statusIcon, strViewModelThumbImage, (String) null, 0f);
    }
    if ((dirtyFlags & 0x211L) != 0) {

      // The int is passed straight to setVisibility, so the model must supply a View visibility
      // constant.
      this.ratingView.setVisibility(ratingVisibilityViewModel);
    }
    if ((dirtyFlags & 0x221L) != 0) {

      this.ratingView.setRating(viewModelUserRating);
    }
    if ((dirtyFlags & 0x281L) != 0) {

      // subtitleText receives the locality and footerText the name.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, strViewModelLocality);
    }
    if ((dirtyFlags & 0x241L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, strViewModelName);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    RestaurantInfoViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // mViewModel is read at tap time, so a tap after setViewModel(null) does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onClick();
    }
  }
  @NonNull
  public static StatusCardResSuggestionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static StatusCardResSuggestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return bind(inflater.inflate(R.layout.item_status_card_res_suggestion, null, false), bindingComponent);
  }
  @NonNull
  public static StatusCardResSuggestionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root whose tag equals this exact string is accepted. A null or different tag throws
    // RuntimeException before any view is cast.
    if (!"layout/item_status_card_res_suggestion_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new StatusCardResSuggestionBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.imageWidth
      flag 2 (0x4L): viewModel.imageHeight
      flag 3 (0x8L): viewModel.thumbImage
      flag 4 (0x10L): viewModel.ratingVisibility
      flag 5 (0x20L): viewModel.userRating
      flag 6 (0x40L): viewModel.name
      flag 7 (0x80L): viewModel.locality
      flag 8 (0x100L): viewModel.cuisines
      flag 9 (0x200L): null
    flag mapping end*/
}
