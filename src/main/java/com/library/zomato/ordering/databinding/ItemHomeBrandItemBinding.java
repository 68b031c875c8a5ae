/*
 * Binds one brand card layout to a BrandItemVM: card size, margins, bordered background, logo
 * image, click listener and a title with optional subtext. setViewModel, and a whole-object change
 * notice from the view model, set bit 1 of mDirtyFlags and request a rebind, while invalidateAll
 * sets bit 2. executeBindings reads every view model value whenever either bit is set and pushes
 * them all to the five mapped views, so no single property is ever updated alone. A missing or
 * empty subtext hides the subtext view and moves the bottom margin onto the title.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.BrandItemVM;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemHomeBrandItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 2. Every
     * access happens under synchronized(this).
     */
    private long mDirtyFlags = -1;
    @Nullable
    private BrandItemVM mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    public final NitroTextView subtext;
    @NonNull
    public final NitroTextView text;
    
    static {
        // All five views are found through binding tags, so no id table is needed.
        sViewsWithIds = null;
    }
    
    public ItemHomeBrandItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Reserves observable slot 0 for the view model that setViewModel registers.
        super(bindingComponent, root, 1);
        // Slots 0 to 4 hold the root, the card, the image, the title in slot 3 and the subtext in
        // slot 4.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 5, ItemHomeBrandItemBinding.sIncludes, ItemHomeBrandItemBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView)mapBindings[2];
        this.mboundView2.setTag(null);
        this.subtext = (NitroTextView)mapBindings[4];
        this.subtext.setTag(null);
        this.text = (NitroTextView)mapBindings[3];
        this.text.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    /**
     * Dirty flag bits: 1 = view model, 2 = full rebind.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Taking a snapshot and clearing the flags under the lock lets changes made during binding
        // queue another pass instead of being dropped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BrandItemVM mViewModel = this.mViewModel;
        // Both the view-model bit and the full-rebind bit lead to the same full read, so the two
        // are tested together.
        final long viewModelFlags = mDirtyFlags & 3L;
        String subText = null;
        String imageUrl;
        View.OnClickListener clickListener;
        String displayText;
        int cardHeight;
        int background;
        int cardWidth;
        int firstItemMargin;
        int imageWidth;
        int lastItemMargin;
        boolean empty;
        int textColor;
        int displayImageOptions;
        int subTextColor;
        int subtextVisibility;
        float bottomMargin;
        int textType;
        boolean textAllCaps;
        if (viewModelFlags != 0L) {
            // With a null view model, texts and the listener become null and the sizes, colours
            // and margins become zero, so the card loses its click handling and size.
            if (mViewModel != null) {
                bottomMargin = mViewModel.getBottomMargin();
                displayText = mViewModel.getDisplayText();
                lastItemMargin = mViewModel.getLastItemMargin();
                textAllCaps = mViewModel.isTextAllCaps();
                subText = mViewModel.getSubText();
                cardHeight = mViewModel.getCardHeight();
                background = mViewModel.getBackground();
                imageWidth = mViewModel.getImageWidth();
                subTextColor = mViewModel.getSubTextColor();
                textColor = mViewModel.getTextColor();
                clickListener = mViewModel.getClickListener();
                cardWidth = mViewModel.getCardWidth();
                imageUrl = mViewModel.getImageUrl();
                displayImageOptions = mViewModel.getDisplayImageOptions();
                textType = mViewModel.getTextType();
                firstItemMargin = mViewModel.getFirstItemMargin();
            }
            else {
                displayText = null;
                clickListener = null;
                imageUrl = null;
                firstItemMargin = 0;
                bottomMargin = 0.0f;
                lastItemMargin = 0;
                textAllCaps = false;
                cardHeight = 0;
                background = 0;
                imageWidth = 0;
                subTextColor = 0;
                textColor = 0;
                cardWidth = 0;
                displayImageOptions = 0;
                textType = 0;
            }
            // subText stays null when the view model is null, so empty is true in that case as
            // well.
            empty = TextUtils.isEmpty(subText);
            if (viewModelFlags != 0L) {
                if (empty) {
                    mDirtyFlags = (mDirtyFlags | 0x8L | 0x20L);
                }
                else {
                    mDirtyFlags = (mDirtyFlags | 0x4L | 0x10L);
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE: a subtext of "" or null hides the view and
            // removes its space from the layout.
            subtextVisibility = empty ? 8 : 0;
        }
        else {
            imageUrl = null;
            clickListener = null;
            displayText = null;
            subText = null;
            cardHeight = 0;
            background = 0;
            cardWidth = 0;
            firstItemMargin = 0;
            imageWidth = 0;
            lastItemMargin = 0;
            empty = false;
            textColor = 0;
            displayImageOptions = 0;
            textType = 0;
            subTextColor = 0;
            subtextVisibility = 0;
            bottomMargin = 0.0f;
            textAllCaps = false;
        }
        final long bindFlags = mDirtyFlags & 3L;
        // The bottom margin moves to the title when there is no subtext
        final float textBottomMargin = bindFlags != 0L && empty ? bottomMargin : 0.0f;
        // Whenever anything is dirty, every view is written, even values that did not change.
        if (bindFlags != 0L) {
            this.mboundView0.setOnClickListener(clickListener);
            // The first and last item margins go on the inner card, not on the clickable root.
            ViewBindingAdapters.bindMarginEnd(this.mboundView1, lastItemMargin);
            ViewBindingAdapters.bindMarginStart(this.mboundView1, firstItemMargin);
            ViewBindingAdapters.bindLayoutHeight(this.mboundView1, cardHeight);
            ViewBindingAdapters.bindLayoutWidth(this.mboundView1, cardWidth);
            // The border uses the small corner radius resource with the view model's background
            // colour, a border colour of 0 and a border width of 0.
            ViewBindingAdapters.bindViewBorder(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.corner_radius_small), background, 0, 0.0f);
            ViewBindingAdapters.bindLayoutWidth(this.mboundView2, imageWidth);
            ViewBindingAdapters.loadImageWithOptions(this.mboundView2, imageUrl, displayImageOptions);
            // The subtext always gets bottomMargin, even while hidden. With bottomMargin 12 and
            // subtext "New", the subtext gets 12 and the title 0. With an empty subtext, the title
            // gets 12.
            ViewBindingAdapters.bindBottomMargin(this.subtext, bottomMargin);
            TextViewBindingAdapter.setText(this.subtext, subText);
            this.subtext.setVisibility(subtextVisibility);
            // Both text views take the card width, so their wrapping matches the card.
            this.subtext.setWidth(cardWidth);
            ViewBindingAdapters.bindTextColorType(this.subtext, subTextColor);
            // Title and subtext share one textType, and only their colours differ.
            this.subtext.setTextViewType(textType);
            ViewBindingAdapters.bindBottomMargin(this.text, textBottomMargin);
            TextViewBindingAdapter.setText(this.text, displayText);
            this.text.setWidth(cardWidth);
            ViewBindingAdapters.bindTextColorType(this.text, textColor);
            this.text.setTextViewType(textType);
            // TextView.setAllCaps exists only from API 14, so on older builds the text case is
            // left unchanged.
            if (this.getBuildSdkInt() >= 14) {
                this.subtext.setAllCaps(textAllCaps);
                this.text.setAllCaps(textAllCaps);
            }
        }
    }
    
    @Nullable
    public BrandItemVM getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask of 3 that executeBindings tests, so a full rebind reads
            // and writes everything.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the view model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModel((BrandItemVM)object, fieldId);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Variable id 819 is the only one accepted. Any other id returns false so the caller knows
        // the variable was not set.
        if (819 == variableId) {
            this.setViewModel((BrandItemVM)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    public void setViewModel(@Nullable final BrandItemVM mViewModel) {
        // Moves the change listener from the old view model to the new one, or drops it when the
        // new one is null.
        this.updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 819 changed, before the rebind is queued.
        this.notifyPropertyChanged(819);
        super.requestRebind();
    }
    
    private boolean onChangeViewModel(final BrandItemVM brandItemVM, final int fieldId) {
        // Only a whole-object notice (field id 0) triggers a rebind. Individual property ids are
        // ignored, so the view model must report its changes as a whole-object change for them to
        // reach the views.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
    
    @NonNull
    public static ItemHomeBrandItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemHomeBrandItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's binding tag by throwing a RuntimeException.
        if (!"layout/item_home_brand_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeBrandItemBinding(bindingComponent, view);
    }
    
    @NonNull
    public static ItemHomeBrandItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemHomeBrandItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates the tag through bind.
        return bind(layoutInflater.inflate(com.library.zomato.ordering.R.layout.item_home_brand_item, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemHomeBrandItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemHomeBrandItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding, and the parent, when given, supplies the root's
        // layout params.
        return (ItemHomeBrandItemBinding)DataBindingUtil.inflate(layoutInflater, com.library.zomato.ordering.R.layout.item_home_brand_item, viewGroup, attachToParent, bindingComponent);
    }
}
