/*
 * Drives the payment-methods RecyclerView on top of TypedAdapter. The integer view type of each
 * row picks both the holder that getViewHolderByType creates and the bind step in
 * onBindViewHolder, which reads the row's TypedItem from recyclerViewData. Payment option rows are
 * wrapped in a PaymentItem whose callbacks switch on the row's priority to choose which
 * OnPaymentActionListener method gets a click or a selection, while action and add-bank rows
 * forward clicks through the holder's listener. Every row shares the one listener passed to the
 * constructor, and refreshPendingItems re-binds wallet rows in place.
 */
package com.zomato.library.payments.paymentmethods.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.bindings.PaymentMethodItemBinding;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.model.PaymentOption;
import com.zomato.library.payments.paymentmethods.model.PaymentTextItem;
import com.zomato.library.payments.paymentmethods.viewholder.BindingViewHolder;
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderView;
import com.zomato.library.payments.paymentmethods.viewholder.PaymentActionViewHolder;
import com.zomato.library.payments.paymentmethods.viewholder.PaymentTextViewHolder;
import com.zomato.library.payments.paymentmethods.item.PaymentHeaderItem;
import com.zomato.library.payments.paymentmethods.item.PaymentItem;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;

import java.util.List;

public class PaymentMethodsAdapter extends TypedAdapter{

    /**
     * Receives every click and selection. It is dereferenced without a null check, so it must be
     * non-null before any row is clicked.
     */
    OnPaymentActionListener listener;
    public PaymentMethodsAdapter(OnPaymentActionListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Callbacks into the host screen. The adapter discards every boolean these methods return, so
     * their values change nothing here.
     */
    public interface OnPaymentActionListener {

        boolean onCardClicked(View view, SavedCard card, int position);

        boolean onWalletClicked(View view, Wallet wallet, int position);

        boolean onBankClicked(View view, Bank bank);

        boolean onAddBankClicked();

        boolean onBankOptionClicked(View view, Bank bank, int position);

        /**
         * Takes the data.model PaymentItem that the row's getDetails returns, which is a different
         * class from the PaymentItem used to bind rows.
         */
        boolean onPaymentItemClicked(View view, com.zomato.library.payments.paymentmethods.data.model.PaymentItem item);

        boolean onActionClicked(int type);

        boolean onUpiOptionClicked(View view,UpiOption item,int position);

        boolean onUpiOptionSelected(UpiOption item,int position);

        boolean onCardSelected(SavedCard card,int position);

        boolean onBankSelected(Bank bank);

        boolean onPaymentItemSelected(com.zomato.library.payments.paymentmethods.data.model.PaymentItem payment);

        boolean onSubtypeSelected(PaymentSubtype paymentSubtype,int poistion);

        boolean onWalletSelected(Wallet wallet,int position);

        boolean onBankPositionSelected(Bank bank,int position);

        boolean onWalletRecharged(Wallet wallet,int position);

    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Maps view types to holders: 1 is a category header, 2 a section header, 3 a payment
        // option, 5 an action, 6 add-bank and 7 a message. Types 5 and 6 both build a
        // PaymentActionViewHolder, but from different layouts and with different click targets.
        // Any other type, including 4, returns null.
        switch (viewType) {
            case 6:
                return createAddBankViewHolder(parent);
            case 2:
                return createHeaderViewHolder( parent);
            case 3:
                return createPaymentOptionViewHolder( parent);
            case 1:
                return createCategoryViewHolder( parent);
            case 5:
                return createActionViewHolder( parent);
            case 7:
                return createMessageViewHolder( parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each bind method casts the row's TypedItem to the class its view type expects (2
        // SectionHeaderData, 1 PaymentMethodItem, 3 PaymentOption, 7 PaymentTextItem), so a row
        // whose type and item class disagree throws ClassCastException. Types outside the switch
        // are left unbound.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 2:
                bindHeaderViewHolder( viewHolder, recyclerViewData.get(position));
                break;
            case 6:
            // Add-bank and action rows share one bind step, since each holder already got its own
            // listener when it was created.
            case 5:
                bindActionViewHolder( viewHolder, recyclerViewData.get(position));
                break;
            case 3:
                bindPaymentOptionViewHolder( viewHolder, recyclerViewData.get(position));
                break;
            case 1:
                bindCategoryViewHolder( viewHolder, recyclerViewData.get(position));
                break;
            case 7:
                bindMessageViewHolder( viewHolder, recyclerViewData.get(position));
                break;
        }
    }

    private void bindActionViewHolder(RecyclerView.ViewHolder viewHolder, TypedItem item) {
        // The item is ignored: the holder only needs its click listener wired, and the click
        // target was fixed when the holder was created.
        PaymentActionViewHolder holder = ((PaymentActionViewHolder) viewHolder);
        holder.setupClickListener();
    }

    private void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, TypedItem item) {
        SectionHeaderViewHolder holder = (SectionHeaderViewHolder) viewHolder;
        holder.bind((SectionHeaderData)item);
    }

    private void bindPaymentOptionViewHolder(RecyclerView.ViewHolder viewHolder, TypedItem item) {
        // Captured once at bind time and reused by both callbacks below for every later click or
        // selection on this row.
        final int position=viewHolder.getAdapterPosition();
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        PaymentOption option = (PaymentOption) item;
        holder.bind(new PaymentItem(new PaymentItem.ItemCallback() {
            @Override
            public boolean onItemViewClick(View view, PaymentItem item) {

               // The priority picks the listener call: 999 subtype, 2 card, 1 bank with position,
               // 7 bank without position, 6 payment details, 5 UPI option, 3 wallet, 4 wallet
               // recharge. For example, priority 7 calls onBankClicked(view, bank) and returns
               // true. A priority outside these cases returns false and calls nothing.
               switch(item.getPriority()) {
                   case 999:
                       listener.onSubtypeSelected(item.getMethod(),position);
                       return true;
                   case 2:
                       listener.onCardClicked(view,item.getCard(),position);
                       return true;
                   case 1:
                       listener.onBankOptionClicked(view,item.getBank(),position);
                       return true;
                   case 7:
                       listener.onBankClicked(view,item.getBank());
                       return true;
                   case 6:
                       listener.onPaymentItemClicked(view,item.getDetails());
                       return true;
                   case 5:
                       listener.onUpiOptionClicked(view,item.getAction(),position);
                       return true;
                   case 3:
                       listener.onWalletClicked(view,item.getWallet(),position);
                       return true;
                   case 4:
                       listener.onWalletRecharged(item.getWallet(),position);
                       return true;
               }

               return false;
            }

            @Override
            public boolean onItemSelected(PaymentItem item) {

                // Mirrors the click switch using the *Selected methods, which take no view;
                // priorities 999 and 4 reach the same methods that a click reaches.
                switch(item.getPriority()) {
                    case 999:
                        listener.onSubtypeSelected(item.getMethod(),position);
                        return true;
                    case 2:
                        listener.onCardSelected(item.getCard(),position);
                        return true;
                    case 1:
                        listener.onBankPositionSelected(item.getBank(),position);
                        return true;
                    case 7:
                        listener.onBankSelected(item.getBank());
                        return true;
                    case 6:
                        listener.onPaymentItemSelected(item.getDetails());
                        return true;
                    case 5:
                        listener.onUpiOptionSelected(item.getAction(),position);
                        return true;
                    case 3:
                        listener.onWalletSelected(item.getWallet(),position);
                        return true;
                    case 4:
                        listener.onWalletRecharged(item.getWallet(),position);
                        return true;
                }

                return false;
            }
        }, option));
    }

    private void bindCategoryViewHolder(RecyclerView.ViewHolder viewHolder, TypedItem item) {
        PageHeaderView pageholder = (PageHeaderView) viewHolder;
        PaymentMethodItem header = (PaymentMethodItem) item;
        // Only the title and subtitle of the PaymentMethodItem are carried into the header, and
        // the third argument is passed as null.
        pageholder.bind(new PaymentHeaderItem(header.getTitle(), header.getSubtitle(), null));
    }

    private void bindMessageViewHolder(RecyclerView.ViewHolder viewHolder, TypedItem item) {
        PaymentTextViewHolder holder = (PaymentTextViewHolder)viewHolder;
        holder.bind((PaymentTextItem) item);
    }

    private RecyclerView.ViewHolder createPaymentOptionViewHolder(ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row itself; passing parent still
        // lets the layout params resolve.
        PaymentMethodItemBinding binding = PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new BindingViewHolder(binding);
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_layout,parent,false);
        // Applies the side padding to the left and right only, once per created holder, so every
        // header row keeps the same horizontal inset.
        view.setPadding(getSidePadding(),0,getSidePadding(),0);
        return new SectionHeaderViewHolder(view);
    }

