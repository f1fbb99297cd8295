package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.user.HomeDoctor;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.HomeDoctorListContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * Presenter for the paged home doctor list and its keyword search.
 */
public class HomeDoctorListPresenter extends BasePresenter<HomeDoctorListContract.HomeDoctorListView>
        implements HomeDoctorListContract.HomeDoctorListPresenter {

    @Override
    public void loadHomeDoctorPage(int page, int size) {
        // Page and size are echoed to the view with the results so it knows which page the list
        // fills.
        executeRequest(getRequestHelper().getHomeDoctorPage(page, size), new BaseSubscriber<List<HomeDoctor>>(this) {
            @Override
            public void onNext(List<HomeDoctor> list) {
                handlePage(list);
            }

            private void handlePage(List<HomeDoctor> doctors) {
                view.showHomeDoctorPage(doctors, page, size);
            }
        });
    }

    /**
     * 载入首页医生
     *
     * @param keyword 搜索详情
     * @param page    分页
     * @param size    分页
     */
    @Override
    public void loadHomeDoctorsBy(String keyword, int page, int size) {
        // Unlike the other two search presenters, this subscriber uses the one-argument
        // constructor.
        executeRequest(getRequestHelper().searchHomeDoctors(keyword, page, size), new BaseSubscriber<List<HomeDoctor>>(this) {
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
     * 提交请求，成功后通知界面
     *
     * @param keyword 请求参数
     */
    @Override
    public void searchHomeDoctor(String keyword) {
        // Sends the keyword with null as the second argument. On success the response is ignored
        // and the view is told that the doctor is bound.
        executeRequest(getRequestHelper().updateHomeDoctor(keyword, null), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                view.showBindResult(true);
            }
        });
    }
}
