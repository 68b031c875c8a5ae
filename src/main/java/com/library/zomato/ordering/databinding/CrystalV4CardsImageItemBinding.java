/*
 * Binds one card view model to a layout holding a single image, and sends taps on that image to
 * the card's deep-link handler. Calling setCard, or the card reporting a change, sets dirty bit 0,
 * while invalidateAll sets bit 1; each path requests a rebind. executeBindings later clears the
 * flags, loads the image URL, and attaches the click listener only on a full rebind. The click
 * handler reads the card at tap time, so a card swapped in after binding still gets the tap.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.crystal.v4.viewmodel.CardViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

public class CrystalV4CardsImageItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final ImageView boundView1;
    @Nullable
    private final View.OnClickListener mImageClickListener;
    @Nullable
    private CardViewModel mCard;
    // bit 0: card changed, bit 1: full rebind
    private long mDirtyFlags = -1;

    public CrystalV4CardsImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the card, so its property changes
        // reach onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (ImageView) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        this.mImageClickListener = new OnClickListener(this, 1);
        // Replaces the -1 start value with only the full-rebind bit, so the first pass attaches
        // the listener and loads the image even before any card is set, with a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops bit 0; that does no harm because bit 2 alone
            // passes every mask executeBindings tests.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 98:
                setCard((CardViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCard(@Nullable CardViewModel Card) {
        // Moves the observer from the previous card to this one, so later property changes of the
        // new card, not the old one, mark the binding dirty.
        updateRegistration(0, Card);
        this.mCard = Card;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Nullable
    public CardViewModel getCard() {
        return this.mCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCard((CardViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCard(CardViewModel Card, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setCard arriving while views are
            // updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String cardImageUrl = null;
        CardViewModel card = this.mCard;
        // Example: setCard on a clean binding leaves flags at 1, 3 & 1 is nonzero, and the URL is
        // read; with a null card the URL stays null but is still passed to the image.
        if (!((3 & dirtyFlags) == 0 || card == null)) {
            cardImageUrl = card.getImageUrl();
        }
        if ((2 & dirtyFlags) != 0) {
            // Only a full rebind (flag 2) attaches the listener; setCard alone (flag 1) keeps the
            // one already set.
            this.boundView1.setOnClickListener(this.mImageClickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.loadImage(this.boundView1, cardImageUrl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because this binding creates only one listener; with a null card
        // the tap does nothing.
        CardViewModel card = this.mCard;
        if (card != null) {
            card.onDeepLinkClicked();
        }
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CrystalV4CardsImageItemBinding) DataBindingUtil.inflate(inflater, R.layout.crystal_v4_cards_image_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.crystal_v4_cards_image_item, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsImageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout marks its root with this tag; any other view is rejected with a
        // RuntimeException that shows the tag it found.
        if ("layout/crystal_v4_cards_image_item_0".equals(view.getTag())) {
            return new CrystalV4CardsImageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
