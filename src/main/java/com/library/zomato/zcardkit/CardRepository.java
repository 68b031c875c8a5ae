/*
 * Sends card requests through one Retrofit service, built in the constructor, with the service
 * type fixed for each instance. Tokenizing and re-caching go to full vault urls built from the
 * base url, with the service type in a header. Adding, editing and removing send form bodies and
 * pass the service type as an argument. Only tokenizing sends a JSON body, built by the shared
 * Gson. Apart from the validation list, which is judged by its data, failure callbacks get the
 * reply's message or status when a reply arrived and null when the call itself failed.
 */
package com.library.zomato.zcardkit;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.library.zomato.zcardkit.model.CardEditModel;
import com.library.zomato.zcardkit.model.CardRecacheModel;
import com.library.zomato.zcardkit.network.request.CardAddRequest;
import com.library.zomato.zcardkit.network.request.CardDeleteRequest;
import com.library.zomato.zcardkit.network.request.CardTokenizeRequest;
import com.library.zomato.zcardkit.network.response.CardRecacheResponse;
import com.library.zomato.zcardkit.network.response.CardResponse;
import com.library.zomato.zcardkit.network.response.CardResponse2;
import com.library.zomato.zcardkit.network.response.CardTokenizeResponse;
import com.library.zomato.zcardkit.network.response.CardValidationResponse;
import com.library.zomato.zcardkit.network.services.cardservices.CardServices;
import com.library.zomato.zcardkit.view.CardCallbacks;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The card kit's calls to the server, for one service type: card validation rules, tokenizing a
 * card number, saving, renaming, removing and re-caching a card. Each call reports to its callback
 * on the main thread; a failed call or a reply whose status is not "success" takes the failure path.
 */
public class CardRepository {

    /**
     * Used only by tokenizeCard, for its Gson-built body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Sent as the X-Service-Type header on vault calls and as an argument on add, edit and delete.
     * fetchCardValidationList uses its own parameter instead.
     */
    private final String serviceType;
    private final CardServices service;
    private final Gson gson = new Gson();

    public CardRepository(String serviceType) {
        this.serviceType = serviceType;
        this.service = RetrofitProvider.createService(CardServices.class);
    }

    private static boolean isSuccess(String status) {
        // The comparison ignores case, so "SUCCESS" passes. A null status is false, which routes
        // it to failure.
        return "success".equalsIgnoreCase(status);
    }

    /** The card vault's address, on the app's server. */
    private static String vaultUrl(String path) {
        // Plain concatenation with no separator added, so the base url must end with a slash for a
        // path such as payments/tokenize_card to form a valid address.
        return ApiHttpClient.getBaseUrl() + path;
    }

    private HashMap<String, String> vaultHeaders() {
        // A new map is built on each call, so no request shares headers with another.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Service-Type", serviceType);
        return headers;
    }

    public void fetchCardValidationList(String serviceType, String countryId, String source, String userId,
                                        @NonNull final CardCallbacks.CardRequestListener listener) {
        service.getCardValidationList(serviceType, countryId, source, userId).enqueue(new LoggingCallback<CardValidationResponse>() {
            @Override
            public void onResponseImpl(Call<CardValidationResponse> call, Response<CardValidationResponse> response) {
                CardValidationResponse body = response.body();
                // Success needs the body, its inner response and the list of valid card types to
                // all be present; anything less gets this fixed message.
                if (body != null && body.getResponse() != null && body.getResponse().getValidCardTypesData() != null) {
                    listener.onSuccess(body.getResponse());
                } else {
                    listener.onError("Invalid card validation response");
                }
            }

            @Override
            public void onFailureImpl(Call<CardValidationResponse> call, Throwable t) {
                // String.valueOf turns a throwable with no message into the text "null", while a
                // missing throwable gives an empty string.
                listener.onError(t != null ? String.valueOf(t.getMessage()) : "");
            }
        });
    }

    /**
     * The card number goes only to the vault, which answers a token for it.
     */
    public void tokenizeCard(CardTokenizeRequest request, @NonNull final CardCallbacks.SimpleCallback callback) {
        // Gson writes every non-transient field of the request into the JSON body.
        RequestBody body = RequestBody.create(JSON, gson.toJson(request));
        service.tokenizeCard(vaultUrl("payments/tokenize_card"), vaultHeaders(), body).enqueue(new LoggingCallback<CardTokenizeResponse>() {
            @Override
            public void onResponseImpl(Call<CardTokenizeResponse> call, Response<CardTokenizeResponse> response) {
                CardTokenizeResponse result = response.body();
                // A success status with an empty token still fails. The failure then gets the
                // reply's status, and a transport failure gets null.
                if (result != null && isSuccess(result.getStatus()) && !TextUtils.isEmpty(result.getToken())) {
                    callback.onSuccess(result.getToken());
                } else {
                    callback.onFailure(result != null ? result.getStatus() : null);
                }
            }

            @Override
            public void onFailureImpl(Call<CardTokenizeResponse> call, Throwable t) {
                callback.onFailure(null);
            }
        });
    }