    private RecyclerView.ViewHolder createCategoryViewHolder(ViewGroup parent) {
        PageHeaderBinding binding = PageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new PageHeaderView(binding);
    }

    private RecyclerView.ViewHolder createActionViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zactionview_view_holder,parent,false);
        return new PaymentActionViewHolder(view, new PaymentActionViewHolder.ActionListener() {
            @Override
            public boolean onActionClick(int id) {
                // Forwards the action id that the holder reports; the listener's result is dropped
                // and the click is reported as handled.
                listener.onActionClicked(id);
                return true;
            }
        });
    }

    private RecyclerView.ViewHolder createMessageViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message,parent,false);
        return new PaymentTextViewHolder(view);
    }

    @NonNull
    private RecyclerView.ViewHolder createAddBankViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_bank,parent,false);
        return new PaymentActionViewHolder(view, new PaymentActionViewHolder.ActionListener() {
            @Override
            public boolean onActionClick(int id) {
                // The id is not used: any click on this row means add a bank.
                listener.onAddBankClicked();
                return true;
            }
        });
    }

    public void refreshPendingItems() {
        // Re-binds wallet rows in place. An entry counts only if it is a PaymentOption with a
        // non-null wallet and priority 3 or 4, the two priorities that route to wallet callbacks.
        // Other rows are untouched, and an empty dataset does nothing.
        List<TypedItem> dataSet = getCurrentDataset();
        for (TypedItem item : dataSet){
            if (item instanceof PaymentOption && (item != null &&  ((PaymentOption) item).getWallet() != null)) {

                    if(((PaymentOption) item).getPriority() == 3 || ((PaymentOption) item).getPriority() == 4) {
                        // indexOf returns the first equal entry, so each match costs a linear
                        // scan, and equal duplicates all notify that first index.
                        notifyItemChanged(dataSet.indexOf(item));
                    }
            }
        }
    }

    private int getSidePadding() {
        // Reads the nitro_side_padding dimension through ResourceUtils each time a header holder
        // is created.
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }
}
