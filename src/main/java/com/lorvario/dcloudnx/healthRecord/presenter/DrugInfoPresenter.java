/*
 * Looks up a drug by barcode in two stages. First, on an RxJava io thread, an HTML page is
 * downloaded and cut down to its body element. Then, back on the main thread, that HTML is
 * Base64-encoded and posted with the barcode through the request helper, and the DrugInfo reply
 * goes to the view. An empty barcode, a failed download, a page without a usable body or a null
 * reply each end in showDrugInfoError with an empty message.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import android.text.TextUtils;
import android.util.Base64;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.DrugInfo;
import com.common.base.model.healthRecord.DrugInfoBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.config.BuildEnv;
import com.galbetra.android.lib.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DrugInfoPresenter extends BasePresenter<HealthRecordContract.DrugInfoView>
        implements HealthRecordContract.DrugInfoPresenter {
    @Override
    public void loadDrugInfo(String barcode) {
        // This check runs before any thread switch, so a null or empty barcode reports the error
        // at once and starts no download.
        if (TextUtils.isEmpty(barcode)) {
            view.showDrugInfoError("");
            return;
        }
        // fetchDrugPage blocks on the network, so subscribeOn keeps it on an io worker, and
        // observeOn brings the result back to the main thread for the view calls and saveDrugInfo.
        Observable.create(new io.reactivex.ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<String> e) throws Exception {
                String drugPage = fetchDrugPage(barcode);
                e.onNext(drugPage);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onNext(String s) {
                handleDecodedText(s);

            }

            public void handleDecodedText(String s) {
                // fetchDrugPage returns "" when the page has no usable body, and this test catches
                // that. A null result goes to onError instead, because RxJava 2 rejects null
                // items.
                if (TextUtils.isEmpty(s))
                    view.showDrugInfoError("");
                else
                    saveDrugInfo(barcode, s);
            }

            @Override
            public void onError(Throwable e) {
                view.showDrugInfoError("");

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void saveDrugInfo(String barcode, String drugHtml) {
        // The HTML becomes bytes in the platform default charset and is Base64-encoded with
        // NO_WRAP, so it is sent as one line without breaks.
        DrugInfoBody requestBody=new DrugInfoBody(barcode,true, Base64.encodeToString(drugHtml.getBytes(),Base64.NO_WRAP));
        executeRequest(getRequestHelper().getDrugInfo(requestBody), new BaseSubscriber(this) {
            @Override
            public void onNext(Object request) {
                handleDrugInfo((DrugInfo) request);
            }

            public void handleDrugInfo(DrugInfo drugInfo) {
                if (drugInfo == null) {
                    view.showDrugInfoError("");
                } else
                    view.showDrugInfo(drugInfo);

            }
        });
    }

    /**
     * Returns the body HTML, "" when no usable body is found, or null when building the URL,
     * connecting or reading throws; errors are logged, not rethrown.
     */
    private String fetchDrugPage(String barcode) {
        String rText = null;
        HttpURLConnection con = null;
        InputStream is = null;
        String chars = "GBK";
        try {
            // A test build asks the server saved as the IP setting, as the app's other addresses do.
            String root = BuildEnv.isTestEnv ? SessionStore.getInstance().getIp() : "https://barcodeprod.alipay.com/";
            // URL-encoding the barcode as UTF-8 keeps characters such as spaces or & from breaking
            // the query string.
            URL url = new URL(root + "paipai/drug.htm?code=" + URLEncoder.encode(barcode, "UTF-8"));
            con = (HttpURLConnection) url.openConnection();
            con.setRequestProperty("Accept-Charset", chars);
            con.setRequestProperty("contentType", chars);
            // A connect that takes longer than 10000 ms throws, so the method returns null.
            con.setConnectTimeout(10000);
            con.setRequestMethod("GET");
            is = con.getInputStream();
            String resource = readStream(is, chars);
            rText = extractBodyHtml(resource);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        } finally {
            // Cleanup errors are printed and swallowed so they cannot replace the result.
            try {
                if (con != null)
                    con.disconnect();
                if (is != null)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rText;
    }

    /**
     * Keeps the text from the first "<body>" through the first "</body>", tags included. For
     * "<html><body>x</body></html>", bodyStart is 6 and bodyEnd is 13; since 6 + 6 < 13,
     * substring(6, 20) gives "<body>x</body>". "<body></body>" fails because its end equals start
     * + 6, so it yields "".
     */
    private String extractBodyHtml(String resource) {
        String rText = "";
        if (!TextUtils.isEmpty(resource)) {
            int bodyStart = resource.indexOf("<body>");
            int bodyEnd = resource.indexOf("</body>");
            if (bodyStart > 0 && bodyEnd > 0 && bodyStart + 6 < bodyEnd) {
                rText = resource.substring(bodyStart, bodyEnd + 7);
            }
        }
        return rText;
    }

    /**
     * Reads line by line in the given charset and appends "\n" after every line, so "\r\n" endings
     * become "\n". On a read failure it returns whatever was read so far.
     */
    public static String readStream(InputStream is, String charSet) {
        BufferedReader reader = null;
        StringBuilder result = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(is, charSet));
            String line = null;
            while ((line = reader.readLine()) != null) {
                result.append(line + "\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

}
