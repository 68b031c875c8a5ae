/*
 * Lets the user rename a saved card. The constructor parses the card from the bundle and shows its
 * title and current name through a weakly held CardActionListener. updateCardName checks the new
 * name, sends an edit request, and reports the outcome to CardFlowManager.liveDataEditCard and to
 * the listener, wrapping the request in onStatusChanged(true) and onStatusChanged(false).
 */
package com.library.zomato.zcardkit.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.zomato.zcardkit.CardRepository;
import com.library.zomato.zcardkit.model.CardEditModel;
import com.library.zomato.zcardkit.view.CardActionListener;
import com.library.zomato.zcardkit.R;
import com.zomato.commons.resources.ResourceUtils;

import java.lang.ref.WeakReference;

public class EditCardPresenter {

    private WeakReference<CardActionListener> view;
    private CardRepository repository;
    private CardEditModel cardToEdit;

    /**
     * The bundle must be non-null; a missing or empty edit_card_request leaves cardToEdit null, so
     * no title is shown and a later rename reports the generic error.
     */
    public EditCardPresenter(com.library.zomato.zcardkit.view.CardActionListener view, Bundle b, com.library.zomato.zcardkit.CardRepository repo) {
        this.view = new WeakReference<>(view);
        this.repository = repo;
        String request = b.getString("edit_card_request", "");
        if (!request.equals("")) {
            cardToEdit = com.library.zomato.zcardkit.expiry.GsonHelper.Companion.fromJson(request, CardEditModel.class);
        }
        CardActionListener cardListener = this.view.get();
        if (cardListener != null && cardToEdit != null) {
            // The title formats payments_edit_card with the card's last four digits.
            cardListener.onResult(ResourceUtils.getFormattedString(R.string.payments_edit_card, new Object[]{cardToEdit.getCardLastFourDigits()}), cardToEdit.getCardName());
        }
    }

    /**
     * Nothing happens when the listener is gone. An empty name reports card_name_empty_error
     * before any busy state; an unchanged name clears the busy state and dismisses without a
     * request.
     */
    public void updateCardName(String newName) {
        final com.library.zomato.zcardkit.view.CardActionListener modifyCardListener = view.get();
        if (modifyCardListener != null) {
            if (TextUtils.isEmpty(newName)) {
                modifyCardListener.onError(ResourceUtils.getString(R.string.card_name_empty_error));
                return;
            }
            modifyCardListener.onStatusChanged(true);
            if (cardToEdit != null && newName.equals(cardToEdit.getCardName())) {
                modifyCardListener.onStatusChanged(false);
                modifyCardListener.onDismiss();
                return;
            }

            if (repository != null && cardToEdit != null) {
                final com.library.zomato.zcardkit.model.CardEditModel editModel = new com.library.zomato.zcardkit.model.CardEditModel(
                    cardToEdit.getCardID(),
                    cardToEdit.getCardLastFourDigits(),
                    newName);

                // The live-data result is posted before the listener is updated: true with the
                // response on success, false with the message on failure.
                repository.editCard(editModel, new com.library.zomato.zcardkit.view.CardCallbacks.CardEditCallback() {
                        @Override
                        public void onCardEdited(String response) {
                            final com.library.zomato.zcardkit.model.livedata.GenericLiveDataModel result = new com.library.zomato.zcardkit.model.livedata.GenericLiveDataModel(
                                true,
                                response
                            );
                            com.library.zomato.zcardkit.CardFlowManager.liveDataEditCard.setValue(result);
                            onEditCardSuccess(response);
                        }

                        @Override
                        public void onCardEditFailed(String errorMessage) {
                            final com.library.zomato.zcardkit.model.livedata.GenericLiveDataModel result = new com.library.zomato.zcardkit.model.livedata.GenericLiveDataModel(
                                false,
                                errorMessage
                            );
                            com.library.zomato.zcardkit.CardFlowManager.liveDataEditCard.setValue(result);
                            onEditCardFailed(errorMessage);
                        }
                    }
                );
            } else {
                onEditCardFailed(null);
            }


        }
    }

    /**
     * Shows the response text through onError, then clears the busy state and dismisses.
     */
    public void onEditCardSuccess(String message) {
        final com.library.zomato.zcardkit.view.CardActionListener modifyCardListener = view.get();
        if (modifyCardListener != null) {
            modifyCardListener.onError(message);
            modifyCardListener.onStatusChanged(false);
            modifyCardListener.onDismiss();
        }
    }

    /**
     * A null message is replaced by error_try_again; the screen stays open so the user can try
     * again.
     */
    public void onEditCardFailed(String errorMessage) {
        final CardActionListener modifyCardListener = view.get();
        if (modifyCardListener != null) {
            if (errorMessage == null) {
                errorMessage = ResourceUtils.getString(R.string.error_try_again);
            }
            modifyCardListener.onStatusChanged(false);
            modifyCardListener.onError(errorMessage);
        }
    }
}
