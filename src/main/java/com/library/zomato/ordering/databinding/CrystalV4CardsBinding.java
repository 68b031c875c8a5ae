/*
 * Binds a titled card list to its variables: a LinearLayoutManager, a CardsAdapter and a Cards
 * object that supplies the title and the list data. Each of the three setters that drive views
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings then applies, in order,
 * the layout manager, the adapter, and the list with the title, each only when its bit or the
 * full-refresh bit 0x10 is set. The item decoration is only stored and returned; no binding pass
 * reads it.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.network.data.Cards;
import com.library.zomato.ordering.crystal.v4.recyclerview.CardsAdapter;
import com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4CardsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are found by id; every bound view is reached through its tag.
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits: 0x1 is the layout manager, 0x2 the cards, 0x8 the adapter and 0x10 a
     * full refresh. The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final BindableRecyclerView recyclerView;
    @NonNull
    public final NitroTextView title;
    // variables
    @Nullable
    private RecyclerView.ItemDecoration mItemDecoration;
    @Nullable
    private android.support.v7.widget.LinearLayoutManager mCardManager;
    @Nullable
    private com.library.zomato.ordering.crystal.v4.recyclerview.CardsAdapter mCardAdapter;
    @Nullable
    private com.library.zomato.ordering.crystal.network.data.Cards mCards;

    public CrystalV4CardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout, the title in slot 1 and the recycler in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (BindableRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // A full first pass sets the manager, adapter, list and title together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x10, so this single bit refreshes
            // everything.
            mDirtyFlags = 0x10L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by numeric id: 101 is the manager, 317 the decoration, 99 the adapter and 107 the
        // cards. Any other id returns false.
        if (101 == variableId) {
            setCardManager((android.support.v7.widget.LinearLayoutManager) variable);
        } else if (317 == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else if (99 == variableId) {
            setCardAdapter((CardsAdapter) variable);
        } else if (107 == variableId) {
            setCards((com.library.zomato.ordering.crystal.network.data.Cards) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardManager(@Nullable LinearLayoutManager CardManager) {
        this.mCardManager = CardManager;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Nullable
    public LinearLayoutManager getCardManager() {
        return mCardManager;
    }

    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
    }

    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    public void setCardAdapter(@Nullable CardsAdapter CardAdapter) {
        this.mCardAdapter = CardAdapter;
        synchronized (this) {
            // Bit 0x8 reapplies the adapter on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Nullable
    public CardsAdapter getCardAdapter() {
        return mCardAdapter;
    }

    public void setCards(@Nullable Cards Cards) {
        this.mCards = Cards;
        synchronized (this) {
            // Bit 0x2 refreshes both the list data and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Nullable
    public Cards getCards() {
        return mCards;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags atomically, so concurrent setter calls schedule another
            // pass.
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.library.zomato.ordering.crystal.data.CardOfferData> cardsCardsData = null;
        android.support.v7.widget.LinearLayoutManager cardManager = mCardManager;
        java.lang.String cardsTitle = null;
        com.library.zomato.ordering.crystal.v4.recyclerview.CardsAdapter cardAdapter = mCardAdapter;
        com.library.zomato.ordering.crystal.network.data.Cards cards = mCards;

        // Cards fields are read only when the cards changed or a full refresh is due. A null Cards
        // leaves both the list and the title null, and those nulls are passed on to the views.
        if ((dirtyFlags & 0x12L) != 0) {


            if (cards != null) {
                // read cards.cardsData
                cardsCardsData = cards.getCardsData();
                // read cards.title
                cardsTitle = cards.getTitle();
            }
        }
        // 0x11 means the manager changed or a full refresh is due. For example, setCardAdapter
        // alone leaves 0x8, and 0x8 & 0x11 = 0, so the manager is not reapplied.
        if ((dirtyFlags & 0x11L) != 0) {

            this.recyclerView.setLayoutManager(cardManager);
        }
        // Runs after the layout manager, so on a full refresh the recycler has its manager before
        // it receives the adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            this.recyclerView.setAdapter(cardAdapter);
        }
        // Runs last, so on a full refresh the list is handed over after the adapter is in place.
        if ((dirtyFlags & 0x12L) != 0) {

            this.recyclerView.setList(cardsCardsData);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardsTitle);
        }
    }

    @NonNull
    public static CrystalV4CardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CrystalV4CardsBinding) DataBindingUtil.inflate(inflater,
            R.layout.crystal_v4_cards, root,attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4CardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.crystal_v4_cards,null,false), bindingComponent);
    }

    @NonNull
    public static CrystalV4CardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4CardsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException shows the tag found.
        if (!"layout/crystal_v4_cards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4CardsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here ever triggers a rebind.
        return false;
    }
}
