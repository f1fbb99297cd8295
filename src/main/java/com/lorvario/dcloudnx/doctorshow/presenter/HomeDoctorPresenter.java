/*
 * Presenter for the home-doctor section: it loads the user's bound home doctor, or a doctor record
 * the user submitted when none is bound, plus a counselor count and a short list of
 * product-suggestion users. Both doctor paths end in showHomeDoctor. The custom flag tells the
 * view the source: false for a bound doctor, true for a submitted one. The fallback request is
 * sent only from inside the first request's callback, so the two always run one after the other.
 */
package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.ProductSuggestionUserBean;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.ProductSuggestionContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class HomeDoctorPresenter extends BasePresenter<ProductSuggestionContract.ProductSuggestionView> implements ProductSuggestionContract.ProductSuggestionPresenter {

    /**
     * 加载家庭医生
     */
    @Override
    public void loadSuggestions() {
        executeRequest(getRequestHelper().getHomeDoctors(), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((List) o);
            }

            public void onData(List<HomeDoctor> homeDoctors) {
                if (!ListUtils.isEmpty(homeDoctors)) {
                    // Only the first bound doctor is shown and later entries are ignored; a null
                    // first entry is still passed to the view.
                    HomeDoctor doctor = homeDoctors.get(0);
                    if (doctor != null) {
                        doctor.custom = false;
                    }
                    view.showHomeDoctor(doctor);
                } else {
                    // A null or empty list means no bound doctor, so the submitted record is
                    // fetched instead.
                    loadSubmittedHomeDoctor();
                }
            }
        });
    }

    /**
     * 没有家庭医生时，加载自定义的医生信息
     */
    private void loadSubmittedHomeDoctor() {
        executeRequest(getRequestHelper().getMySubmittedHomeDoctorInfo(), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((HomeDoctor) o);
            }

            public void onData(HomeDoctor homeDoctors) {
                // A submitted record keeps its display fields under information; they are copied
                // up to the top-level fields so both sources look alike to the view. If
                // information is null, the record is shown unchanged.
                if (homeDoctors!=null&&(homeDoctors.information != null)) {
                    homeDoctors.profileImage = homeDoctors.information.profileImage;
                    homeDoctors.name=homeDoctors.information.name;
                    homeDoctors.hospitalName=homeDoctors.information.hospitalName;
                    homeDoctors.gender=homeDoctors.information.gender;
                    homeDoctors.jobTitle=homeDoctors.information.jobTitle;
                    homeDoctors.custom=true;
                }
                view.showHomeDoctor(homeDoctors);
            }
        });
    }

    @Override
    public void loadMoreSuggestions() {
        executeRequest(getRequestHelper().getCounselorCount(), new BaseSubscriber(this,false) {
            @Override
            public void onNext(Object o) {
                onData((Integer) o);
            }

            public void onData(Integer integer) {
                int total = integer != null ? integer : 0;
                view.showCount(total);
            }
        });
    }

    @Override
    public void refreshSuggestions() {
        // Asks for page index 0 with a page size of 2.
        executeRequest(getRequestHelper().getProductSuggestionUsers(0, 2), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((List) o);
            }

            public void onData(List<ProductSuggestionUserBean> list) {
                view.showSuggestions(list);
            }
        });
    }
}
