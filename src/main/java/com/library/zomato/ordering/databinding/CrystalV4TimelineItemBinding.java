/*
 * Binds one order-timeline row. The constructor captures the inflated views once, and an
 * OrderStatusDetails then supplies the title, subtitles, status text and button shown in them.
 * setOrderStatus and setOrderSummaryHelper each record their change as a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * updates only the views whose input changed. A tap on the tip button goes through mCallback180 to
 * _internalCallbackOnClick, which reads the current OrderSummaryHelper at tap time. Instances come
 * from the static inflate and bind factories, which require the layout's expected root tag.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.crystal.v4.interactions.OpenDirections;
import com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper;
import com.library.zomato.ordering.crystal.v4.response.CrystalTextButton;
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails;
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.CustomViews.RipplePulse.RippleBackground;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Implements OnClickListener.Listener so the click wrapper held in mCallback180 can call back into
 * _internalCallbackOnClick.
 */
public class CrystalV4TimelineItemBinding extends ViewDataBinding implements OnClickListener.Listener {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps layout view ids to slots in the array that mapBindings returns: slots 7 to 13 are views
    * reached by id, and slots 0 to 6 are the views whose tags the constructor clears.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final Barrier barrier3;
   @NonNull
   public final NitroTextView description;
   @NonNull
   public final View dot;
   @NonNull
   public final FrameLayout dotContainer;
   @NonNull
   public final IconFont dotIcon;
   @NonNull
   public final ZTextButton giveRiderTipButton;
   @NonNull
   public final NitroTextView headerSubtitle;
   /**
    * Holds the pending-change bits. The constructor's invalidateAll replaces the initial -1 with
    * 16, so the first executeBindings does a full bind.
    */
   private long mDirtyFlags = -1L;
   @Nullable
   private OpenDirections mCallback;
   @Nullable
   private MapRestaurantDetails mMapRestaurant;
   @Nullable
   private OrderStatusDetails mOrderStatus;
   @Nullable
   private OrderSummaryHelper mOrderSummaryHelper;
   @NonNull
   public final NitroTextView orderStatusHighlighter;
   @NonNull
   public final RippleBackground rippleLayout;
   @NonNull
   public final NitroZSeparator separator;
   @NonNull
   public final NitroTextView subtitle;
   @NonNull
   public final LinearLayout textContainer;
   @NonNull
   public final ConstraintLayout timelineRoot;
   @NonNull
   public final NitroTextView title;
   /**
    * A single click wrapper, built once in the constructor and attached to giveRiderTipButton only
    * during a full rebind (bit 16).
    */
   @Nullable
   private final View.OnClickListener mCallback180;

   static {
      sViewsWithIds.put(R.id.text_container, 7);
      sViewsWithIds.put(R.id.ripple_layout, 8);
      sViewsWithIds.put(com.library.zomato.ordering.R.id.dot_container, 9);
      sViewsWithIds.put(R.id.dot, 10);
      sViewsWithIds.put(R.id.dot_icon, 11);
      sViewsWithIds.put(R.id.separator, 12);
      sViewsWithIds.put(com.library.zomato.ordering.R.id.barrier3, 13);
   }

