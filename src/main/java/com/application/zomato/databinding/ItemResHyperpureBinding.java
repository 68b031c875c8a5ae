/*
 * Binds a HyperPureViewModel2 item to an image, a title and a clickable root layout, and rebinds
 * only the parts whose dirty bits are set. setItem and property notifications from the item OR
 * bits into dirtyFlags and request a rebind. executeBindings later copies and clears those bits
 * under the object lock, calls only the getters it needs and pushes the values into the views. Bit
 * 0x8 is the full-rebind bit set at construction, and it is the only case that attaches the click
 * listener. Clicks on the root go through _internalCallbackOnClick to the current item.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResHyperpureBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no bound values, so they take slots 3 and 4, after the root and the
    // bound views at 0 to 2.
    sViewsWithIds.put(R.id.knowMore, 3);
    sViewsWithIds.put(R.id.forwardIcon, 4);
  }

  // views
  @NonNull
  public final IconFont forwardIcon;
  @NonNull
  public final AppCompatImageView imageView;
  @NonNull
  public final ZTextButton knowMoreButton;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final NitroTextView titleText;
  // variables
  @Nullable
  private com.application.zomato.newRestaurant.viewmodel.HyperPureViewModel2 item;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  /**
   * Starts at -1 until the constructor's invalidateAll replaces it with 0x8. Bit 0x1 means the
   * item was replaced or changed as a whole, 0x2 its image URL, 0x4 its text and 0x8 a full
   * rebind.
   */
  private long dirtyFlags = -1;

  public ItemResHyperpureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 gives the base class one observable slot, which the item uses as local field id 0.
    super(bindingComponent, root, 1);
    // mapBindings walks the layout into a 5-element array indexed by slot, and the lookup tags on
    // bound views are then cleared.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.forwardIcon = (IconFont) bindings[4];
    this.imageView = (AppCompatImageView) bindings[1];
    this.imageView.setTag(null);
    this.knowMoreButton = (ZTextButton) bindings[3];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (NitroTextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Forces the first executeBindings to apply every binding, including the one-time listener
    // attachment.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, because 0x8 alone is enough: every mask in executeBindings
      // includes it.
      dirtyFlags = 0x8L;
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
    // Only this variable id is recognised; any other id leaves the binding unchanged and returns
    // false.
    if (823 == variableId) {
      setItem((com.application.zomato.newRestaurant.viewmodel.HyperPureViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.application.zomato.newRestaurant.viewmodel.HyperPureViewModel2 Item) {
    // Moves observation to the new item in slot 0, so the previous item's property changes stop
    // marking this binding dirty.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      // Bit 0x1 is in both view masks, so a new item refreshes the image and the title.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(823);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChange((com.application.zomato.newRestaurant.viewmodel.HyperPureViewModel2) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id from the item to its dirty bit and returns true, so the base class
   * schedules a rebind. Field id 0 means every property changed and sets 0x1. Ids not listed
   * return false and cause no work.
   */
  private boolean onItemChange(com.application.zomato.newRestaurant.viewmodel.HyperPureViewModel2 item, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 299: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 708: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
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
      // Copy and reset under the lock, so changes arriving while the views update set fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.application.zomato.newRestaurant.viewmodel.HyperPureViewModel2 item = this.item;
    java.lang.String textItem = null;
    java.lang.String itemImageUrl = null;
    // With a null item the getters are skipped, so textItem and itemImageUrl stay null and both
    // views receive null.
    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd is bits 0x1, 0x4 and 0x8. For example, a text-only change (0x4) reads the text but
      // skips the image URL, because 0x4 is not in 0xb.
      if (((dirtyFlags & 0xdL) != 0)) {

        if (item != null) {
          // read item.text
          textItem = item.getText();
        }
      }
      if (((dirtyFlags & 0xbL) != 0)) {

        if (item != null) {
          // read item.imageUrl
          itemImageUrl = item.getImageUrl();
        }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      ImageBindingAdapter.bindImage(this.imageView, itemImageUrl);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Attached only on a full rebind; the callback reads this.item at click time, so a new item
      // needs no new listener.
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textItem);
    }
  }
  // callback functions
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // item
    com.application.zomato.newRestaurant.viewmodel.HyperPureViewModel2 item = this.item;
    // item != null
    boolean itemJavaLangObjectNull = false;



    // A click with no item set is ignored.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {




      item.onHyperPureClick();
    }
  }
  @NonNull
  public static ItemResHyperpureBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemResHyperpureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this layout tag; any other tag, including null, throws instead of
    // binding a mismatched layout.
    if ("layout/item_res_hyperpure_0".equals(view.getTag())) {
      return new ItemResHyperpureBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }

}
