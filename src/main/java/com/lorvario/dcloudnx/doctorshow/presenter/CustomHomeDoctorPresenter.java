/*
 * Presenter that sends two requests through executeRequest and reports the results to the bound
 * HomeDoctorSelectView. One is a paged doctor search whose list is handed back together with the
 * keyword, page and size of that request. The other submits a custom home doctor and reports
 * success without using the returned doctor.
 */
package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.doctorShow.CustomHomeDoctorBody;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.HomeDoctorSelectContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 自定义首页医生呈现器
 */
public class CustomHomeDoctorPresenter extends BasePresenter<HomeDoctorSelectContract.HomeDoctorSelectView>
        implements HomeDoctorSelectContract.HomeDoctorSelectPresenter {

    /**
     * 载入首页医生
     *
     * @param keyword 搜索内容
     * @param page    分页
     * @param size    分页
     */
    @Override
    public void loadHomeDoctors(String keyword, int page, int size) {
        // The keyword, page and size are captured by the subscriber and echoed back, so each list
        // reaches the view tagged with the query that produced it.
        executeRequest(getRequestHelper().searchHomeDoctors(keyword, page, size), new BaseSubscriber<List<HomeDoctor>>(this, false) {
            @Override
            public void onNext(List<HomeDoctor> list) {
                handleHomeDoctors(list);
            }

            private void handleHomeDoctors(List<HomeDoctor> doctors) {
                view.showHomeDoctors(keyword, doctors, page, size);
            }
        });
    }

    /**
     * 提交自定义首页医生
     *
     * @param body 提交信息内容
     */
    @Override
    public void submitCustomHomeDoctor(CustomHomeDoctorBody body) {
        executeRequest(getRequestHelper().submitCustomHomeDoctor(body), new BaseSubscriber<HomeDoctor>(this) {
            @Override
            public void onNext(HomeDoctor homeDoctor) {
                handleSubmit(homeDoctor);
            }

            private void handleSubmit(HomeDoctor doctor) {
                // The returned HomeDoctor is ignored, and the view only learns that the submission
                // succeeded.
                view.onSubmitSuccess();
            }
        });
    }
}
