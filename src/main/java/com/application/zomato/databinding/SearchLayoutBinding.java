/*
 * Binds the search layout to a SearchViewModel held as the interaction variable; its only bound
 * effect is handing that object to the SearchEditTextLayout. The other containers are public
 * fields for callers to fill or position. Setting the interaction, or a whole-object change it
 * reports, marks bit 0x1, and a full invalidation marks 0x2. executeBindings pushes the current
 * interaction to the edit text whenever either bit is pending.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.search.v2.view.map.SearchViewModel;
import com.library.zomato.ordering.views.SearchEditTextLayout;

public class SearchLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout coordinatorParent;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final SearchEditTextLayout searchEditText;
    @NonNull
    public final FrameLayout layoutContainer;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout searchSuggestionContainer;
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final FrameLayout typeAheadContainer;

    static {
        // Maps view ids to binding indices 2 to 7, so mapBindings finds these views by id; only
        // indices 0 and 1 are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 2);
        sViewsWithIds.put(R.id.coordinator_parent, 3);
        sViewsWithIds.put(R.id.top_container, 4);
        sViewsWithIds.put(R.id.layout_container, 5);
        sViewsWithIds.put(R.id.search_suggestion_container, 6);
        sViewsWithIds.put(R.id.type_ahead_container, 7);
    }

    @Nullable
    private SearchViewModel mInteraction;

    public SearchLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills eight slots: 0 is the root, 1 the search edit text, and 2 to 7 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        coordinatorParent = (CoordinatorLayout)bindings[3];
        searchEditText = (SearchEditTextLayout)bindings[1];
        // Only the two tagged views have their tags cleared; the views found by id keep theirs.
        searchEditText.setTag(null);
        layoutContainer = (FrameLayout)bindings[5];
        mapContainer = (FrameLayout)bindings[2];
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        searchSuggestionContainer = (FrameLayout)bindings[6];
        topContainer = (LinearLayout)bindings[4];
        typeAheadContainer = (FrameLayout)bindings[7];
        setRootTag(root);
        // Queues the first pass, so the edit text receives the interaction (null until one is set)
        // even if setInteraction is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and falls under the 0x3 mask in
                // executeBindings.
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
        // Only variable id 819 is accepted, cast to SearchViewModel; other ids return false.
        if (819 == variableId) {
            setInteraction((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInteraction(@Nullable SearchViewModel Interaction) {
        // Observes the interaction in slot 0, so its changes reach onChangeInteraction through
        // onFieldChange.
        updateRegistration(0, Interaction);
        this.mInteraction = Interaction;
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
            // Slot 0 is the only registered slot; any other slot returns false.
            return onChangeInteraction((SearchViewModel) object, fieldId);
        }
        return false;
    }

    // Any change of the observed interaction (field id 0) marks the bindings dirty.
    private boolean onChangeInteraction(SearchViewModel Interaction, int fieldId) {
        // Other field ids return false, so property-level changes of the interaction request no
        // rebind.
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
        synchronized(this) {
            // Flags are read and cleared together under the lock, so an update arriving mid-pass
            // is not lost but waits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel Interaction = mInteraction;

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for a new interaction (0x1) or a full invalidation (0x2); a null interaction is
            // passed as it is.
            this.searchEditText.setInteraction(Interaction);
        }
    }
}
