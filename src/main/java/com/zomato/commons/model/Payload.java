package com.zomato.commons.model;

/**
 * The data a realtime (PubNub) message carries; PubNubPoller hands it to its helper.
 */
public interface Payload {
}
