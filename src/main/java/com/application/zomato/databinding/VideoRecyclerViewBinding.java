/*
 * Binds the video recycler layout, whose single bound view is its root Container, to a
 * ListAdapterViewModel variable. No view reads the model: setViewModel only stores the reference,
 * with no observable registration, dirty bit or rebind, and executeBindings only takes and clears
 * the dirty flags. The static bind methods check the root's tag before wrapping an existing view.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.library.zomato.ordering.video.toro.widget.Container;
import com.application.zomato.newRestaurant.viewmodel.ListAdapterViewModel;

public class VideoRecyclerViewBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @Nullable
  private ListAdapterViewModel viewModel;

  private long mDirtyFlags = -1L;

  @NonNull
  public final Container videoContainer;

  public VideoRecyclerViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Zero observable slots, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0);
    // One bound view, at index 0, which is the root itself.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.videoContainer = (Container) bindings[0];
    this.videoContainer.setTag(null);
    setRootTag(root);
    // invalidate all pending bindings
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 marks a full refresh, and hasPendingBindings reports true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 819 is routed to setViewModel; any other id returns false with no side effect.
    if (819 == variableId) {
      setViewModel((ListAdapterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ListAdapterViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static VideoRecyclerViewBinding bind(@NonNull View view) {
    // Uses the library's default DataBindingComponent.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoRecyclerViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Rejects a view not tagged as this layout and puts the actual tag in the message; a null tag
    // is rejected too, because equals on the literal returns false.
    if (!"layout/layout_video_recycler_view_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new VideoRecyclerViewBinding(bindingComponent, view);
  }
}
