/*
 * Sizes and clips a frame holding an included video layout, and passes the same RestaurantVideoVM
 * on to that included binding. The view model is observed twice: as local field 1 for its own
 * properties, and as local field 0 once passed to the child, where it is handled as a VideoVM.
 * executeBindings applies margins, width and a rounded clip to mboundView1, sets the child's view
 * model, and then runs the child's pending bindings. Invalidation, pending-binding checks and the
 * lifecycle owner are also forwarded to the child, so both bindings stay in step.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.RestaurantVideoVM;
import com.library.zomato.ordering.databinding.LayoutVideoBinding;
import com.library.zomato.ordering.video.VideoVM;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class ItemResVideoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Bit 1 is a whole change on the video view model and bit 2 is the restaurant view model set
     * or changed as a whole. Bit 4 is field 240, 8 is field 325, 16 is field 106, and 32 is a full
     * rebind.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RestaurantVideoVM mViewModel;
    @Nullable
    private final LayoutVideoBinding videoLayout;

    static {
        // The view in slot 1 includes one layout, layout_video, and that layout's binding is
        // stored in slot 2.
        String[] strArr = new String[]{"layout_video"};
        int[] iArr = new int[]{2};
        int[] iArr2 = new int[]{R.layout.layout_video};
        sIncludes.setIncludes(1, strArr, iArr, iArr2);
    }

    public ItemResVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, slots 0 and 1.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.videoLayout = (LayoutVideoBinding) bindings[2];
        // Links the included binding to this one as its container.
        setContainedBinding(this.videoLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with 32, which every mask below includes. The child is
            // invalidated too, so it rebuilds everything on the next pass.
            this.mDirtyFlags = 32;
        }
        this.videoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first under the lock. The child is asked only when
        // this binding has none pending.
        if (this.videoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (819 == variableId) {
            setViewModel((RestaurantVideoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RestaurantVideoVM ViewModel) {
        // Slot 1 watches the view model's own properties. Slot 0 is registered with the same
        // object later, in executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.videoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 reacts only to id 0, which sets bit 1. Through mask 35, that bit passes
                // the view model to the child again.
                return onChangeVideoViewModel((VideoVM) object, fieldId);
            case 1:
                return onChangeViewModel((RestaurantVideoVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVideoViewModel(VideoVM VideoVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(RestaurantVideoVM RestaurantVideoVM, int fieldId) {
        // Id 0 sets bit 2, the same bit as setViewModel. Id 240 sets bit 4, 325 sets bit 8 and 106
        // sets bit 16, and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 240) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 325) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 106) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        int viewModelItemWidth;
        RestaurantVideoVM restaurantVideoVM;
        int viewModelEndPadding;
        int viewModelStartPadding;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RestaurantVideoVM viewModel = this.mViewModel;
        // 63 is all six bits. When none is set every value keeps its default, and the only work
        // done below is executeBindingsOn.
        if ((63 & dirtyFlags) != 0) {
            // 42 is 2|8|32, so field 325 alone refreshes getStartPadding().
            if ((dirtyFlags & 42) != 0) {
                if (viewModel != null) {
                    viewModelStartPadding = viewModel.getStartPadding();
                } else {
                    viewModelStartPadding = 0;
                }
            } else {
                viewModelStartPadding = 0;
            }
            // 35 is 1|2|32. The view model is registered again as slot 0, and later passed to the
            // child, when it is replaced, when it or the child's copy reports a whole change, or
            // on a full rebind. Otherwise null is kept, and it is never written, because the same
            // mask guards the write.
            if ((dirtyFlags & 35) != 0) {
                restaurantVideoVM = viewModel;
                // the same view model is also observed as the included layout's video view model
                updateRegistration(0, restaurantVideoVM);
            } else {
                restaurantVideoVM = null;
            }
            // 50 is 2|16|32 and rereads getItemWidth(). A null view model gives a width of 0.
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    viewModelItemWidth = viewModel.getItemWidth();
                } else {
                    viewModelItemWidth = 0;
                }
            } else {
                viewModelItemWidth = 0;
            }
            // 38 is 2|4|32 and rereads getEndPadding().
            if ((dirtyFlags & 38) != 0) {
                if (viewModel != null) {
                    viewModelEndPadding = viewModel.getEndPadding();
                } else {
                    viewModelEndPadding = 0;
                }
            } else {
                viewModelEndPadding = 0;
            }
        } else {
            viewModelEndPadding = 0;
            viewModelStartPadding = 0;
            viewModelItemWidth = 0;
            restaurantVideoVM = null;
        }
        // Traced by getter: getEndPadding() sets the start margin of mboundView1, and below,
        // getStartPadding() sets its end margin.
        if ((38 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindMarginStart(this.mboundView1, viewModelEndPadding);
        }
        if ((42 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindMarginEnd(this.mboundView1, viewModelStartPadding);
        }
        // The corner radius comes from a dimension resource and never depends on the view model,
        // so it is applied only on a full rebind.
        if ((32 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindRoundRectClip(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.corner_radius_small));
        }
        if ((50 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindLayoutWidth(this.mboundView1, viewModelItemWidth);
        }
        if ((35 & dirtyFlags) != 0) {
            this.videoLayout.setViewModel(restaurantVideoVM);
        }
        // This runs on every pass, even when this binding had no dirty bits, so the child's own
        // pending changes are flushed along with this binding's.
        executeBindingsOn(this.videoLayout);
    }

    @NonNull
    public static ItemResVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and is not attached, so the caller must add the
        // root to a container. bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.item_res_video, null, false), bindingComponent);
    }

    @NonNull
    public static ItemResVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or with none, makes bind throw a RuntimeException.
        if ("layout/item_res_video_0".equals(view.getTag())) {
            return new ItemResVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
