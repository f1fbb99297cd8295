/*
 * Serves web resources to a WebView from a local disk cache. loadCachedResource accepts URLs that
 * start with "http" and end in a known image, script or stylesheet extension, maps the URL to a
 * file name in localDir, and returns a WebResourceData streaming that file if it exists. On a miss
 * it starts a background download into the cache and returns null, so the caller loads the
 * resource normally and a later request for the same URL can find the file.
 */
package com.common.base.util.webcontent;

import android.text.TextUtils;

import com.common.base.view.widget.webview.WebResourceData;
import com.galbetra.android.lib.util.FileNameUtils;
import com.galbetra.android.lib.util.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class WebResourceLoader {

    public static WebResourceData loadCachedResource(String localDir, String url) {
        // The check is a case-insensitive prefix test, so both http and https URLs pass, as does
        // any other scheme beginning with "http".
        if (TextUtils.isEmpty(url) || !url.toLowerCase().startsWith("http")) {
            return null;
        }

        File baseDir = new File(localDir);

        if (!baseDir.exists()) {
            boolean ok = baseDir.mkdirs();
            // If the cache directory cannot be created, caching is skipped and null is returned.
            if (!ok) return null;
        }

        String fileName = FileNameUtils.toFileName(url);

        String ext;
        String mimeType;

        // The extension checks are case-sensitive and apply to the whole URL, so ".PNG" or a query
        // string after the extension matches nothing and returns null.
        if (url.endsWith(".png")) {
            ext = ".png";
            mimeType = "image/png";
        } else if (url.endsWith(".gif")) {
            ext = ".gif";
            mimeType = "image/gif";
        } else if (url.endsWith(".jpg")) {
            ext = ".jpg";
            mimeType = "image/jepg";
        } else if (url.endsWith(".jepg")) {
            ext = ".jepg";
            mimeType = "image/jepg";
        } else if (url.endsWith(".js")) {
            ext = ".js";
            mimeType = "text/javascript";
        } else if (url.endsWith(".css")) {
            ext = ".css";
            mimeType = "text/css";
        } else {
            return null;
        }

        // The cache path is localDir, a separator, the name from FileNameUtils, and the extension
        // found above.
        final String tmpFile = localDir + File.separator + fileName + ext;

        File localFile = new File(tmpFile);

        if(localFile.exists()) {
            try {
                InputStream inputStream = new FileInputStream(localFile);
                // The open stream is handed to WebResourceData and is not closed here.
                WebResourceData data = new WebResourceData(mimeType, "UTF-8", inputStream);
                return data;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            // The download runs asynchronously, so this request still returns null and is loaded
            // the default way.
            downloadToFile(url, localFile);
        }
        //对于本地不存在的图片或者网页资源，使用默认处理
        return null;
    }

    private static void downloadToFile(final String url, final File file) {
        // An empty URL or a null file starts no download.
        if (TextUtils.isEmpty(url) || file == null) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                File part = null;
                try {
                    InputStream inputStream = new URL(url).openConnection().getInputStream();
                    // Written beside the file and renamed once whole, so no partial file is served.
                    part = File.createTempFile(file.getName(), null, file.getParentFile());
                    FileOutputStream fos = new FileOutputStream(part);
                    byte[] tmp = new byte[1024];
                    int c;
                    while ((c = inputStream.read(tmp)) > 0) {
                        fos.write(tmp, 0, c);
                    }
                    fos.close();
                    inputStream.close();
                    part.renameTo(file);
                } catch (Exception e) {
                    // On failure the temporary file is deleted, so only complete downloads can
                    // appear under the cache name.
                    if (part != null) part.delete();
                    e.printStackTrace();
                }
            }
        });

    }
}
