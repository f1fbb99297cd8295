package com.push.client;

/**
 * Stand-in for the in-house push client, whose push server isn't here: messages handed to send
 * go nowhere.
 */
public class PushClient {
    public void send(Object message) {
    }
}
