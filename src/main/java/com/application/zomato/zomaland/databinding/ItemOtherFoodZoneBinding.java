/*
 * Binds a TicketItemVM onto a six-view row: a clickable FrameLayout container, a LinearLayout, an
 * image, a title, a subtitle and an icon-font price label. setViewModel() registers the model as
 * observed field 0, so both a new model and a change notified by the model set dirty bit 0x1.
 * executeBindings() then copies every getter onto the views. Bit 0x2 is set only by
 * invalidateAll(), which the constructor calls. That bit also triggers the one-time round-rect
 * clip on the image, which costs a resource lookup.
 */
package com.application.zomato.zomaland.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.zomaland.viewmodel.TicketItemVM;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemOtherFoodZoneBinding extends ViewDataBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull public final NitroIconFontTextView iconText;
  @NonNull private final FrameLayout container;
  @NonNull private final LinearLayout row;
  @NonNull private final ImageView icon;
  @NonNull private final NitroTextView title;
  @NonNull private final NitroTextView subtitle;
  @Nullable private TicketItemVM viewModel;
  /**
   * Bit 0x1 means the model changed or notified a change, and bit 0x2 means a full rebind. The
   * constructor's invalidateAll() overwrites the initial -1L with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemOtherFoodZoneBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 1 passed to super reserves one observed-field slot, which setViewModel() fills as slot
    // 0.
    super(bindingComponent, root, 1);
    // Six views are collected. Their indices follow the casts below: container 0, row 1, icon 2,
    // title 3, subtitle 4 and iconText 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.iconText = (NitroIconFontTextView) bindings[5];
    this.iconText.setTag(null);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.row = (LinearLayout) bindings[1];
    this.row.setTag(null);
    this.icon = (ImageView) bindings[2];
    this.icon.setTag(null);
    this.title = (NitroTextView) bindings[3];
    this.title.setTag(null);
    this.subtitle = (NitroTextView) bindings[4];
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (819 == variableId) {
      setViewModel((TicketItemVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TicketItemVM viewModel) {
    // Registering the model in slot 0 moves the listener off any previous model. Afterwards its
    // change notifications reach onFieldChange with localFieldId 0, and a null model simply
    // unregisters.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(819);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot. Any other id returns false and causes no rebind.
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((TicketItemVM) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(TicketItemVM viewModel, int fieldId) {
    // Only fieldId 0 marks the model dirty and returns true. Notifications with any other property
    // id return false and leave the views as they are.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock, so a notification arriving during
    // binding sets new bits and triggers another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    final TicketItemVM viewModel = this.viewModel;
    Integer viewModelF = null;
    String viewModelTitle = null;
    String viewModelIcon = null;
    View.OnClickListener viewModelOnActionClick = null;
    float[] viewModelFSizeArray = null;
    int viewModelIconContainerLayout = 0;
    int viewModelIconDescription = 0;
    String viewModelText = null;
    String[] viewModelFontArray = null;
    int[] viewModelColorArray = null;
    String viewModelSubtitle = null;
    int androidDatabindingViewDataBindingSafeUnboxViewModelFInt0 = 0;

    // Either bit refreshes the model values. A notification alone gives 0x1, and the first bind
    // gives 0x2.
    if ((dirtyFlags & 0x3L) != 0) {

      if (viewModel != null) {
        viewModelIcon = viewModel.getIcon();
        viewModelFSizeArray = viewModel.getCornerRadii();
        viewModelFontArray = viewModel.getArrowIcons();
        viewModelIconDescription = viewModel.getVerticalPadding();
        viewModelTitle = viewModel.getTitle();
        viewModelText = viewModel.getPriceText();
        viewModelSubtitle = viewModel.getSubtitle();
        viewModelF = viewModel.getAccentColor();
        viewModelOnActionClick = viewModel.getClickListener();
        viewModelIconContainerLayout = viewModel.getHorizontalPadding();
        viewModelColorArray = viewModel.getAccentColors();
      }
      // safeUnbox turns a null Integer into 0. A null model or a null accent color therefore sets
      // text color 0 below.
      androidDatabindingViewDataBindingSafeUnboxViewModelFInt0 =
          ViewDataBinding.safeUnbox(viewModelF);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.iconText.setTextColor(androidDatabindingViewDataBindingSafeUnboxViewModelFInt0);
      ViewBindingAdapters.bindIconFontText(this.iconText, viewModelText, viewModelFontArray,
          (int[]) null, viewModelFSizeArray, true);
      // With a null model this passes a null listener, which removes any click handler left from
      // an earlier model.
      this.container.setOnClickListener(viewModelOnActionClick);
      ViewBindingAdapters.bindLayoutWidth(this.row, viewModelIconContainerLayout);
      ViewBindingAdapters.bindLayoutHeight(this.icon, viewModelIconDescription);
      ViewBindingAdapters.bindImageDimensions(this.icon, viewModelIcon, (String) null, 0f);
      TextViewBindingAdapter.setText(this.title, viewModelTitle);
      TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
    }
    // corner radius only needs to be applied once, on the initial full bind
    if ((dirtyFlags & 0x2L) != 0) {

      // getDimension returns the dimension resolved to pixels as a float, which is the radius
      // passed to the clip adapter.
      ViewBindingAdapters.bindRoundRectClip(this.icon, this.icon.getResources().getDimension(R.dimen.corner_radius_small));
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/

  @NonNull public static ItemOtherFoodZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherFoodZoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The tag check ensures the view came from this layout before the constructor casts its
    // children to fixed types.
    if (!"layout/item_other_food_zone_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemOtherFoodZoneBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
