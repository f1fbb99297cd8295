/*
 * Loads the doctor profile, a subset of personal info and several counters for the attached view.
 * Most methods issue one request and forward the reply. submit chains calls: it reads the home
 * doctor list, optionally asks SessionService for a count tied to the first doctor's IM target,
 * and then adds the server message count. loadInfo also writes the profile into the
 * UserInfoManager singleton, which is the only shared state touched here. Null Integer replies are
 * turned into 0 before they reach the view, except in saveNickname.
 */
package com.lorvario.dcloudnx.presenter;

import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.contract.PersonalInfoContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorPresenter extends BasePresenter<PersonalInfoContract.View2> implements PersonalInfoContract.Presenter {
    @Override
    public void loadInfo() {
        executeRequest(getRequestHelper().getDoctorInfo(), new BaseSubscriber<DoctorInfo>(this, false) {
            @Override
            public void onNext(DoctorInfo data) {
                // The profile is saved before it is shown, so code that reads UserInfoManager
                // after showDoctorInfo already sees the new data.
                UserInfoManager.getInstance().saveDoctorInfo(data);
                view.showDoctorInfo(data);
            }
        });
    }

    @Override
    public void saveNickname(String name) {
        // The name is passed to getPatientCountByTag, and only the returned count is shown. Nothing is
        // stored here.
        executeRequest(getRequestHelper().getPatientCountByTag(name), new BaseSubscriber<Integer>(this, false) {
                    @Override
                    public void onNext(Integer data) {
                        view.showBadge(data);
                    }
                });
    }

    @Override
    public void refresh() {
        // Only these five keys are requested. Any field the view needs beyond them has to be added
        // to this list.
        List<String> queryKeys = new ArrayList<>();
        queryKeys.add("age");
        queryKeys.add("ageUnit");
        queryKeys.add("gender");
        queryKeys.add("extendsInfoUpdatedTime");
        queryKeys.add("marriageState");
        executeRequest(getRequestHelper().getPersonalInfo(queryKeys), new BaseSubscriber<PersonalInfo>(this) {
            @Override
            public void onNext(PersonalInfo user) {
                view.showPersonalInfo(user);
            }
        });
    }

    @Override
    public void submit() {
        executeRequest(getRequestHelper().getHomeDoctors(), new BaseSubscriber<List<HomeDoctor>>(this, false) {
            @Override
            public void onNext(List<HomeDoctor> data) {
                // If the view is gone when the list arrives, no further request is started.
                if (view==null){
                    return;
                }
                // Only the first home doctor is used. An empty list, or a first entry without
                // imTargetId, falls through to the server-only count below.
                if (!ListUtils.isEmpty(data)) {
                    String imTargetId = data.get(0).imTargetId;
                    if (imTargetId != null) {
                        // The session's count is added to the server-side count in onCount
                        ModuleManager.getInstance().get(SessionService.class)
                                .uploadFile(imTargetId
                                        , "PRIVATE",
                                        results -> onCount(results), null);
                        // Returning here stops the server-only request from also running, so
                        // showStatus is called once, from the request in onCount.
                        return;
                    }
                }
                executeRequest(getRequestHelper().getMessageCount(), new BaseSubscriber<Integer>(DoctorPresenter.this, false) {
                    @Override
                    public void onNext(Integer data) {
                        int count = 0;
                        if (data != null) {
                            count = data;
                        }
                        view.showStatus(count);
                    }
                });
            }

            // Turns a null session count into 0, then fetches the server count and shows the sum.
            // For example, a session count of 3 and a server count of 5 show 8, and a null session
            // count with 5 shows 5.
            private void onCount(Integer base) {
                int counted = 0;
                if (base != null) {
                    counted = base;
                }
                // This is copied to a final local because the anonymous subscriber below can only
                // capture effectively final variables.
                int finalCounted = counted;
                executeRequest(getRequestHelper().getMessageCount(), new BaseSubscriber<Integer>(DoctorPresenter.this, false) {
                    @Override
                    public void onNext(Integer data) {
                        int count = 0;
                        if (data != null) {
                            count = data;
                        }
                        view.showStatus(finalCounted + count);
                    }
                });
            }
        });
    }

    @Override
    public void loadDoctor() {
        // Same message-count request as the fallback in submit, but the value goes to showCode and
        // nothing is added to it.
        executeRequest(getRequestHelper().getMessageCount(), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer data) {
                int count = 0;
                if (data != null) {
                    count = data;
                }
                view.showCode(count);
            }
        });
    }
}
