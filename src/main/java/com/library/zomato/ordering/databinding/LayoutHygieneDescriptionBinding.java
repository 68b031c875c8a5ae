/*
 * Binds a hygiene description card to a HygieneDescriptionVM: it writes the title and description
 * text into two text views and clips the root layout to rounded corners. The inflate and bind
 * factories create the binding, setViewmodel stores the view model and sets bit 0 of mDirtyFlags,
 * and invalidateAll sets the flags to 2. executeBindings reads and clears those bits under the
 * object's lock, rebinds the texts when either bit is set, and applies the corner clip only for
 * bit 1. Changes on the observed view model set the same bit 0 through onFieldChange.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.hygiene.viewmodel.HygieneDescriptionVM;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class LayoutHygieneDescriptionBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Places the linear layout with this id in slot 3 of the array that mapBindings fills; the
    // constructor reads it from there into hygieneDescriptionLl.
    sViewsWithIds.put(R.id.hygiene_description_ll, 3);
  }
  
  @NonNull
  public final LinearLayout hygieneDescriptionLl;
  private long mDirtyFlags = -1L;
  @Nullable
  private HygieneDescriptionVM mViewmodel;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final NitroTextView titleView;
  @NonNull
  private final NitroTextView descriptionView;
  
  public LayoutHygieneDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 1);
    // Four slots: 0 is the root, 1 the title, 2 the description and 3 the linear layout; each cast
    // assumes that type is in that slot.
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    hygieneDescriptionLl = ((LinearLayout)bindings[3]);
    rootLayout = ((RelativeLayout)bindings[0]);
    rootLayout.setTag(null);
    titleView = ((NitroTextView)bindings[1]);
    titleView.setTag(null);
    descriptionView = ((NitroTextView)bindings[2]);
    descriptionView.setTag(null);
    setRootTag(root);
    // Sets the flags to 2, so the first pass applies the corner clip and writes null texts until a
    // view model is set.
    invalidateAll();
  }
  
  @NonNull
  public static LayoutHygieneDescriptionBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static LayoutHygieneDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates with no parent and then goes through bind, which checks the root's layout tag.
    return bind(inflater.inflate(com.application.zomato.R.layout.layout_hygiene_description, null, false), bindingComponent);
  }
  
  @NonNull
  public static LayoutHygieneDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static LayoutHygieneDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (LayoutHygieneDescriptionBinding)DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.layout_hygiene_description, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static LayoutHygieneDescriptionBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static LayoutHygieneDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // A view without this layout's tag fails with a RuntimeException before any child cast is
    // tried.
    if (!"layout/layout_hygiene_description_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutHygieneDescriptionBinding(bindingComponent, view);
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Takes a snapshot of the flags and resets them under the lock; bits set by a setViewmodel
      // that arrives during this pass trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    HygieneDescriptionVM viewmodel = mViewmodel;
    String titleText = null;
    String descText = null;
    // Both texts stay null when no view model is set, which clears the two text views.
    if (((dirtyFlags & 0x3) != 0L) && (viewmodel != null))
    {
      titleText = viewmodel.getTitleText();
      descText = viewmodel.getDescText();
    }
    if ((dirtyFlags & 0x2) != 0L) {
      // getDimension gives the radius in pixels. The clip runs only for bit 1, after the
      // constructor or invalidateAll, and not after setViewmodel alone (flags 1, 1 & 2 = 0).
      ViewBindingAdapters.bindRoundRectClip(rootLayout, rootLayout.getResources().getDimension(com.application.zomato.R.dimen.corner_radius_small));
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      TextViewBindingAdapter.setText(titleView, titleText);
      TextViewBindingAdapter.setText(descriptionView, descText);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Reports pending work while any bit is set, which lasts until executeBindings clears the
      // flags.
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
      // Assigning 2 drops a pending bit 0, but the texts still rebind because 0x3 also matches bit
      // 1.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    // Only slot 0, the view model registered in setViewmodel, is observed; changes from any other
    // slot return false.
    return onChangeViewmodel((HygieneDescriptionVM)object, fieldId);
  }
  
  private boolean onChangeViewmodel(HygieneDescriptionVM viewmodel, int fieldId)
  {
    // Field id 0, the id for a change to all properties, sets bit 0 and returns true to request a
    // rebind; any single-property id returns false.
    if (fieldId == 0) {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  public void setViewmodel(@Nullable HygieneDescriptionVM viewmodel)
  {
    // Moves the slot-0 observer to the new view model before storing it; passing null drops the
    // observation entirely.
    updateRegistration(0, viewmodel);
    mViewmodel = viewmodel;
    synchronized (this)
    {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(823);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Accepts only this id; any other id returns false, and a value of the wrong type fails the
    // cast.
    if (823 == variableId)
    {
      setViewmodel((HygieneDescriptionVM)variable);
      return true;
    }
    return false;
  }
  
  @Nullable
  public HygieneDescriptionVM getViewmodel()
  {
    return mViewmodel;
  }
}
