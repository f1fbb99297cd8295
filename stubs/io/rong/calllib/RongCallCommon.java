package io.rong.calllib;

/**
 * Stand-in for Rong Cloud CallLib's RongCallCommon: the media type of a call. Calls need the Rong
 * server and a device, so none is placed here.
 */
public class RongCallCommon {
    public enum CallMediaType {
        AUDIO,
        VIDEO
    }
}
