package com.library.zomato.zcardkit.view

import com.library.zomato.zcardkit.model.Card2
import com.library.zomato.zcardkit.model.CardError
import com.library.zomato.zcardkit.network.response.CardValidationModel

/**
 * Listener interfaces for card flows; each pairs a success callback with failure callbacks that
 * carry a message or a CardError.
 */
interface CardCallbacks {
    interface CardRequestListener {
        fun onValidationLoaded(validation: CardValidationModel)
        fun onError(message: String)
    }

    interface CardActionListener {
        fun onCardSelected(card : Card2)
        fun onCardActionError(error : CardError)
        fun onCardError(message : String)
        fun onCardMessage(message : String)
        /**
         * Called with an Int and the updated card once a card change succeeds.
         */
        fun onCardUpdated(f : Int, card: Card2)
    }

    interface CardAddListener {
        /**
         * Called with an Int and the newly added card.
         */
        fun onCardAdded(f : Int, card: Card2)
        fun onCardAddError(error : CardError)
        fun onCardAddFailed(message : String)
    }

    interface CardVerifyListener {
        fun onVerifyFailed(message : String)
        /**
         * Reports the verification outcome; onVerifyFailed covers a failed request.
         */
        fun onVerifyResult(s : Boolean)
    }

    interface CardDeleteCallback {
        fun onCardDeleted(s : String)
        fun onCardDeleteFailed(message : String)
    }

    interface CardEditCallback {
        fun onCardEdited(s : String)
        fun onCardEditFailed(message : String)
    }

    interface SimpleCallback {
        fun onSuccess(message : String)
        fun onFailure(message : String)
    }
}
