/*
 * Binds a fixed shimmer placeholder layout of three tab placeholders and six line placeholders
 * positioned by four guidelines. It has no variables and observes nothing. Its one binding step
 * rounds the corners of the shimmer root view using the small corner-radius dimension, and that
 * step runs again after each invalidateAll.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.shimmer.ShimmerChildView;

public class ShimmerTabsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ShimmerChildView shimmerRoot;
  @NonNull
  public final Guideline guidelineExtremeLeft;
  @NonNull
  public final Guideline guidelineExtremeRight;
  @NonNull
  public final Guideline guidelineLeft;
  @NonNull
  public final Guideline guidelineRight;
  @NonNull
  public final ShimmerChildView line1;
  @NonNull
  public final ShimmerChildView line2;
  @NonNull
  public final ShimmerChildView line3;
  @NonNull
  public final ShimmerChildView line4;
  @NonNull
  public final ShimmerChildView line5;
  @NonNull
  public final ShimmerChildView line6;
  @NonNull
  public final ShimmerChildView tab1;
  @NonNull
  public final ShimmerChildView tab2;
  @NonNull
  public final ShimmerChildView tab3;
  @NonNull
  private final ConstraintLayout mboundView0;
  private long bDirtyFlags = -1;
  
  static {
    sIncludes  = null;
    sViewsWithIds  = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineExtremeLeft, 2);
        sViewsWithIds.put(R.id.guidelineLeft, 3);
        sViewsWithIds.put(R.id.guidelineRight, 4);
        sViewsWithIds.put(R.id.guidelineExtremeRight, 5);
        sViewsWithIds.put(R.id.tab1, 6);
        sViewsWithIds.put(R.id.tab2, 7);
        sViewsWithIds.put(R.id.tab3, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.line5, 13);
        sViewsWithIds.put(R.id.line6, 14);
  }
  
  public ShimmerTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 means no observable fields are registered, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0);
    // Slot 0 is the root and slot 1 is shimmerRoot, and slots 2 to 14 are the guidelines, tabs and
    // lines located through the id table.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.shimmerRoot = (ShimmerChildView) bindings[1];
    // Only the root and shimmerRoot carry binding tags to clear; the views found by id keep their
    // tags.
    this.shimmerRoot.setTag(null);
    this.guidelineExtremeLeft = (Guideline) bindings[2];
    this.guidelineExtremeRight = (Guideline) bindings[5];
    this.guidelineLeft = (Guideline) bindings[3];
    this.guidelineRight = (Guideline) bindings[4];
    this.line1 = (ShimmerChildView) bindings[9];
    this.line2 = (ShimmerChildView) bindings[10];
    this.line3 = (ShimmerChildView) bindings[11];
    this.line4 = (ShimmerChildView) bindings[12];
    this.line5 = (ShimmerChildView) bindings[13];
    this.line6 = (ShimmerChildView) bindings[14];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tab1 = (ShimmerChildView) bindings[6];
    this.tab2 = (ShimmerChildView) bindings[7];
    this.tab3 = (ShimmerChildView) bindings[8];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only bit in use; it is set by the constructor through this method and consumed by
      // executeBindings.
      bDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (bDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The id and value are ignored and true is returned whatever is passed.
    return true;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so a field change never causes a rebind.
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = bDirtyFlags;
      bDirtyFlags = 0;
    }
    if ((dirtyFlags &0x1L) != 0) {
        // getDimension returns the radius in pixels, read from resources on each pass where the
        // bit is set.
        ViewBindingAdapters.bindRoundRectClip(this.shimmerRoot, shimmerRoot.getResources().getDimension(R.dimen.corner_radius_small));
    }
  }
}
