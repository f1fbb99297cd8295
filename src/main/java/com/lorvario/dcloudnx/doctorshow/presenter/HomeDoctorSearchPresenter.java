/*
 * Presenter for a search screen that runs paged searches for home doctors and for hospitals, and
 * submits a chosen custom home doctor. Both searches hand their list back to the view together
 * with the keyword, page and size of the request that produced it, so every result arrives tagged
 * with its own query. A successful submission calls showEmpty on the view.
 */
package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.doctorShow.CustomHomeDoctorBody;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.HomeDoctorSearchContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 医生搜索呈现器
 */
public class HomeDoctorSearchPresenter extends BasePresenter<HomeDoctorSearchContract.HomeDoctorSearchView> implements HomeDoctorSearchContract.HomeDoctorSearchPresenter {


    /**
     * 载入首页医生
     *
     * @param keyword 搜索详情
     * @param page    分页
     * @param size    分页
     */
    @Override
    public void loadHomeDoctors(String keyword, int page, int size) {
        executeRequest(getRequestHelper().searchHomeDoctors(keyword, page, size), new BaseSubscriber<List<HomeDoctor>>(this, false) {
            @Override
            public void onNext(List<HomeDoctor> list) {
                handleHomeDoctors(list);
            }


            private void handleHomeDoctors(List<HomeDoctor> doctors) {
                // The keyword, page and size come from this call's captured parameters, not from
                // any shared state, so overlapping searches each report their own query.
                view.showHomeDoctors(keyword, doctors, page, size);
            }
        });
    }

    /**
     * 加载医院数据
     *
     * @param keyword 搜索内容
     * @param page    分页
     * @param size    分页
     */
    @Override
    public void loadHospitals(String keyword, int page, int size) {
        // Follows the same pattern as the doctor search, but uses the hospital search request and
        // showHospitals.
        executeRequest(getRequestHelper().searchHospitals(keyword, page, size), new BaseSubscriber<List<SearchHospital>>(this, false) {
            @Override
            public void onNext(List<SearchHospital> list) {
                handleHospitals(list);
            }

            private void handleHospitals(List<SearchHospital> hospitals) {
                view.showHospitals(keyword, hospitals, page, size);
            }
        });
    }


    /**
     * 完成选择首页医生请求
     *
     * @param body 请求参数
     */
    @Override
    public void submitHomeDoctor(CustomHomeDoctorBody body) {
        executeRequest(getRequestHelper().submitCustomHomeDoctor(body), new BaseSubscriber<HomeDoctor>(this) {
            @Override
            public void onNext(HomeDoctor homeDoctor) {
                handleSubmit(homeDoctor);
            }

            private void handleSubmit(HomeDoctor doctor) {
                // The returned HomeDoctor is not used, and the view only learns of success,
                // through showEmpty.
                view.showEmpty();
            }
        });

    }
}
