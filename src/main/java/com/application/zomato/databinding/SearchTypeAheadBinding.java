/*
 * Binds the type-ahead suggestions layout to one observed SearchSuggestionsViewModel. The hint
 * text and its visibility go to the title, the view model itself and a touch listener go to the
 * suggestions list, and the overlay data goes to the overlay. setViewModel or a property change
 * ORs bits into mDirtyFlags. executeBindings clears those bits under the lock and updates only the
 * views whose masks match.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class SearchTypeAheadBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, all four views are found through binding tags, and the constructor
        // clears each one's tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleText;
    @NonNull
    private final com.zomato.ui.android.overlay.NitroOverlay overlay;
    @NonNull
    public final android.support.v7.widget.RecyclerView suggestionsList;
    // variables
    @Nullable
    private com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsViewModel viewModel;

    public SearchTypeAheadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.titleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.titleText.setTag(null);
        this.overlay = (com.zomato.ui.android.overlay.NitroOverlay) bindings[3];
        this.overlay.setTag(null);
        this.suggestionsList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.suggestionsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x10, and every mask in executeBindings contains it, so it
                // refreshes every view. This call in the constructor also replaces the all-ones
                // start value of the field.
                mDirtyFlags = 0x10L;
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
        // Only id 819 is accepted; any other id returns false and leaves the binding unchanged.
        if (819 == variableId) {
            setViewModel((com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsViewModel viewModel) {
        // Registering under local id 0 routes the view model's property changes into
        // onFieldChange. Bit 0x1 then refreshes every view, because each mask in executeBindings
        // contains it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsViewModel) object, fieldId);
        }
        return false;
    }
    // field ids are the generated BR ids of the observed properties
    private boolean onViewModelChange(com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsViewModel ViewModel, int fieldId) {
        // Example: field 512 sets 0x4. In executeBindings only mask 0x15 matches it, so only the
        // touch listener is read again and reattached to the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 788) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 443) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // An unknown field id returns false and schedules nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-update for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults are applied: visibility 0 (View.VISIBLE), a null
        // hint, a null overlay model and a null touch listener.
        com.zomato.ui.android.overlay.NitroOverlayData overlayModel = null;
        int titleTextVisibility = 0;
        java.lang.String hintText = null;
        android.view.View.OnTouchListener emptyListener = null;

        com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        emptyListener = viewModel.getTouchListener();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        overlayModel = viewModel.getOverlayData();
                    }
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        titleTextVisibility = viewModel.getTitleTextVisibility();
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (viewModel != null) {
                        hintText = viewModel.getHintText();
                    }
                }
        }
        // The list binding receives the whole view model but runs only on bit 0x1 or 0x10. A
        // property change on the model therefore does not rebind the list; only replacing the
        // model or a full invalidation does.
        if ((dirtyFlags & 0x11L) != 0) {

            // The title shows the hint text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, hintText);
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindRecyclerView(this.suggestionsList, viewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.zomato.ui.android.overlay.NitroOverlay.setOverlayItem(this.overlay, overlayModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindRecyclerTouchListener(this.suggestionsList, emptyListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel title text visibility
        flag 2 (0x4L): viewModel touch listener
        flag 3 (0x8L): viewModel.overlayData
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static SearchTypeAheadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; otherwise it behaves exactly like the overload
        // below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchTypeAheadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_search_type_ahead and builds the binding for it, which
        // is then cast to this class.
        return (SearchTypeAheadBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search_type_ahead, root, attachToRoot, bindingComponent);
    }
}
