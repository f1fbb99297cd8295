package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;

/**
 * Stand-in for iFlytek MSC's RecognizerDialog. With no microphone or server here, showing it
 * starts a session that hears no speech and reports iFlytek's no-speech error to the listener.
 */
public class RecognizerDialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        SpeechRecognizer.createRecognizer(context, initListener);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            RecognizerDialogListener current = listener;
            new Handler(Looper.getMainLooper()).post(() -> current.onError(SpeechRecognizer.noSpeech()));
        }
    }
}
