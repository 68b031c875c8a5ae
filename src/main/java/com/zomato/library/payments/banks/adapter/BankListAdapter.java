/*
 * Builds the rows for a bank picker and turns each row into a view: a header, then optional
 * popular-banks and all-banks sections, each a text label followed by bank rows. The constructor
 * calls buildItems, which hands the list to the TypedAdapter base through setData. The base then
 * reports each row's type, and that type drives both getViewHolderByType and onBindViewHolder. Row
 * types are the integers the model classes return: 0 for TextItem, 1 for BankItem and 2 for
 * HeaderItem2, so both switches must stay in step with those values. A tap on a bank row is passed
 * to the OnBankSelectedListener given at construction.
 */
package com.zomato.library.payments.banks.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.banks.model.BankItem;
import com.zomato.library.payments.banks.model.HeaderItem2;
import com.zomato.library.payments.banks.model.TextItem;
import com.zomato.library.payments.banks.viewholder.BankItemViewHolder;
import com.zomato.library.payments.banks.viewholder.HeaderViewHolder2;
import com.zomato.library.payments.banks.viewholder.TextViewHolder;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends TypedAdapter {

    /**
     * Must equal the type TextItem returns (0), and bankViewType must equal BankItem's (1); header
     * rows use the literal 2 that HeaderItem2 returns.
     */
    public final int textViewType = 0;
    public final int bankViewType = 1;

    private OnBankSelectedListener listener;
    /**
     * Assigned a fresh list in buildItems and also passed to setData, so it holds the rows the
     * base adapter shows.
     */
    List<TypedItem> items;

    public BankListAdapter(List<Bank> banks, OnBankSelectedListener listener) {
        this.listener = listener;
        buildItems(banks);
    }

    private void buildItems(List<Bank> banks) {
        items = new ArrayList<>();
        // The header is added even when banks is null or empty, so the list then holds just this
        // one row.
        items.add(new HeaderItem2(ResourceUtils.getString(R.string.payment_select_bank)));

        if (!ListUtils.isNullOrEmpty(banks)) {
            // popular == 1 selects popular banks, and the Popular label is added only if at least
            // one bank matches; for example, banks A (popular 1) and B (popular 0) give header,
            // Popular, A, All, B.
            List<TypedItem> popularBanks = filterBanks(banks, 1);
            if (!ListUtils.isNullOrEmpty(popularBanks)) {
                items.add(new TextItem(ResourceUtils.getString(R.string.payment_popular_banks)));
                items.addAll(popularBanks);
            }

            // The All label is added whenever banks is non-empty, even if no bank has popular ==
            // 0, which leaves the label with no rows under it.
            items.add(new TextItem(ResourceUtils.getString(R.string.payment_all_banks)));
            items.addAll(filterBanks(banks, 0));
        }
        setData(items);
    }

    /**
     * A bank with a parent is matched by the parent's flag only; a bank without a parent is matched
     * by its own flag. BankItem then stores the parent, so the row shows the parent bank.
     */
    private List<TypedItem> filterBanks(List<Bank> banks, int type) {
        List<TypedItem> filteredBanks = new ArrayList<>();
        for (Bank b : banks) {
            if (b.getParentBank() != null && b.getParentBank().popular == type) {
                filteredBanks.add(new BankItem(b));
            } else if (b.getParentBank() == null && b.popular == type) {
                filteredBanks.add(new BankItem(b));
            }
        }
        return filteredBanks;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Every row kind gets the same side padding; text labels also get twice that on top to
        // space the sections apart.
        int padding = ResourceUtils.getDimensionOffset(R.dimen.padding_side);
        switch (viewType) {
            case textViewType:
                NitroTextView textView = new NitroTextView(parent.getContext());
                textView.setTextViewType(16);
                textView.setPadding(padding, padding * 2, 0, 0);
                return new TextViewHolder(textView);

            case bankViewType:
                ZListItem listItem = new ZListItem(parent.getContext());
                listItem.setPadding(padding, 0, padding, 0);
                return new BankItemViewHolder(listItem);

            // 2 is the header type from HeaderItem2; any unknown type gets an empty placeholder
            // view.
            case 2:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_layout, parent, false);
                headerView.setPadding(padding, 0, padding, 0);
                return new HeaderViewHolder2(headerView);

            default:
                return createEmptyViewHolder(new View(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast below relies on the row at this position being the model class that produces
        // its type; an unknown type binds nothing.
        TypedItem item = getItemAtPosition(position);
        switch (item.getType()) {
            case textViewType:
                TextViewHolder vh = (TextViewHolder) holder;
                vh.bindText(((TextItem) item).getTitle());
                break;

            case bankViewType:
                BankItemViewHolder bvh = (BankItemViewHolder) holder;
                // A new click listener is made on each bind and reads the adapter's listener only
                // when tapped, so a null listener just ignores taps.
                bvh.bind(((BankItem) item).getBank(), createSelectionListener());
                break;

            case 2:
                HeaderViewHolder2 hvh = (HeaderViewHolder2) holder;
                hvh.bindTitle(((HeaderItem2) item).getTitle());
                break;
        }
    }

    private RecyclerView.ViewHolder createEmptyViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
            @Override
            public String toString() {
                return super.toString();
            }
        };
    }

    private BankItemViewHolder.OnBankClickListener createSelectionListener() {
        return new BankItemViewHolder.OnBankClickListener() {
            @Override
            public void onBankClicked(Bank bank) {
                if (listener != null) listener.onBankSelected(bank);
            }
        };
    }

    public interface OnBankSelectedListener {
        void onBankSelected(Bank bank);
    }
}
