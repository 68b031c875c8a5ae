/*
 * Exposes saved payment options (cards, net-banking and transfer banks, wallets, UPI options, user
 * bank accounts) to data-bound views, and runs the add, rename, recharge and remove actions chosen
 * from their popup menus. Each action calls a method on the data provider with a ResultCallback:
 * success messages go to the Navigator, and failures go through showError, which also clears the
 * busy and error flags. A separate provider listener fills the adapter from cache or network
 * results and sets the busy and error flags. The menu methods store the chosen card, bank id,
 * wallet and option type in fields, which performPendingAction and removeOption read later, so a
 * menu call must come before either of them.
 */
package com.zomato.library.payments.paymentmethods.viewmodel;

import android.databinding.BaseObservable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.BR;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.zomato.library.payments.tracking.PaymentEventTracker;
import com.zomato.library.payments.paymentmethods.data.model.PaymentItem;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.ui.PaymentMethodsAdapter;
import com.zomato.library.payments.paymentmethods.bank.data.BankDetails;
import com.library.zomato.zcardkit.views.activities.ZomatoRenameCardActivity;
import com.zomato.library.payments.paymentmethods.repository.PaymentMethodsDataProvider;
import com.zomato.library.payments.wallets.Wallet;

/**
 * Handles add and remove actions on saved payment options (cards, banks, wallets, UPI)
 * and reloads the data provider after them.
 */
public class PaymentMethodOptionViewModel extends BaseObservable {

    /**
     * Kept so the provider created in the constructor can report fetch progress, failures, wallet
     * updates and cached or network data back to this view model.
     */
    private final PaymentMethodsDataProvider.PaymentMethodsListener repositoryListener;
    PaymentMethodsDataProvider repository;
    /**
     * Payment items adapter.
     */
    PaymentMethodsAdapter adapter;
    /**
     * Backs isSheetVisible and the sheetVisible binding property, not the progress indicator; the
     * progress indicator uses busy.
     */
    boolean showProgress;
    /**
     * Read by getFirstCellText; subtitle, enabled and selected below are read by the second-cell
     * and visibility getters in the same way.
     */
    String title;
    String subtitle;
    boolean enabled;
    @Deprecated
    String optionType;
    Navigator navigator;
    View anchorView;
    boolean selected;
    int bankId;
    Wallet wallet;
    SavedCard card;
    /**
     * Drives the progress indicator through isProgressVisible and is changed only together with
     * error in setBusyAndError, except through setBusy itself.
     */
    boolean busy;
    boolean error;

    /**
     * The adapter is created first because the listener callbacks read both the adapter and
     * repository fields. The provider is created last, with an empty string and false as its first
     * and last arguments.
     */
    public PaymentMethodOptionViewModel(PaymentMethodsAdapter.OnPaymentActionListener listener, Navigator navigator, Bundle bundle) {
        setAdapter(new PaymentMethodsAdapter(listener));
        repositoryListener = new PaymentMethodsDataProvider.PaymentMethodsListener() {
            @Override
            public void onWalletUpdated() {
                // Updates wallet balances inside the items the adapter already holds, then asks
                // the adapter to redraw items still waiting on those balances, instead of
                // reloading the whole list.
                repository.updateWalletBalances(adapter.getCurrentDataset());
                adapter.refreshPendingItems();
            }

            @Override
            public void onDataFetchStarted() {
                setBusyAndError(true, false);
            }

            @Override
            public void onDataFetchFailed() {
                setBusyAndError(false, true);
            }

            @Override
            public void onDataFetchedFromNetwork() {
                // The network path reads getPaymentMethodsList, while the cache path below reads
                // getPaymentItems; each calls notifyDataSetChanged so the list redraws.
                adapter.setData(repository.getPaymentMethodsList());
                adapter.notifyDataSetChanged();
                setBusyAndError(false, false);
            }

            @Override
            public void onDataFetchedFromCache() {
                // Cached data leaves busy and error unchanged, so the progress indicator stays on
                // until the network result or a failure arrives.
                adapter.setData(repository.getPaymentItems());
                adapter.notifyDataSetChanged();
            }
        };
        this.navigator = navigator;
        repository = PaymentMethodsDataProvider.create("", repositoryListener, bundle, false);
    }

