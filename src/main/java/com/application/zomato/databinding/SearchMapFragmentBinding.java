/*
 * Binds the search map screen to a SearchMapViewModel: visibilities, text colors, filter texts,
 * the overlay and the recycler view are read from the model, and five views forward taps to it.
 * Each property change the model reports sets one or more bits in mDirtyFlags through
 * onChangeViewModel. executeBindings then calls only the getters, and updates only the views,
 * whose mask meets a pending bit. Bit 0x8000 is a full invalidation and is in every mask, and bit
 * 0x1 marks a new model. Click listeners and corner clipping are set only on full invalidation,
 * and the listeners look up the current model when tapped.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.mapUtils.TouchableWrapper;
import com.application.zomato.search.v2.view.MapLoader;
import com.application.zomato.search.v2.view.map.SearchMapViewModel;
import com.application.zomato.utils.DrawOverlay;
import com.library.zomato.ordering.data.FilterParams;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class SearchMapFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout buttonContainer;
    @NonNull
    public final IconFont closeIcon;
    @NonNull
    public final DrawOverlay mapDrawOverlay;
    /**
     * Bits 0x1 to 0x2000 follow the model fields in onChangeViewModel and 0x8000 is full
     * invalidation; the constructor's invalidateAll replaces the -1 start value with 0x8000.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final IconFont locateIcon;
    @NonNull
    public final Guideline horizontalEndGuide;
    @NonNull
    public final Guideline horizontalStartGuide;
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final IconFont mapDrawIcon;
    @NonNull
    public final TouchableWrapper touchWrapper;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final NitroTextView filterTitleText;
    @NonNull
    private final MapLoader mapLoader;
    @NonNull
    private final NitroTextView headerText;
    @NonNull
    private final NitroTextView searchHintText;
    @NonNull
    private final NitroTextView secondaryText;
    @NonNull
    private final NitroTextView filterSubtitleText;
    @NonNull
    public final IconFont backIcon;
    @NonNull
    public final NitroOverlay overlay;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Guideline verticalEndGuide;
    @NonNull
    public final Guideline verticalStartGuide;
    /**
     * Each click listener carries a source id that _internalCallbackOnClick switches on, and that
     * id differs from the field suffix: mCallback0 carries 1, mCallback1 carries 2 and mCallback2
     * carries 4.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback0;
    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        // Views at indices 14 to 20 are found by id rather than by tag, and their tags are left as
        // they are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_wrapper, 14);
        sViewsWithIds.put(R.id.map_fr_draw, 15);
        sViewsWithIds.put(R.id.button_container, 16);
        sViewsWithIds.put(R.id.vertical_start, 17);
        sViewsWithIds.put(R.id.vertical_end, 18);
        sViewsWithIds.put(R.id.horizontal_start, 19);
        sViewsWithIds.put(R.id.horizontal_end, 20);
    }

    @Nullable
    private SearchMapViewModel mViewModel;

    public SearchMapFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills 21 slots: 0 is the root, 1 to 13 are the tagged bound views, and 14 to 20 come
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        buttonContainer = (ConstraintLayout)bindings[16];
        closeIcon = (IconFont)bindings[4];
        closeIcon.setTag(null);
        mapDrawOverlay = (DrawOverlay)bindings[1];
        mapDrawOverlay.setTag(null);
        locateIcon = (IconFont)bindings[6];
        locateIcon.setTag(null);
        horizontalEndGuide = (Guideline)bindings[20];
        horizontalStartGuide = (Guideline)bindings[19];
        filterContainer = (LinearLayout)bindings[7];
        filterContainer.setTag(null);
        mapDrawIcon = (IconFont)bindings[15];
        touchWrapper = (TouchableWrapper)bindings[14];
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        filterTitleText = (NitroTextView)bindings[10];
        filterTitleText.setTag(null);
        mapLoader = (MapLoader)bindings[13];
        mapLoader.setTag(null);
        headerText = (NitroTextView)bindings[2];
        headerText.setTag(null);
        searchHintText = (NitroTextView)bindings[3];
        searchHintText.setTag(null);
        secondaryText = (NitroTextView)bindings[8];
        secondaryText.setTag(null);
        filterSubtitleText = (NitroTextView)bindings[9];
        filterSubtitleText.setTag(null);
        backIcon = (IconFont)bindings[5];
        backIcon.setTag(null);
        overlay = (NitroOverlay)bindings[12];
        overlay.setTag(null);
        recyclerView = (RecyclerView)bindings[11];
        recyclerView.setTag(null);
        verticalEndGuide = (Guideline)bindings[18];
        verticalStartGuide = (Guideline)bindings[17];
        setRootTag(root);
        // Created once, after setRootTag. They hold this binding rather than a model, so they need
        // no rebuilding when the model changes.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Must follow creation of the callbacks, because the first pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8000 alone is enough, because every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x8000L;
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
        // Only variable id 819 is accepted, cast to SearchMapViewModel; other ids return false.
        if (819 == variableId) {
            setViewModel((SearchMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchMapViewModel ViewModel) {
        // Watches the model in slot 0 so its property changes reach onChangeViewModel. Only bit
        // 0x1 is set here, so the listeners and clipping set during the 0x8000 pass are kept, not
        // reapplied.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
            // Slot 0 is the only registered slot; any other slot reports no change.
            return onChangeViewModel((SearchMapViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property of the view model to the dirty flags of the bindings that read it.
    private boolean onChangeViewModel(SearchMapViewModel ViewModel, int fieldId) {
        // Field id 364 marks 0x2ffe, which is every single-field bit from 0x2 to 0x800 plus
        // 0x2000. So it refreshes every single-field binding except the overlay, which needs
        // 0x1000, and except the filter texts, which need 0x1 or 0x8000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x2ffeL;
            }
            return true;
        }
        else if (fieldId == 582) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 382) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 513) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 443) {
            synchronized(this) {
                    mDirtyFlags |= 0x1800L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Unknown field ids return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set while the views are updating wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchMapViewModel viewModel = mViewModel;
        NitroOverlayData viewModelOverlayData = null;
        View.OnClickListener viewModelFilterClickListener = null;
        String viewModelTitleFilterViewFilterText = null;
        String viewModelFilterViewFilterText = null;
        // These defaults stand when the model is null: 0 is View.VISIBLE for the visibilities and
        // a fully transparent color for the text colors, while the texts, overlay data and filter
        // listener stay null.
        int viewModelCloseIconVisibility = 0;
        int viewModelDrawVisibility = 0;
        int viewModelLocateIconColor = 0;
        int viewModelMarkerVisibility = 0;
        int viewModelFilterTitleColor = 0;
        int viewModelLoaderVisibility = 0;
        int viewModelHeaderTextVisibility = 0;
        int viewModelSearchHintVisibility = 0;
        int viewModelSecondaryTextColor = 0;
        int viewModelFilterSubtitleColor = 0;
        int viewModelBackIconVisibility = 0;
        int viewModelRecyclerVisibility = 0;

        // 0xffff covers every bit this class uses. With no bit pending, nothing is read, and every
        // view update below is skipped as well.
        if ((dirtyFlags & 0xffffL) != 0) {

            if ((dirtyFlags & 0x8801L) != 0) {
                    if (viewModel != null) {
                        viewModelRecyclerVisibility = viewModel.getRecyclerVisibility();
                    }
            }
            // The filter texts and the shared filter click listener are read only for a new model
            // or a full invalidation, never for a single field change.
            if ((dirtyFlags & 0x8001L) != 0) {
                    FilterParams viewModelFilterView = null;
                    FilterParams viewModelTitleFilterView = null;
                    if (viewModel != null) {
                        viewModelFilterView = viewModel.getRatingFilter35();
                        viewModelTitleFilterView = viewModel.getRatingFilter45();
                        viewModelFilterClickListener = viewModel.createFilterClickListener();
                    }
                    // Each filter may be null on its own, which leaves only its text null.
                    if (viewModelFilterView != null) {
                        viewModelFilterViewFilterText = viewModelFilterView.getFilterText();
                    }
                    if (viewModelTitleFilterView != null) {
                        viewModelTitleFilterViewFilterText = viewModelTitleFilterView.getFilterText();
                    }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                    if (viewModel != null) {
                        viewModelMarkerVisibility = viewModel.getMarkerVisibility();
                    }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                    if (viewModel != null) {
                        viewModelHeaderTextVisibility = viewModel.getRedoVisibility();
                    }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                    if (viewModel != null) {
                        viewModelOverlayData = viewModel.getOverlay();
                    }
            }
            // Read for the map state property, not for a value. It runs on bit 0x1 or 0x8000,
            // so each new view model reads the map state once in the next pass.
            if ((dirtyFlags & 0xc001L) != 0) {
                    // the result is not bound to any view
                    if (viewModel != null) {
                        viewModel.getMapState();
                    }
            }
            // Loader visibility is read on 0x2000, which field 352 sets directly and field 364
            // sets through 0x2ffe.
            if ((dirtyFlags & 0xa001L) != 0) {
                    if (viewModel != null) {
                        viewModelLoaderVisibility = viewModel.getLoadingVisibility();
                    }
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                    if (viewModel != null) {
                        viewModelSecondaryTextColor = viewModel.getAllFilterColor();
                    }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                    if (viewModel != null) {
                        viewModelSearchHintVisibility = viewModel.getFooterVisibility();
                    }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                    if (viewModel != null) {
                        viewModelFilterTitleColor = viewModel.getFilter45Color();
                    }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                    if (viewModel != null) {
                        viewModelLocateIconColor = viewModel.getFilterColor();
                    }
            }
            // The back icon and the draw overlay both read getDrawButtonVisibility, but under
            // different bits: the back icon on 0x20 (field 382) and the draw overlay on 0x2 (field
            // 191).
            if ((dirtyFlags & 0x8021L) != 0) {
                    if (viewModel != null) {
                        viewModelBackIconVisibility = viewModel.getDrawButtonVisibility();
                    }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                    if (viewModel != null) {
                        viewModelFilterSubtitleColor = viewModel.getFilter35Color();
                    }
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                    if (viewModel != null) {
                        viewModelDrawVisibility = viewModel.getDrawButtonVisibility();
                    }
            }
            // Example: a field 190 change leaves flags at 0x10. Of all the masks only 0x8011 meets
            // it, so only getRetryVisibility is called and only the close icon's visibility is
            // set.
            if ((dirtyFlags & 0x8011L) != 0) {
                    if (viewModel != null) {
                        viewModelCloseIconVisibility = viewModel.getRetryVisibility();
                    }
            }
        }

        // Only a full invalidation attaches the five click listeners and clips seven views to the
        // small corner radius, which is read from resources in pixels.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.closeIcon.setOnClickListener(mCallback3);
            ViewBindingAdapters.bindRoundRectClip(this.closeIcon, this.closeIcon.getResources().getDimension(R.dimen.corner_radius_small));
            this.locateIcon.setOnClickListener(mCallback5);
            ViewBindingAdapters.bindRoundRectClip(this.locateIcon, this.locateIcon.getResources().getDimension(R.dimen.corner_radius_small));
            ViewBindingAdapters.bindRoundRectClip(this.filterContainer, this.filterContainer.getResources().getDimension(R.dimen.corner_radius_small));
            this.headerText.setOnClickListener(mCallback0);
            ViewBindingAdapters.bindRoundRectClip(this.headerText, this.headerText.getResources().getDimension(R.dimen.corner_radius_small));
            this.searchHintText.setOnClickListener(mCallback1);
            ViewBindingAdapters.bindRoundRectClip(this.searchHintText, this.searchHintText.getResources().getDimension(R.dimen.corner_radius_small));
            this.backIcon.setOnClickListener(mCallback2);
            ViewBindingAdapters.bindRoundRectClip(this.backIcon, this.backIcon.getResources().getDimension(R.dimen.corner_radius_small));
            ViewBindingAdapters.bindRoundRectClip(this.overlay, this.overlay.getResources().getDimension(R.dimen.corner_radius_small));
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            this.closeIcon.setVisibility(viewModelCloseIconVisibility);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            this.mapDrawOverlay.setVisibility(viewModelDrawVisibility);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // Hands the model to the draw overlay and the recycler, and attaches the one filter
            // click listener to all three filter texts, so they share the model's handler.
            this.mapDrawOverlay.setMapDrawComplete(viewModel);
            this.filterTitleText.setOnClickListener(viewModelFilterClickListener);
            TextViewBindingAdapter.setText(this.filterTitleText, viewModelTitleFilterViewFilterText);
            this.secondaryText.setOnClickListener(viewModelFilterClickListener);
            this.filterSubtitleText.setOnClickListener(viewModelFilterClickListener);
            TextViewBindingAdapter.setText(this.filterSubtitleText, viewModelFilterViewFilterText);
            ViewBindingAdapters.bindRecyclerView(this.recyclerView, viewModel);
        }
        // The locate icon's text color comes from getFilterColor, refreshed by field 233 (bit
        // 0x40).
        if ((dirtyFlags & 0x8041L) != 0) {

            this.locateIcon.setTextColor(viewModelLocateIconColor);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            // Marker visibility (bit 0x80, field 231) drives both the locate icon and the filter
            // container, so they always show or hide together.
            this.locateIcon.setVisibility(viewModelMarkerVisibility);
            this.filterContainer.setVisibility(viewModelMarkerVisibility);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            this.filterTitleText.setTextColor(viewModelFilterTitleColor);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            this.mapLoader.setVisibility(viewModelLoaderVisibility);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            this.headerText.setVisibility(viewModelHeaderTextVisibility);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            this.searchHintText.setVisibility(viewModelSearchHintVisibility);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            this.secondaryText.setTextColor(viewModelSecondaryTextColor);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            this.filterSubtitleText.setTextColor(viewModelFilterSubtitleColor);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            this.backIcon.setVisibility(viewModelBackIconVisibility);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            // Refreshed for a new model, a full invalidation or field 443 (bit 0x1000); a null
            // value is pushed when the model is null.
            this.overlay.setItem(viewModelOverlayData);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            // Field 513 or 443 (both set 0x800) refresh this, as does field 364.
            this.recyclerView.setVisibility(viewModelRecyclerVisibility);
        }
    }

    // Dispatches clicks of the callback listeners by their source id.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at tap time, so taps made before a model is set, or after it
        // is set to null, do nothing.
        SearchMapViewModel viewModel;
        boolean viewModelCallMapInteractionJavaLangObjectNull = false;
        switch(sourceId) {
            // Source ids: 1 is the header text and calls onRedoSearchTapped, 2 is the search hint
            // text and calls onDrawHereTapped, 3 is the close icon, 4 is the back icon and calls
            // exitDrawMode, and 5 is the locate icon and calls onMyLocationTapped.
            case 1: {
                viewModel = mViewModel;
                viewModelCallMapInteractionJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCallMapInteractionJavaLangObjectNull) {
                    viewModel.onRedoSearchTapped();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                viewModelCallMapInteractionJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCallMapInteractionJavaLangObjectNull) {
                    viewModel.onDrawHereTapped();
                }
                break;
            }
            case 5: {
                viewModel = mViewModel;
                viewModelCallMapInteractionJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCallMapInteractionJavaLangObjectNull) {
                    viewModel.onMyLocationTapped();
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                viewModelCallMapInteractionJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCallMapInteractionJavaLangObjectNull) {
                    viewModel.onCloseTapped();
                }
                break;
            }
            case 4: {
                viewModel = mViewModel;
                viewModelCallMapInteractionJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCallMapInteractionJavaLangObjectNull) {
                    viewModel.exitDrawMode();
                }
                break;
            }
        }
    }

    @NonNull
    public static SearchMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the fragment_search_map layout through DataBindingUtil, which builds the
        // binding for it. attachToRoot decides whether root receives the view or only supplies its
        // layout parameters.
        return (SearchMapFragmentBinding)DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.fragment_search_map, root, attachToRoot, bindingComponent);
    }
}
