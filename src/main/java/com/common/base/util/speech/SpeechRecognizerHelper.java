/*
 * Wraps an iFlytek speech recognizer so that a caller receives one final recognized string per
 * session. create builds both a recognizer and a recognizer dialog. startListening asks for the
 * record-audio permission, clears stored segments, applies engine parameters, and then either
 * shows the dialog or starts the recognizer directly. Both listeners send each partial result to
 * handleResult, which stores the parsed text under the result's sn value. On the last result it
 * joins all segments in arrival order and passes them to the CompletionCallback; errors and status
 * updates appear only as toasts.
 */
package com.common.base.util.speech;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionCallbackAdapter;
import com.gavin.permission.PermissionUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizerHelper {
    private Context context;
    /**
     * Passed to the recognizer as engine_type in applyParameters.
     */
    private String engineType = "cloud";

    /**
     * Chooses in startListening between showing the dialog and calling recognizer.startListening
     * directly.
     */
    private boolean useDialog = true;

    private boolean translateEnabled = false;//启用翻译功能的

    /**
     * Holds the return code of the last direct startListening call; a nonzero value means the
     * session did not start and is reported by toast.
     */
    private int listenErrorCode = 0;

    private SpeechRecognizer recognizer;

    private RecognizerDialog dialog;

    private CompletionCallback callback;

    /**
     * Maps each sn value to its text. The LinkedHashMap keeps insertion order, so the joined
     * result follows the order in which segments arrived, and a repeated sn replaces its earlier
     * text in place instead of adding a new segment.
     */
    private HashMap<String, String> results = new LinkedHashMap<>();

    private InitListener initListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtil.log("SpeechRecognizer init() code = " + code);
            // A nonzero init code is only shown by toast; there is no retry, and later calls still
            // go to the same objects.
            if (code != 0) {
                showToast(SessionStore.getInstance().getString(R.string.initialization_failed_code) + code);
            }
        }
    };

    private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            if (translateEnabled)
                handleTranslateResult(results);
            else
                handleResult(results, isLast);
        }

        public void onError(SpeechError error) {
            // Error 14002 with translation on gets an extra hint, and error 10118 gets its own
            // message, which the non-dialog listener below does not have; every other code shows
            // the SDK's plain description.
            if (translateEnabled && error.getErrorCode() == 14002)
                showToast(error.getPlainDescription(true)
                        + SessionStore.getInstance().getString(R.string.please_confirm_is_open_transfer_function));
            else if (error.getErrorCode() == 10118) {
                showToast(SessionStore.getInstance().getString(R.string.you_likely_no_speak));
            } else
                showToast(error.getPlainDescription(true));
        }

    };

    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            showToast(SessionStore.getInstance().getString(R.string.start_speak));
        }

        @Override
        public void onError(SpeechError error) {
            if (translateEnabled && error.getErrorCode() == 14002)
                showToast(error.getPlainDescription(true)
                        + SessionStore.getInstance().getString(R.string.please_confirm_is_open_transfer_function));
            else
                showToast(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            showToast(SessionStore.getInstance().getString(R.string.finish_speak));
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtil.log(results.getResultString());

            if (translateEnabled)
                handleTranslateResult(results);
            else
                handleResult(results, isLast);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Every volume change raises a toast and logs the size of the audio chunk.
            showToast(SessionStore.getInstance().getString(R.string.speak_voice_size_tip) + volume);
            LogUtil.log("" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // Only event type 20001 is handled, by logging the session id from the bundle; all
            // other events are ignored.
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                LogUtil.log("session id =" + sid);
            }
        }
    };

    /**
     * The recognizer and the dialog share initListener, so an init failure from either one shows
     * the same toast.
     */
    private SpeechRecognizerHelper(Context context, CompletionCallback callback) {
        this.context = context;
        this.callback = callback;

        this.recognizer = SpeechRecognizer.createRecognizer(this.context, initListener);
        this.dialog = new RecognizerDialog(this.context, initListener);
    }

    public static SpeechRecognizerHelper create(Context context, CompletionCallback callback) {
        return new SpeechRecognizerHelper(context, callback);
    }

    /**
     * recognizer：语音识别的
     * dialog ：会弹出一个对话框
     */
    public void startListening() {
        // The cast requires context to be an Activity. Everything runs only inside onGranted,
        // including clearing results, which keeps segments from a previous session out of the new
        // joined text.
        PermissionUtils.requestRecordAudioPermission((Activity) context, new PermissionCallbackAdapter() {
            @Override
            public void onGranted() {
                FlowerCollector.onEvent(context, "iat_recognize");

                //清除结果栈
                results.clear();

                //设置参数
                applyParameters();

                if (useDialog) {
                    // The listener is set again before every show, so dialog results always go
                    // through dialogListener.
                    dialog.setListener(dialogListener);
                    dialog.show();
                    showToast(SessionStore.getInstance().getString(R.string.please_start_speak));
                } else {
                    // 不显示听写对话框
                    listenErrorCode = recognizer.startListening(recognizerListener);

                    // A nonzero code means listening never began, so no recognizer callbacks will
                    // follow for this attempt.
                    if (listenErrorCode != 0) {
                        showToast(SessionStore.getInstance().getString(R.string.listen_write_fail_error_code) + listenErrorCode);
                    } else {
                        showToast(SessionStore.getInstance().getString(R.string.please_start_speak));
                    }
                }
            }
        });
    }

    /**
     * 设置语音识别的一些参数 就是设定引擎的参数
     */
    private void applyParameters() {
        // 清空参数
        recognizer.setParameter("params", null);
        // 设置听写引擎
        recognizer.setParameter("engine_type", engineType);
        // 设置返回结果格式
        recognizer.setParameter("result_type", "json");

        translateEnabled = false;
        if (translateEnabled) {
            LogUtil.log("translate enable");
            recognizer.setParameter("", "1");
            recognizer.setParameter("addcap", "translate");
            recognizer.setParameter("", "its");
        }
        recognizer.setParameter("language", "");
        recognizer.setParameter("accent", "mandarin");

        // 设置语言
        if (translateEnabled) {
            recognizer.setParameter("orilang", "");
            recognizer.setParameter("translang", "");
        }
        recognizer.setParameter("", "4000");

        recognizer.setParameter("", "1000");

        recognizer.setParameter("", "0");

        // 设置音频保存格式和路径
        recognizer.setParameter("audio_format", "wav");
        // Concatenating with "" turns the File into its path string, so recorded audio is saved
        // under the external storage root.
        recognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "");
    }

    /**
     * Only checks that the extracted text is non-empty and warns by toast; nothing is passed to
     * the callback on this path.
     */
    private void handleTranslateResult(RecognizerResult results) {
        String source = JsonResultParser.extractTranslation(results.getResultString(), "");
        String dst = JsonResultParser.extractTranslation(results.getResultString(), "");
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(dst)) {
            showToast(SessionStore.getInstance().getString(R.string.reslove_result_fail_confirm_open_transfer_tip));
        }
    }

    private void handleResult(RecognizerResult results, boolean isLast) {
        String text = JsonResultParser.extractText(results.getResultString());

        // If the result string is not valid JSON, sn stays null and the text is stored under the
        // null key, which LinkedHashMap allows; later null-keyed segments overwrite it.
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.results.put(sn, text);

        StringBuilder sb = new StringBuilder();
        for (String key : this.results.keySet()) {
            sb.append(this.results.get(key));
        }
        // Partial results only accumulate, so the callback fires once per session, on the last
        // result, with the joined text, and is skipped when no callback was given.
        if (callback != null && isLast) {
            callback.onCompleted(sb.toString());
        }
    }

    private void showToast(String message) {
        // Uses the application context so the toast does not depend on the Activity.
        ToastUtils.showToast(context.getApplicationContext(), message);
    }

    public void destroy() {
        try {
            // Any exception thrown while destroying is caught and ignored.
            SpeechRecognizer.getRecognizer().destroy();
        } catch (Exception e) {
        }
    }

    /**
     * Receives the concatenated text of all segments once per recognition session.
     */
    public interface CompletionCallback {
        void onCompleted(String result);
    }
}
