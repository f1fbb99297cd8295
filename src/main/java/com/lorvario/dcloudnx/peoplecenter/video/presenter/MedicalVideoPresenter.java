/*
 * Loads one page of MedicalVideo and passes it to the bound view's showVideos. An empty or null
 * favFlag uses getVideoList with only category, offset and size. Any other value uses
 * getFilteredVideoList with favFlag as well. Both requests run through executeRequest with a
 * BaseSubscriber bound to this presenter.
 */
package com.lorvario.dcloudnx.peoplecenter.video.presenter;

import android.text.TextUtils;

import com.common.base.model.MedicalVideo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.video.contract.MedicalVideoContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class MedicalVideoPresenter extends BasePresenter<MedicalVideoContract.View>
        implements MedicalVideoContract.Presenter {

    @Override
    public void loadVideos(String favFlag, String category, int pageOffset, int pageSize) {
        // TextUtils.isEmpty is true for both null and an empty string, so either picks the
        // unfiltered request.
        if (TextUtils.isEmpty(favFlag)) {
            this.executeRequest(this.getRequestHelper().getVideoList(category, pageOffset, pageSize), new BaseSubscriber(this) {
                @Override
                public void onNext(Object o) {
                    // The untyped result is cast to List<MedicalVideo> before it is forwarded to
                    // the view.
                    showVideos((List<MedicalVideo>) o);
                }

                public void showVideos(List<MedicalVideo> medicalVideos) {
                    MedicalVideoPresenter.this.view.showVideos(medicalVideos);
                }
            });
        } else {
            // This branch handles the result the same way as the unfiltered one.
            this.executeRequest(this.getRequestHelper().getFilteredVideoList(favFlag, category, pageOffset, pageSize), new BaseSubscriber(this) {
                @Override
                public void onNext(Object o) {
                    showVideos((List<MedicalVideo>) o);
                }

                public void showVideos(List<MedicalVideo> medicalVideos) {
                    MedicalVideoPresenter.this.view.showVideos(medicalVideos);
                }
            });
        }
    }
}