    public PaymentMethodsAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PaymentMethodsAdapter adapter) {
        this.adapter = adapter;
        // Notifying the bound property lets a RecyclerView bound to
        // selectPaymentRecyclerViewAdapter receive the adapter. The constructor also goes through
        // this setter.
        notifyPropertyChanged(BR.selectPaymentRecyclerViewAdapter);
    }

    public View getSheetView() {
        return anchorView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        notifyPropertyChanged(BR.bottomSheetView);
    }

    public String getFirstCellText() {
        return title;
    }

    public boolean isFirstCellVisible() {
        return selected;
    }

    public String getSecondCellText() {
        return subtitle;
    }

    public boolean isSecondCellVisible() {
        return enabled;
    }


    public boolean isProgressVisible() {
        return busy;
    }

    /**
     * Bound as fetchingData, so every change immediately updates the progress view.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        notifyPropertyChanged(BR.fetchingData);
    }


    /* Errors */

    /**
     * Returns current error state while loading account items
     */
    public boolean isNoContentViewVisible() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
        notifyPropertyChanged(BR.shouldShowNCV);
    }

    public boolean isSheetVisible() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        notifyPropertyChanged(BR.sheetVisible);
    }

    /**
     * Sets busy first and error second; each setter fires its own property change.
     */
    private void setBusyAndError(boolean busy, boolean error) {
        setBusy(busy);
        setError(error);
    }

    public void refresh() {
        repository.provideData();
    }

    /**
     * Stores the card and "saved_card" so performPendingAction or removeOption can act on this
     * card later. Rename opens the rename screen with the card under "card" and request code 901.
     * Delete shows busy and calls deleteCard; success only shows the message, so busy stays on
     * until a provider callback or handleActivityResult resets it.
     */
    public void showCardMenu(View menuAnchor, SavedCard savedCard) {
        this.card = savedCard;
        this.optionType = "saved_card";
        PopupMenu popup = new PopupMenu(menuAnchor.getContext(), menuAnchor, Gravity.END);
        popup.inflate(R.menu.account_page_card_option);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Bundle bundle;
                int actionId = item.getItemId();
                if (actionId == R.id.action_rename_card) {
                    PaymentEventTracker.trackSavedPaymentMethodEdited(card.getType());
                    bundle = new Bundle();
                    bundle.putSerializable("card", card);
                    navigator.navigateTo(ZomatoRenameCardActivity.class, bundle, 901);
                } else if (actionId == R.id.action_delete_card) {
                    PaymentEventTracker.trackSavedPaymentMethodDeleted(card.getType());
                    setBusyAndError(true, false);
                    repository.deleteCard(card.getCardId(), new PaymentMethodsDataProvider.ResultCallback() {
                        @Override
                        public void onSuccess(String message) {
                            navigator.showMessage(message);
                        }

                        @Override
                        public void onFailure(String message) {
                            showError(message);

                        }
                    });
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        popup.show();
    }

    /**
     * Records the bank id and "saved_bank", then removes the bank through the net-banking removal
     * path, tracked as "bank".
     */
    public void showBankMenu(View menuAnchor, Bank bank) {
        this.bankId = bank.getBankId();
        this.optionType = "saved_bank";
        PopupMenu popup = new PopupMenu(menuAnchor.getContext(), menuAnchor, Gravity.END);
        popup.inflate(R.menu.account_page_bank_options);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int actionId = item.getItemId();
                if (actionId == R.id.action_remove_bank) {
                    PaymentEventTracker.trackSavedPaymentMethodDeleted("bank");
                    removeBank(bankId);
                }
                return false;
            }
        });
        popup.show();
    }
    // Same as above, but uses the bank transfer APIs

    public void showTransferBankMenu(View menuAnchor, Bank bank) {
        // Uses the same menu layout as showBankMenu but removes through removeTransferBank and
        // sends no tracking event. It stores "bank_transfer", which neither performPendingAction
        // nor removeOption handles.
        this.bankId = bank.getBankId();
        this.optionType = "bank_transfer";
        PopupMenu popup = new PopupMenu(menuAnchor.getContext(), menuAnchor, Gravity.END);
        popup.inflate(R.menu.account_page_bank_options);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int actionId = item.getItemId();
                if (actionId == R.id.action_remove_bank) {
                    removeTransferBank(bankId);
                }
                return false;
            }
        });
        popup.show();
    }

    public void showWalletMenu(View menuAnchor, final Wallet wallet) {
        this.wallet = wallet;
        this.optionType = "linked_wallet";
        PopupMenu popup = new PopupMenu(menuAnchor.getContext(), menuAnchor, Gravity.END);
        popup.inflate(R.menu.account_page_wallet_options);
        // A wallet with getCanRecharge() equal to 0 loses the recharge item before the menu is
        // shown.
        if (wallet.getCanRecharge() == 0) {
            popup.getMenu().removeItem(R.id.action_recharge_wallet);
        }

        MenuItem actionView = popup.getMenu().findItem(R.id.action_remove_wallet);
        // The null check skips the retitle when the inflated menu has no remove item; only a
        // "postpaid_wallet" gets the account-removal title.
        if ("postpaid_wallet".equals(wallet.getWalletType()) && actionView != null) {
            actionView.setTitle(ResourceUtils.getString(R.string.order_remove_account));
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int actionId = item.getItemId();
                if (actionId == R.id.action_recharge_wallet) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ExternalWalletRechargeFragment", true);
                    bundle.putSerializable("wallet", wallet);
                    navigator.navigateTo(PaymentsFragmentContainerActivity.class, bundle, 902);
                } else if (actionId == R.id.action_remove_wallet) {
                    PaymentEventTracker.trackSavedPaymentMethodDeleted(wallet.getPaymentMethodType());
                    // Unlike card deletion, this path does not set busy before the request, so no
                    // progress is shown while the wallet is being removed.
                    repository.removeWallet(wallet.getId(), new PaymentMethodsDataProvider.ResultCallback() {
                        @Override
                        public void onSuccess(String message) {
                            navigator.showMessage(message);
                        }

                        @Override
                        public void onFailure(String message) {
                            showError(message);

                        }
                    });
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * Hides the sheet, then repeats the action for the last stored option type. A card opens the
     * rename screen (901), a bank is removed, and a wallet opens recharge (902). For
     * "bank_transfer" no case matches, so only the sheet is hidden.
     */
    public void performPendingAction() {
        setShowProgress(false);
        Bundle bundle;
        switch (optionType) {
            case "saved_card":
                bundle = new Bundle();
                bundle.putSerializable("card", card);
                navigator.navigateTo(ZomatoRenameCardActivity.class, bundle, 901);
                break;
            case "saved_bank":
                removeBank(bankId);
                break;
            case "linked_wallet":
                bundle = new Bundle();
                bundle.putBoolean("ExternalWalletRechargeFragment", true);
                bundle.putSerializable("wallet", wallet);
                navigator.navigateTo(PaymentsFragmentContainerActivity.class, bundle, 902);
                break;
        }
    }

    /**
     * Only cards and wallets are removed here; for "saved_bank" or "bank_transfer" the sheet is
     * hidden and nothing else happens. As in showWalletMenu, the wallet branch does not set busy
     * first.
     */
    public void removeOption() {
        setShowProgress(false);
        switch (optionType) {
            case "saved_card":
                setBusyAndError(true, false);
                repository.deleteCard(card.getCardId(), new PaymentMethodsDataProvider.ResultCallback() {
                    @Override
                    public void onSuccess(String message) {
                        navigator.showMessage(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        showError(message);

                    }
                });

                break;
            case "linked_wallet":
                repository.removeWallet(wallet.getId(), new PaymentMethodsDataProvider.ResultCallback() {
                    @Override
                    public void onSuccess(String message) {
                        navigator.showMessage(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        showError(message);

                    }
                });
                break;
        }
    }


    /**
     * Adds the bank as a net-banking option; updateBank below sends the same Bank through the
     * bank-transfer call instead.
     */
    public void addBank(Bank bank) {
        setBusyAndError(true, false);
        repository.addNetBanking(bank, new PaymentMethodsDataProvider.ResultCallback() {
            @Override
            public void onSuccess(String message) {
                navigator.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                showError(message);
            }
        });
    }

    public void updateBank(Bank bank) {
        setBusyAndError(true, false);
        repository.addBankTransfer(bank, new PaymentMethodsDataProvider.ResultCallback() {
            @Override
            public void onSuccess(String message) {
                navigator.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                showError(message);
            }
        });
    }

    public void addUpi(UpiOption option) {
        setBusyAndError(true, false);
        repository.addUpi(option, new PaymentMethodsDataProvider.ResultCallback() {
            @Override
            public void onSuccess(String message) {
                navigator.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                showError(message);
            }
        });
    }

    /**
     * Like retryLoad, refreshMethods, refreshOptions, refresh, fetchData and the refresh click
     * listener, this only asks the provider for data again. The listener callbacks then update the
     * adapter and flags.
     */
    public void reloadData() {
        repository.provideData();
    }

    public void retryLoad() {
        repository.provideData();
    }

    public void refreshMethods() {
        repository.provideData();
    }

    public void refreshOptions() {
        repository.provideData();
    }

    /**
     * Clears busy and error first for every request code. 999 reloads data, 998 shows the
     * cancelled message, and 997 shows the "message" extra only when it is present and non-empty.
     * For example, 997 with an empty message shows nothing, and codes 901 and 902 only reset the
     * flags.
     */
    public void handleActivityResult(int requestCode, Bundle extras) {
        setBusyAndError(false, false);
        if (requestCode == 999) {
            repository.provideData();
        } else if (requestCode == 998) {
            navigator.showMessage(ResourceUtils.getString(R.string.payment_transaction_cancelled));
        } else if (requestCode == 997 && extras != null && extras.containsKey("message")) {
            String msg = extras.getString("message");
            if (!TextUtils.isEmpty(msg)) {
                navigator.showMessage(msg);
            }
        }
    }

    /**
     * Used by both the bank menu and performPendingAction; the bank id comes from the argument,
     * not the field.
     */
    private void removeBank(int bankId) {
        setBusyAndError(true, false);
        repository.removeNetBanking(bankId, new PaymentMethodsDataProvider.ResultCallback() {
            @Override
            public void onSuccess(String message) {
                navigator.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                showError(message);
            }
        });
    }

    /**
     * Shows busy, then removes the bank through the provider's bank-transfer removal call.
     */
    private void removeTransferBank(int bankId) {
        setBusyAndError(true, false);
        repository.removeBankTransfer(bankId, new PaymentMethodsDataProvider.ResultCallback() {
            @Override
            public void onSuccess(String message) {
                navigator.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                showError(message);
            }
        });
    }

    /**
     * Reached only from showUpiMenu; the option travels in the menu listener closure and no option
     * type is stored.
     */
    private void removeUpi(UpiOption option) {
        setBusyAndError(true, false);
        repository.removeUpi(option, new PaymentMethodsDataProvider.ResultCallback() {
            @Override
            public void onSuccess(String message) {
                navigator.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                showError(message);
            }
        });
    }

    /**
     * Sends the whole payment item to the provider's removeBankAccount call; it is reached from
     * the remove entry of the user bank account menu.
     */
    private void addUserBankAccount(final PaymentItem item) {
        setBusyAndError(true, false);
        repository.removeBankAccount(item, new PaymentMethodsDataProvider.ResultCallback() {

            @Override
            public void onSuccess(String message) {
                navigator.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                showError(message);
            }
        });
    }

    /**
     * A null message becomes the generic retry string. Error is then set to false, so a failed
     * action never shows the no-content view; the message is the only feedback. For example,
     * onFailure(null) shows the retry text and clears busy.
     */
    void showError(String msg) {
        if (msg == null) {
            msg = ResourceUtils.getString(R.string.error_try_again);
        }
        navigator.showMessage(msg);
        setBusyAndError(false, false);
    }

    public View.OnClickListener getRefreshClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View v) {
                repository.provideData();
            }
        };
    }

    /**
     * Does not touch optionType or the stored fields, so a later performPendingAction still acts
     * on the previous card, bank or wallet.
     */
    public void showUpiMenu(View menuAnchor, final UpiOption option) {
        PopupMenu popup = new PopupMenu(menuAnchor.getContext(), menuAnchor, Gravity.END);
        popup.inflate(R.menu.payment_option_menu_upi);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int actionId = item.getItemId();
                if (actionId == R.id.action_remove_upi_option) {
                    removeUpi(option);
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * The menu item parameter is named item1 so it does not hide the PaymentItem captured for
     * removal.
     */
    public void showUserBankAccountMenu(View menuAnchor, final PaymentItem item) {
        PopupMenu popup = new PopupMenu(menuAnchor.getContext(), menuAnchor, Gravity.END);
        popup.inflate(R.menu.payment_option_menu_user_bank_account);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item1) {
                int actionId = item1.getItemId();
                if (actionId == R.id.action_remove_user_acc_detail) {
                    addUserBankAccount(item);
                }
                return false;
            }
        });
        popup.show();
    }

    @NonNull
    public BankDetails getBankDetails() {
        // Returns whatever the provider holds as the add-bank request; the NonNull annotation is
        // only as strong as getAddBankRequest.
        return repository.getAddBankRequest();
    }

    public void fetchData() {
        repository.provideData();
    }

    /**
     * Implemented by the host screen. This class starts screens with request codes 901 (card
     * rename) and 902 (wallet recharge) and shows success and failure messages through it.
     */
    public interface Navigator {
        void navigateTo(Class c, Bundle extras, int requestCode);

        void showMessage(String msg);
    }

}
