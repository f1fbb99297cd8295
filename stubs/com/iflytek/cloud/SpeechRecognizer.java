package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek MSC's SpeechRecognizer. Dictation needs a microphone and iFlytek's
 * server, neither of which is here: the engine starts, keeps its parameters, and each listening
 * session hears no speech, reported on the main thread as iFlytek's no-speech error (10118).
 */
public class SpeechRecognizer {
    private static SpeechRecognizer instance;
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechRecognizer();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        }
        return instance;
    }

    public static synchronized SpeechRecognizer getRecognizer() {
        return instance;
    }

    public boolean setParameter(String key, String value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onBeginOfSpeech();
            listener.onEndOfSpeech();
            listener.onError(noSpeech());
        });
        return 0;
    }

    public static SpeechError noSpeech() {
        return new SpeechError(SpeechError.ERROR_NO_SPEECH, "No speech was heard");
    }

    public boolean destroy() {
        synchronized (SpeechRecognizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }
}
