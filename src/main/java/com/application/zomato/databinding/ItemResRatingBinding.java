/*
 * Binds a DeliveryRatingViewModel to a rating card made of a label, a rating widget, several text
 * views, a view group and a row of photo thumbnails, and keeps the rating value in sync both ways.
 * Property changes from the item set bits in dirtyFlags. executeBindings copies and clears those
 * bits, reads only the getters the set bits require and updates the matching views. The
 * full-rebind bit 0x800, set at construction, attaches five click listeners that
 * _internalCallbackOnClick routes by source id to the item's submit, reset and review handlers.
 * The same step registers ratingChangeListener, so a rating picked on the widget is written back
 * with setRating.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.rating.DeliveryRating;

import java.util.ArrayList;

public class ItemResRatingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These two barriers have ids but no bound values, so they take slots 10 and 11, after the
    // root and bound views at 0 to 9.
    sViewsWithIds.put(R.id.ratingBarBarrier, 10);
    sViewsWithIds.put(R.id.resRatingItemBarrier, 11);
  }

  // views
  @NonNull
  public final Barrier ratingBarBarrier;
  @NonNull
  public final DeliveryRating deliveryRating;
  @NonNull
  public final NitroTextView infoText;
  @NonNull
  public final NitroTextView labelText;
  @NonNull
  public final NitroTextView moreText;
  @NonNull
  public final LinearLayout photosLayout;
  @NonNull
  public final Group ratingGroup;
  @NonNull
  public final NitroTextView subtitleText;
  @NonNull
  public final Barrier resRatingItemBarrier;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final NitroTextView timeText;
  @NonNull
  public final NitroTextView titleText;
  // variables
  @Nullable
  private com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel item;
  // writes the rating chosen on the view back into the item
  private InverseBindingListener ratingChangeListener = new InverseBindingListener() {
        // Reads the current rating from the widget when it changes and stores it in the item; the
        // item is looked up at call time, so the listener follows whichever item is current.
        @Override
        public void onChange() {
            // item
            com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel item = ItemResRatingBinding.this.item;
            // read the rating from deliveryRating
            int rating = DeliveryRating.getRating(deliveryRating);

            // item.rating setValue
            if ((item) != (null)) {
                // Reached only for a non-null item; with no item, the rating chosen on the widget
                // is not stored.
                item.setRating(rating);
            }
        }
    };
  // listeners
  @Nullable
  private final android.view.View.OnClickListener firstClickListener;
  @Nullable
  private final android.view.View.OnClickListener secondClickListener;
  @Nullable
  private final android.view.View.OnClickListener thirdClickListener;
  @Nullable
  private final android.view.View.OnClickListener fourthClickListener;
  @Nullable
  private final android.view.View.OnClickListener fifthClickListener;

  /**
   * Bits 0x2 to 0x400 each mark one item property, 0x1 marks the whole item and 0x800 a full
   * rebind. For example, 0x100 is the formatted comment in infoText and 0x200 the thumbs in
   * photosLayout.
   */
  private long dirtyFlags = -1;

  public ItemResRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 gives the base class one observable slot, used by the item.
    super(bindingComponent, root, 1);
    // Twelve slots: the root and bound views take 0 to 9 and the barriers take 10 and 11.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.titleText = (NitroTextView) bindings[3];
    this.titleText.setTag(null);
    this.ratingGroup = (Group) bindings[5];
    this.ratingGroup.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.photosLayout = (LinearLayout) bindings[7];
    this.photosLayout.setTag(null);
    this.deliveryRating = (DeliveryRating) bindings[2];
    this.deliveryRating.setTag(null);
    this.ratingBarBarrier = (Barrier) bindings[10];
    this.resRatingItemBarrier = (Barrier) bindings[11];
    this.subtitleText = (NitroTextView) bindings[4];
    this.subtitleText.setTag(null);
    this.moreText = (NitroTextView) bindings[8];
    this.moreText.setTag(null);
    this.infoText = (NitroTextView) bindings[6];
    this.infoText.setTag(null);
    this.timeText = (NitroTextView) bindings[9];
    this.timeText.setTag(null);
    this.labelText = (NitroTextView) bindings[1];
    this.labelText.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
    thirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
    fourthClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    fifthClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x800 is in every mask of executeBindings, so it alone triggers every read and every view
      // update.
      dirtyFlags = 0x800L;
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
    // Only this variable id sets the item; other ids return false.
    if (823 == variableId) {
      setItem((com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel Item) {
    // Observes the new item in slot 0, so its property notifications arrive at onFieldChange.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      // 0x1 is in every view mask, so replacing the item refreshes all views.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(823);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChange((com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps property ids to dirty bits. Id 500 sets four bits at once (0x4, 0x20, 0x40, 0x80), so it
   * rereads the rating and three visibility values together. Ids not listed return false and
   * schedule nothing.
   */
  private boolean onItemChange(com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel item, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 773: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 500: {
        synchronized(this) {
          dirtyFlags |= 0xe4L;
        }
        return true;
      }
      case 504: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 505: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 15: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
      case 526: {
        synchronized(this) {
          dirtyFlags |= 0x40L;
        }
        return true;
      }
      case 562: {
        synchronized(this) {
          dirtyFlags |= 0x80L;
        }
        return true;
      }
      case 559: {
        synchronized(this) {
          dirtyFlags |= 0x100L;
        }
        return true;
      }
      case 371: {
        synchronized(this) {
          dirtyFlags |= 0x200L;
        }
        return true;
      }
      case 561: {
        synchronized(this) {
          dirtyFlags |= 0x400L;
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
      // Copy and clear under the lock, so notifications raised while the views update are kept for
      // the next pass.
      this.dirtyFlags = 0;
    }
    com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel item = this.item;
    // When the item is null the visibility values stay 0 (View.VISIBLE), rating and photo count
    // stay 0, and the texts and listener stay null. The photo row is the exception and becomes
    // GONE.
    ArrayList<com.application.zomato.newRestaurant.viewmodel.TileViewModel> itemThumbs = null;
    int jItemThumbsItemPhotoVisibility = 0;
    int itemDeliveryVisibility = 0;
    java.lang.CharSequence itemFormattedComment = null;
    int itemNoteVisibility = 0;
    float itemRating = 0f;
    java.lang.String itemRatingText = null;
    java.lang.String itemComment = null;
    com.zomato.ui.android.rating.DeliveryRating.RatingListener itemRatingListener = null;
    int itemPhotoCount = 0;
    int itemPhotoVisibility = 0;

    if ((dirtyFlags & 0xfffL) != 0) {


        // Thumbs are read when the item is replaced or thumbs change (0x200). A null or empty list
        // yields GONE, so a null item hides photosLayout.
        if (((dirtyFlags & 0xa01L) != 0)) {
                if (item != null) {
                    // read item.thumbs
                    itemThumbs = item.getThumbs();
                }


                // read !com.zomato.commons.resources.ListUtils.isNullOrEmpty(item.thumbs)
                boolean hasThumbs = !com.zomato.commons.resources.ListUtils.isNullOrEmpty(itemThumbs);
                if((dirtyFlags & 0xa01L) != 0) {
                    if(hasThumbs) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            // read !com.zomato.commons.resources.ListUtils.isNullOrEmpty(item.thumbs) ? View.VISIBLE : View.GONE
            jItemThumbsItemPhotoVisibility = hasThumbs ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if (((dirtyFlags & 0x821L) != 0)) {

                if (item != null) {
                    // read item.deliveryVisibility
                    itemDeliveryVisibility = item.getDeliveryVisibility();
                }
        }
        if (((dirtyFlags & 0x901L) != 0)) {

                if (item != null) {
                    // read item.formattedComment
                    itemFormattedComment = item.getFormattedComment();
                }
        }
        if (((dirtyFlags & 0x841L) != 0)) {

                if (item != null) {
                    // read item.noteVisibility
                    itemNoteVisibility = item.getNoteVisibility();
                }
        }
        if (((dirtyFlags & 0x805L) != 0)) {

                if (item != null) {
                    // read item.rating
                    itemRating = item.getRating();
                }
        }
        // 0x803 is bits 0x1, 0x2 and 0x800. A notification with field id 773 sets only 0x2, so
        // only ratingText is reread and only labelText is updated.
        if (((dirtyFlags & 0x803L) != 0)) {

                if (item != null) {
                    // read item.ratingText
                    itemRatingText = item.getRatingText();
                }
        }
        if (((dirtyFlags & 0xc01L) != 0)) {

                if (item != null) {
                    // read item.comment
                    itemComment = item.getComment();
                }
        }
        if (((dirtyFlags & 0x809L) != 0)) {

                if (item != null) {
                    // read item.ratingListener
                    itemRatingListener = item.getRatingListener();
                }
        }
        if (((dirtyFlags & 0x811L) != 0)) {

                if (item != null) {
                    // read item.photoCount
                    itemPhotoCount = item.getPhotoCount();
                }
        }
        if (((dirtyFlags & 0x881L) != 0)) {

                if (item != null) {
                    // read item.photoVisibility
                    itemPhotoVisibility = item.getPhotoVisibility();
                }
        }
    }
    if ((dirtyFlags & 0x800L) != 0) {

        this.titleText.setOnClickListener(firstClickListener);
        this.photosLayout.setOnClickListener(secondClickListener);
        // Login awareness and the rating change listener do not depend on the item, so they are
        // set once, on the full rebind.
        this.deliveryRating.setLoginAware(true);
        // Connects the widget to ratingChangeListener, which copies ratings the user picks back
        // into the item.
        DeliveryRating.setRatingChangeListener(this.deliveryRating, ratingChangeListener);
        this.subtitleText.setOnClickListener(fourthClickListener);
        this.moreText.setOnClickListener(thirdClickListener);
        this.infoText.setOnClickListener(fifthClickListener);
    }
    if ((dirtyFlags & 0x821L) != 0) {

        this.titleText.setVisibility(itemDeliveryVisibility);
    }
    if ((dirtyFlags & 0x881L) != 0) {

        // The group follows photoVisibility, while photosLayout below follows whether any thumbs
        // exist.
        this.ratingGroup.setVisibility(itemPhotoVisibility);
    }
    if ((dirtyFlags & 0xa01L) != 0) {

        this.photosLayout.setVisibility(jItemThumbsItemPhotoVisibility);
        // Fills photosLayout with one item_res_rating_mini_photo_view per thumb; with a null item
        // the adapter receives a null list.
        com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindListItemViews(this.photosLayout, itemThumbs, R.layout.item_res_rating_mini_photo_view);
    }
    if ((dirtyFlags & 0x805L) != 0) {

        // Pushes the item's rating to the widget; changes made by the user flow the other way
        // through ratingChangeListener.
        this.deliveryRating.setCurrentRating(itemRating);
    }
    if ((dirtyFlags & 0x809L) != 0) {

        this.deliveryRating.setDeliveryRatingListener(itemRatingListener);
    }
    if ((dirtyFlags & 0x811L) != 0) {

        // The widget state is set from the item's photo count.
        this.deliveryRating.setState(itemPhotoCount);
    }
    if ((dirtyFlags & 0x841L) != 0) {

        this.subtitleText.setVisibility(itemNoteVisibility);
    }
    if ((dirtyFlags & 0x901L) != 0) {

        // infoText takes the formatted comment as a CharSequence, while timeText below gets the
        // plain comment string.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, itemFormattedComment);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemComment);
    }
    if ((dirtyFlags & 0x803L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemRatingText);
    }
  }
  // callback functions
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case checks for a null item, so clicks before an item is set are ignored. Cases 1 and 5
    // both submit, and cases 3 and 4 both open the review handler.
    switch(sourceId) {
      case 2: {
        // item
        com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




          item.onResetClick();
        }
        break;
      }
      case 3: {
        // item
        com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




          item.onWriteReviewClick();
        }
        break;
      }
      case 5: {
        // item
        com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




          item.onSubmitClick();
        }
        break;
      }
      case 4: {
        // item
        com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




          item.onWriteReviewClick();
        }
        break;
      }
      case 1: {
        // item
        com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




          item.onSubmitClick();
        }
        break;
      }
    }
  }
  @NonNull
  public static ItemResRatingBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemResRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout tag; any other tag, including null, throws rather than
    // binding a mismatched view.
    if ("layout/item_res_rating_0".equals(view.getTag())) {
      return new ItemResRatingBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }

}
