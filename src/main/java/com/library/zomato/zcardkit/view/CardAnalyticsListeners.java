package com.library.zomato.zcardkit.view;

/**
 * Events of the card kit's screens, for the host app's tracking. CardFlowManager turns the codes
 * the screens post into these calls.
 */
public interface CardAnalyticsListeners {

    interface AddCardAnalyticsListener {
        /** An error of the card validation request, with its retry count. */
        void onCardValidationResponse(String response);

        void onAddCardScreenOpened();

        void onBackTapped();

        void onNameEntered();

        void onNumberEntered();

        void onExpiryEntered();

        void onCvvEntered();

        void onNickNameEntered();

        void onSaveCardCheckboxTapped();

        void onDetailsSubmitted();
    }

    interface EditCardAnalyticsListener {
        void onEditCardOpened();

        void onEditCardClosed();
    }

    interface RecacheAnalyticsListener {
        void onRecacheSubmitted();

        void onRecacheRetried();

        void onRecacheCancelled();
    }
}
