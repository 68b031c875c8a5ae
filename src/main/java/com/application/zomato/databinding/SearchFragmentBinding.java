/*
 * Holds the views of the search screen layout and copies values read from one observed
 * SearchFragment into them. The constructor looks up 14 views, creates two click listeners and
 * marks everything dirty. After that, setInteraction or a property-change callback arriving
 * through onFieldChange ORs bits into mDirtyFlags and asks for a rebind. executeBindings takes and
 * clears those bits under the lock and refreshes only the views whose mask matches. Clicks on the
 * search icon and the action button come back through _internalCallbackOnClick to whichever
 * fragment is current at that moment.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class SearchFragmentBinding
        extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps layout ids to binding slots 8 to 13 for views that are looked up by id rather than by a
     * binding tag; slots 0 to 7 hold the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.tr_info_container, 9);
        sViewsWithIds.put(R.id.tr_info_icon_font, 10);
        sViewsWithIds.put(R.id.tr_info_separator_rest_list, 11);
        sViewsWithIds.put(R.id.rest_list, 12);
        sViewsWithIds.put(R.id.type_ahead_container, 13);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final com.zomato.ui.android.overlay.NitroOverlay overlay;
    @NonNull
    public final com.zomato.ui.android.StickyExpandableListView restList;
    @NonNull
    public final com.library.zomato.ordering.views.SearchEditTextLayout searchEditText;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleText;
    @NonNull
    public final android.widget.LinearLayout trInfoContainer;
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont trInfoIconFont;
    @NonNull
    public final android.widget.LinearLayout infoContainer;
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator trInfoSeparator;
    @NonNull
    public final com.zomato.ui.android.buttons.ZTextButton actionButton;
    @NonNull
    public final android.widget.FrameLayout typeAheadContainer;
    // variables
    @Nullable
    private com.application.zomato.search.v2.view.map.SearchFragment interaction;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * The third super argument, 1, is the count of observed local fields. It matches the single
     * interaction variable, which is registered under local id 0.
     */
    public SearchFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The array has 14 slots, and each index used below must match the layout; a view at the
        // wrong index would make its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[8];
        this.searchIcon = (android.widget.ImageView) bindings[2];
        // Only tag-found views have their tag cleared after lookup; the id-found views such as
        // appBarLayout, restList and typeAheadContainer are not touched here.
        this.searchIcon.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.overlay = (com.zomato.ui.android.overlay.NitroOverlay) bindings[7];
        this.overlay.setTag(null);
        this.restList = (com.zomato.ui.android.StickyExpandableListView) bindings[12];
        this.searchEditText = (com.library.zomato.ordering.views.SearchEditTextLayout) bindings[3];
        this.searchEditText.setTag(null);
        this.titleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[5];
        this.titleText.setTag(null);
        this.trInfoContainer = (android.widget.LinearLayout) bindings[9];
        this.trInfoIconFont = (com.zomato.ui.android.IconFonts.IconFont) bindings[10];
        this.infoContainer = (android.widget.LinearLayout) bindings[4];
        this.infoContainer.setTag(null);
        this.trInfoSeparator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[11];
        this.actionButton = (com.zomato.ui.android.buttons.ZTextButton) bindings[6];
        this.actionButton.setTag(null);
        this.typeAheadContainer = (android.widget.FrameLayout) bindings[13];
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x40 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x40, and every mask tested in executeBindings contains
                // it. A full invalidation therefore refreshes every bound view and also reattaches
                // both click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued; executeBindings makes this false again
            // by clearing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false, so the caller knows the
        // variable does not belong to this layout.
        if (819 == variableId) {
            setInteraction((com.application.zomato.search.v2.view.map.SearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInteraction(@Nullable com.application.zomato.search.v2.view.map.SearchFragment interaction) {
        // Registering under local field id 0 replaces any earlier registration, so later property
        // changes of this fragment arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, interaction);
        this.interaction = interaction;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so swapping the fragment refreshes
            // every value read from it. The click listeners are not reattached, because that needs
            // 0x40.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 819 changed, then schedules the rebind.
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registered observable; any other local id is ignored and
                // returns false.
                return onInteractionChange((com.application.zomato.search.v2.view.map.SearchFragment) object, fieldId);
        }
        return false;
    }
    // field ids are the generated BR ids of the observed properties
    private boolean onInteractionChange(com.application.zomato.search.v2.view.map.SearchFragment Interaction, int fieldId) {
        // Field id 0 sets bit 0x1, the same bit as replacing the fragment, so every value is read
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 585) {
            synchronized(this) {
                    // 0x1e sets bits 1 to 4 at once. Traced through executeBindings, dirtyFlags
                    // 0x1e matches masks 0x43, 0x45, 0x49 and 0x51 but not 0x41 or 0x61. Content
                    // visibility, icon visibility, icon image and filter state refresh, while the
                    // overlay, title and search text stay as they are.
                    mDirtyFlags |= 0x1eL;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    // Each single-bit branch from here on feeds exactly one mask: 0x4 the search
                    // icon visibility, 0x8 the icon image, 0x10 the filter state and 0x20 the
                    // overlay data.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 443) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unrecognised field id returns false, telling the caller that no rebind is needed for
        // that change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits. That change is applied on the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the fragment is null. A null fragment therefore writes
        // visibility 0 (View.VISIBLE), null text, a null overlay model and false for the filter.
        int iParsedDimen0 = 0;
        com.zomato.ui.android.overlay.NitroOverlayData overlayModel = null;
        java.lang.String itdString = null;
        int searchIconVisibility = 0;
        java.lang.String iconUrl = null;
        int iCdimen0 = 0;
        boolean filterApplied = false;
        int ibuttonVisibility = 0;
        java.lang.CharSequence titleText = null;

        com.application.zomato.search.v2.view.map.SearchFragment interaction = this.interaction;
        // 0x7f covers all seven bits; each inner block reads only the getters whose views are
        // updated below in this same pass.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                    if (interaction != null) {
                        overlayModel = interaction.getOverlayData();
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (interaction != null) {
                        iCdimen0 = interaction.getOverlayHeight();
                        itdString = interaction.getSearchText();
                        ibuttonVisibility = interaction.getVisibility();
                        titleText = interaction.getTableFinderText();
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (interaction != null) {
                        iParsedDimen0 = interaction.getContentVisibility();
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (interaction != null) {
                        filterApplied = interaction.isFilterApplied();
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (interaction != null) {
                        iconUrl = interaction.getCcpImage();
                    }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (interaction != null) {
                        searchIconVisibility = interaction.getEmptyStateVisibility();
                    }
                }
        }
        // Each apply block uses the same mask as its read block above, so every value written here
        // was read in this pass.
        if ((dirtyFlags & 0x41L) != 0) {

            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindLayoutHeight(this.overlay, iCdimen0);
            this.searchEditText.setETSearchText(itdString);
            // Passes the fragment itself to the search field, which is therefore refreshed only
            // when the fragment is replaced or everything is invalidated.
            this.searchEditText.setInteraction(interaction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
            this.infoContainer.setVisibility(ibuttonVisibility);
        }
        // Only a full invalidation sets 0x40, so the click listeners are attached on the first
        // pass and after invalidateAll, never on a plain property change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.searchIcon.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.searchIcon.setVisibility(searchIconVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.setImageUrl(this.searchIcon, iconUrl);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // One content-visibility value controls both the container and the search field, so
            // the two are shown or hidden together.
            this.container.setVisibility(iParsedDimen0);
            this.searchEditText.setVisibility(iParsedDimen0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.zomato.ui.android.overlay.NitroOverlay.setOverlayItem(this.overlay, overlayModel);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.searchEditText.setFilterApplied(filterApplied);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        switch(id) {
            // The fragment is read at click time, not captured when the listener was built, so
            // clicks follow the latest setInteraction. With no fragment set, the click does
            // nothing.
            case 1: {
                com.application.zomato.search.v2.view.map.SearchFragment interaction = this.interaction;
                boolean interactionJavaLangObjectNull = false;
                interactionJavaLangObjectNull = (interaction) != (null);
                if (interactionJavaLangObjectNull) {



                    interaction.openRedirectDeeplink();
                }
                break;
            }
            // Id 2 belongs to the action button's listener, mCallback3.
            case 2: {
                com.application.zomato.search.v2.view.map.SearchFragment interaction = this.interaction;
                boolean interactionJavaLangObjectNull = false;
                interactionJavaLangObjectNull = (interaction) != (null);
                if (interactionJavaLangObjectNull) {



                    interaction.onTableFinderClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
