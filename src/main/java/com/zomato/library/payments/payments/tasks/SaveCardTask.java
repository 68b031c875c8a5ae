package com.zomato.library.payments.payments.tasks;

import android.os.Bundle;

import com.library.zomato.zcardkit.CardRepository;
import com.library.zomato.zcardkit.network.request.CardTokenizeRequest;
import com.library.zomato.zcardkit.view.CardCallbacks;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.common.PaymentsSession;

/**
 * Saves a card entered on the payments page by tokenizing it in the vault. The payment to make
 * with the card is held in requestData, the vault the card went to in vault; onSuccess gets the
 * card's token, or "" when it could not be tokenized.
 */
public abstract class SaveCardTask {

    private final SavedCard card;
    protected Bundle requestData;
    protected String vault;

    public SaveCardTask(SavedCard card) {
        this.card = card;
    }

    protected abstract void onStart();

    protected abstract void onSuccess(String cardToken);

    protected abstract void onError();

    public void save(Bundle requestData, String vault) {
        this.requestData = requestData;
        this.vault = vault;
        onStart();
        CardTokenizeRequest request = new CardTokenizeRequest(card.getFirstName(), card.getCvv(), card.getAllDigits(),
                card.getCardExpiryMonth(), card.getCardExpiryYear());
        new CardRepository(PaymentsSession.getInstance().getSessionId()).tokenizeCard(request, new CardCallbacks.SimpleCallback() {
            @Override
            public void onSuccess(String token) {
                SaveCardTask.this.onSuccess(token);
            }

            @Override
            public void onFailure(String message) {
                SaveCardTask.this.onSuccess("");
            }
        });
    }
}