   /**
    * Casts each slot of the 14-entry bindings array to its view type; the slot numbers must stay
    * in step with sViewsWithIds and with the layout.
    */
   public CrystalV4TimelineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
      super(bindingComponent, view, 0);
      Object[] bindings = mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds);
      this.barrier3 = (Barrier) bindings[13];
      this.description = (NitroTextView) bindings[5];
      this.description.setTag(null);
      this.dot = (View) bindings[10];
      this.dotContainer = (FrameLayout) bindings[9];
      this.dotIcon = (IconFont) bindings[11];
      this.giveRiderTipButton = (ZTextButton) bindings[6];
      this.giveRiderTipButton.setTag(null);
      this.headerSubtitle = (NitroTextView) bindings[3];
      this.headerSubtitle.setTag(null);
      this.orderStatusHighlighter = (NitroTextView) bindings[1];
      this.orderStatusHighlighter.setTag(null);
      this.rippleLayout = (RippleBackground) bindings[8];
      this.separator = (NitroZSeparator) bindings[12];
      this.subtitle = (NitroTextView) bindings[4];
      this.subtitle.setTag(null);
      this.textContainer = (LinearLayout) bindings[7];
      this.timelineRoot = (ConstraintLayout) bindings[0];
      this.timelineRoot.setTag(null);
      this.title = (NitroTextView) bindings[2];
      this.title.setTag(null);
      this.setRootTag(view);
      // Callback id 1 is the id passed back to _internalCallbackOnClick. The wrapper exists before
      // invalidateAll, so the first full bind has a listener to attach.
      this.mCallback180 = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Marks everything stale by setting only bit 16, which executeBindings treats as rebinding
    * every view and reattaching the click listener. The lock keeps a concurrent executeBindings
    * from clearing the flags mid-write.
    */
   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Dispatches a numeric variable id to its typed setter and returns false for any id not listed.
    * A value of the wrong type makes the cast throw a ClassCastException.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      if (92 == variableId) {
         this.setCallback((OpenDirections) variable);
         handled = true;
      } else if (363 == variableId) {
         this.setMapRestaurant((MapRestaurantDetails) variable);
         handled = true;
      } else if (440 == variableId) {
         this.setOrderStatus((OrderStatusDetails) variable);
         handled = true;
      } else if (441 == variableId) {
         this.setOrderSummaryHelper((OrderSummaryHelper) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Like setMapRestaurant, this only stores the value: it sets no dirty bit and requests no
    * rebind, and executeBindings does not read it.
    */
   public void setCallback(@Nullable OpenDirections callback) {
      this.mCallback = callback;
   }

   @Nullable
   public OpenDirections getCallback() {
      return this.mCallback;
   }

   public void setMapRestaurant(@Nullable MapRestaurantDetails mapRestaurant) {
      this.mMapRestaurant = mapRestaurant;
   }

   @Nullable
   public MapRestaurantDetails getMapRestaurant() {
      return this.mMapRestaurant;
   }

   /**
    * Sets bit 4 and requests a rebind. Because executeBindings tests bits 4 and 16 together (mask
    * 20), this refreshes every text and visibility driven by the order status.
    */
   public void setOrderStatus(@Nullable OrderStatusDetails orderStatus) {
      this.mOrderStatus = orderStatus;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(440);
      super.requestRebind();
   }

   @Nullable
   public OrderStatusDetails getOrderStatus() {
      return this.mOrderStatus;
   }

   /**
    * Sets bit 8, but no view reads the helper during binding, so the rebind this triggers changes
    * nothing on screen. The new helper takes effect on the next button tap, which reads the field
    * directly.
    */
   public void setOrderSummaryHelper(@Nullable OrderSummaryHelper orderSummaryHelper) {
      this.mOrderSummaryHelper = orderSummaryHelper;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(441);
      super.requestRebind();
   }

   @Nullable
   public OrderSummaryHelper getOrderSummaryHelper() {
      return this.mOrderSummaryHelper;
   }

   // Dirty bits: 4 = orderStatus, 8 = orderSummaryHelper, 16 = full rebind.
   @Override
   protected void executeBindings() {
      // Copies and zeroes the flags under the lock. Setter calls that arrive during the bind then
      // stay pending for the next pass instead of being lost.
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      OrderStatusDetails orderStatus = this.mOrderStatus;
      OrderSummaryHelper orderSummaryHelper = this.mOrderSummaryHelper;
      // Non-zero when the order status changed (bit 4) or a full rebind is pending (bit 16); every
      // view update below depends on this mask.
      long orderStatusDirty = dirtyFlags & 20L;
      String subtitleText;
      int descriptionVisibility;
      int subtitleVisibility;
      String buttonTitle;
      String titleText;
      String subtitle2Text;
      boolean buttonMissing;
      String orderStatusText;
      int orderStatusTextVisibility;
      if (orderStatusDirty != 0L) {
         CrystalTextButton button;
         // A null order status leaves every text and the button null, so the subtitle,
         // description, status highlighter and tip button all end up hidden, and the title and
         // header subtitle are cleared.
         if (orderStatus != null) {
            subtitle2Text = orderStatus.getSubtitle2();
            subtitleText = orderStatus.getSubtitle();
            titleText = orderStatus.getTitle();
            orderStatusText = orderStatus.getOrderStatusText();
            button = orderStatus.getButton();
         } else {
            subtitleText = null;
            orderStatusText = null;
            button = null;
            subtitle2Text = null;
            titleText = null;
         }

         boolean subtitle2Empty = TextUtils.isEmpty(subtitle2Text);
         boolean subtitleEmpty = TextUtils.isEmpty(subtitleText);
         boolean orderStatusTextEmpty = TextUtils.isEmpty(orderStatusText);
         buttonMissing = button == null;

         // Bits 32 through 16384 mark which branch each emptiness check took. Of these, only bit
         // 32 (button present) is read again later, to decide whether the button title needs
         // checking.
         if (orderStatusDirty != 0L) {
            if (subtitle2Empty) {
               dirtyFlags |= 4096L;
            } else {
               dirtyFlags |= 2048L;
            }
         }

         if ((dirtyFlags & 20L) != 0L) {
            if (subtitleEmpty) {
               dirtyFlags |= 16384L;
            } else {
               dirtyFlags |= 8192L;
            }
         }

         if ((dirtyFlags & 20L) != 0L) {
            if (orderStatusTextEmpty) {
               dirtyFlags |= 256L;
            } else {
               dirtyFlags |= 128L;
            }
         }

         if ((dirtyFlags & 20L) != 0L) {
            if (buttonMissing) {
               dirtyFlags |= 64L;
            } else {
               dirtyFlags |= 32L;
            }
         }

         if (button != null) {
            buttonTitle = button.getTitle();
         } else {
            buttonTitle = null;
         }

         // The values 8 and 0 are View.GONE and View.VISIBLE, so an empty or null text removes its
         // view from the layout.
         descriptionVisibility = subtitle2Empty ? 8 : 0;
         subtitleVisibility = subtitleEmpty ? 8 : 0;
         orderStatusTextVisibility = orderStatusTextEmpty ? 8 : 0;
      } else {
         // Defaults for a pass where the order status is unchanged. They are never applied,
         // because the view updates below are skipped under the same mask.
         subtitleText = null;
         descriptionVisibility = 0;
         subtitleVisibility = 0;
         buttonTitle = null;
         titleText = null;
         subtitle2Text = null;
         buttonMissing = false;
         orderStatusText = null;
         orderStatusTextVisibility = 0;
      }

      // Bit 32 is set only when a button exists, so the title check runs only for a present
      // button. Otherwise buttonTitleVisibility stays 0 and is overridden below.
      long buttonTitleDirty = dirtyFlags & 32L;
      int buttonTitleVisibility;
      if (buttonTitleDirty != 0L) {
         boolean buttonTitleEmpty = TextUtils.isEmpty(buttonTitle);
         if (buttonTitleDirty != 0L) {
            if (buttonTitleEmpty) {
               dirtyFlags |= 1024L;
            } else {
               dirtyFlags |= 512L;
            }
         }

         if (buttonTitleEmpty) {
            buttonTitleVisibility = 8;
         } else {
            buttonTitleVisibility = 0;
         }
      } else {
         buttonTitleVisibility = 0;
      }

      long bindingDirty = dirtyFlags & 20L;
      // The tip button is gone when there is no button or its title is empty. For example, a
      // button titled "Tip" gives buttonMissing false and buttonTitleVisibility 0, so the button
      // shows.
      int tipButtonVisibility = bindingDirty != 0L ? (buttonMissing ? 8 : buttonTitleVisibility) : 0;

      // description and headerSubtitle both receive subtitle2Text, but only description's
      // visibility follows it. The button label goes through
      // RestaurantSnippetViewModel.bindButtonText rather than setText.
      if (bindingDirty != 0L) {
         TextViewBindingAdapter.setText(this.description, subtitle2Text);
         this.description.setVisibility(descriptionVisibility);
         this.giveRiderTipButton.setVisibility(tipButtonVisibility);
         RestaurantSnippetViewModel.bindButtonText(this.giveRiderTipButton, buttonTitle);
         TextViewBindingAdapter.setText(this.headerSubtitle, subtitle2Text);
         TextViewBindingAdapter.setText(this.orderStatusHighlighter, orderStatusText);
         this.orderStatusHighlighter.setVisibility(orderStatusTextVisibility);
         TextViewBindingAdapter.setText(this.subtitle, subtitleText);
         this.subtitle.setVisibility(subtitleVisibility);
         TextViewBindingAdapter.setText(this.title, titleText);
      }

      // Only a full rebind reattaches the listener; later order-status changes keep the one
      // already set.
      if ((dirtyFlags & 16L) != 0L) {
         this.giveRiderTipButton.setOnClickListener(this.mCallback180);
      }

   }

   /**
    * Ignores callbackId because only one wrapper exists. The helper is read when the tap happens,
    * so a null helper makes the tap do nothing, and a helper set after binding is still used.
    */
   @Override
   public final void _internalCallbackOnClick(int callbackId, View view) {
      OrderSummaryHelper orderSummaryHelper = this.mOrderSummaryHelper;
      boolean hasHelper;
      if (orderSummaryHelper != null) {
         hasHelper = true;
      } else {
         hasHelper = false;
      }

      if (hasHelper) {
         orderSummaryHelper.openOrderSummary();
      }

   }

   /**
    * Uses the default binding component. The root and attachToRoot arguments pass through to
    * DataBindingUtil.inflate.
    */
   @NonNull
   public static CrystalV4TimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static CrystalV4TimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (CrystalV4TimelineItemBinding) DataBindingUtil.inflate(inflater, com.library.zomato.ordering.R.layout.crystal_v4_timeline_item, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static CrystalV4TimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates with no parent and without attaching, then validates the root tag through bind.
    */
   @NonNull
   public static CrystalV4TimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_timeline_item, null, false), bindingComponent);
   }

   @NonNull
   public static CrystalV4TimelineItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Accepts only a view carrying the layout's expected root tag. Any other view, including one
    * with no tag, throws a RuntimeException that names the tag it found.
    */
   @NonNull
   public static CrystalV4TimelineItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      if ("layout/crystal_v4_timeline_item_0".equals(view.getTag())) {
         return new CrystalV4TimelineItemBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   /**
    * The superclass was given zero observable fields, so no field change ever requests a rebind.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
