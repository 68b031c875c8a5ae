/*
 * Binds a SuggestionCardViewModel to a card made of a root ConstraintLayout, an image, a rating
 * view and four text views. setItem, or a property change that the observed item reports through
 * onFieldChange and updateDirtyFlag, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, reads from the item only the values whose
 * bits are set, and pushes them into the matching views. A click on the root layout reaches
 * _internalCallbackOnClick, which calls onCardClicked on the current item. inflate and bind build
 * instances only after bind checks the root view's layout tag.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class ItemSearchRailResItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings is given no included layouts and no id-only views, and it
     * finds the seven views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleText;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageView;
    /**
     * Kept private because the binding uses it only to hold the card's click listener, which
     * executeBindings sets.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final com.zomato.ui.android.CustomViews.ZRatingView ratingView;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView subtitleText;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView priceText;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView footerText;
    // variables
    @Nullable
    private com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel item;
    /**
     * Holds one bit per tracked value, laid out in the flag mapping at the end of the class, and
     * is read and written only under synchronized(this). The -1 start marks everything dirty until
     * the constructor's invalidateAll replaces it with 0x4000.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ItemSearchRailResItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 gives the base class one observed-object slot, and slot 0 is where setItem
        // registers the item.
        super(bindingComponent, root, 1);
        // Collects the seven tagged views into an array indexed by their binding number, with
        // index 0 the root; the casts below rely on that order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[6];
        // Clears the binding tag that mapBindings read, so each view's tag is free once mapping is
        // done.
        this.titleText.setTag(null);
        this.imageView = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingView = (com.zomato.ui.android.CustomViews.ZRatingView) bindings[2];
        this.ratingView.setTag(null);
        this.subtitleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[5];
        this.subtitleText.setTag(null);
        this.priceText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        this.priceText.setTag(null);
        this.footerText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[4];
        this.footerText.setTag(null);
        // Stores this binding on the root view so a later lookup on that root finds it; the click
        // callback created next uses source id 1.
        setRootTag(root);
        // listeners
        callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks the first pass as a full bind, but nothing reaches the views until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4000 appears in every mask tested in executeBindings, so the next pass
                // refetches every value and reapplies the corner clip and click listener; for
                // example 0x4000 & 0x6001 is nonzero, so the title text is set.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind only schedules executeBindings, so the views change later rather than
        // inside this call.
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
            // Accepts only variable id 823, and the cast throws ClassCastException if the value is
            // not a SuggestionCardViewModel. Any other id leaves the binding untouched and returns
            // false.
            if (823 == variableId) {
                setItem((com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel item) {
        // Moves observed slot 0 from the previous item to this one, so property changes on the new
        // item arrive in onFieldChange and the old item's changes no longer do.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 is part of every fetch mask, so replacing the item, even with null,
            // refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable 823 changed; the rebind request
        // follows.
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag((com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the item to its dirty flag (see the flag mapping below)
    private boolean updateDirtyFlag(com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel object, int fieldId) {
        // A fieldId of 0 sets the same bit as setItem, so a whole-object change on the item
        // rebinds everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // Each id below sets a single bit, so a change touches only the views whose masks hold
        // that bit. For example, id 626 sets 0x2000, which only the title-text mask 0x6001
        // contains, so only titleText.setText runs on the next pass.
        if (fieldId == 322) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 810) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 809) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 741) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 740) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 737) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 779) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == 766) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == 711) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (fieldId == 708) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (fieldId == 627) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (fieldId == 626) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        // Property ids not listed return false, so the base class schedules no rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the same lock, so a change that lands while the
        // views are updating sets fresh bits for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that a setItem on another thread cannot swap the item partway
        // through this pass.
        com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel item = this.item;
        // These defaults are what the views get when item is null: null text, a null rating and
        // visibility 0, which is View.VISIBLE.
        java.lang.String itemTitle = null;
        int itemTitleVisibility = 0;
        int itemRatingVisibility = 0;
        java.lang.String itemSubtitle = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemPriceText = null;
        int itemFooterVisibility = 0;
        java.lang.String itemFooterText = null;
        int itemImageBackgroundColor = 0;
        com.zomato.zdatakit.restaurant.Rating itemRating = null;
        int itemPriceVisibility = 0;
        int itemSubtitleVisibility = 0;
        int itemPriceTextColor = 0;
            // 0x7fff is the union of all fifteen flag bits, so the getter block is skipped only
            // when no bit is set.
            if ((dirtyFlags & 0x7fffL) != 0) {
                // Each mask is the value's own bit plus 0x1 (item replaced or whole-object change)
                // plus 0x4000 (invalidateAll), so a getter runs only when one of those three
                // changed and item is not null.
                if ((dirtyFlags & 0x6001L) != 0 && item != null) {
                    itemTitle = item.getCaption();
                }
                if ((dirtyFlags & 0x5001L) != 0 && item != null) {
                    itemTitleVisibility = item.getCaptionVisibility();
                }
                if ((dirtyFlags & 0x4009L) != 0 && item != null) {
                    itemRatingVisibility = item.getImageVisibility();
                }
                if ((dirtyFlags & 0x4801L) != 0 && item != null) {
                    itemSubtitle = item.getCardSubtitle();
                }
                if ((dirtyFlags & 0x4005L) != 0 && item != null) {
                    itemImageUrl = item.getImageUrl();
                }
                if ((dirtyFlags & 0x4081L) != 0 && item != null) {
                    itemPriceText = item.getCardTitle();
                }
                if ((dirtyFlags & 0x4101L) != 0 && item != null) {
                    itemFooterVisibility = item.getFooterVisibility();
                }
                if ((dirtyFlags & 0x4201L) != 0 && item != null) {
                    itemFooterText = item.getFooter();
                }
                if ((dirtyFlags & 0x4003L) != 0 && item != null) {
                    itemImageBackgroundColor = item.getBackgroundColor();
                }
                if ((dirtyFlags & 0x4011L) != 0 && item != null) {
                    itemRating = item.getImageModel();
                }
                if ((dirtyFlags & 0x4021L) != 0 && item != null) {
                    itemPriceVisibility = item.getCardTitleVisibility();
                }
                if ((dirtyFlags & 0x4401L) != 0 && item != null) {
                    itemSubtitleVisibility = item.getCardSubtitleVisibility();
                }
                if ((dirtyFlags & 0x4041L) != 0 && item != null) {
                    itemPriceTextColor = item.getSecondaryTextColor();
                }
            }
            // Every view update repeats the mask of the getter that feeds it, so a view is written
            // only in passes where its value was refetched.
            if ((dirtyFlags & 0x5001L) != 0) {
                    this.titleText.setVisibility(itemTitleVisibility);
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            }
            if ((dirtyFlags & 0x4003L) != 0) {
                    // The value given to bindLayoutWidth is the item's getBackgroundColor result,
                    // refreshed under bit 0x2 (property id 322).
                    com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindLayoutWidth(this.imageView, itemImageBackgroundColor);
            }
            // Only invalidateAll sets 0x4000, so the corner clip, sized from
            // R.dimen.corner_radius_small, and the root click listener are applied on the first
            // pass and never on a mere item change.
            if ((dirtyFlags & 0x4000L) != 0) {
                    com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindRoundRectClip(this.imageView, this.imageView.getResources().getDimension(R.dimen.corner_radius_small));
                    this.rootLayout.setOnClickListener(callback);
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                    // Passes the image URL with null as the second argument and 0 as the third.
                    com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindImageDimensions(this.imageView, itemImageUrl, (java.lang.String) null, (float) 0);
            }
            // The rating view's visibility comes from getImageVisibility, refreshed under bit 0x8
            // (property id 810). Its rating comes from getImageModel under bit 0x10 (property id
            // 809).
            if ((dirtyFlags & 0x4009L) != 0) {
                    this.ratingView.setVisibility(itemRatingVisibility);
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                    this.ratingView.setRating(itemRating);
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                    this.subtitleText.setVisibility(itemSubtitleVisibility);
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                    this.priceText.setVisibility(itemPriceVisibility);
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                    // priceText takes its color from getSecondaryTextColor (bit 0x40, id 740) and
                    // its text from getCardTitle (bit 0x80, id 737).
                    this.priceText.setTextColor(itemPriceTextColor);
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPriceText);
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                    this.footerText.setVisibility(itemFooterVisibility);
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, itemFooterText);
            }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel item = this.item;

        boolean itemJavaLangObjectNull = false;

        // A click that arrives while no item is set does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onCardClicked();
        }
    }
    @NonNull
    public static ItemSearchRailResItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchRailResItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot set to false, so the returned root is not
        // attached anywhere and the caller must add it to a parent.
        return bind(inflater.inflate(R.layout.item_search_rail_res_item, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSearchRailResItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag written for item_search_rail_res_item. Any other
        // view, or one without a tag, fails with a RuntimeException that names the tag it found.
        if (!"layout/item_search_rail_res_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchRailResItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.imageBackgroundColor
        flag 2 (0x4L): item.imageUrl
        flag 3 (0x8L): item.ratingVisibility
        flag 4 (0x10L): item.rating
        flag 5 (0x20L): item.priceVisibility
        flag 6 (0x40L): item.priceTextColor
        flag 7 (0x80L): item.priceText
        flag 8 (0x100L): item.footerVisibility
        flag 9 (0x200L): item.footerText
        flag 10 (0x400L): item.subtitleVisibility
        flag 11 (0x800L): item.subtitle
        flag 12 (0x1000L): item.titleVisibility
        flag 13 (0x2000L): item.title
        flag 14 (0x4000L): null
    flag mapping end*/
}
