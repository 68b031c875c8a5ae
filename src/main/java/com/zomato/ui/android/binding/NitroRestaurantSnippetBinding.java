/*
 * Keeps the views of one inflated restaurant snippet in step with a RestaurantSnippetModel, using
 * a bit set of pending updates. setRestaurantModel starts observing the model, and onFieldChange
 * turns each later property change into dirty bits. executeBindings then takes those bits under
 * the object lock, reads only the model values behind them, and pushes them to the views. Clicks
 * on the rating view and the link button come back through _internalCallbackOnClick, which hands
 * them to whichever model is current. mDirtyFlags is the only state shared between threads, and
 * each read or write of it is guarded by synchronized(this).
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;
import com.zomato.zdatakit.restaurant.Rating;

public class NitroRestaurantSnippetBinding extends ViewDataBinding implements OnClickListener.Listener {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @Nullable
   private final View.OnClickListener clickListener;
   @Nullable
   private final View.OnClickListener secondaryClickListener;
   @NonNull
   public final NitroTextView costText;
   @NonNull
   public final NitroTextView footerText;
   @NonNull
   private final ImageView iconImage;
   @NonNull
   public final RoundedImageView imageView;
   @NonNull
   public final ZLinkButton linkButton;
   /**
    * Bit set of pending view updates. It starts at -1 (every bit set), so hasPendingBindings is
    * true until the constructor's invalidateAll replaces it with 2048.
    */
   private long mDirtyFlags = -1L;
   @Nullable
   private RestaurantSnippetModel restaurantModel;
   @NonNull
   public final NitroTextView nameText;
   @NonNull
   public final ZRatingView ratingView;
   @NonNull
   public final RelativeLayout root;
   @NonNull
   private final ZTextButton actionButton;
   @NonNull
   private final LinearLayout containerLayout;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   private final IconFont rightIcon;
   @NonNull
   public final ZTextButton secondaryButton;
   @NonNull
   public final NitroTextView subtitleText;
   @NonNull
   public final NitroTextView tagText;
   @NonNull
   public final LinearLayout textContainer;

   static {
      // Views that have an id but no bound expressions
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // The second argument is the view's slot in the array that mapBindings returns.
      sViewsWithIds.put(R.id.textContent, 14);
      sViewsWithIds.put(R.id.restaurant_snippet_iconfont_right, 15);
   }

   /**
    * Pulls each view out of the mapped array by its fixed slot and clears the tag of each view
    * that carries bound values. It then tags the root, creates the two click callbacks and
    * schedules a full first bind.
    */
   public NitroRestaurantSnippetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
      // The 1 is the number of observed fields. The model uses slot 0, which must match
      // updateRegistration(0, ...) and the localFieldId check in onFieldChange.
      super(bindingComponent, view, 1);
      // 16 is the size of the views array, so slots run from 0 to 15.
      Object[] views = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
      NitroTextView textView = (NitroTextView)views[5];
      this.nameText = textView;
      this.nameText.setTag(null);
      textView = (NitroTextView)views[3];
      this.costText = textView;
      this.costText.setTag(null);
      ZLinkButton linkButtonView = (ZLinkButton)views[12];
      this.linkButton = linkButtonView;
      this.linkButton.setTag(null);
      RelativeLayout rootLayout = (RelativeLayout)views[0];
      this.root = rootLayout;
      this.root.setTag(null);
      ImageView iconImageView = (ImageView)views[10];
      this.iconImage = iconImageView;
      this.iconImage.setTag(null);
      IconFont iconFont = (IconFont)views[13];
      this.rightIcon = iconFont;
      this.rightIcon.setTag(null);
      LinearLayout linearLayout = (LinearLayout)views[7];
      this.containerLayout = linearLayout;
      this.containerLayout.setTag(null);
      ZTextButton textButton = (ZTextButton)views[9];
      this.actionButton = textButton;
      this.actionButton.setTag(null);
      ZRatingView rating = (ZRatingView)views[11];
      this.ratingView = rating;
      this.ratingView.setTag(null);
      RoundedImageView roundedImageView = (RoundedImageView)views[1];
      this.imageView = roundedImageView;
      this.imageView.setTag(null);
      // No setTag(null) follows here, because this view is listed in sViewsWithIds.
      ConstraintLayout constraintLayout = (ConstraintLayout)views[15];
      this.contentLayout = constraintLayout;
      textButton = (ZTextButton)views[8];
      this.secondaryButton = textButton;
      this.secondaryButton.setTag(null);
      textView = (NitroTextView)views[6];
      this.subtitleText = textView;
      this.subtitleText.setTag(null);
      textView = (NitroTextView)views[2];
      this.tagText = textView;
      this.tagText.setTag(null);
      linearLayout = (LinearLayout)views[14];
      this.textContainer = linearLayout;
      textView = (NitroTextView)views[4];
      this.footerText = textView;
      this.footerText.setTag(null);
      // Records this binding on the root view, so the binding can later be found from that view.
      this.setRootTag(view);
      // Ids 1 and 2 choose the branch in _internalCallbackOnClick.
      this.clickListener = new OnClickListener(this, 1);
      this.secondaryClickListener = new OnClickListener(this, 2);
      // Must run last, because it requests a rebind that reads every view field assigned above.
      this.invalidateAll();
   }

   @NonNull
   public static NitroRestaurantSnippetBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static NitroRestaurantSnippetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Accepts only a view whose tag equals this layout's tag string. Any other tag, null
      // included, throws a RuntimeException that shows the tag it found.
      if("layout/nitro_restaurant_snippet_0".equals(view.getTag())) {
         return new NitroRestaurantSnippetBinding(bindingComponent, view);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("view tag isn't correct on view:");
         message.append(view.getTag());
         throw new RuntimeException(message.toString());
      }
   }

   @NonNull
   public static NitroRestaurantSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Uses the default DataBindingComponent.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static NitroRestaurantSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
      // DataBindingUtil builds the binding for this layout, so the cast holds.
      return (NitroRestaurantSnippetBinding)DataBindingUtil.inflate(inflater, R.layout.nitro_restaurant_snippet, parent, attachToParent, bindingComponent);
   }

   // Marks the bindings that depend on the changed model property as dirty
   private boolean onRestaurantFieldChange(RestaurantSnippetModel model, int fieldId) {
      // Translates one model property id into dirty bits and returns true to ask for a rebind.
      // BR._all sets only bit 1, but bit 1 is in every fetch mask, so the whole model is read
      // again.
      if(fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else if(fieldId == BR.sidePadding) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else if(fieldId == BR.restaurantImageVisibility) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else if(fieldId == BR.showPlaceholderImage) {
         // Shares bit 4 with BR.restaurantImageVisibility, so it refreshes only the image
         // visibility (mask 2053).
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else if(fieldId == BR.restaurantLogoUrl) {
         synchronized(this) {
            // 12 = 8 + 4. Bit 8 refreshes the image URL and placeholder (mask 2057), and bit 4
            // refreshes the image visibility (mask 2053).
            this.mDirtyFlags |= 12L;
            return true;
         }
      } else if(fieldId == BR.linkButtonTextVisibility) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else if(fieldId == BR.linkButtonText) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else if(fieldId == BR.linkButtonColor) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      } else if(fieldId == BR.linkButtonUnderlineColor) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      } else if(fieldId == BR.wishlistIconClickListener) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      } else if(fieldId == BR.restaurantRightIcon) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
            return true;
         }
      } else {
         // Any other property id sets no bit, and returning false means no rebind.
         return false;
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      boolean hasModel = false;
      RestaurantSnippetModel ratingModel;
      RestaurantSnippetModel linkModel;
      switch(sourceId) {
      case 1:
         ratingModel = this.restaurantModel;
         if(ratingModel != null) {
            hasModel = true;
         }

         if(hasModel) {
            ratingModel.handleClick(view);
         }
         break;
      case 2:
         linkModel = this.restaurantModel;
         if(linkModel != null) {
            hasModel = true;
         }

         if(hasModel) {
            linkModel.handleClick(view);
         }
         break;
      default:
         break;
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The bits are copied and cleared together under the lock. A change that arrives during this
      // pass sets fresh bits for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once, so every value in this pass comes from the same model even if
      // setRestaurantModel runs at the same time.
      RestaurantSnippetModel model = this.restaurantModel;
      String costString;
      String nameString;
      Drawable rootBackground;
      String iconImageUrl;
      View.OnClickListener actionButtonClickListener;
      String actionButtonText;
      Rating rating;
      View.OnClickListener secondaryButtonClickListener;
      String secondaryButtonText;
      String subtitleString;
      String tagString;
      String footerString;
      String linkText;
      View.OnClickListener rightIconClickListener;
      String rightIconText;
      String imageUrl;
      int nameVisibility;
      int textSpacing;
      int maxLines;
      int rootSpacing;
      int rootOffset;
      int displayState;
      int nameTextColorType;
      int costVisibility;
      int iconImageVisibility;
      int rightIconVisibility;
      int containerVisibility;
      float containerDimension;
      int actionButtonVisibility;
      int ratingVisibility;
      int ratingDisplayState;
      int secondaryButtonVisibility;
      int subtitleVisibility;
      int tagVisibility;
      int tagTextColor;
      int linkVisibility;
      int linkColor;
      int linkType;
      int rootInset;
      int imageVisibility;
      int imagePlaceholder;
      // Every dirty bit lies inside 4095 (bits 1 through 2048). Each group below fetches only the
      // model values whose bits are set, and every group also includes bit 1 (model replaced) and
      // bit 2048 (full invalidate). For example, 2305 = 2048 + 256 + 1, so field BR.wishlistIconClickListener refetches
      // only the right icon listener.
      if((dirtyFlags & 4095L) != 0L) {
         // 2049 = 2048 + 1. Most values are read again only when the model is replaced, when
         // BR._all fires, or on a full invalidate. No single property id sets either bit.
         if((dirtyFlags & 2049L) != 0L && model != null) {
            secondaryButtonText = model.getSecondaryButtonText();
            costVisibility = model.getCostVisibility();
            rootOffset = model.getRootOffset();
            rootBackground = model.getRootBackground();
            subtitleString = model.getSubtitleText();
            nameString = model.getNameText();
            iconImageVisibility = model.getIconImageVisibility();
            costString = model.getCostText();
            iconImageUrl = model.getIconImageUrl();
            rating = model.getRating();
            tagVisibility = model.getTagVisibility();
            tagTextColor = model.getTagTextColor();
            tagString = model.getTagText();
            containerDimension = model.getContainerDimension();
            subtitleVisibility = model.getSubtitleVisibility();
            footerString = model.getFooterText();
            secondaryButtonClickListener = model.getSecondaryButtonClickListener();
            nameTextColorType = model.getNameTextColorType();
            rootSpacing = model.getRootSpacing();
            secondaryButtonVisibility = model.getSecondaryButtonVisibility();
            containerVisibility = model.getContainerVisibility();
            ratingDisplayState = model.getRatingDisplayState();
            actionButtonVisibility = model.getActionButtonVisibility();
            actionButtonClickListener = model.getActionButtonClickListener();
            ratingVisibility = model.getRatingVisibility();
            nameVisibility = model.getNameVisibility();
            maxLines = model.getMaxLines();
            actionButtonText = model.getActionButtonText();
            displayState = model.getDisplayState();
            textSpacing = model.getTextSpacing();
            rightIconVisibility = model.getRightIconVisibility();
         } else {
            secondaryButtonText = null;
            rootBackground = null;
            subtitleString = null;
            nameString = null;
            costString = null;
            iconImageUrl = null;
            rating = null;
            tagString = null;
            footerString = null;
            secondaryButtonClickListener = null;
            actionButtonClickListener = null;
            actionButtonText = null;
            costVisibility = 0;
            rootOffset = 0;
            iconImageVisibility = 0;
            tagVisibility = 0;
            tagTextColor = 0;
            containerDimension = 0.0F;
            subtitleVisibility = 0;
            nameTextColorType = 0;
            rootSpacing = 0;
            secondaryButtonVisibility = 0;
            containerVisibility = 0;
            ratingDisplayState = 0;
            actionButtonVisibility = 0;
            ratingVisibility = 0;
            nameVisibility = 0;
            maxLines = 0;
            displayState = 0;
            textSpacing = 0;
            rightIconVisibility = 0;
         }

         // 2305 covers bit 256, which is set by BR.wishlistIconClickListener, so that listener is
         // read even when the rest of the model is not.
         if((dirtyFlags & 2305L) != 0L && model != null) {
            rightIconClickListener = model.getRightIconClickListener();
         } else {
            rightIconClickListener = null;
         }

         // 2057 = 2048 + 8 + 1. Bit 8 is set only by field BR.restaurantLogoUrl, which also sets bit 4, so that one
         // change refreshes both the image URL and the image visibility.
         if((dirtyFlags & 2057L) != 0L && model != null) {
            imagePlaceholder = model.getImagePlaceholder();
            imageUrl = model.getImageUrl();
         } else {
            imageUrl = null;
            imagePlaceholder = 0;
         }

         // 2051 = 2048 + 2 + 1, so only field BR.sidePadding refetches the root inset.
         if((dirtyFlags & 2051L) != 0L && model != null) {
            rootInset = model.getRootInset();
         } else {
            rootInset = 0;
         }

         // 2561 = 2048 + 512 + 1, so only field BR.restaurantRightIcon refetches the right icon text.
         if((dirtyFlags & 2561L) != 0L && model != null) {
            rightIconText = model.getRightIconText();
         } else {
            rightIconText = null;
         }

         // 2273 = 2048 + 128 + 64 + 32 + 1. Fields BR.linkButtonUnderlineColor, BR.linkButtonColor and BR.linkButtonText each refetch all three link
         // values, since bindLink takes them in one call.
         if((dirtyFlags & 2273L) != 0L && model != null) {
            linkColor = model.getLinkColor();
            linkType = model.getLinkType();
            linkText = model.getLinkText();
         } else {
            linkText = null;
            linkColor = 0;
            linkType = 0;
         }

         if((dirtyFlags & 3073L) != 0L && model != null) {
            model.getExtraState();
         }

         // 2053 = 2048 + 4 + 1, so fields BR.restaurantImageVisibility, BR.showPlaceholderImage and BR.restaurantLogoUrl refetch the image visibility.
         if((dirtyFlags & 2053L) != 0L && model != null) {
            imageVisibility = model.getImageVisibility();
         } else {
            imageVisibility = 0;
         }

         // 2065 = 2048 + 16 + 1, so only field BR.linkButtonTextVisibility refetches the link visibility.
         if((dirtyFlags & 2065L) != 0L && model != null) {
            linkVisibility = model.getLinkVisibility();
         } else {
            linkVisibility = 0;
         }
      } else {
         costString = null;
         nameString = null;
         rootBackground = null;
         iconImageUrl = null;
         actionButtonClickListener = null;
         actionButtonText = null;
         rating = null;
         secondaryButtonClickListener = null;
         secondaryButtonText = null;
         subtitleString = null;
         tagString = null;
         footerString = null;
         linkText = null;
         rightIconClickListener = null;
         rightIconText = null;
         imageUrl = null;
         nameVisibility = 0;
         textSpacing = 0;
         maxLines = 0;
         rootSpacing = 0;
         rootOffset = 0;
         displayState = 0;
         nameTextColorType = 0;
         costVisibility = 0;
         iconImageVisibility = 0;
         rightIconVisibility = 0;
         containerVisibility = 0;
         containerDimension = 0.0F;
         actionButtonVisibility = 0;
         ratingVisibility = 0;
         ratingDisplayState = 0;
         secondaryButtonVisibility = 0;
         subtitleVisibility = 0;
         tagVisibility = 0;
         tagTextColor = 0;
         linkVisibility = 0;
         linkColor = 0;
         linkType = 0;
         rootInset = 0;
         imageVisibility = 0;
         imagePlaceholder = 0;
      }

      // Uses the same mask as the main fetch. With a null model, the texts become null and the
      // visibilities become 0, which is View.VISIBLE.
      if((dirtyFlags & 2049L) != 0L) {
         this.nameText.setVisibility(nameVisibility);
         // The int spacing is widened to a float for the padding adapter and reused for footerText
         // further down.
         float textPadding = textSpacing;
         ViewBindingAdapter.setPadding(this.nameText, textPadding);
         this.nameText.setMaxLines(maxLines);
         // The shared displayState is also applied to imageView, subtitleText and footerText.
         // ratingView takes its own ratingDisplayState instead.
         RestaurantSnippetModel.applyTextDisplayState(this.nameText, displayState);
         ViewBindingAdapters.bindTextColorType(this.nameText, nameTextColorType);
         TextViewBindingAdapter.setText(this.nameText, nameString);
         this.costText.setVisibility(costVisibility);
         TextViewBindingAdapter.setText(this.costText, costString);
         ViewBindingAdapter.setPaddingTop(this.root, rootSpacing);
         ViewBindingAdapter.setPadding(this.root, rootOffset);
         ViewBindingAdapter.setBackground(this.root, rootBackground);
         this.iconImage.setVisibility(iconImageVisibility);
         ImageBindingAdapter.setImageUrl(this.iconImage, iconImageUrl);
         this.rightIcon.setVisibility(rightIconVisibility);
         this.containerLayout.setVisibility(containerVisibility);
         // The float dimension is passed to the model's static helper, which applies it to the
         // container.
         RestaurantSnippetModel.applyContainerDimension(this.containerLayout, containerDimension);
         this.actionButton.setVisibility(actionButtonVisibility);
         this.actionButton.setOnClickListener(actionButtonClickListener);
         this.actionButton.setText(actionButtonText);
         this.ratingView.setVisibility(ratingVisibility);
         RestaurantSnippetModel.applyDisplayState(this.ratingView, ratingDisplayState);
         this.ratingView.setRating(rating);
         RestaurantSnippetModel.applyDisplayState(this.imageView, displayState);
         this.secondaryButton.setVisibility(secondaryButtonVisibility);
         this.secondaryButton.setOnClickListener(secondaryButtonClickListener);
         this.secondaryButton.setText(secondaryButtonText);
         this.subtitleText.setVisibility(subtitleVisibility);
         RestaurantSnippetModel.applyTextDisplayState(this.subtitleText, displayState);
         TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
         this.tagText.setVisibility(tagVisibility);
         this.tagText.setTextColor(tagTextColor);
         TextViewBindingAdapter.setText(this.tagText, tagString);
         ViewBindingAdapter.setPadding(this.footerText, textPadding);
         this.footerText.setMaxLines(maxLines);
         RestaurantSnippetModel.applyDisplayState(this.footerText, displayState);
         TextViewBindingAdapter.setText(this.footerText, footerString);
      }

      // Bit 2048 is set only by invalidateAll, so the click callbacks are attached once, on the
      // first full bind. They look up the model at click time and so need no rebinding when it
      // changes.
      if((dirtyFlags & 2048L) != 0L) {
         this.linkButton.setOnClickListener(this.secondaryClickListener);
         this.ratingView.setOnClickListener(this.clickListener);
      }

      // 2065 covers bit 16 (BR.linkButtonTextVisibility), so visibility is updated apart from the
      // link text and style.
      if((dirtyFlags & 2065L) != 0L) {
         this.linkButton.setVisibility(linkVisibility);
      }

      // bindLink takes text, color and type in one call. A change to any one of the three link
      // properties rebinds all three together.
      if((dirtyFlags & 2273L) != 0L) {
         ZLinkButton.bindLink(this.linkButton, linkText, linkColor, linkType);
      }

      // Runs after the 2049 block, so when both apply in the same pass, rootInset sets the start
      // and end padding after rootOffset has padded the root.
      if((dirtyFlags & 2051L) != 0L) {
         float rootInsetValue = rootInset;
         ViewBindingAdapter.setPaddingStart(this.root, rootInsetValue);
         ViewBindingAdapter.setPaddingEnd(this.root, rootInsetValue);
      }

      if((dirtyFlags & 2305L) != 0L) {
         // A null listener here clears any earlier click handler on the icon.
         this.rightIcon.setOnClickListener(rightIconClickListener);
      }

      if((dirtyFlags & 2561L) != 0L) {
         TextViewBindingAdapter.setText(this.rightIcon, rightIconText);
      }

      if((dirtyFlags & 2053L) != 0L) {
         // Bit 4 (visibility, placeholder flag or logo URL) and bit 1 both lead here.
         this.imageView.setVisibility(imageVisibility);
      }

      if((dirtyFlags & 2057L) != 0L) {
         // The URL and placeholder are applied together, because both come from the 2057 fetch.
         ViewBindingAdapters.bindImageResource(this.imageView, imageUrl, imagePlaceholder);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // True while any bit is set, including the starting value of -1 before the constructor's
      // invalidateAll.
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns 2048 rather than OR-ing it in, so older bits are dropped. 2048 is in every
         // mask, so nothing is missed.
         this.mDirtyFlags = 2048L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the model, is observed, so events from any other slot are ignored.
      return localFieldId != 0?false:this.onRestaurantFieldChange((RestaurantSnippetModel)object, fieldId);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // BR.data is the only variable id this binding accepts, and other ids return false. A value of
      // another type throws ClassCastException.
      if(BR.data == variableId) {
         // A value of another type throws ClassCastException here. A null value is passed on as
         // null.
         this.setRestaurantModel((RestaurantSnippetModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Nullable
   public RestaurantSnippetModel getRestaurantModel() {
      return restaurantModel;
   }

   public void setRestaurantModel(@Nullable RestaurantSnippetModel model) {
      // Stops observing the previous model in slot 0 and starts observing this one, so its
      // property changes reach onFieldChange.
      this.updateRegistration(0, model);
      this.restaurantModel = model;
      synchronized(this) {
         // Bit 1 makes the next pass read every model value again. Setting the same model twice
         // still causes a full refetch.
         this.mDirtyFlags |= 1L;
      }

      // Notifies anyone observing this binding's data property before the views are rebound.
      this.notifyPropertyChanged(BR.data);
      super.requestRebind();
   }
}
