/*
 * Static helpers that record payment screen events. Each method builds a JumboEvent with a fixed
 * or caller-given name, places its arguments in numbered variable slots and sends it through
 * JumboManager.trackJumboEvent. Every method that takes entrySource puts it in variable6. Two
 * methods, for saving and for adding a payment method, also push a second event built by
 * createPaymentEvent, which stamps it with location, city, place and country from PaymentsSession.
 * No state is kept between calls.
 */
package com.zomato.library.payments.tracking;

import android.text.TextUtils;

import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.common.EventPayload;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.library.payments.common.PaymentsSession;

public class PaymentEventTracker {

    /**
     * Records only the entry source, in variable6.
     */
    public static void trackCreditsScreenLoaded(String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2ZomatoCreditsScreenLoaded")
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackManagePaymentOptionsTapped(){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("ManagePaymentOptionsTapped")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Generic event. The caller chooses the name and fills variable1 and variable2 only.
     */
    public static void trackCustomEvent(String eventId, String firstValue, String secondValue) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(eventId)
                .setVariable1(firstValue)
                .setVariable2(secondValue)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Single-value form of trackCustomEvent; the value goes in variable1.
     */
    public static void trackEventWithValue(String eventId, String value) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(eventId)
                .setVariable1(value)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * The amount is turned to text by string concatenation, so 150 becomes "150.0" and 12345678.9
     * becomes "1.23456789E7". variable2 and variable3 stay unset.
     */
    public static void trackAddMorePaymentMethodClicked(double amount, String methodText, String methodId) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2AddMorePaymentMethodClicked")
                .setVariable1("" + amount)
                .setVariable4(methodText)
                .setVariable5(methodId)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Sends two events for one save tap. The Jumbo event carries the grand total, method name,
     * remaining balance, method text and method id. rank and zomatoPayType go only into the second
     * event, the CleverTapManager one.
     */
    public static void trackSavedPaymentMethodSaveTapped(int rank, double grandTotal, String methodName, String remainingBalance, String methodText, String methodId, String zomatoPayType) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2SavedPaymentMethodsSaveMethodTapped")
                .setVariable1("" + grandTotal)
                .setVariable2(methodName)
                .setVariable3(remainingBalance)
                .setVariable4(methodText)
                .setVariable5(methodId)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
        // Pushed after the Jumbo event is sent. Current_Payment_Method_Balance is -1.0 when
        // remainingBalance is null or empty, and otherwise its parsed value, so "42.5" gives 42.5.
        // Non-numeric text makes Double.valueOf throw NumberFormatException after the Jumbo event
        // has already gone out.
        CleverTapManager.INSTANCE.pushEvent(createPaymentEvent("O2_Saved_Payment_Method_Tapped")
                .addParam("Grand_Total", grandTotal)
                .addParam("Payment_Method_Name", zomatoPayType)
                .addParam("Current_Payment_Method_Balance", !TextUtils.isEmpty(remainingBalance) ? Double.valueOf(remainingBalance) : -1.0)
                .addParam("Rank", rank));
    }

    /**
     * Only variable2 carries the card id and variable1 is left unset, the same as in
     * trackSavedPaymentMethodDeleted.
     */
    public static void trackSavedPaymentMethodEdited(String cardId) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2SavedPaymentMethodsEditPaymentMethod")
                .setVariable2(cardId)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackSavedPaymentMethodDeleted(String cardId) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2SavedPaymentMethodsDeletePaymentMethod")
                .setVariable2(cardId)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Card info goes in variable1 and card type in variable2. trackEnterCvvSubmitTapped uses the
     * same layout under its own event name.
     */
    public static void trackEnterCvvBackTapped(String cardInfo, String cardType) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2EnterCVVBackTapped")
                .setVariable1(cardInfo)
                .setVariable2(cardType)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackEnterCvvSubmitTapped(String cardInfo, String cardType) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2EnterCVVSubmitTapped")
                .setVariable1(cardInfo)
                .setVariable2(cardType)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * zomatoPayType appears only in the CleverTapManager event, where methodText becomes the
     * category. The Jumbo event gets methodName and methodText.
     */
    public static void trackAddPaymentMethodTapped(String methodName, String methodText, String zomatoPayType) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2AddPaymentMethodsAddPaymentTapped")
                .setVariable1(methodName)
                .setVariable2(methodText)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
        CleverTapManager.INSTANCE.pushEvent(createPaymentEvent("O2_Payment_Method_Added")
                .addParam("Payment_Method_Name", zomatoPayType)
                .addParam("Payment_Method_Category", methodText));
    }

