package com.aliyun.vod.upload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Aliyun's VOD upload client (not served here): sends a local file to the upload
 * address that the server's upload auth names, as an HTTP PUT carrying the auth's token, and tells
 * its callback on the main thread how many bytes have gone, that the upload succeeded or failed,
 * or that the token was refused as expired (HTTP 401 or 403, or no token at all), so that the app
 * renews it and starts again.
 */
public class VodUploadClient {
    public interface Callback {
        void onProgress(long sent, long total);

        void onSucceed();

        void onFailed(String message);

        void onTokenExpired();
    }

    private static final int CHUNK = 16 * 1024;

    private final Callback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public VodUploadClient(Callback callback) {
        this.callback = callback;
    }

    public void start(String path, String uploadAddress, String token) {
        if (token == null || token.isEmpty()) {
            main.post(callback::onTokenExpired);
            return;
        }
        new Thread(() -> {
            try {
                int code = put(path, uploadAddress, token);
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
                    main.post(callback::onTokenExpired);
                } else if (code / 100 == 2) {
                    main.post(callback::onSucceed);
                } else {
                    main.post(() -> callback.onFailed("HTTP " + code));
                }
            } catch (IOException | RuntimeException e) {
                main.post(() -> callback.onFailed(String.valueOf(e.getMessage())));
            }
        }, "vod-upload").start();
    }

    private int put(String path, String address, String token) throws IOException {
        File file = new File(path);
        long total = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", token);
            connection.setFixedLengthStreamingMode(total);
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[CHUNK];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                    sent += read;
                    long done = sent;
                    main.post(() -> callback.onProgress(done, total));
                }
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
