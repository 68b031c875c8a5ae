/*
 * Binds a profile screen: a FrameLayout root holding an AppBarLayout that hosts an included
 * user_profile_header layout, plus a NitroOverlay, a tab layout and a view pager. Two inputs are
 * observed: a ProfileViewModel2 in slot 0, which is passed down to the included header binding,
 * and a MutableLiveData of NitroOverlayData in slot 1, whose current value goes to the overlay.
 * The header binding is handled as part of this one, since invalidation, pending-binding checks,
 * the lifecycle owner and each executeBindings pass are forwarded to it. The tabs and pager are
 * only exposed as fields.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.ProfileViewModel2;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class UserProfileBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 entries are mapped: the header layout is included inside the view at index 1 and sits
        // at index 3, while tab_layout and view_pager are found by id at indexes 4 and 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"user_profile_header"},
            new int[] {3},
            new int[] {R.layout.user_profile_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.design.widget.AppBarLayout mboundView1;
    @Nullable
    private final UserProfileHeaderBinding mboundView3;
    @NonNull
    public final com.zomato.ui.android.overlay.NitroOverlay mboundView2;
    @NonNull
    public final com.zomato.ui.android.Tabs.customtablayout.ZIconFontTabLayout tabLayout;
    @NonNull
    public final com.zomato.ui.android.ZViewPager.NoSwipeViewPager viewPager;
    // variables
    @Nullable
    private ProfileViewModel2 profileViewModel;
    @Nullable
    private android.arch.lifecycle.MutableLiveData<NitroOverlayData> overlayData;

    public UserProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots are reserved: 0 for profileViewModel and 1 for overlayData.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Index 3 holds the header's own binding rather than a view, so no tag is cleared for it.
        this.mboundView3 = (UserProfileHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView2 = (com.zomato.ui.android.overlay.NitroOverlay) bindings[2];
        this.mboundView2.setTag(null);
        this.tabLayout = (com.zomato.ui.android.Tabs.customtablayout.ZIconFontTabLayout) bindings[4];
        this.viewPager = (com.zomato.ui.android.ZViewPager.NoSwipeViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full refresh redraws it even when its own flags are
        // clear.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending work for this binding.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts variable ids 280 (the profile model) and 399 (the overlay LiveData); any other
        // id returns false.
        if (280 == variableId) {
            setProfileViewModel((ProfileViewModel2) variable);
        }
        else if (399 == variableId) {
            setOverlayData((android.arch.lifecycle.MutableLiveData<NitroOverlayData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileViewModel(@Nullable ProfileViewModel2 ProfileViewModel) {
        updateRegistration(0, ProfileViewModel);
        this.profileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    public void setOverlayData(@Nullable android.arch.lifecycle.MutableLiveData<NitroOverlayData> OverlayData) {
        // Registers the LiveData in slot 1, so its value changes reach onFieldChange; LiveData is
        // only observed once a lifecycle owner has been set.
        updateLiveDataRegistration(1, OverlayData);
        this.overlayData = OverlayData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(399);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the header binding, so it observes under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModel((ProfileViewModel2) object, fieldId);
            case 1 :
                return onChangeOverlayData((android.arch.lifecycle.MutableLiveData<NitroOverlayData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileViewModel(ProfileViewModel2 ProfileViewModel, int fieldId) {
        // Only _all is handled for the model; property-specific notifications return false.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverlayData(android.arch.lifecycle.MutableLiveData<NitroOverlayData> OverlayData, int fieldId) {
        // A new LiveData value arrives as an _all change, setting 0x2 so the overlay is refreshed.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.application.zomato.user.profile.viewModel.ProfileViewModel2 profileViewModel = this.profileViewModel;
        com.zomato.ui.android.overlay.NitroOverlayData overlayDataGetValue = null;
        android.arch.lifecycle.MutableLiveData<NitroOverlayData> overlayData = this.overlayData;

        // dirty & 0x6 support (overlayData, overlayData.getValue()) != 0
        if ((dirtyFlags & 0x6L) != 0) {

                // A null LiveData, or a null value held in it, leaves overlayDataGetValue null,
                // and that null is still passed to setOverlayItem.
                if (overlayData != null) {
                    // read overlayData.getValue()
                    overlayDataGetValue = overlayData.getValue();
                }
        }
        // 0x5 means the model bit 0x1 or the full bit 0x4, and 0x6 means the overlay bit 0x2 or
        // 0x4; e.g. a LiveData update sets only 0x2, so the header's view model is not set again.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setViewModel(profileViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zomato.ui.android.overlay.NitroOverlay.setOverlayItem(this.mboundView2, overlayDataGetValue);
        }
        // Runs the header's pending bindings in this same pass, after it has received the new view
        // model, rather than leaving them to a later pass.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
