/*
 * Binds the filter dialog layout to a FilterFragmentViewModel and two LinearLayoutManagers.
 * Setters and model property callbacks OR bits into mDirtyFlags under this object's lock and then
 * request a rebind. executeBindings later takes and clears those bits and pushes onto the views
 * only the values whose bits are set. The model supplies the two adapters, the apply button's
 * text, listener and enabled state, and booleans that choose which list and whether the clear
 * button are shown. The close and clear buttons send clicks back to the model through two numbered
 * callbacks. Instances come from the static inflate and bind methods, which check the root view's
 * layout tag.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView;
import com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterDialogAdapter;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Implements the numbered click listener contract, so one _internalCallbackOnClick handles taps on
 * both the close and clear buttons.
 */
public class FragmentFilterListDialogBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ZUKButton buttonApplyFilters;

    @NonNull
    public final View dummyFocussableView;

    @NonNull
    public final BindableRecyclerView expandedList;
    @NonNull
    public final BindableRecyclerView list;
    @NonNull
    public final FrameLayout listContainer;
    @Nullable
    private FilterFragmentViewModel mModel;
    @Nullable
    private LinearLayoutManager mCollapsedLayoutManager;
    @Nullable
    private LinearLayoutManager mFilterLayoutManager;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    public final ZTextButton textButtonClear;
    @NonNull
    public final IconFont textButtonClose;
    @NonNull
    public final NitroTextView textViewTitle;
    @Nullable
    private final View.OnClickListener mCallback129;
    @Nullable
    private final View.OnClickListener mCallback130;

    static {
        sViewsWithIds.put(R.id.dummyFocussableView, 6);
        sViewsWithIds.put(com.application.zomato.R.id.text_view_title, 7);
        sViewsWithIds.put(R.id.list_container, 8);
    }

    public FragmentFilterListDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills 9 slots; each index cast below must match
        // the slot its view lands in.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buttonApplyFilters = (ZUKButton) bindings[5];
        // Only views with binding expressions get setTag(null); views found through sViewsWithIds
        // (dummyFocussableView, listContainer, textViewTitle) keep their tags.
        this.buttonApplyFilters.setTag(null);
        this.dummyFocussableView = (View) bindings[6];
        this.expandedList = (BindableRecyclerView) bindings[4];
        this.expandedList.setTag(null);
        this.list = (BindableRecyclerView) bindings[3];
        this.list.setTag(null);
        this.listContainer = (FrameLayout) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textButtonClear = (ZTextButton) bindings[2];
        this.textButtonClear.setTag(null);
        this.textButtonClose = (IconFont) bindings[1];
        this.textButtonClose.setTag(null);
        this.textViewTitle = (NitroTextView) bindings[7];
        // Stores this binding on the root view so it can later be found again from that view.
        setRootTag(root);
        // listeners
        mCallback129 = new OnClickListener(this, 1);
        mCallback130 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x40, so
                // a full invalidation rewrites every bound view.
                mDirtyFlags = 0x40L;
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
        // Returns false for an unrecognised id so the caller can tell the variable was not taken;
        // a value of the wrong type for a known id fails at the cast.
        if (373 == variableId) {
            setModel((FilterFragmentViewModel) variable);
        }
        else if (126 == variableId) {
            setCollapsedLayoutManager((LinearLayoutManager) variable);
        }
        else if (232 == variableId) {
            setFilterLayoutManager((LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable FilterFragmentViewModel Model) {
        // Re-points observation at the new model under local field id 0, which is the only id
        // onFieldChange routes to onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Both the notification and the rebind request come after the field is set and the bit is
        // raised, so the next pass sees the new model.
        notifyPropertyChanged(373);
        super.requestRebind();
    }
    @Nullable
    public FilterFragmentViewModel getModel() {
        return mModel;
    }

    public void setCollapsedLayoutManager(@Nullable LinearLayoutManager CollapsedLayoutManager) {
        // Layout managers are not observed: only calling this setter again, which raises bit 0x2,
        // makes expandedList pick up a different manager.
        this.mCollapsedLayoutManager = CollapsedLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Nullable
    public LinearLayoutManager getCollapsedLayoutManager() {
        return mCollapsedLayoutManager;
    }

    public void setFilterLayoutManager(@Nullable LinearLayoutManager FilterLayoutManager) {
        this.mFilterLayoutManager = FilterLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    @Nullable
    public LinearLayoutManager getFilterLayoutManager() {
        return mFilterLayoutManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered in setModel, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FilterFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(FilterFragmentViewModel Model, int fieldId) {
        // Field id 0 means the whole model changed and raises 0x1, which every model-dependent
        // mask includes. Ids 119, 637 and 26 each raise one bit: 0x8 (clear visibility), 0x10
        // (showCollapsedRV) and 0x20 (applyEnabled).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other field id is ignored. applyText, the adapters and the apply listener have no
        // bit of their own, so a change to one of them reaches the views only with a field id 0
        // change, setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being written raises fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelClearVisibilityViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener modelApplyClickListener = null;
        boolean modelApplyEnabled = false;
        FilterDialogAdapter modelFilterDialogAdapter = null;
        int modelShowCollapsedRVViewGONEViewVISIBLE = 0;
        int modelShowCollapsedRVViewVISIBLEViewGONE = 0;
        java.lang.String modelApplyText = null;
        FilterDialogAdapter modelCollapsedDialogAdapter = null;
        // With a null model every value keeps the default declared above: null adapters, text and
        // listener, apply disabled, clear GONE, and showCollapsedRV false, which shows list and
        // hides expandedList.
        FilterFragmentViewModel model = mModel;
        boolean modelClearVisibility = false;
        boolean modelShowCollapsedRV = false;

        LinearLayoutManager collapsedLayoutManager = mCollapsedLayoutManager;
        LinearLayoutManager filterLayoutManager = mFilterLayoutManager;

        // 0x79 is 0x1|0x8|0x10|0x20|0x40, the union of every mask that reads the model. A pass
        // raised only by a layout manager (0x2 or 0x4) skips the model entirely.
        if ((dirtyFlags & 0x79L) != 0) {


                // 0x61 is model (0x1) | applyEnabled (0x20) | invalidateAll (0x40).
                if ((dirtyFlags & 0x61L) != 0) {
                        if (model != null) {
                            // read model.applyEnabled
                            modelApplyEnabled = model.getApplyEnabled();
                        }
                }
                // 0x41 is model | invalidateAll, because these four values have no individual
                // change bit.
                if ((dirtyFlags & 0x41L) != 0) {


                        if (model != null) {
                                // read model.applyText
                                modelApplyText = model.getApplyText();
                                // read model.filterDialogAdapter
                                modelFilterDialogAdapter = model.getFilterDialogAdapter();
                                // read model.applyClickListener
                                modelApplyClickListener = model.getApplyClickListener();
                                // read model.collapsedDialogAdapter
                                modelCollapsedDialogAdapter = model.getCollapsedDialogAdapter();
                        }
                }
                // 0x49 adds the clear visibility bit 0x8 to model | invalidateAll; true yields
                // VISIBLE and false yields GONE.
                if ((dirtyFlags & 0x49L) != 0) {


                        if (model != null) {
                                // read model.clearVisibility
                                modelClearVisibility = model.getClearVisibility();
                        }
                        if (modelClearVisibility) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                        // read model.clearVisibility ? View.VISIBLE : View.GONE
                        modelClearVisibilityViewVISIBLEViewGONE = ((modelClearVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0x51 adds showCollapsedRV (0x10). One boolean drives both values, so exactly one
                // list is visible: true shows expandedList and hides list, false does the reverse.
                if ((dirtyFlags & 0x51L) != 0) {


                        if (model != null) {
                                // read model.showCollapsedRV
                                modelShowCollapsedRV = model.getShowCollapsedRV();
                        }
                        if (modelShowCollapsedRV) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        // read model.showCollapsedRV ? View.GONE : View.VISIBLE
                        modelShowCollapsedRVViewGONEViewVISIBLE = ((modelShowCollapsedRV) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read model.showCollapsedRV ? View.VISIBLE : View.GONE
                        modelShowCollapsedRVViewVISIBLEViewGONE = ((modelShowCollapsedRV) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The view-writing phase tests the same masks as the reads, so a view is only written in a
        // pass that computed its value.
        if ((dirtyFlags & 0x41L) != 0) {

                this.buttonApplyFilters.setOnClickListener(modelApplyClickListener);
                this.buttonApplyFilters.setTitle(modelApplyText);
                // expandedList shows the model's collapsed adapter and list shows its filter
                // adapter, matching the layout managers applied under 0x2 and 0x4 below.
                this.expandedList.setAdapter(modelCollapsedDialogAdapter);
                this.list.setAdapter(modelFilterDialogAdapter);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                this.buttonApplyFilters.setEnabled(modelApplyEnabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                this.expandedList.setVisibility(modelShowCollapsedRVViewVISIBLEViewGONE);
                this.list.setVisibility(modelShowCollapsedRVViewGONEViewVISIBLE);
        }
        // 0x42 and 0x44 include invalidateAll, so a full rebind reapplies the layout managers even
        // when they are unchanged.
        if ((dirtyFlags & 0x42L) != 0) {

                this.expandedList.setLayoutManager(collapsedLayoutManager);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                this.list.setLayoutManager(filterLayoutManager);
        }
        // The listeners are fixed objects that read mModel only at click time, so they are
        // attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

                this.textButtonClear.setOnClickListener(mCallback130);
                this.textButtonClose.setOnClickListener(mCallback129);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                this.textButtonClear.setVisibility(modelClearVisibilityViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // Reads mModel at tap time, so a click always reaches the current model; when no model is
        // set the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onClearClicked();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentFilterListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        public static FragmentFilterListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFilterListDialogBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_filter_list_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFilterListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        public static FragmentFilterListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the layout
        // tag check below still applies.
        return bind(inflater.inflate(R.layout.fragment_filter_list_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFilterListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        public static FragmentFilterListDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, null included,
        // throws a RuntimeException that includes the tag it found.
        if (!"layout/fragment_filter_list_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterListDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): collapsedLayoutManager
        flag 2 (0x4L): filterLayoutManager
        flag 3 (0x8L): model.clearVisibility
        flag 4 (0x10L): model.showCollapsedRV
        flag 5 (0x20L): model.applyEnabled
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): model.showCollapsedRV == false
        flag 8 (0x100L): model.showCollapsedRV == true
        flag 9 (0x200L): model.showCollapsedRV == false
        flag 10 (0x400L): model.showCollapsedRV == true
        flag 11 (0x800L): model.clearVisibility == false
        flag 12 (0x1000L): model.clearVisibility == true
    flag mapping end*/
}