    /**
     * A reply that asks for the card to be verified first hands back its transaction.
     */
    public void addCard(CardAddRequest request, @NonNull final CardCallbacks.CardAddListener listener) {
        // FormBody.Builder.add does not take null values, which is why name and vault fall back to
        // an empty string. The card token and verify value are sent as they are, so they must not
        // be null.
        FormBody body = new FormBody.Builder()
                .add("card_token", request.getCardToken())
                .add("card_name", request.getCardName() != null ? request.getCardName() : "")
                .add("vault", request.getCardVault() != null ? request.getCardVault() : "")
                .add("verify", request.getVerify())
                .build();
        service.addCard(serviceType, body).enqueue(new LoggingCallback<CardResponse2>() {
            @Override
            public void onResponseImpl(Call<CardResponse2> call, Response<CardResponse2> response) {
                // The reply nests the card result inside a wrapper, and a missing wrapper or a
                // missing result both fail with null.
                CardResponse result = response.body() != null ? response.body().getResponse() : null;
                if (result == null) {
                    listener.onCardAddFailed(null);
                } else if (!isSuccess(result.getStatus())) {
                    listener.onCardAddFailed(result.getMessage());
                } else if (result.getTransaction() != null && !TextUtils.isEmpty(result.getTransaction().getCheckoutUrl())) {
                    // A successful reply whose transaction has a non-empty checkout url takes this
                    // path, not onCardAdded.
                    listener.onCardAddError(result.getTransaction());
                } else {
                    // Only a plain success reaches here; the second argument is always null on
                    // this path.
                    listener.onCardAdded(result.getCardId(), null);
                }
            }

            @Override
            public void onFailureImpl(Call<CardResponse2> call, Throwable t) {
                listener.onCardAddFailed(null);
            }
        });
    }

    public void editCard(CardEditModel model, @NonNull final CardCallbacks.CardEditCallback callback) {
        FormBody body = new FormBody.Builder()
                .add("card_id", String.valueOf(model.getCardID()))
                .add("card_name", model.getCardName() != null ? model.getCardName() : "")
                .build();
        service.editCard(serviceType, body).enqueue(new LoggingCallback<CardResponse2>() {
            @Override
            public void onResponseImpl(Call<CardResponse2> call, Response<CardResponse2> response) {
                CardResponse result = response.body() != null ? response.body().getResponse() : null;
                if (result != null && isSuccess(result.getStatus())) {
                    // The server's message is passed on as given, even when it is null.
                    callback.onCardEdited(result.getMessage());
                } else {
                    callback.onCardEditFailed(result != null ? result.getMessage() : null);
                }
            }

            @Override
            public void onFailureImpl(Call<CardResponse2> call, Throwable t) {
                callback.onCardEditFailed(null);
            }
        });
    }

    public void deleteCard(CardDeleteRequest request, @NonNull final CardCallbacks.CardDeleteCallback callback) {
        FormBody body = new FormBody.Builder()
                .add("card_id", String.valueOf(request.getCardID()))
                .build();
        service.deleteCard(serviceType, body).enqueue(new LoggingCallback<CardResponse2>() {
            @Override
            public void onResponseImpl(Call<CardResponse2> call, Response<CardResponse2> response) {
                CardResponse result = response.body() != null ? response.body().getResponse() : null;
                if (result != null && isSuccess(result.getStatus())) {
                    callback.onCardDeleted(result.getMessage());
                } else {
                    // Same rule as editCard: the reply's message when one arrived, null otherwise.
                    callback.onCardDeleteFailed(result != null ? result.getMessage() : null);
                }
            }

            @Override
            public void onFailureImpl(Call<CardResponse2> call, Throwable t) {
                callback.onCardDeleteFailed(null);
            }
        });
    }

    /**
     * Hands the vault the CVV again for a saved card's token.
     */
    public void recacheCard(CardRecacheModel model, @NonNull final CardCallbacks.CardVerifyListener listener) {
        FormBody body = new FormBody.Builder()
                .add("card_token", model.getCardToken())
                .add("cvv", model.cardCVV)
                .build();
        service.recacheCard(vaultUrl("payments/recache_card"), vaultHeaders(), body).enqueue(new LoggingCallback<CardRecacheResponse>() {
            @Override
            public void onResponseImpl(Call<CardRecacheResponse> call, Response<CardRecacheResponse> response) {
                CardRecacheResponse result = response.body();
                if (result != null && isSuccess(result.getStatus())) {
                    // This method only ever passes true; every failure goes to onVerifyFailed
                    // instead.
                    listener.onVerifyResult(true);
                } else {
                    listener.onVerifyFailed(result != null ? result.getMessage() : null);
                }
            }

            @Override
            public void onFailureImpl(Call<CardRecacheResponse> call, Throwable t) {
                listener.onVerifyFailed(null);
            }
        });
    }
}
