/*
 * String constants for four status values, which are compared as plain text.
 */
package com.lorvario.dcloudnx.medicalscience.playback;

public class StreamStatus {

    public static final String OPEN = "OPEN";
    public static final String PROCESSING = "PROCESSING";
    public static final String RESOLVED = "RESOLVED";
    public static final String FEEDBACK = "FEEDBACK";
}
