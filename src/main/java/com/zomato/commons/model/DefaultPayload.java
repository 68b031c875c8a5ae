package com.zomato.commons.model;

/**
 * Payload of a message that is only a signal (its type says what to do).
 */
public class DefaultPayload implements Payload {
}
