/*
 * Turns an ID card photo into recognised card data and an uploaded image key. recognizeIdCard
 * compresses the image asynchronously, sends the compressed image for recognition and, if that
 * succeeds, uploads the file at the uri's path. Each stage that fails reports to the view with its
 * own message string, and only a finished upload reports success. submitUserApply is a separate
 * request that maps the returned status to a boolean.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.presenter;

import android.net.Uri;

import com.common.base.app.SessionStore;
import com.common.base.model.UploadInfo;
import com.common.base.model.peopleCenter.IdCardBody;
import com.common.base.model.peopleCenter.IdCardInfo;
import com.common.base.model.peopleCenter.UserApplyInfo;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.upload.ImageCompressor;
import com.common.base.util.upload.UploadUtil;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.certify.contract.IdCardCertifyContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 身份证识别与用户认证申请
 */
public class IdCardCertifyPresenterImpl extends BasePresenter<IdCardCertifyContract.View> implements IdCardCertifyContract.Presenter {


    @Override
    public void recognizeIdCard(Uri uri) {
        ImageCompressor.compressAsync(uri, compressedImage -> submitIdCardImage(uri, compressedImage));
    }

    private void submitIdCardImage(Uri uri, String compressedImage) throws Exception {
        // A failed compression ends the chain before any request is made.
        if (compressedImage == null) {
            // The view can be null when this callback runs, so it is checked before each call.
            if (view != null)
                view.onIdCardResult(null, null, null, false, SessionStore.getInstance().getContext().getString(R.string.people_center_image_transform_error));
            return;
        }
        IdCardBody body = new IdCardBody();
        body.image = compressedImage;
        executeRequest(getRequestHelper().submitIdCard(body), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                handleIdCardInfo((IdCardInfo) o);
            }

            public void handleIdCardInfo(IdCardInfo idCardInfo) {
                // Recognition success alone is not reported; the view hears of it only after the
                // upload.
                uploadIdCardPhoto(uri, idCardInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null)
                    view.onIdCardResult(null, null, null, false, SessionStore.getInstance().getContext().getString(R.string.people_center_id_identification_error_hint));
            }
        });

    }

    private void uploadIdCardPhoto(Uri uri, IdCardInfo idCardInfo) {
        // Uploads the original file from uri.getPath(), not the compressed image sent for
        // recognition.
        UploadUtil.uploadMultiple(uri.getPath(), new UploadUtil.UploadCallback() {
            @Override
            public void onError(String error) {
                if (view != null)
                    view.onIdCardResult(null, null, null, false, SessionStore.getInstance().getContext().getString(R.string.people_center_upload_image_failure));
            }

            @Override
            public void onProgress(long currentSize, long totalSize, boolean done) {
            }

            @Override
            public void onSuccess(List<UploadInfo> uploadInfoList) {
                if (view != null) {
                    // Only the first upload's key is passed on as the image.
                    String key = uploadInfoList.get(0).key;
                    view.onIdCardResult(idCardInfo, key, uri, true, "");
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void submitUserApply(UserApplyInfo userApplyInfo) {
        executeRequest(getRequestHelper().submitUserApply(userApplyInfo), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                handleCertifiedStatus((String) o);
            }

            public void handleCertifiedStatus(String certifiedStatus) {
                // Only the exact string CERTIFIED gives true; any other value, including null,
                // gives false.
                boolean isCertified = "CERTIFIED".equals(certifiedStatus);
                view.showUserApplyResult(isCertified, userApplyInfo);
            }

        });
    }
}
