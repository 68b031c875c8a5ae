package com.zomato.commons.logging.jumbo2.network;

import e.b.k;
import e.b.o;

import okhttp3.RequestBody;

/**
 * One call: a RequestBody posted to "event" with a JSON content-type header.
 */
public interface JumboNetworkInterface {

    @k(a = "Content-Type: application/json")
    @o(a = "event")
    e.b_2<String> postAppPayload(@e.b.a_2 RequestBody jsonRequest);
}
