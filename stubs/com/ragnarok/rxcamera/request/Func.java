package com.ragnarok.rxcamera.request;

/**
 * Stand-in for RxCamera's callback type: called at the shutter of a picture request.
 */
public interface Func {
    void call();
}
