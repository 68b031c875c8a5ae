/*
 * Groups the listener interfaces that card operations report back through. Each interface splits
 * outcomes into success methods and failure methods, and failures carry either a plain message or
 * a structured CardError.
 */
package com.library.zomato.zcardkit.view

import com.library.zomato.zcardkit.model.Card2
import com.library.zomato.zcardkit.model.CardError
import com.library.zomato.zcardkit.network.response.CardValidationModel

interface CardCallbacks {
    /**
     * Success delivers a parsed CardValidationModel, while any error arrives only as text.
     */
    interface CardRequestListener {
        fun onSuccess(validation: CardValidationModel)
        fun onError(message: String)
    }

    /**
     * Covers the full add flow, so implementers see the tokenized stage, any verification demand
     * and the final server add.
     */
    interface CardActionListener {
        /**
         * Called with the card only tokenized, not saved on the server.
         */
        fun onCardSaved(card : Card2)
        /**
         * Receives a CardError rather than text, so the caller can act on verification details.
         */
        fun onVerificationRequired(error : CardError)
        fun onCardError(message : String)
        fun onCardMessage(message : String)
        /**
         * Called with the new card's id and the card once the server saved it.
         */
        fun onCardAdded(f : Int, card: Card2)
    }

    /**
     * Separates a structured CardError from a failure reported only as a message.
     */
    interface CardAddListener {
        fun onCardAdded(f : Int, card: Card2)
        fun onCardAddError(error : CardError)
        fun onCardAddFailed(message : String)
    }

    /**
     * Failures arrive as text, while a completed check reports a boolean.
     */
    interface CardVerifyListener {
        fun onVerifyFailed(message : String)
        fun onVerifyResult(s : Boolean)
    }

    /**
     * Both outcomes carry only strings, matching CardEditCallback's shape.
     */
    interface CardDeleteCallback {
        fun onCardDeleted(s : String)
        fun onCardDeleteFailed(message : String)
    }

    interface CardEditCallback {
        fun onCardEdited(s : String)
        fun onCardEditFailed(message : String)
    }

    /**
     * Suits operations whose success and failure both carry just a message.
     */
    interface SimpleCallback {
        fun onSuccess(message : String)
        fun onFailure(message : String)
    }
}
