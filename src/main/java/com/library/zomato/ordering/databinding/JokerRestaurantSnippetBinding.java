/*
 * Binds a restaurant tile layout to a JokerRestaurantViewModel. The static inflate and bind
 * methods build the binding, the constructor captures the layout's views, and setData stores the
 * view model and marks it dirty. executeBindings then copies the title, cuisine, delivery time,
 * subtext, image URL, rating and two visibilities onto the views, and routes clicks on the root
 * layout to the view model's onTileClicked. One long, mDirtyFlags, read and written under the
 * object's lock, records what must be rebound: bit 0 for a changed view model, and bit 1 for a
 * full invalidation that also reattaches the click listener.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.JokerRestaurantViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurant.Rating;

public class JokerRestaurantSnippetBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps these two view ids to slots 8 and 9 of the array that mapBindings returns, so the
    // constructor can read those views from those slots.
    sViewsWithIds.put(R.id.image_container, 8);
    sViewsWithIds.put(com.library.zomato.ordering.R.id.delivery_info_icon, 9);
  }
  
  @NonNull
  public final NitroTextView cuisine;
  @NonNull
  public final NitroTextView deliveryInfo;
  @NonNull
  public final IconFont deliveryInfoIcon;
  @Nullable
  private JokerRestaurantViewModel mData;
  /**
   * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 2
   * before any binding pass runs.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final RelativeLayout imageContainer;
  @NonNull
  private final RoundedImageView imageView;
  @NonNull
  public final ZRatingView rating;
  @NonNull
  public final NitroTextView subtext;
  @NonNull
  public final ImageView tagZomatoExclusive;
  @NonNull
  public final NitroTextView title;
  /**
   * Created once in the constructor with source id 1 and attached to rootLayout during
   * executeBindings; clicks on it are reported to _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener mCallback;
  
  public JokerRestaurantSnippetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 1);
    // Collects the root and its children into a 10-slot array; each cast below assumes that slot
    // holds the named type, and a ClassCastException is thrown if it does not.
    Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    cuisine = ((NitroTextView)bindings[5]);
    // Each captured view has its tag reset to null once mapped; only the root gets a tag again,
    // through setRootTag.
    cuisine.setTag(null);
    deliveryInfo = ((NitroTextView)bindings[6]);
    deliveryInfo.setTag(null);
    deliveryInfoIcon = ((IconFont)bindings[9]);
    imageContainer = ((RelativeLayout)bindings[8]);
    rootLayout = ((RelativeLayout)bindings[0]);
    rootLayout.setTag(null);
    imageView = ((RoundedImageView)bindings[1]);
    imageView.setTag(null);
    rating = ((ZRatingView)bindings[3]);
    rating.setTag(null);
    subtext = ((NitroTextView)bindings[7]);
    subtext.setTag(null);
    tagZomatoExclusive = ((ImageView)bindings[2]);
    tagZomatoExclusive.setTag(null);
    title = ((NitroTextView)bindings[4]);
    title.setTag(null);
    setRootTag(root);
    mCallback = new OnClickListener(this, 1);
    // Sets the flags to 2 and schedules a pass, so the first executeBindings attaches the click
    // listener and writes null texts and default visibilities until setData is called.
    invalidateAll();
  }
  
  @NonNull
  public static JokerRestaurantSnippetBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static JokerRestaurantSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates with no parent and passes the view through bind, so the layout tag check still
    // applies.
    return bind(inflater.inflate(R.layout.joker_restaurant_snippet, null, false), bindingComponent);
  }
  
  @NonNull
  public static JokerRestaurantSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static JokerRestaurantSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    // DataBindingUtil.inflate attaches the new view to root only when attachToRoot is true.
    return (JokerRestaurantSnippetBinding)DataBindingUtil.inflate(inflater, R.layout.joker_restaurant_snippet, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static JokerRestaurantSnippetBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static JokerRestaurantSnippetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // Rejects any view whose tag is not this layout's marker, such as a view inflated from another
    // layout, with a RuntimeException before the constructor casts its children.
    if (!"layout/joker_restaurant_snippet_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new JokerRestaurantSnippetBinding(bindingComponent, view);
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View clickedView)
  {
    // Reads mData when the click happens, so a later setData changes which view model receives it;
    // with no view model set the click is ignored, and sourceId is not checked.
    JokerRestaurantViewModel data = mData;
    if (data != null) {
      data.onTileClicked();
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Copies and clears the flags under the lock, so bits set by a setData that arrives during
      // this pass trigger a further pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    JokerRestaurantViewModel data = mData;
    int subtextVisibility = 0;
    int exclusiveTagVisibility = 0;
    Rating userRating = null;
    String titleText = null;
    String subtextText = null;
    String imageUrl = null;
    String cuisineText = null;
    String deliveryTime = null;
    // Mask 0x3 matches either bit, so all values are re-read after setData (flags 1) or after
    // invalidateAll (flags 2). With a null view model they stay null and 0: the texts are cleared
    // and both views become VISIBLE, because 0 is View.VISIBLE.
    if (((dirtyFlags & 0x3) != 0L) && (data != null))
    {
      subtextVisibility = data.getSubtextVisibility();
      titleText = data.getTitle();
      exclusiveTagVisibility = data.getExclusiveTagVisibility();
      userRating = data.getUserRating();
      subtextText = data.getSubtext();
      imageUrl = data.getImageUrl();
      cuisineText = data.getCuisine();
      deliveryTime = data.getDeliveryTime();
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      TextViewBindingAdapter.setText(cuisine, cuisineText);
      TextViewBindingAdapter.setText(deliveryInfo, deliveryTime);
      ImageBindingAdapter.loadImage(imageView, imageUrl);
      rating.setRating(userRating);
      TextViewBindingAdapter.setText(subtext, subtextText);
      subtext.setVisibility(subtextVisibility);
      tagZomatoExclusive.setVisibility(exclusiveTagVisibility);
      TextViewBindingAdapter.setText(title, titleText);
    }
    // Only bit 1 reaches here; setData alone (flags 1, 1 & 2 = 0) skips it, so the listener is set
    // once per invalidation and not on every data change.
    if ((dirtyFlags & 0x2) != 0L) {
      rootLayout.setOnClickListener(mCallback);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Reports pending work while any bit remains set, that is, until executeBindings has cleared
      // the flags.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns 2 instead of OR-ing, which drops a pending bit 0; executeBindings still re-reads
      // every view model value because 0x3 also matches bit 1.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Slot 0 is the only observed object, the one registered by setData; changes from any other
    // slot return false.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeData((JokerRestaurantViewModel)object, fieldId);
  }
  
  private boolean onChangeData(JokerRestaurantViewModel data, int fieldId)
  {
    // Only field id 0, which data binding sends when every property of an Observable changes, sets
    // bit 0 and returns true to request a rebind; any single-property id returns false and sets
    // nothing.
    if (fieldId == 0) {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  public void setData(@Nullable JokerRestaurantViewModel data)
  {
    // Moves the slot-0 observer from the old view model to the new one, or drops it for null,
    // before storing it, so changes on the old object stop marking this binding dirty.
    updateRegistration(0, data);
    mData = data;
    synchronized (this)
    {
      mDirtyFlags |= 1L;
    }
    // Announces the change under the same variable id that setVariable accepts, then schedules a
    // rebind.
    notifyPropertyChanged(156);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Accepts only this id, and the cast throws if a value of another type is passed with it; any
    // other id returns false so the caller knows the variable was not handled.
    if (156 == variableId)
    {
      setData((JokerRestaurantViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Nullable
  public JokerRestaurantViewModel getData()
  {
    return mData;
  }
}
