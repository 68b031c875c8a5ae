/*
 * Binds the home screen layout to its views: the constructor looks up ten views once and exposes
 * them as final fields, and a HomeViewModel can be stored through setVariable or setHomeViewModel.
 * No view property is bound from the model, so executeBindings only clears the dirty flag that
 * invalidateAll set. hasPendingBindings therefore reports true from construction until that first
 * pass runs.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.application.zomato.tabbed.home.HomeViewModel;
import com.application.zomato.tabbed.widget.HomeViewPager;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.shimmer.ShimmerView;

public class HomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout aerobarContainer;
    public final BottomNavigationBar bottomNavigationBar;
    public final ConstraintLayout bottomNavigationBarContainer;
    public final FrameLayout drawerContainer;
    public final DrawerLayout drawerLayout;
    private long mDirtyFlags;
    @Nullable
    private HomeViewModel homeViewModel;
    public final FrameLayout locationSnippetContainer;
    public final LinearLayout ncvContainer;
    public final NitroOverlay overlay;
    public final ShimmerView shimmerView;
    public final HomeViewPager viewPager;

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.aerobar_container, 2);
        sViewsWithIds.put(R.id.bottom_navigation_bar_container, 3);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 4);
        sViewsWithIds.put(R.id.ncv_container, 5);
        sViewsWithIds.put(R.id.location_snippet_container, 6);
        sViewsWithIds.put(R.id.shimmerView, 7);
        sViewsWithIds.put(R.id.overlay, 8);
        sViewsWithIds.put(R.id.drawer_container, 9);
    }

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are reserved, so nothing ever reaches onFieldChange.
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll below replaces it with its single flag.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.aerobarContainer = (FrameLayout) bindings[2];
        this.bottomNavigationBar = (BottomNavigationBar) bindings[4];
        this.bottomNavigationBarContainer = (ConstraintLayout) bindings[3];
        this.drawerContainer = (FrameLayout) bindings[9];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Only the drawer layout's tag is cleared; the other views keep theirs.
        this.drawerLayout.setTag(null);
        this.locationSnippetContainer = (FrameLayout) bindings[6];
        this.ncvContainer = (LinearLayout) bindings[5];
        this.overlay = (NitroOverlay) bindings[8];
        this.shimmerView = (ShimmerView) bindings[7];
        this.viewPager = (HomeViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because this binding keeps no per-property flags.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 823 is accepted; any other id returns false so the caller knows this
        // layout does not take it.
        if (823 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without marking anything dirty or requesting a rebind.
     */
    public void setHomeViewModel(@Nullable HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Copies and zeroes the flags under the lock; with nothing bound, zeroing them is the
            // whole effect and lets hasPendingBindings turn false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
