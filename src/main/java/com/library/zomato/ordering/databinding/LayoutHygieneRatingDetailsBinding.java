/*
 * Shows one HygieneRatingDetailsVm as a left image, a title, a subtitle and a right image, filled
 * from the view model's getters through ImageBindingAdapter.setImageUrl and
 * TextViewBindingAdapter.setText. Calling setData sets bit 0x1 in mDirtyFlags and asks for a
 * rebind, and so does a field-id-0 notice from the data observed in slot 0. executeBindings then
 * reads all four values and pushes them together. Instances come from the static inflate and bind
 * methods, which check the root view's tag.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.hygiene.viewmodel.HygieneRatingDetailsVm;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class LayoutHygieneRatingDetailsBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // ratingDetailsLl has no bound value, so it is located by its id and stored at index 5 of the
    // mapped array.
    sViewsWithIds.put(R.id.rating_details_ll, 5);
  }
  @NonNull
  private final LinearLayout detailsContainer;
  @NonNull
  private final ZImageView leftImage;
  @NonNull
  private final NitroTextView title;
  @NonNull
  private final NitroTextView subtitle;
  @NonNull
  private final ZImageView rightImage;
  @NonNull
public final LinearLayout ratingDetailsLl;
  // variables
  @Nullable
  private HygieneRatingDetailsVm mData;
  /**
   * 0x1 marks the data as changed and 0x2 a full rebind; the constructor's invalidateAll call
   * replaces the -1 start value.
   */
  private long mDirtyFlags = -1L;

  public LayoutHygieneRatingDetailsBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // One observer slot, slot 0, used for the data.
    super(bindingComponent, root, 1);
    // Six entries: indexes 0 to 4 are the tagged views and index 5 is the id-mapped view from
    // sViewsWithIds.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.detailsContainer = (LinearLayout) bindings[0];
    this.detailsContainer.setTag(null);
    this.leftImage = (ZImageView) bindings[1];
    this.leftImage.setTag(null);
    this.title = (NitroTextView) bindings[2];
    this.title.setTag(null);
    this.subtitle = (NitroTextView) bindings[3];
    this.subtitle.setTag(null);
    this.rightImage = (ZImageView) bindings[4];
    this.rightImage.setTag(null);
    // Unlike the five views above, this one's tag is not cleared.
    this.ratingDetailsLl = (LinearLayout) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Either bit satisfies the 0x3 mask in executeBindings, so the first pass fills every
        // view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 156 is the only accepted variable id; any other id stores nothing and returns false.
    if (156 == variableId) {
      setData((com.library.zomato.ordering.hygiene.viewmodel.HygieneRatingDetailsVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable HygieneRatingDetailsVm data) {
    // Moves observer slot 0 to the new data, so notices from the old object are no longer seen.
    updateRegistration(0, data);
    this.mData = data;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }
  @Nullable
  public HygieneRatingDetailsVm getData() {
    return mData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((HygieneRatingDetailsVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(HygieneRatingDetailsVm Data, int fieldId) {
    // Only field id 0 sets the dirty bit; a notice for any other field id returns false and is
    // ignored here.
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
      // Snapshots and clears the flags under the lock, so changes made during this pass are kept
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataTitle = null;
    java.lang.String dataRightImageUrl = null;
    java.lang.String dataSubtitle = null;
    java.lang.String dataLeftImageUrl = null;
    HygieneRatingDetailsVm data = mData;

    if ((dirtyFlags & 0x3L) != 0) {


        // With null data all four values stay null, and the views below still receive those nulls
        // in place of what they showed.
        if (data != null) {
            // read data.title
            dataTitle = data.getTitle();
            // read data.rightImageUrl
            dataRightImageUrl = data.getRightImageUrl();
            // read data.subtitle
            dataSubtitle = data.getSubtitle();
            // read data.leftImageUrl
            dataLeftImageUrl = data.getLeftImageUrl();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // There is no per-field mask, so any change or a new data object rewrites all four views.
        ImageBindingAdapter.setImageUrl(this.leftImage, dataLeftImageUrl);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dataSubtitle);
        ImageBindingAdapter.setImageUrl(this.rightImage, dataRightImageUrl);
    }
  }

  @NonNull
  public static LayoutHygieneRatingDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutHygieneRatingDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
    // With a parent given, attachToRoot decides whether the inflated view is added to root.
    return android.databinding.DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.layout_hygiene_rating_details, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutHygieneRatingDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutHygieneRatingDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and then checks the root tag in bind.
    return bind(inflater.inflate(com.application.zomato.R.layout.layout_hygiene_rating_details, null, false), bindingComponent);
  }
  @NonNull
  public static LayoutHygieneRatingDetailsBinding bind(@NonNull final View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutHygieneRatingDetailsBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
    // A root whose tag is not this layout's throws RuntimeException instead of binding the wrong
    // views.
    if (!"layout/layout_hygiene_rating_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutHygieneRatingDetailsBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
