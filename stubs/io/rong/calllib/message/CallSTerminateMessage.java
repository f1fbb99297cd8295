package io.rong.calllib.message;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for Rong Cloud CallLib's CallSTerminateMessage: the record of an ended call and its
 * media type.
 */
public class CallSTerminateMessage extends MessageContent {
    private RongCallCommon.CallMediaType mediaType = RongCallCommon.CallMediaType.AUDIO;

    @Override
    protected String objectName() {
        return "RC:VCSummary";
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(RongCallCommon.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }
}
