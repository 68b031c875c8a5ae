/*
 * Binds an opening-hours popup layout to a TimingPopupViewModel. The popup shows up to three
 * sections (regular timings, happy hours and a custom timings text) and hides itself entirely when
 * none is enabled. setViewmodel and whole-object change notifications set bits in mDirtyFlags
 * under a lock. executeBindings takes a snapshot, reads the view model's lists and flags, derives
 * VISIBLE or GONE for each section and for the root, and passes the two lists to the row
 * containers. Instances come from the static inflate and bind methods, which check the
 * item_res_timing_popup tag.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.popup.TimingObjectViewModel;
import com.library.zomato.ordering.popup.TimingPopupViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.List;

/**
 * Keeps eleven view references; marker and timingContainer are exposed to callers but never
 * written by executeBindings, which updates only the mboundView fields.
 */
public class ItemResTimingPopupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of the two views that carry no binding tag to slots 9 and 10, so mapBindings
     * can still place them in its result array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView marker;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final NitroTextView mboundView1;

    @NonNull
    private final LinearLayout mboundView2;

    @NonNull
    private final NitroZSeparator mboundView3;

    @NonNull
    private final NitroTextView mboundView4;

    @NonNull
    private final LinearLayout mboundView5;

    @NonNull
    private final NitroZSeparator mboundView6;

    @NonNull
    private final LinearLayout mboundView7;

    @NonNull
    private final NitroTextView mboundView8;

    @NonNull
    public final LinearLayout timingContainer;

    // variables
    @Nullable
    private TimingPopupViewModel mViewmodel;

    static {
        sViewsWithIds.put(R.id.marker, 9);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.timing_container, 10);
    }

    /**
     * Looks up all 11 views in one walk: slots 0 to 8 are tagged views whose tags are then
     * cleared, and slots 9 and 10 come from the id table.
     */
    public ItemResTimingPopupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // marker keeps its tag because it was found by id and is not bound.
        this.marker = (ImageView) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (NitroZSeparator) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NitroTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (NitroZSeparator) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (NitroTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.timingContainer = (LinearLayout) bindings[10];
        setRootTag(root);
        // The first pass runs with no view model, so every flag is false and the popup starts
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; every block in executeBindings tests 0x3, so this
            // rebinds the same values as a view-model change.
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Only variable id 823 is recognised; any other id returns false.
        if (823 == variableId) {
            setViewmodel((TimingPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable TimingPopupViewModel Viewmodel) {
        // Moves the slot 0 registration to the new view model so its notifications reach
        // onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Only the view-model bit is set here; the visibilities are recomputed on the
            // scheduled pass, not in this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public TimingPopupViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((TimingPopupViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notification for a single property id returns false and triggers no rebind, so only a
     * whole-object notification refreshes the popup.
     */
    private boolean onChangeViewmodel(TimingPopupViewModel Viewmodel, int fieldId) {
        // field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change that arrives during
        // binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null view model: every show flag false, both lists null and
        // no custom text.
        boolean viewmodelShowTimings = false;
        java.lang.String viewmodelCustomTimingsString = null;
        int viewmodelShowTimingsViewVISIBLEViewGONE = 0;
        int viewmodelShowCustomTimingsStringViewVISIBLEViewGONE = 0;
        int viewmodelShowHappyHoursViewVISIBLEViewGONE = 0;
        List<TimingObjectViewModel> viewmodelHappyHoursList = null;
        List<TimingObjectViewModel> viewmodelTimingList = null;
        boolean viewmodelShowCustomTimingsString = false;
        boolean viewmodelShowHappyHours = false;
        TimingPopupViewModel viewmodel = mViewmodel;
        boolean viewmodelShowTimingsOrHappyHours = false;
        boolean viewmodelShowAnySection = false;
        int viewmodelShowAnySectionViewVISIBLEViewGONE = 0;


        if ((dirtyFlags & 0x3L) != 0) {



                // Without a view model no getter runs, so all three sections and the root resolve
                // to GONE.
                if (viewmodel != null) {
                    // read viewmodel.timingList
                    viewmodelTimingList = viewmodel.getTimingList();
                    // read viewmodel.happyHoursList
                    viewmodelHappyHoursList = viewmodel.getHappyHoursList();
                    // read viewmodel.showTimings
                    viewmodelShowTimings = viewmodel.isShowTimings();
                    // read viewmodel.customTimingsString
                    viewmodelCustomTimingsString = viewmodel.getCustomTimingsString();
                    // read viewmodel.showCustomTimingsString
                    viewmodelShowCustomTimingsString = viewmodel.isShowCustomTimingsString();
                    // read viewmodel.showHappyHours
                    viewmodelShowHappyHours = viewmodel.isShowHappyHours();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShowTimings) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShowCustomTimingsString) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShowHappyHours) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewmodel.showTimings ? View.VISIBLE : View.GONE
                viewmodelShowTimingsViewVISIBLEViewGONE = ((viewmodelShowTimings) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.showCustomTimingsString ? View.VISIBLE : View.GONE
                viewmodelShowCustomTimingsStringViewVISIBLEViewGONE = ((viewmodelShowCustomTimingsString) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.showHappyHours ? View.VISIBLE : View.GONE
                viewmodelShowHappyHoursViewVISIBLEViewGONE = ((viewmodelShowHappyHours) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The root flag is built in two steps: first timings or happy hours, then that result or
        // the custom text.
        if ((dirtyFlags & 0x3L) != 0) {

            // read viewmodel.showTimings || viewmodel.showHappyHours
            viewmodelShowTimingsOrHappyHours = viewmodelShowTimings || viewmodelShowHappyHours;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShowTimingsOrHappyHours) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Example: showTimings false, showHappyHours true and showCustomTimingsString false give
        // showAnySection true, so the root is VISIBLE while only the happy hours views show.
        if ((dirtyFlags & 0x3L) != 0) {

            // read (viewmodel.showTimings || viewmodel.showHappyHours) || viewmodel.showCustomTimingsString
            viewmodelShowAnySection = viewmodelShowTimingsOrHappyHours || viewmodelShowCustomTimingsString;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShowAnySection) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // the whole popup is visible when any of its sections is
                viewmodelShowAnySectionViewVISIBLEViewGONE = ((viewmodelShowAnySection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root depends on all three flags, so turning every section off hides the popup
            // frame as well as its content.
            this.mboundView0.setVisibility(viewmodelShowAnySectionViewVISIBLEViewGONE);
            // The timings header and its container share one visibility value.
            this.mboundView1.setVisibility(viewmodelShowTimingsViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewmodelShowTimingsViewVISIBLEViewGONE);
            // The timing list is passed with the row layout on every pass, whatever the show flag,
            // and is null when there is no view model.
            ViewBindingAdapters.bindListItemViews(this.mboundView2, viewmodelTimingList, com.library.zomato.ordering.R.layout.opening_hours_timing_layout);
            // The happy hours separator, header and list container all follow showHappyHours.
            this.mboundView3.setVisibility(viewmodelShowHappyHoursViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewmodelShowHappyHoursViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewmodelShowHappyHoursViewVISIBLEViewGONE);
            // The happy hours list uses the same row layout as the regular timings.
            ViewBindingAdapters.bindListItemViews(this.mboundView5, viewmodelHappyHoursList, com.library.zomato.ordering.R.layout.opening_hours_timing_layout);
            // The custom text section is a separator plus a container that holds mboundView8.
            this.mboundView6.setVisibility(viewmodelShowCustomTimingsStringViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewmodelShowCustomTimingsStringViewVISIBLEViewGONE);
            // The text is set even when the custom section is hidden; only the container's
            // visibility decides whether it shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelCustomTimingsString);
        }
    }

    @NonNull
    public static ItemResTimingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when the caller gives none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResTimingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for its root view.
        return (ItemResTimingPopupBinding) android.databinding.DataBindingUtil.inflate(inflater, com.library.zomato.ordering.R.layout.item_res_timing_popup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemResTimingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResTimingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the XML layout params are not resolved against any
        // container, then bound directly.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.item_res_timing_popup, null, false), bindingComponent);
    }

    @NonNull
    public static ItemResTimingPopupBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResTimingPopupBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker and reports the tag it found in
        // the RuntimeException.
        if (!"layout/item_res_timing_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemResTimingPopupBinding(bindingComponent, view);
    }

    // 0x1: view model changed, 0x2: everything needs rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
