package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for iFlytek MSC's SpeechRecognizer. Dictation needs a microphone and iFlytek's
 * server, neither of which is here: the engine starts and keeps its parameters. speak is where the
 * microphone would hear the user: the next listening session hands the listener what was spoken,
 * piece by piece as partial results in the JSON form the app's JsonResultParser reads; with
 * nothing spoken the session hears no speech, reported as iFlytek's no-speech error (10118).
 * Events come on the main thread.
 */
public class SpeechRecognizer {
    private static SpeechRecognizer instance;
    private static String[] spoken;
    private final Map<String, String> parameters = new HashMap<>();

    /** The user says these pieces into the microphone; the next session recognises them. */
    public static synchronized void speak(String... pieces) {
        spoken = pieces;
    }

    /** The recognised results of what was spoken since the last session, or null for silence. */
    private static synchronized List<RecognizerResult> takeSpoken() {
        if (spoken == null) {
            return null;
        }
        List<RecognizerResult> results = new ArrayList<>();
        for (int i = 0; i < spoken.length; i++) {
            try {
                JSONObject word = new JSONObject().put("", spoken[i]);
                JSONObject segment = new JSONObject().put("", new JSONArray().put(word));
                results.add(new RecognizerResult(new JSONObject().put("sn", i + 1)
                        .put("", new JSONArray().put(segment)).toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        spoken = null;
        return results;
    }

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

    /**
     * Volume and event callbacks never fire here, and begin and end of speech come back to back
     * before any result; the real engine records from the microphone and reports volume while the
     * user speaks.
     */
    public int startListening(RecognizerListener listener) {
        List<RecognizerResult> results = takeSpoken();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onBeginOfSpeech();
            listener.onEndOfSpeech();
            if (results == null) {
                listener.onError(noSpeech());
                return;
            }
            for (int i = 0; i < results.size(); i++) {
                listener.onResult(results.get(i), i == results.size() - 1);
            }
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
