/*
 * Binds a ReviewViewModel to a ConstraintLayout card made of a FeedHeaderSnippet, an avatar image,
 * two text views, an action text with a read-more part and a NitroZSeparator. executeBindings
 * reads every value from the view model in one pass whenever bit 1 (view model set or changed as a
 * whole) or bit 2 (full rebind) is set. It turns the enabled flag and the presence of a header
 * model into visibilities, then writes all views together. Click callbacks on the root and the
 * action text are attached once, on a full rebind, and forward to the view model at click time.
 * The inflate methods create the layout and return it as this binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public class FeedMerchantEventBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no bound expressions. Listing them places R.id.iconCalendar at
        // index 7 and R.id.barrier at index 8 of the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconCalendar, 7);
        sViewsWithIds.put(R.id.barrier, 8);
    }

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final NitroTextView actionText;
    @NonNull
    public final FeedHeaderSnippet feedHeader;
    @NonNull
    public final IconFont calendarIcon;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final NitroZSeparator mboundView6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-rebind bit 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ReviewViewModel mViewModel;

    public FeedMerchantEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Nine views are collected: the root at index 0, the bound views at 1 to 6, and the two
        // id-only views at 7 and 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // barrier and calendarIcon are found by id rather than by binding tag, so unlike the bound
        // views their tags are not cleared.
        this.barrier = (Barrier)bindings[8];
        this.avatarImage = (RoundedImageView)bindings[3];
        this.avatarImage.setTag(null);
        this.titleText = (NitroTextView)bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView)bindings[4];
        this.subtitleText.setTag(null);
        this.actionText = (NitroTextView)bindings[5];
        this.actionText.setTag(null);
        this.feedHeader = (FeedHeaderSnippet)bindings[1];
        this.feedHeader.setTag(null);
        this.calendarIcon = (IconFont)bindings[7];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (NitroZSeparator)bindings[6];
        this.mboundView6.setTag(null);
        this.setRootTag(root);
        // Listener id 1 is later attached to the root layout and id 2 to actionText;
        // _internalCallbackOnClick relies on these ids to choose the view-model method.
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but bit 2 lies inside the 3L mask, so a full rebind still
            // re-reads every value as well as attaching the click callbacks.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted; any other id returns false and the binding is left as
        // it was.
        if (819 == variableId) {
            this.setViewModel((ReviewViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ReviewViewModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ReviewViewModel)object, fieldId);
        }
        return false;

    }

    private boolean onChangeViewModel(ReviewViewModel object, int fieldId) {
        // Only field id 0, the whole object, triggers a rebind; notifications for single
        // properties return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock keeps changes made during the pass for
            // the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean mviewModelIsEnabled = false;
        boolean mviewModelHeaderModelViewModelHeaderVisibilityHeaderGone3 = false;
        boolean mviewModelHeaderModelViewModelHeaderVisibilityHeaderGone1 = false;
        int mviewModelHeaderVisibilityHeaderGone = 0;
        int mviewModelLayout = 0;
        View.OnClickListener mviewModelReviewClickListener = null;
        String mviewModelImageUrl = null;
        android.view.View.OnClickListener mviewModelReadMoreClickListener = null;
        String mviewModelDateRange = null;
        FeedHeaderSnippet.SnippetData mviewModelHeaderModel = null;
        FeedHeaderSnippet.SnippetClickListener mviewModelListener = null;
        String mviewModelTitle2 = null;
        String mviewModelDescription = null;
        String mviewModelReadMoreText = null;
        ReviewViewModel viewModel = this.mViewModel;
        // Every value is re-read together whenever bit 1 or bit 2 is set, because only
        // whole-object changes are observed.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                mviewModelImageUrl = viewModel.getImageUrl();
                // The local names do not follow the getters. getSeparatorType sets the separator type,
                // getVisibility sets separator visibility, getTitle fills subtitleText and
                // getReviewDescription fills titleText.
                mviewModelHeaderVisibilityHeaderGone = viewModel.getSeparatorType();
                mviewModelListener = viewModel.getListener();
                mviewModelLayout = viewModel.getVisibility();
                mviewModelReviewClickListener = viewModel.getReviewClickListener();
                mviewModelTitle2 = viewModel.getTitle();
                mviewModelDescription = viewModel.getDateRange();
                mviewModelDateRange = viewModel.getReviewDescription();
                mviewModelReadMoreText = viewModel.getReadMoreText();
                mviewModelIsEnabled = viewModel.isEnabled();
                mviewModelReadMoreClickListener = viewModel.getReadMoreClickListener();
                mviewModelHeaderModelViewModelHeaderVisibilityHeaderGone3 = viewModel.isBothSideIndented();
                mviewModelHeaderModel = viewModel.getHeaderModel();
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (mviewModelIsEnabled) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // This check runs outside the null guard above, so with a null view model the header
            // model stays null and the header is hidden.
            mviewModelHeaderModelViewModelHeaderVisibilityHeaderGone1 = mviewModelHeaderModel == null;
            if ((dirtyFlags & 3L) != 0L) {
                if (mviewModelHeaderModelViewModelHeaderVisibilityHeaderGone1) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        int mviewModelIsEnabledViewVISIBLEViewGONE = 0;
        int mviewModelHeaderModelViewModelHeaderVisibilityHeaderGoneViewGONE = 0;

        // 8 is View.GONE and 0 is View.VISIBLE. For example, isEnabled false hides subtitleText,
        // and a null header model hides feedHeader. With no view model, isEnabled stays false, so
        // subtitleText is hidden as well.
        if ((dirtyFlags & 3L) != 0) {
            if (mviewModelIsEnabled) {
                mviewModelIsEnabledViewVISIBLEViewGONE = 0;
            } else {
                mviewModelIsEnabledViewVISIBLEViewGONE = 8;
            }

            if (mviewModelHeaderModelViewModelHeaderVisibilityHeaderGone1) {
                mviewModelHeaderModelViewModelHeaderVisibilityHeaderGoneViewGONE = 8;
            } else {
                mviewModelHeaderModelViewModelHeaderVisibilityHeaderGoneViewGONE = 0;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // The avatar's click listener is taken straight from the view model, so it is replaced
            // on each rebind, unlike the root and actionText callbacks.
            this.avatarImage.setOnClickListener(mviewModelReviewClickListener);
            ImageBindingAdapter.setImageUrl(this.avatarImage, mviewModelImageUrl);
            TextViewBindingAdapter.setText(this.titleText, mviewModelDateRange);
            TextViewBindingAdapter.setText(this.subtitleText, mviewModelTitle2);
            this.subtitleText.setVisibility(mviewModelIsEnabledViewVISIBLEViewGONE);
            // The date range, read into the local named description, is the text; the read-more
            // text and its listener come next. The values 225, null and false are passed as fixed
            // arguments.
            ViewBindingAdapters.bindTextWithAction(this.actionText, mviewModelDescription, mviewModelReadMoreText, 225, (String) null, mviewModelReadMoreClickListener, false);
            this.feedHeader.setVisibility(mviewModelHeaderModelViewModelHeaderVisibilityHeaderGoneViewGONE);
            this.feedHeader.setSnippetData(mviewModelHeaderModel);
            // The header click listener is applied together with the data and visibility, so a
            // header with a null view model also loses its listener.
            this.feedHeader.setSnippetOnClick(mviewModelListener);
            this.mboundView6.setVisibility(mviewModelLayout);
            this.mboundView6.setBothSideIntented(mviewModelHeaderModelViewModelHeaderVisibilityHeaderGone3);
            this.mboundView6.setZSeparatorType(mviewModelHeaderVisibilityHeaderGone);
        }

        // These callbacks are attached only on a full rebind. They read mViewModel when clicked,
        // so setting a new view model needs no reattaching.
        if ((dirtyFlags & 2L) != 0L) {
            this.actionText.setOnClickListener(this.mCallback5);
            this.mboundView0.setOnClickListener(this.mCallback4);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ReviewViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                boolean viewModelNotNull1 = viewModel != null;
                if (viewModelNotNull1) {
                    viewModel.onReadMoreClick();
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                boolean viewModelNotNull2 = viewModel != null;
                if (viewModelNotNull2) {
                    viewModel.onReadMoreAction();
                }
        }

    }

    @NonNull
    public static FeedMerchantEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedMerchantEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_feed_merchant_event and builds the binding registered
        // for that layout. The cast depends on that binding being this class.
        return (FeedMerchantEventBinding) DataBindingUtil.inflate(inflater, R.layout.layout_feed_merchant_event,
                root, attachToRoot, bindingComponent);
    }

}
