/*
 * Binds a fixed shimmer placeholder with title and subtitle placeholders between two guidelines.
 * Nothing is observed and no variables are held. The only binding step, rerun after each
 * invalidateAll, clips shimmerView to rounded corners using the small corner-radius dimension.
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

public class ShimmerTitleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final Guideline guidelineLeft;
  @NonNull
  public final Guideline guidelineRight;
  @NonNull
  public final ShimmerChildView shimmerView;
  @NonNull
  public final ShimmerChildView subTitleShimmer;
  @NonNull
  public final ShimmerChildView titleShimmer;
  @NonNull
  private final ConstraintLayout mboundView0;
  private long bDirtyFlags = -1;
  
  static {
    sIncludes  = null;
    sViewsWithIds  = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineLeft, 2);
        sViewsWithIds.put(R.id.guidelineRight, 3);
        // The ids title and subTitle fill slots 4 and 5, which the constructor assigns to
        // titleShimmer and subTitleShimmer.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
  }
  
  public ShimmerTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Six slots: the root at 0, shimmerView at 1 and the four views found by id at 2 to 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.guidelineLeft = (Guideline) bindings[2];
    this.guidelineRight = (Guideline) bindings[3];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shimmerView = (ShimmerChildView) bindings[1];
    this.shimmerView.setTag(null);
    this.subTitleShimmer = (ShimmerChildView) bindings[5];
    this.titleShimmer = (ShimmerChildView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This one bit gates the clip in executeBindings.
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
    // Ignores the id and value and returns true, since the layout declares no variables.
    return true;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // The radius is fetched in pixels from shimmerView's own resources.
        ViewBindingAdapters.bindRoundRectClip(this.shimmerView, shimmerView.getResources().getDimension(R.dimen.corner_radius_small));
    }
  }
}
