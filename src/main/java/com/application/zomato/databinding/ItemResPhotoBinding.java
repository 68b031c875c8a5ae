/*
 * Binds a TileViewModel to a square, rounded photo tile with a badge divider and badge text, and
 * updates only the views whose dirty bits are set. setItem and property changes on the item set
 * bits in dirtyFlags. executeBindings copies and clears those bits, reads the needed getters and
 * applies width, placeholder, visibility and text. Bit 0x20 is the full-rebind bit set at
 * construction, and only that bit attaches the click listener and the corner clipping. Clicks go
 * through _internalCallbackOnClick to item.onClick.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResPhotoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Every mapped view is bound by an expression, so no id table is passed to mapBindings.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final View divider;
  @NonNull
  private final RoundedImageView photoView;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final NitroTextView titleText;
  // variables
  @Nullable
  private com.application.zomato.newRestaurant.viewmodel.TileViewModel item;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  /**
   * Bit 0x1 means the item was replaced or changed as a whole, 0x2 width, 0x4 text, 0x8 badge
   * visibility, 0x10 badge text and 0x20 a full rebind.
   */
  private long dirtyFlags = -1;

  public ItemResPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Slot 0 is the root, 1 the photo, 2 the divider and 3 the title; the count of 4 must cover
    // these indices.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.photoView = (RoundedImageView) bindings[1];
    this.photoView.setTag(null);
    this.divider = (View) bindings[2];
    this.divider.setTag(null);
    this.titleText = (NitroTextView) bindings[3];
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask tested in executeBindings includes 0x20, so this value alone refreshes all
      // views.
      dirtyFlags = 0x20L;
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
    // Only this variable id is accepted; any other id returns false without touching the binding.
    if (156 == variableId) {
      setItem((com.application.zomato.newRestaurant.viewmodel.TileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.application.zomato.newRestaurant.viewmodel.TileViewModel Item) {
    // Registers the new item in observable slot 0, so its property changes reach onFieldChange.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      // 0x1 is in every view mask, so a new item refreshes size, placeholder, badge visibility and
      // badge text.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChange((com.application.zomato.newRestaurant.viewmodel.TileViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Each listed property id sets one dirty bit and returns true, which makes the base class
   * request a rebind. Ids not listed return false.
   */
  private boolean onItemChange(com.application.zomato.newRestaurant.viewmodel.TileViewModel item, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 326: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 757: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 531: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 530: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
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
      dirtyFlags = this.dirtyFlags;
      // Clearing under the lock means a change raised during the view updates sets new bits for
      // another pass rather than being dropped.
      this.dirtyFlags = 0;
    }
    com.application.zomato.newRestaurant.viewmodel.TileViewModel item = this.item;
    int itemWidth = 0;
    int itemBadgeVisibility = 0;
    java.lang.String itemText = null;
    java.lang.String itemBadgeText = null;

    // When the item is null the getters are skipped: width stays 0, visibility stays 0
    // (View.VISIBLE) and both strings stay null.
    if ((dirtyFlags & 0x3fL) != 0) {


        if (((dirtyFlags & 0x25L) != 0)) {

                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
        }
        if (((dirtyFlags & 0x29L) != 0)) {

                if (item != null) {
                    // read item.badgeVisibility
                    itemBadgeVisibility = item.getBadgeVisibility();
                }
        }
        if (((dirtyFlags & 0x31L) != 0)) {

                if (item != null) {
                    // read item.badgeText
                    itemBadgeText = item.getBadgeText();
                }
        }
        // 0x23 is bits 0x1, 0x2 and 0x20. A width-only change (0x2) reads only the width, since
        // 0x2 appears in no other mask.
        if (((dirtyFlags & 0x23L) != 0)) {

                if (item != null) {
                    // read item.width
                    itemWidth = item.getWidth();
                }
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {

        this.rootLayout.setOnClickListener(clickListener);
        // The corner radius comes from a dimension resource and is applied once, in the same
        // full-rebind step as the click listener.
        ViewBindingAdapters.bindRoundRectClip(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.corner_radius_small));
    }
    if ((dirtyFlags & 0x23L) != 0) {

        // The same value sets width and height, so the tile stays square; a null item gives both
        // 0.
        ViewBindingAdapters.bindLayoutWidth(this.rootLayout, itemWidth);
        ViewBindingAdapters.bindLayoutHeight(this.rootLayout, itemWidth);
    }
    if ((dirtyFlags & 0x25L) != 0) {

        // The item text goes to a placeholder adapter for the photo, while titleText shows the
        // badge text.
        ViewBindingAdapters.bindImagePlaceholder(this.photoView, itemText);
    }
    if ((dirtyFlags & 0x29L) != 0) {

        // One visibility value drives both the divider and the badge title, so they appear and
        // hide together.
        this.divider.setVisibility(itemBadgeVisibility);
        this.titleText.setVisibility(itemBadgeVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemBadgeText);
    }
  }
  // callback functions
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // item
    com.application.zomato.newRestaurant.viewmodel.TileViewModel item = this.item;
    // item != null
    boolean itemJavaLangObjectNull = false;



    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {




      // Clicks made while no item is set do nothing.
      item.onClick();
    }
  }

}