    /**
     * paymentType goes in variable1 and entrySource in variable6. trackAddPaymentMethodsLoaded
     * fills the same slots under its own name.
     */
    public static void trackSavedPaymentMethodsLoaded(String paymentType, String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2SavedPaymentMethodsLoaded")
                .setVariable1(paymentType)
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackAddPaymentMethodsLoaded(String paymentType, String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2AddPaymentMethodsLoaded")
                .setVariable1(paymentType)
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackAddPaymentMethodsBackTapped(String methodName){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2AddPaymentMethodsBackTapped")
                .setVariable1(methodName)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * All three arguments are strings, passed through unchanged: the amount in variable1, the
     * opened-save-screen flag in variable2 and the entry source in variable6. trackEnterCvvLoaded
     * uses the same layout.
     */
    public static void trackAddMoneyInWalletLoaded(String amount, String entrySource, String hasOpenedSavePaymentScreen){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2AddMoneyInWalletLoaded")
                .setVariable1(amount)
                .setVariable2(hasOpenedSavePaymentScreen)
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPaymentMethodWebViewLoaded(String methodName, String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2PaymentMethodWebViewLoaded")
                .setVariable1(methodName)
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackEnterCvvLoaded(String amount, String entrySource, String hasOpenedSavePaymentScreen){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2EnterCVVLoaded")
                .setVariable1(amount)
                .setVariable2(hasOpenedSavePaymentScreen)
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Emits the same event name and payload as trackPaymentMethodDetailsBackTapped.
     */
    public static void trackPaymentMethodDetailsBackPressed(String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2PaymentMethodDetailsBackTapped")
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPaymentMethodEmailTapped(String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2PaymentMethodDetailsEmailTapped")
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPaymentMethodEmailEntered(String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2PaymentMethodDetailsEmailEntered")
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackAddCardScreenOpened(String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2AddCardScreenOpened")
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Same single-slot layout as the other entry-source events, under the name CardAdded.
     */
    public static void trackCardAdded(String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("CardAdded")
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPaymentMethodDetailsContinueTapped(String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2PaymentMethodDetailsContinueTapped")
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * The phone number goes in variable3 exactly as given, alongside the entry source.
     */
    public static void trackPaymentMethodPhoneNumberEntered(String phoneNumber,String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2PaymentMethodDetailsPhoneNumberEntered")
                .setVariable3(phoneNumber)
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPaymentMethodDetailsBackTapped(String entrySource){
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("O2PaymentMethodDetailsBackTapped")
                .setVariable6(entrySource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Event with only a name and no variables.
     */
    public static void trackSimpleEvent(String eventName) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(eventName)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Builds the base payload for the CleverTapManager pushes. It reads latitude, longitude, city
     * id, place name and id, and country id and name from PaymentsSession at call time, so it
     * reflects whatever the session holds then. Callers chain further addParam calls onto the
     * returned payload.
     */
    public static EventPayload createPaymentEvent(String eventName) {
        return new EventPayload(eventName, PaymentsSession.getInstance().getLatitude(), PaymentsSession.getInstance().getLongitude(), PaymentsSession.getInstance().getCityId())
                .addPlace(PaymentsSession.getInstance().getPlaceName(), PaymentsSession.getInstance().getPlaceId())
                .addParam("Country_ID", PaymentsSession.getInstance().getCountryId())
                .addParam("Country_Name", PaymentsSession.getInstance().getCountryName());
    }
}
