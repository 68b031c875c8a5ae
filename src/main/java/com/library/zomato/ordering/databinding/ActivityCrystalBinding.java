/*
 * Binds the activity_crystal layout to a CrystalViewModel, exposing its views as fields and
 * keeping the submit button's visibility in step with the model. The constructor maps the view
 * tree into an indexed array, keeps the views, tags the root and marks everything pending so the
 * first binding pass runs. setData, model change callbacks and invalidateAll all set bits in one
 * shared mDirtyFlags under the object's lock. executeBindings takes and clears those bits under
 * the same lock and, when any of the low three is set, copies getSubmitButtonVisibility onto the
 * button. bind accepts only a view carrying this layout's tag.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.crystal.viewmodel.CrystalViewModel;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.buttons.ZUKButton;

public class ActivityCrystalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View crystalHeadingLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private CrystalViewModel mData;
    /**
     * Bit 0x1 is set by setData or a whole-model change, 0x2 by property 720 and 0x4 by
     * invalidateAll; executeBindings reads and clears them together.
     */
    private long                      mDirtyFlags = -1;
    @NonNull
    public final NestedScrollView     nestedScrollView;
    @NonNull
    public final RecyclerView         rootRecyclerview;
    @NonNull
    public final ZUKButton            submitButton;
    @NonNull
    public final ZImageView           themeImage;

    static {
        ActivityCrystalBinding.sViewsWithIds.put(R.id.crystal_heading_layout, 3);
        ActivityCrystalBinding.sViewsWithIds.put(com.library.zomato.ordering.R.id.theme_image, 4);
        ActivityCrystalBinding.sViewsWithIds.put(R.id.nested_scroll_view, 5);
        ActivityCrystalBinding.sViewsWithIds.put(R.id.fragment_container, 6);
        ActivityCrystalBinding.sViewsWithIds.put(R.id.root_recyclerview, 7);
    }

    public ActivityCrystalBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Reserves one observed field slot, which setData fills at index 0.
        super(bindingComponent, root, 1);
        // Eight slots, indices 0 to 7, matching the highest index used in sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityCrystalBinding.sIncludes, ActivityCrystalBinding.sViewsWithIds);
        this.crystalHeadingLayout = (View) mapBindings[3];
        this.fragmentContainer = (FrameLayout) mapBindings[6];
        (this.mboundView0 = (FrameLayout) mapBindings[0]).setTag((Object) null);
        (this.mboundView1 = (LinearLayout) mapBindings[1]).setTag((Object) null);
        this.nestedScrollView = (NestedScrollView) mapBindings[5];
        this.rootRecyclerview = (RecyclerView) mapBindings[7];
        (this.submitButton = (ZUKButton) mapBindings[2]).setTag((Object) null);
        this.themeImage = (ZImageView) mapBindings[4];
        // Stores this binding on the root view so later lookups for that root find it.
        this.setRootTag(root);
        // Sets the flags to 4 and requests a rebind, so the first pass sets the button's
        // visibility even before any data is supplied.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityCrystalBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrystalBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, including a missing one, throws instead of building a binding.
        if ("layout/activity_crystal_0".equals(view.getTag())) {
            return new ActivityCrystalBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityCrystalBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrystalBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(layoutInflater.inflate(R.layout.activity_crystal, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityCrystalBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrystalBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityCrystalBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_crystal, viewGroup, b, dataBindingComponent);
    }

    private boolean onChangeData(final CrystalViewModel crystalViewModel, final int n) {
        boolean b = true;
        // Field change id 0 means the whole model changed and 720 one of its properties; both mark
        // work pending and return true, while any other id returns false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return b;
            }
        }
        if (n == 720) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return b;
            }
        }
        b = false;
        return b;
    }

    @Nullable
    public CrystalViewModel getData() {
        return this.mData;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; 4 alone still falls inside the
            // 0x7 mask that executeBindings checks.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeData((CrystalViewModel) o, n2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CrystalViewModel mData = this.mData;
        int submitButtonVisibility = 0;
        // Example: after property 720 changes the flags are 0x2, so n is 2 and the button is
        // updated; with null data the visibility stays 0, which is View.VISIBLE.
        final long n = mDirtyFlags & 0x7L;
        if (n != 0L && mData != null) {
            submitButtonVisibility = mData.getSubmitButtonVisibility();
        }
        if (n != 0L) {
            this.submitButton.setVisibility(submitButtonVisibility);
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 156 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (156 == n) {
            this.setData((CrystalViewModel) o);
        } else {
            b = false;
        }
        return b;
    }

    public void setData(@Nullable final CrystalViewModel mData) {
        // Registers the new model in slot 0 so its change callbacks reach onFieldChange, replacing
        // any model registered earlier.
        this.updateRegistration(0, mData);
        this.mData = mData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Observers of property 156 are told first, then a rebind is scheduled so executeBindings
        // applies the new model.
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }
}
