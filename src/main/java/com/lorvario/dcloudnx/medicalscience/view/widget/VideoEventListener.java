/*
 * Callback contract for video events, carrying an event name and key, plus an optional tag and
 * extra string.
 */
package com.lorvario.dcloudnx.medicalscience.view.widget;

public interface VideoEventListener {
    void onEvent(String event, int idListenerKey);
    void onEventWithTag(String event, int idListenerKey, String tag, int idListenerTag);
    void onEventWithTagAndExtra(String event, int idListenerKey, String tag, int idListenerTag, String extra);
}
