/*
 * Drives the avatar screen through the shared request helper and RxJava. Doctor info is fetched
 * and handed straight to the view. An avatar update sends the PersonalBaseInfo to the server; on
 * success the view shows the profileImage that the request carried, and on error a toast is shown.
 * Compression runs on its own chain: the picked image is scaled and saved as a JPEG off the main
 * thread, and the saved path or a failure flag comes back on the main thread.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import android.graphics.Bitmap;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.BitmapUtil;
import com.common.base.util.upload.ImageCompressor;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.AvatarContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AvatarPresenter extends BasePresenter<AvatarContract.View> implements AvatarContract.Presenter {

    @Override
    public void loadDoctorInfo(String doctorId) {
        executeRequest(getRequestHelper().getDoctorInfo(), new BaseSubscriber<DoctorInfo>(this) {
            @Override
            public void onNext(DoctorInfo doctorInfo) {
                onDoctorInfo(doctorInfo);
            }

            private void onDoctorInfo(DoctorInfo doctorInfo) {
                view.showDoctorInfo(doctorInfo);
            }
        });
    }

    @Override
    public void updateAvatar(PersonalBaseInfo info) {
        executeRequest(getRequestHelper().updatePersonalBaseInfo(info), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object t) {
                // The image shown is the one just sent, not one read from the response, so the
                // view changes only after the server accepts it. A null info skips the view call.
                if(info!=null)
                    view.showAvatar(info.profileImage);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first. The toast text then comes from this module's
                // string resources, through the context held by SessionStore.
                super.onError(e);

                ToastUtils.showErrorToast(SessionStore.getInstance().getContext(),
                        SessionStore.getInstance().getContext().getString(R.string.people_center_set_avatar_failure));
            }
        });
    }

    // Scales the image down on an io thread, stores it and hands the stored path to the view
    @Override
    public void compressAvatar(String path) {
        // The value 1 only starts the chain and is never read. subscribeOn puts both map steps on
        // the io scheduler, so decoding and writing happen off the main thread.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(step -> ImageCompressor.decodeScaled(path, 500.0F, 500.0F, 307200.0))
                .map(new Function<Bitmap, String>() {
                    @Override
                    public String apply(Bitmap bitmap) throws Exception {
                        return saveAsJpeg(bitmap);
                    }

                    private String saveAsJpeg(Bitmap bitmap) {
                        return BitmapUtil.saveBitmapAsJpeg(bitmap);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String outputPath) -> onAvatarCompressed(outputPath), error -> onAvatarCompressFailed(error));
    }

    private void onAvatarCompressed(String outputPath) throws Exception {
        view.showAvatarResult(outputPath, true);
    }

    private void onAvatarCompressFailed(Throwable throwable) throws Exception {
        view.showAvatarResult(null, false);
    }
}
