/*
 * Pairs a view that receives a list of MedicalVideo with a presenter that loads one page of videos
 * by favFlag, category, offset and page size.
 */
package com.lorvario.dcloudnx.peoplecenter.video.contract;

import com.common.base.model.MedicalVideo;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface MedicalVideoContract {

    interface View extends BaseView {
        void showVideos(List<MedicalVideo> medicalVideos);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {
        void loadVideos(String favFlag, String category, int pageOffset, int pageSize);
    }
}
