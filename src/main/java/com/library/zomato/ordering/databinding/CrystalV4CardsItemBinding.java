/*
 * Binds one card view model to a layout with a title, body, terms text, image and button. setCard
 * and the card's own change notices set dirty bit 0, and invalidateAll sets bit 1. Either one
 * makes executeBindings reload all five texts and the image from the card. A full rebind also
 * attaches two click listeners: the button leads to the card's deep-link handler and the terms
 * text to its terms handler. Both handlers read the card when the tap happens and do nothing while
 * it is null.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.crystal.v4.viewmodel.CardViewModel;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4CardsItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final NitroTextView body;
    @NonNull
    public final ZUKButton button;
    @NonNull
    public final ZImageView image;
    @NonNull
    private final LinearLayout boundView0;
    @Nullable
    private final View.OnClickListener mTermsClickListener;
    @Nullable
    private final View.OnClickListener mButtonClickListener;
    @Nullable
    private CardViewModel mCard;
    // bit 0: card changed, bit 1: full rebind
    private long mDirtyFlags = -1;
    @NonNull
    public final NitroTextView tc;
    @NonNull
    public final NitroTextView title;

    public CrystalV4CardsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved; setCard registers the card in slot 0, so its property
        // notifications come back through onFieldChange.
        super(bindingComponent, root, 1);
        // Six tagged views are collected by index: root 0, title 1, body 2, terms 3, image 4,
        // button 5. The casts below rely on this order matching the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.body = (NitroTextView) bindings[2];
        this.body.setTag(null);
        this.button = (ZUKButton) bindings[5];
        this.button.setTag(null);
        this.image = (ZImageView) bindings[4];
        this.image.setTag(null);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tc = (NitroTextView) bindings[3];
        this.tc.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are what _internalCallbackOnClick switches on. Changing one here without
        // changing the switch would send the tap to the wrong handler.
        this.mButtonClickListener = new OnClickListener(this, 2);
        this.mTermsClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; that is enough because 3 & 2 and 2 & 2 are both
            // nonzero, so every block in executeBindings runs.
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
        // Registration happens before the field is assigned and before the dirty bit is set.
        // Passing null just removes the observer from the previous card.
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
            // Only field id 0 marks the card dirty and returns true. A notice with any other id is
            // ignored, and nothing is rebound.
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
            // Flags are copied and reset under the lock, so a change made while views are being
            // set raises new bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String cardButtonText = null;
        String cardTitle = null;
        String cardTc = null;
        String cardBody = null;
        String cardImageUrl = null;
        CardViewModel card = this.mCard;
        // Example: with flags 1 and a card present, all five getters run; with a null card all
        // five stay null and are still written, which blanks values left from the previous card.
        if (!((3 & dirtyFlags) == 0 || card == null)) {
            cardButtonText = card.getButtonText();
            cardTitle = card.getTitle();
            cardTc = card.getTc();
            cardBody = card.getBody();
            cardImageUrl = card.getImageUrl();
        }
        // All five view updates share one mask, so any card change refreshes every text and the
        // image, even if only one field differs.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.body, cardBody);
            this.button.setTitle(cardButtonText);
            ImageBindingAdapter.loadImage(this.image, cardImageUrl);
            TextViewBindingAdapter.setText(this.tc, cardTc);
            TextViewBindingAdapter.setText(this.title, cardTitle);
        }
        // Listeners are attached only when bit 2 is set, at first bind or after invalidateAll. A
        // plain setCard (flag 1) keeps the existing listeners.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.mButtonClickListener);
            this.tc.setOnClickListener(this.mTermsClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CardViewModel card;
        // sourceId is the id given to each listener in the constructor: 1 for the terms text, 2
        // for the button. Any other id is ignored.
        switch (sourceId) {
            case 1:
                card = this.mCard;
                if (card != null) {
                    card.onTermsClicked();
                }
                return;
            case 2:
                card = this.mCard;
                if (card != null) {
                    card.onDeepLinkClicked();
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static CrystalV4CardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with a parent lets the caller attach to it; the
        // overloads without a parent go through bind instead.
        return (CrystalV4CardsItemBinding) DataBindingUtil.inflate(inflater, R.layout.crystal_v4_cards_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4CardsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.crystal_v4_cards_item, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4CardsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged by this layout is accepted; any other view raises a RuntimeException
        // that includes the tag it found.
        if ("layout/crystal_v4_cards_item_0".equals(view.getTag())) {
            return new CrystalV4CardsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
