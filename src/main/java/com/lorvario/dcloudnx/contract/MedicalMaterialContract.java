/*
 * Pairs a view taking disease, video and material lists or an error string with a presenter
 * offering a single load, explicit paging, refresh and load-more.
 */
package com.lorvario.dcloudnx.contract;

import com.common.base.model.HighDisease;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.user.MedicalPopularMaterialDTO;
import com.common.base.view.base.BaseView;

import java.util.List;

/**
 * Contract for medical material screen.
 */
public interface MedicalMaterialContract {
    interface View2 extends BaseView {
        void showDiseases(List<HighDisease> list);

        void showVideos(List<MedicalTeachVideo> videos);

        void showMaterials(List<MedicalPopularMaterialDTO> materials);

        void showError(String msg);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {
        void loadMaterials();

        /**
         * Takes the page number and page size directly, where refresh and loadMore take no
         * arguments.
         */
        void loadPage(int page, int pageSize);

        void refresh();

        void loadMore();
    }
}
