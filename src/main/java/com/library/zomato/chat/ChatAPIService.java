package com.library.zomato.chat;

import com.library.zomato.chat.response.ChatResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The chat endpoints: the user's chat access token, and the download of a chat bundle from the url
 * the chat config names.
 */
public interface ChatAPIService {

    @GET("chat/get_access_token.json")
    Call<ChatResponse> getChatToken();

    @Streaming
    @GET
    Call<ResponseBody> downloadFileUrl(@Url String url);
}
