package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

/**
 * Stand-in for iFlytek MSC's RecognizerDialog. With no microphone or server here, showing it
 * runs one session of the SpeechRecognizer stand-in and hands its listener the results of what
 * SpeechRecognizer.speak gave, or iFlytek's no-speech error when nothing was spoken.
 */
public class RecognizerDialog {
    private final Context context;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        this.context = context;
        SpeechRecognizer.createRecognizer(context, initListener);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    /**
     * No dialog appears on screen: the session runs at once and its results or error go straight
     * to the listener, where the real dialog shows its own listening window.
     */
    public void show() {
        if (listener == null) {
            return;
        }
        RecognizerDialogListener current = listener;
        SpeechRecognizer.createRecognizer(context, null).startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                current.onResult(results, isLast);
            }

            @Override
            public void onError(SpeechError error) {
                current.onError(error);
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }
}
