/*
 * Binds a RestaurantSnippetViewModel to a restaurant search card. The card shows a header, an
 * included top snippet, a title, a cost subtitle, distance icon text, a quoted-review tag, offer
 * rows, action buttons, a hygiene cell, gold messages and a view-all-outlets icon button. Setting
 * the view model marks bit 0x4 and requests a rebind; executeBindings then reads every getter in
 * one pass and pushes the results into the views. The hygiene cell's TableCellViewModel is
 * observed separately so it can be reapplied on its own. A fixed border and the icon button's
 * click callback are applied only on a full refresh, and bind() builds the binding from an
 * inflated view after checking its tag.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.listing.viewmodel.ClickableViewModel;
import com.application.zomato.listing.viewmodel.SearchItemViewModel;
import com.application.zomato.listing.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.RecyclerView.ZTouchInterceptRecyclerView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

import java.util.List;

/**
 * Implements the generated click Listener so a single OnClickListener instance can route icon
 * button clicks back into this binding.
 */
public class SearchRestaurantBinding2 extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private RestaurantSnippetViewModel mViewModel;
    /**
     * Starts with all bits set. Bit 0x1 is the hygiene cell data, 0x2 the included snippet, 0x4
     * the view model and 0x8 a full refresh; higher bits are only set inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final NitroZSeparator separatorTop;
    @NonNull
    public final NitroTextView textTitle;
    @NonNull
    public final NitroZSeparator separatorMiddle;
    @NonNull
    public final NitroTextView textSubtitle;
    @NonNull
    public final NitroZSeparator separatorLast;
    @NonNull
    public final NitroIconFontTextView iconText;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Tag tagView;
    @NonNull
    public final NitroTextView textAction;
    @NonNull
    public final LinearLayout containerMiddle;
    @NonNull
    public final NitroZSeparator separatorBottom;
    @NonNull
    public final NitroTextView textFooter;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final SearchResultCardBinding includedSnippet;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final NitroTextView textHeader;
    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;
    @NonNull
    public final NitroTextView textCaption;
    @NonNull
    public final NitroIconFontTextView iconButton;
    @NonNull
    public final ZListItem listItem;
    /**
     * One listener reused across every pass, created in the constructor with callback id 1.
     */
    @Nullable
    private final View.OnClickListener mClickListener;

    static {
        // The root view in slot 0 includes layout_search_top_snippet, whose binding is placed in
        // slot 18.
        sIncludes.setIncludes(0, new String[]{"layout_search_top_snippet"}, new int[]{18}, new int[]{R.layout.layout_search_top_snippet});
        sViewsWithIds = new SparseIntArray();
        // The guidelines are mapped through sViewsWithIds by their view ids into slots 19 and 20,
        // so the constructor clears no tag on them.
        sViewsWithIds.put(R.id.start_guideline, 19);
        sViewsWithIds.put(R.id.end_guideline, 20);
    }

    public SearchRestaurantBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable local fields: 0 is the hygiene cell data, 1 the included snippet and 2
        // the view model.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        headerLayout = (LinearLayout) bindings[14];
        headerLayout.setTag(null);
        separatorTop = (NitroZSeparator) bindings[11];
        separatorTop.setTag(null);
        textTitle = (NitroTextView) bindings[3];
        textTitle.setTag(null);
        separatorMiddle = (NitroZSeparator) bindings[17];
        separatorMiddle.setTag(null);
        textSubtitle = (NitroTextView) bindings[8];
        textSubtitle.setTag(null);
        separatorLast = (NitroZSeparator) bindings[7];
        separatorLast.setTag(null);
        iconText = (NitroIconFontTextView) bindings[2];
        iconText.setTag(null);
        endGuideline = (Guideline) bindings[20];
        tagView = (Tag) bindings[9];
        tagView.setTag(null);
        textAction = (NitroTextView) bindings[13];
        textAction.setTag(null);
        containerMiddle = (LinearLayout) bindings[6];
        containerMiddle.setTag(null);
        separatorBottom = (NitroZSeparator) bindings[5];
        separatorBottom.setTag(null);
        textFooter = (NitroTextView) bindings[10];
        textFooter.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        includedSnippet = (SearchResultCardBinding) bindings[18];
        // Links the included snippet binding to this one as its container.
        setContainedBinding(includedSnippet);
        startGuideline = (Guideline) bindings[19];
        textHeader = (NitroTextView) bindings[1];
        textHeader.setTag(null);
        recyclerView = (ZTouchInterceptRecyclerView) bindings[16];
        recyclerView.setTag(null);
        textCaption = (NitroTextView) bindings[15];
        textCaption.setTag(null);
        iconButton = (NitroIconFontTextView) bindings[4];
        iconButton.setTag(null);
        listItem = (ZListItem) bindings[12];
        listItem.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as sourceId in _internalCallbackOnClick. The listener is
        // created before invalidateAll so the full-refresh pass can attach it to iconButton.
        mClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because masks 0xd and 0xc and the one-time styling block all
            // contain it.
            mDirtyFlags = 8L;
        }
        // The included snippet tracks its own dirty state, so it is invalidated separately.
        includedSnippet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first; pending work in the included snippet
            // also counts.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedSnippet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 819 is the only variable id accepted here; any other id leaves the binding unchanged and
        // returns false.
        if (819 == variableId) {
            setViewModel((RestaurantSnippetViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RestaurantSnippetViewModel viewModel) {
        // Moves the registration at local field 2 to the new view model, so its whole-object
        // changes set bit 0x4 through onChangeViewModel.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 falls in masks 0xd and 0xc, so a new view model re-reads every getter. The
            // border and click listener guarded by 0x8 are not reapplied.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedSnippet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListItemData((TableCellViewModel) object, fieldId);
            case 1:
                return onChangeSnippet((SearchResultCardBinding) object, fieldId);
            case 2:
                return onChangeViewModel((RestaurantSnippetViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeListItemData(TableCellViewModel listItemData, int fieldId) {
        // Only a whole-object change (field id 0) is tracked. It sets bit 0x1, which makes
        // executeBindings re-read getHygieneCell() and reapply it to listItem without touching the
        // other views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSnippet(SearchResultCardBinding snippet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(RestaurantSnippetViewModel viewModel, int fieldId) {
        // Only whole-object changes of the view model are observed; any specific property id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes made during this pass set bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RestaurantSnippetViewModel viewModel = this.mViewModel;
        int iconTextVisibility = 0;
        int subtitleVisibility;
        int buttonsVisibility;
        List<ClickableViewModel> buttonList;
        int separatorMiddleVisibility;
        int subtitleTextStyle;
        String titleText;
        CharSequence subtitleText;
        String iconTextValue;
        String[] iconTextValues;
        int[] iconTextColors;
        boolean tagVisible;
        String iconButtonValue;
        String[] iconButtonValues;
        boolean subtitleVisible;
        int tagVisibility;
        TableCellViewModel listItemData;
        int listItemVisibility;
        int iconButtonVisibility;
        String captionText;
        int headerTextColor;
        String headerText;
        View.OnClickListener rootClickListener;
        int footerVisibility;
        String footerText;
        List<SearchItemViewModel> midSectionList;
        int captionVisibility;
        String actionText;
        String tagText;
        int actionVisibility;
        int containerMiddleVisibility;
        // 0xd means hygiene data, view model or full refresh. Example: only 0x1 dirty gives 0x1 &
        // 0xc = 0, so the getter block is skipped and only the hygiene cell is re-read and
        // reapplied.
        if ((dirtyFlags & 0xdL) != 0L) {
            long flags = dirtyFlags & 0xcL;
            if (flags != 0L) {
                boolean listItemVisible;
                boolean actionVisible;
                boolean separatorMiddleVisible;
                // A null view model gives null texts and lists, false booleans, and 0 for the int
                // visibilities, which is View.VISIBLE.
                if (viewModel != null) {
                    subtitleText = viewModel.getCostText();
                    buttonsVisibility = viewModel.getActionsVisibility();
                    rootClickListener = viewModel.getSnippetClickListener();
                    captionVisibility = viewModel.getSlotsInfoVisibility();
                    iconTextValue = viewModel.getDistanceText();
                    titleText = viewModel.getRestaurantName();
                    iconTextValues = viewModel.getLocationIcons();
                    subtitleTextStyle = viewModel.getCostPadding();
                    iconTextColors = viewModel.getLocationColors();
                    tagVisible = viewModel.hasReviewText();
                    iconButtonValue = viewModel.getViewAllOutletsText();
                    captionText = viewModel.getSlotsInfoText();
                    iconButtonValues = viewModel.getArrowIcons();
                    listItemVisible = viewModel.hasHygieneRating();
                    headerText = viewModel.getTagLabel();
                    footerText = viewModel.getNonGoldMessage();
                    actionText = viewModel.getGoldMessage();
                    actionVisible = viewModel.hasGoldMessage();
                    headerTextColor = viewModel.getTagColor();
                    separatorMiddleVisible = viewModel.isOffersVisible();
                    midSectionList = viewModel.getOffers();
                    buttonList = viewModel.getActionItems();
                    containerMiddleVisibility = viewModel.getOffersVisibility();
                    iconButtonVisibility = viewModel.getChainTypeVisibility();
                    footerVisibility = viewModel.getGoldVisibility();
                    subtitleVisible = viewModel.hasCostText();
                    tagText = viewModel.getQuotedReview();
                    iconTextVisibility = viewModel.getDistanceVisibility();
                } else {
                    subtitleText = null;
                    buttonsVisibility = 0;
                    rootClickListener = null;
                    captionVisibility = 0;
                    iconTextValue = null;
                    titleText = null;
                    iconTextValues = null;
                    subtitleTextStyle = 0;
                    iconTextColors = null;
                    tagVisible = false;
                    iconButtonValue = null;
                    captionText = null;
                    iconButtonValues = null;
                    listItemVisible = false;
                    headerText = null;
                    footerText = null;
                    actionText = null;
                    actionVisible = false;
                    headerTextColor = 0;
                    separatorMiddleVisible = false;
                    midSectionList = null;
                    buttonList = null;
                    containerMiddleVisibility = 0;
                    iconButtonVisibility = 0;
                    footerVisibility = 0;
                    subtitleVisible = false;
                    tagText = null;
                    iconTextVisibility = 0;
                }
                if (flags != 0L) {
                    if (tagVisible) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (listItemVisible) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (actionVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (separatorMiddleVisible) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (subtitleVisible) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                    }
                }
                // Boolean getters become visibilities: true gives VISIBLE (0) and false gives GONE
                // (8).
                tagVisibility = tagVisible ? 0 : 8;
                listItemVisibility = listItemVisible ? 0 : 8;
                actionVisibility = actionVisible ? 0 : 8;
                // The middle separator uses INVISIBLE (4) rather than GONE, so it keeps its space
                // in the layout when isOffersVisible() is false.
                separatorMiddleVisibility = separatorMiddleVisible ? 0 : 4;
                if (!subtitleVisible) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                tagVisibility = 0;
                subtitleText = null;
                buttonsVisibility = 0;
                rootClickListener = null;
                captionVisibility = 0;
                iconTextValue = null;
                titleText = null;
                iconTextValues = null;
                subtitleTextStyle = 0;
                iconTextColors = null;
                tagVisible = false;
                iconButtonValue = null;
                captionText = null;
                iconButtonValues = null;
                listItemVisibility = 0;
                headerText = null;
                footerText = null;
                actionText = null;
                actionVisibility = 0;
                headerTextColor = 0;
                separatorMiddleVisibility = 0;
                midSectionList = null;
                buttonList = null;
                containerMiddleVisibility = 0;
                iconButtonVisibility = 0;
                footerVisibility = 0;
                subtitleVisible = false;
                tagText = null;
                iconTextVisibility = 0;
                subtitleVisibility = 0;
            }
            // Runs on any 0xd pass, including one triggered by the hygiene data alone. The result
            // is re-registered at local field 0, so later whole-object changes of that cell set
            // bit 0x1.
            if (viewModel != null) {
                listItemData = viewModel.getHygieneCell();
            } else {
                listItemData = null;
            }
            updateRegistration(0, listItemData);
        } else {
            subtitleVisibility = 0;
            buttonsVisibility = 0;
            buttonList = null;
            separatorMiddleVisibility = 0;
            subtitleTextStyle = 0;
            titleText = null;
            subtitleText = null;
            iconTextValue = null;
            iconTextValues = null;
            iconTextColors = null;
            tagVisible = false;
            iconButtonValue = null;
            iconButtonValues = null;
            subtitleVisible = false;
            containerMiddleVisibility = 0;
            tagVisibility = 0;
            listItemData = null;
            listItemVisibility = 0;
            iconButtonVisibility = 0;
            captionText = null;
            headerTextColor = 0;
            headerText = null;
            rootClickListener = null;
            footerVisibility = 0;
            footerText = null;
            midSectionList = null;
            captionVisibility = 0;
            actionText = null;
            tagText = null;
            actionVisibility = 0;
        }
        long flags = dirtyFlags & 0xcL;
        int separatorLastVisibility;
        if (flags != 0L) {
            // The last separator shows when either the tag or the subtitle is visible
            if (subtitleVisible) {
                tagVisible = true;
            }
            if (flags != 0L) {
                if (tagVisible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: hasCostText() true and hasReviewText() false still makes tagVisible true
            // above, giving 0; both false give 8.
            separatorLastVisibility = tagVisible ? 0 : 8;
        } else {
            separatorLastVisibility = 0;
        }
        // Every view-model-derived value is applied together, so on any 0x4 or 0x8 pass all
        // setters run, even if only one getter's value differs.
        if ((0xcL & dirtyFlags) != 0L) {
            headerLayout.setVisibility(buttonsVisibility);
            // Items from getActionItems() are bound into headerLayout with
            // layout_search_snippet_button as the item layout. headerLayout and separatorTop share
            // getActionsVisibility().
            ViewBindingAdapters.bindListItemViews(headerLayout, buttonList, R.layout.layout_search_snippet_button);
            separatorTop.setVisibility(buttonsVisibility);
            TextViewBindingAdapter.setText(this.textTitle, titleText);
            separatorMiddle.setVisibility(separatorMiddleVisibility);
            TextViewBindingAdapter.setText(textSubtitle, subtitleText);
            textSubtitle.setVisibility(subtitleVisibility);
            ViewBindingAdapters.bindViewStyle(textSubtitle, subtitleTextStyle);
            separatorLast.setVisibility(separatorLastVisibility);
            this.iconText.setVisibility(iconTextVisibility);
            NitroIconFontTextView iconTextView = this.iconText;
            float[] iconSizes = null;
            // Neither icon binding passes sizes, and iconButton is bound with no colors while
            // iconText gets getLocationColors().
            ViewBindingAdapters.bindIconFontText(iconTextView, iconTextValue, iconTextValues, iconTextColors, iconSizes, false);
            this.tagView.setVisibility(tagVisibility);
            Tag.setTagText(this.tagView, tagText);
            TextViewBindingAdapter.setText(this.textAction, actionText);
            this.textAction.setVisibility(actionVisibility);
            containerMiddle.setVisibility(containerMiddleVisibility);
            // Offers from getOffers() are bound into containerMiddle using the mid-section item
            // layout. containerMiddle and separatorBottom share getOffersVisibility(), while
            // separatorMiddle follows isOffersVisible().
            ViewBindingAdapters.bindListItemViews(containerMiddle, midSectionList, R.layout.layout_search_restaurant_mid_section);
            this.separatorBottom.setVisibility(containerMiddleVisibility);
            TextViewBindingAdapter.setText(textFooter, footerText);
            textFooter.setVisibility(footerVisibility);
            this.rootLayout.setOnClickListener(rootClickListener);
            // The included snippet receives the whole view model rather than a sub-model, and the
            // recycler view adapter binding also gets the view model itself.
            includedSnippet.setViewModel(viewModel);
            TextViewBindingAdapter.setText(textHeader, headerText);
            textHeader.setTextColor(headerTextColor);
            ViewBindingAdapters.bindRecyclerView(recyclerView, viewModel);
            TextViewBindingAdapter.setText(this.textCaption, captionText);
            this.textCaption.setVisibility(captionVisibility);
            iconButton.setVisibility(iconButtonVisibility);
            ViewBindingAdapters.bindIconFontText(iconButton, iconButtonValue, iconButtonValues, (int[]) null, iconSizes, false);
            listItem.setVisibility(listItemVisibility);
        }
        // Bit 0x8 is only set by invalidateAll and by the initial -1, so this styling and the
        // click listener run once per full refresh, not on every view model change.
        if ((8L & dirtyFlags) != 0L) {
            // Corner radius and stroke width come from dimension resources, and two colors are
            // resolved from color resources against textAction.
            ViewBindingAdapters.bindViewBorder(this.textAction,
                    this.textAction.getResources().getDimension(R.dimen.corner_radius_small),
                    getColorFromResource(this.textAction, R.color.color_white),
                    getColorFromResource(this.textAction, R.color.sushi_color_highlight_blue),
                    this.textAction.getResources().getDimension(R.dimen.half_dp));
            iconButton.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Receives null when the view model is null, because listItemData then stays null.
            listItem.setDataToViewAgain(listItemData);
        }
        // Flushes the included snippet's pending bindings after this binding's own views are
        // updated.
        executeBindingsOn(includedSnippet);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is ignored because mClickListener is the only callback. With no view model set,
        // a click does nothing.
        RestaurantSnippetViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onViewAllOutletsClick();
        }
    }

    @NonNull
    public static SearchRestaurantBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchRestaurantBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a different tag, or no tag at all, fails the equals check and throws a
        // RuntimeException that shows the tag found.
        if (!"layout/layout_search_restaurant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchRestaurantBinding2(bindingComponent, view);
    }
}
