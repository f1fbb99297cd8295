package com.lorvario.dcloudnx.presenter;

import android.os.Environment;

import com.common.base.model.HighDisease;
import com.common.base.model.medicalScience.OneMinuteScience;
import com.common.base.model.user.MedicalPopularMaterialDTO;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.FileUtil;
import com.lorvario.dcloudnx.contract.MedicalMaterialContract;
import com.lorvario.router.base.BasePresenter;

import java.io.File;
import java.util.List;

/**
 * Medical material presenter: diseases, materials, videos and a stored image.
 */
public class MedicalMaterialPresenter extends BasePresenter<MedicalMaterialContract.View2> implements MedicalMaterialContract.Presenter {
    @Override
    public void loadMaterials() {
        executeRequest(getRequestHelper().getHighDiseases(),
                new BaseSubscriber<List<HighDisease>>(this) {
            @Override
            public void onNext(List<HighDisease> data) {
                view.showDiseases(data);
            }
        });
    }

    @Override
    public void loadPage(int count, int pageSize) {
        executeRequest(getRequestHelper().getMedicalPopularMaterials(count, pageSize),
                new BaseSubscriber<List<MedicalPopularMaterialDTO>>(this) {
                    @Override
                    public void onNext(List<MedicalPopularMaterialDTO> data) {
                        view.showMaterials(data);
                    }
                });
    }

    @Override
    public void refresh() {
        executeRequest(getRequestHelper().getOneMinuteScience(),
                new BaseSubscriber<OneMinuteScience>(this) {
                    @Override
                    public void onNext(OneMinuteScience data) {
                        // A null body is ignored, so the view is called only when data arrives.
                        if (data != null) {
                            view.showVideos(data.videos);
                        }
                    }
                });
    }

    @Override
    public void loadMore() {
        // Looks in the dzj folder of external storage. Example path: <external
        // storage>/dzj/high_incidence_disease.png.
        String filePath = "/dzj";
        String fileName = IMAGE_FILE_NAME;
        if (FileUtil.externalFileExists(filePath, fileName)) {
            File file = new File(Environment.getExternalStorageDirectory(),
                    String.format("%s/%s", filePath, fileName));
            // The path is delivered through showError. Nothing is shown when the file does not
            // exist.
            view.showError(file.getAbsolutePath());
        }
    }

    public static final String IMAGE_FILE_NAME = "high_incidence_disease.png";


}
