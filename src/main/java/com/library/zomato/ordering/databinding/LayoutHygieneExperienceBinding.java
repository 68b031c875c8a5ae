/*
 * Binds a one-line hygiene experience row to a HygieneExpVM by putting the view model's title into
 * a single text view inside a linear root. The factories build the binding, setViewmodel registers
 * and stores the view model and sets bit 0 of mDirtyFlags, and invalidateAll sets the flags to 2.
 * executeBindings rewrites the title whenever either bit is set, and the flags are read and
 * changed only under the object's lock.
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

import com.application.zomato.R;
import com.library.zomato.ordering.hygiene.viewmodel.HygieneExpVM;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class LayoutHygieneExperienceBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No id-to-slot map is needed here: the two slots of the bindings array are the root and the
   * title view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  @Nullable
  private HygieneExpVM mViewmodel;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final NitroTextView titleView;
  
  public LayoutHygieneExperienceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 1);
    // Slot 0 is the root and slot 1 the title; each cast assumes that type is in that slot.
    Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    rootLayout = ((LinearLayout)bindings[0]);
    rootLayout.setTag(null);
    titleView = ((NitroTextView)bindings[1]);
    titleView.setTag(null);
    setRootTag(root);
    // Sets the flags to 2, so the first pass clears the title text until a view model is set.
    invalidateAll();
  }
  
  @NonNull
  public static LayoutHygieneExperienceBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static LayoutHygieneExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates with no parent and then passes through bind and its layout tag check.
    return bind(inflater.inflate(R.layout.layout_hygiene_experience, null, false), bindingComponent);
  }
  
  @NonNull
  public static LayoutHygieneExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static LayoutHygieneExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    // DataBindingUtil.inflate adds the view to root only when attachToRoot is true.
    return (LayoutHygieneExperienceBinding)DataBindingUtil.inflate(inflater, R.layout.layout_hygiene_experience, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static LayoutHygieneExperienceBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static LayoutHygieneExperienceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // A view that lacks this layout's tag fails with a RuntimeException before the constructor
    // casts its children.
    if (!"layout/layout_hygiene_experience_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutHygieneExperienceBinding(bindingComponent, view);
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Copies and clears the flags under the lock, so a setViewmodel that arrives mid-pass
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String titleText = null;
    HygieneExpVM viewmodel = mViewmodel;
    // Either bit re-reads the title: after setViewmodel the flags are 1 (1 & 3 = 1), and after
    // invalidateAll they are 2 (2 & 3 = 2). With a null view model titleText stays null and the
    // text view is cleared.
    if (((dirtyFlags & 0x3) != 0L) && (viewmodel != null)) {
      titleText = viewmodel.getTitle();
    }
    if ((dirtyFlags & 0x3) != 0L) {
      TextViewBindingAdapter.setText(titleView, titleText);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
      // Assigns 2 and drops any pending bit 0; the title still rebinds because 0x3 matches bit 1.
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
    // Only slot 0, the view model registered by setViewmodel, is observed; any other slot returns
    // false.
    return onChangeViewmodel((HygieneExpVM)object, fieldId);
  }
  
  private boolean onChangeViewmodel(HygieneExpVM viewmodel, int fieldId)
  {
    // Field id 0, a change to all properties, sets bit 0 and returns true to request a rebind;
    // other field ids are ignored.
    if (fieldId == 0) {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  public void setViewmodel(@Nullable HygieneExpVM viewmodel)
  {
    // Moves the slot-0 observer to the new view model, or drops it for null, before storing the
    // reference.
    updateRegistration(0, viewmodel);
    mViewmodel = viewmodel;
    synchronized (this)
    {
      mDirtyFlags |= 1L;
    }
    // Uses the same variable id that setVariable accepts, then schedules a rebind for the new bit.
    notifyPropertyChanged(823);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Only this id is handled; other ids return false, and a value of the wrong type fails the
    // cast.
    if (823 == variableId)
    {
      setViewmodel((HygieneExpVM)variable);
      return true;
    }
    return false;
  }
  
  @Nullable
  public HygieneExpVM getViewmodel()
  {
    return mViewmodel;
  }
}
