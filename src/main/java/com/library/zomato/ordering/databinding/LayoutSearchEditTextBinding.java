/*
 * Gives typed access to a ConstraintLayout root and its children: a SearchEditText, a
 * FilterButton, a NitroTextView and a plain View, all exposed as public final fields. It has no
 * variables and no observed objects, so there is nothing to bind. The dirty flag is set and
 * cleared, but executeBindings pushes no values. Instances come from the static inflate and bind
 * methods, which check the root view's tag.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.FilterButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.SearchEditText;

public class LayoutSearchEditTextBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The four children are located by id, and these numbers are their indexes in the mapped
    // array; index 0 is the root.
    sViewsWithIds.put(R.id.et_search, 1);
    sViewsWithIds.put(R.id.filter, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.dummy_view, 4);
  }
  @NonNull
public final NitroTextView close;
  @NonNull
public final View dummyView;
  @NonNull
public final ConstraintLayout etContainer;
  @NonNull
public final SearchEditText etSearch;
  @NonNull
public final FilterButton filter;
  private long mDirtyFlags = -1L;

  public LayoutSearchEditTextBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // Zero observer slots, which is why onFieldChange has no cases to match.
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.close = (NitroTextView) bindings[3];
    this.dummyView = (View) bindings[4];
    this.etContainer = (ConstraintLayout) bindings[0];
    // Only the root's tag is cleared; the id-mapped children keep theirs.
    this.etContainer.setTag(null);
    this.etSearch = (SearchEditText) bindings[1];
    this.filter = (FilterButton) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Setting 0x1 makes hasPendingBindings return true until the next executeBindings clears
        // it.
        mDirtyFlags = 0x1L;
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
      // There are no variables, so nothing is stored, and the method returns true for any id.
      return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every change report returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole pass: no view is written, and hasPendingBindings returns
      // false afterwards.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static LayoutSearchEditTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutSearchEditTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
    // With a parent given, attachToRoot decides whether the inflated view is added to root.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_search_edit_text, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutSearchEditTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutSearchEditTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and then checks the root tag in bind.
    return bind(inflater.inflate(R.layout.layout_search_edit_text, null, false), bindingComponent);
  }
  @NonNull
  public static LayoutSearchEditTextBinding bind(@NonNull final View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutSearchEditTextBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
    // A root whose tag does not match this layout throws RuntimeException before any field is
    // cast.
    if (!"layout/layout_search_edit_text_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutSearchEditTextBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
