/*
 * Builds the wallet screen's RecyclerView rows as a flat list of typed items and maps each integer
 * type to a view holder: 1 page header, 2 section header, 3 balance, 4 history row, 5 loading
 * footer, 6 spacer, 7 earn-more prompt. buildItems produces the whole list from credits,
 * walletInfo and showEarnMore, and setData installs it both in the constructor and after each
 * appendCredits. showLoader and hideLoader add and remove a single type-5 footer at the end of the
 * list while loadComplete is false. Earn-more clicks travel from ActionViewHolder through this
 * adapter to the EarnMoreListener given by the owner.
 */
package com.zomato.library.payments.wallets.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.item.PaymentHeaderItem;
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderView;
import com.zomato.library.payments.wallets.CreditTransaction;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.wallets.model.BalanceItem;
import com.zomato.library.payments.wallets.model.CreditsHistoryItem;
import com.zomato.library.payments.wallets.model.EarnMoreItem;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.library.payments.wallets.viewholders.ActionViewHolder;
import com.zomato.library.payments.wallets.viewholders.CreditsViewHolder;
import com.zomato.library.payments.wallets.viewholders.HistoryViewHolder;
import com.zomato.ui.android.CustomViews.ZProgressFooter;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends TypedAdapter
{
    private Context context;
    private EarnMoreListener listener;
    /**
     * The field holds the same list object the constructor received, and appendCredits adds new
     * pages into that object.
     */
    private List<CreditTransaction> credits;
    private Wallet walletInfo;
    private int paddingSide = ResourceUtils.getDimensionOffset(R.dimen.padding_side);
    private boolean showEarnMore;
    /**
     * Set once in the constructor. While it is false, showLoader and hideLoader manage the footer;
     * once it is true, both do nothing.
     */
    private boolean loadComplete;

    public WalletAdapter(Context context, List<CreditTransaction> credits, boolean loadComplete, EarnMoreListener listener, Wallet walletInfo, boolean showEarnMore)
    {
        super(context);
        this.context = context;
        this.listener = listener;
        this.credits = credits;
        this.walletInfo = walletInfo;
        this.showEarnMore = showEarnMore;
        this.loadComplete = loadComplete;
        setData(buildItems());
    }

    /**
     * Example: a wallet with balance text, showEarnMore true and two transactions yields 12 rows.
     * They are the page header, a spacer, the balance header, the balance, the earn-more prompt,
     * three spacers, the history header, two history rows and a final spacer.
     */
    private List<TypedItem> buildItems()
    {
        List<TypedItem> items = new ArrayList<>();
        items.add(new PaymentMethodItem(ResourceUtils.getString(R.string.payment_zomato_credits_only), ResourceUtils.getString(R.string.payments_zomato_credits_as_cash)));
        items.add(createSpacerItem());

        // The balance header, balance row and earn-more prompt appear only when walletInfo has
        // non-empty balance text; showEarnMore on its own does not add the prompt.
        if(walletInfo != null && !TextUtils.isEmpty(walletInfo.getBalanceText()))
        {
            SectionHeaderData data = new SectionHeaderData(ResourceUtils.getString(R.string.payments_credit_balance),"");
            data.setType(2);
            items.add(data);
            items.add(new BalanceItem(walletInfo.getBalanceText()));
            if(showEarnMore)
            {
                items.add(new EarnMoreItem(ResourceUtils.getString(R.string.payment_want_more_credits), ResourceUtils.getString(R.string.payments_earn_credits_by_referring)));
            }
        }
        items.add(createSpacerItem());
        items.add(createSpacerItem());
        items.add(createSpacerItem());
        // Wallet Credits
        if(!ListUtils.isNullOrEmpty(credits))
        {
            // This header is added only for a non-empty list. Null transactions inside the list
            // are skipped and take no row.
            SectionHeaderData data1 = new SectionHeaderData(ResourceUtils.getString(R.string.payment_credits_history),"");
            data1.setType(2);
            items.add(data1);
            for(CreditTransaction transaction : credits)
            {
                if(transaction != null)
                {
                    // Every history row is built with debit set to true.
                    items.add(new CreditsHistoryItem(transaction.getTitle(), transaction.getDate(), transaction.getAmount(), transaction.getReference(), transaction.getStatus(), true));
                }
            }
        }
        items.add(createSpacerItem());
        return items;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup viewGroup, int type)
    {
        // The side padding also sets the section header's top padding and half of the footer's top
        // padding. For example, a value of 16 gives the footer 8 on top.
        int dimenOffset = ResourceUtils.getDimensionOffset(R.dimen.padding_side);
        switch (type)
        {
            case 1:
                PageHeaderBinding pageDataBinding =
                        PageHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new PageHeaderView(pageDataBinding);

            case 2:
                View sectionHeaderView = LayoutInflater.from(context).inflate(R.layout.item_header_layout, viewGroup, false);
                sectionHeaderView.setPadding(dimenOffset, dimenOffset, dimenOffset, 0);
                sectionHeaderView.setLayoutParams(createFullWidthParams());
                return new SectionHeaderViewHolder(sectionHeaderView);

            case 3:
                View balanceView = LayoutInflater.from(context).inflate(R.layout.balance_layout, viewGroup, false);
                return new CreditsViewHolder(balanceView);

            case 4:
                View historyView = LayoutInflater.from(context).inflate(R.layout.wallet_item_history, viewGroup, false);
                return new HistoryViewHolder(historyView);

            case 5:
                ZProgressFooter footer = new ZProgressFooter(viewGroup.getContext());
                footer.setPadding(dimenOffset, dimenOffset/2, dimenOffset, 0);
                footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return wrapInHolder(footer);

            case 6:
                View view = new View(context);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionOffset(R.dimen.padding_medium));
                view.setLayoutParams(params);
                return wrapInHolder(view);

            case 7:
                View earnMoreView = LayoutInflater.from(context).inflate(R.layout.item_earn_more_credits, viewGroup, false);
                return new ActionViewHolder(earnMoreView, createEarnMoreListener());
        }
        // Any type not listed gets an empty view, so a holder is still returned.
        return wrapInHolder(new View(context));
    }

    private ActionViewHolder.ActionClickListener createEarnMoreListener()
    {
        return new ActionViewHolder.ActionClickListener()
        {
            @Override
            public void onActionClicked()
            {
                listener.onEarnMoreClick();
            }
        };
    }

    private RecyclerView.LayoutParams createFullWidthParams()
    {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        TypedItem item = recyclerViewData.get(position);
        // Types 5 and 6 need no binding here; their views are fully set up in getViewHolderByType.
        switch (item.getType())
        {

            case 1:
                PaymentMethodItem paymentMethodItem = (PaymentMethodItem) item;
                ((PageHeaderView) holder).bind(new PaymentHeaderItem(paymentMethodItem.getTitle(), paymentMethodItem.getSubtitle(), null));
                break;

            case 2:
                SectionHeaderData sectionHeaderData = (SectionHeaderData) item;
                // The separator flag is set on the item itself at every bind, so both section
                // headers show it.
                sectionHeaderData.setSeparatorVisible(true);
                ((SectionHeaderViewHolder) holder).bind(sectionHeaderData);
                break;

            case 3:
                ((CreditsViewHolder) holder).bind((BalanceItem) item);
                break;

            case 4:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                historyViewHolder.bind((CreditsHistoryItem) item);
                break;
            case 7:
                ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
                actionViewHolder.bind((EarnMoreItem) item);
                break;
        }
    }


    private void addLoadingFooter()
    {
        // Does nothing on an empty list or when the last row is already a footer, so repeated
        // load-more events never stack footers.
        if (ListUtils.isNullOrEmpty(recyclerViewData) || getItemViewType(getItemCount() - 1) == 5)
        {
            return;
        }
        addSingleData(new TypedItem(5));
    }

    public void showLoader()
    {
        if(!loadComplete)
        {
            addLoadingFooter();
        }
    }

    public void hideLoader()
    {
        if(!loadComplete)
        {
            if (ListUtils.isNullOrEmpty(recyclerViewData))
            {
                return;
            }
            // Example: with 13 rows where the last is the footer, that row is removed and
            // notifyItemRemoved gets 12. That is the old footer's index, which equals the size
            // after removal.
            if (recyclerViewData.get(recyclerViewData.size() - 1).getType() == 5)
            {
                recyclerViewData.remove(recyclerViewData.size() - 1);
                notifyItemRemoved(recyclerViewData.size());
            }
        }
    }

    private TypedItem createSpacerItem()
    {
        TypedItem spacerItem = new TypedItem();
        spacerItem.setType(6);
        return spacerItem;
    }

    private RecyclerView.ViewHolder wrapInHolder(View view)
    {
        // RecyclerView.ViewHolder is abstract, so plain views such as spacers and the footer need
        // this anonymous subclass to be held.
        return new RecyclerView.ViewHolder(view){
            public String toString() {
                return super.toString();
            }
        };
    }

    public void appendCredits(List<CreditTransaction> credits)
    {
        // When the constructor got a null list, later pages are not added. Otherwise the whole row
        // list is rebuilt with setData, so the headers and the final spacer stay around the grown
        // history, and any footer is gone from the new list.
        if(this.credits != null)
        {
            this.credits.addAll(credits);
            setData(buildItems());
        }
    }

    public interface EarnMoreListener
    {
        void onEarnMoreClick();
    }
}
