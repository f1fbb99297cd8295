package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.boss.ReportResult;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctor.Influence;
import com.common.base.model.doctorShow.Book;
import com.common.base.model.doctorShow.FollowUnFollowBody;
import com.common.base.model.doctorShow.InstituteInfoBean;
import com.common.base.model.doctorShow.UserInfoDataCount;
import com.common.base.model.healthRecord.ChangeCounselorBody;
import com.common.base.model.healthRecord.Counselor;
import com.common.base.model.healthRecord.ExpertDoctorBody;
import com.common.base.model.healthRecord.RelationBody;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.support.ReportBodyFactory;
import com.lorvario.dcloudnx.doctorshow.contract.DoctorHomeContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * Presenter for the doctor home screen. Each method sends one request through executeRequest and
 * passes the result to one view method. Every onNext cast must match the type its request emits,
 * or a ClassCastException is thrown.
 */
public class DoctorHomePresenterImpl extends BasePresenter<DoctorHomeContract.DoctorHomeView> implements DoctorHomeContract.DoctorHomePresenter {
    /**
     * 加载医生信息
     */
    @Override
    public void loadDoctorDetail(String doctorId) {
        executeRequest(getRequestHelper().getDoctorInfo(doctorId), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((DoctorInfo) o);
            }

            public void onData(DoctorInfo doctorInfo) {
                view.showDoctorInfo(doctorInfo);
            }
        });

    }

    @Override
    public void loadBooks(String doctorId) {
        // Sends getFollowerCount for the doctor and passes the Integer to showCount.
        executeRequest(getRequestHelper().getFollowerCount(doctorId), new BaseSubscriber(this,false) {
            @Override
            public void onNext(Object o) {
                onData((Integer) o);
            }

            public void onData(Integer integer) {
                view.showCount(integer);
            }
        });
    }

    @Override
    public void loadInfluence(String doctor) {
        executeRequest(getRequestHelper().getFollowingCount(doctor),new BaseSubscriber(this,false) {
            @Override
            public void onNext(Object o) {
                onData((Integer) o);
            }

            public void onData(Integer el) {
                view.showCountByType(el);
            }
        });
    }

    @Override
    public void loadUserInfoCount(String userId) {
        // Queries isFollowed for userId and passes the Boolean to showFollowState.
        executeRequest(getRequestHelper().isFollowed(userId), new BaseSubscriber(this,false) {
            @Override
            public void onNext(Object o) {
                onData((Boolean) o);
            }

            public void onData(Boolean exist) {
                view.showFollowState(exist);
            }
        });
    }

    @Override
    public void loadAttentionDynamics(String doctor) {
        executeRequest(getRequestHelper().getInstituteInfo(doctor), new BaseSubscriber(this,true) {
            @Override
            public void onNext(Object o) {
                onData((InstituteInfoBean) o);
            }

            public void onData(InstituteInfoBean attentionDynamicsList) {
                view.showInstitute(attentionDynamicsList);
            }

            // The base handler runs first, then the view gets null so the institute section is
            // cleared instead of keeping old data.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showInstitute(null);
            }
        });
    }

    @Override
    public void followDoctor(String userId) {
        // Sends a follow request for userId and passes the Boolean to showSubmitResult.
        executeRequest(getRequestHelper().follow(new FollowUnFollowBody(userId)), new BaseSubscriber(this,false) {
            @Override
            public void onNext(Object o) {
                onData((Boolean) o);
            }

            public void onData(Boolean exist) {
                view.showSubmitResult(exist);
            }
        });
    }

    @Override
    public void unfollowDoctor(String userId) {
        // Sends an unfollow request for userId and passes the Boolean to showRelationState.
        executeRequest(getRequestHelper().unfollow(new FollowUnFollowBody(userId)), new BaseSubscriber(this,false) {
            @Override
            public void onNext(Object o) {
                onData((Boolean) o);
            }

            public void onData(Boolean aBoolean) {
                view.showRelationState(aBoolean);
            }
        });
    }

    @Override
    public void loadPatients(String type, int pageIndex, int pageSize) {
        executeRequest(getRequestHelper().getAttentionDynamics(type, pageIndex, pageSize), new BaseSubscriber(this,false) {
            @Override
            public void onNext(Object o) {
                onData((List) o);
            }

            public void onData(List<AttentionDynamicModel> books) {
                view.showDynamics(books);
            }

            // On failure showDynamics gets null, so the view must accept null as well as a list.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showDynamics(null);
            }
        });
    }

    @Override
    public void loadFollowState(String targetId) {
        // Uses the same report key as loadPatientHelp. The two differ only in which view method
        // gets the counts.
        executeRequest(getRequestHelper().getReport("com.galbetra:doctor_work_data_count", ReportBodyFactory.buildUserBody(targetId)), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((ReportResult) o);
            }

            public void onData(ReportResult reportResult) {
                UserInfoDataCount count = toUserInfoDataCount(reportResult);
                view.showUserInfoCount(count);
            }
        });
    }

    @Override
    public void loadPatientHelp(String targetId) {
        executeRequest(getRequestHelper().getReport("com.galbetra:doctor_work_data_count", ReportBodyFactory.buildUserBody(targetId)), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((ReportResult) o);
            }

            public void onData(ReportResult reportResult) {
                UserInfoDataCount count = toUserInfoDataCount(reportResult);
                view.showUpdatedUserInfoCount(count);
            }
        });
    }

    @Override
    public void loadUserTags(String targetId) {
        executeRequest(getRequestHelper().getReport("com.galbetra:user_followed_dynamic_event", ReportBodyFactory.buildUserBody(targetId)),
                new BaseSubscriber(this) {
                    @Override
                    public void onNext(Object o) {
                        onData((ReportResult) o);
                    }

                    public void onData(ReportResult reportResult) {
                        // Only the first cell of the first row is used, cast to String. A null
                        // result or an empty first row shows nothing.
                        if (reportResult != null && reportResult.getRowsFirst() != null && reportResult.getRowsFirst().size() > 0) {
                            view.showMessage(reportResult.getRowsFirst().get(0));
                        }
                    }
                });
    }

    /**
     * 加载书籍
     */
    @Override
    public void loadPatientsPaged(String doctorId, int pageSize, int pageNum, boolean first) {
        executeRequest(getRequestHelper().getUserBooks(doctorId, pageSize, pageNum, first), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((List) o);
            }

            public void onData(List<Book> books) {
                view.showBooks(books);
            }
        });
    }

    /**
     * 绑定关系
     */
    @Override
    public void bindRelation(RelationBody relationBody) {
        executeRequest(getRequestHelper().bindCounselor(relationBody), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((Counselor) o);
            }

            public void onData(Counselor counselor) {
                view.showResult(counselor);
            }
        });
    }

    /**
     * 更换签约的健康顾问
     */
    @Override
    public void updateDoctorInfo(DoctorInfo doctorInfo, String currentUnsignedId, String channel) {
        // A null doctor sends no request and calls no view method.
        if (doctorInfo == null) return;
        ChangeCounselorBody body = new ChangeCounselorBody();
        // One request signs the new doctor's user and unsigns currentUnsignedId.
        body.healthConsultantToSign = doctorInfo.getUserId();
        body.healthConsultantToUnsign = currentUnsignedId;
        body.signChannel = channel;
        executeRequest(getRequestHelper().changeCounselor(body), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((Counselor) o);
            }

            public void onData(Counselor counselor) {
                // The Counselor from the server is not used. The view gets the doctorInfo that was
                // passed in.
                view.showUpdatedDoctorInfo(doctorInfo);
            }
        });
    }

    @Override
    public void submitExpertDoctor(ExpertDoctorBody body) {
        executeRequest(getRequestHelper().submitExpertDoctor(body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                view.showOperationResult(o);
            }
        });
    }

    /**
     * Maps the first report row to counts by position: 0 cases, 1 articles, 2 videos, 3 news. For
     * example, ["12","3","0","5"] gives caseCount 12, articleCount 3, videoCount 0 and newsCount
     * 5.
     */
    private UserInfoDataCount toUserInfoDataCount(ReportResult result) {
        UserInfoDataCount count = new UserInfoDataCount();
        if (result != null) {
            List<String> rowFirst = result.getRowsFirst();
            // A null result or a row with fewer than four cells returns the object unchanged after
            // construction. A cell that is not a number makes Long.parseLong throw
            // NumberFormatException out of onData.
            if (rowFirst.size() > 3) {
                count.setCaseCount(Long.parseLong(rowFirst.get(0)));
                count.setArticleCount(Long.parseLong(rowFirst.get(1)));
                count.setVideoCount(Long.parseLong(rowFirst.get(2)));
                count.setNewsCount(Long.parseLong(rowFirst.get(3)));
            }
        }
        return count;
    }

    @Override
    public void loadRecommendDoctors(String doctorId) {
        executeRequest(getRequestHelper().getInfluence(doctorId), new BaseSubscriber(this, false) {
            @Override
            public void onNext(Object o) {
                onData((Influence) o);
            }

            public void onData(Influence list) {
                view.showInfluence(list);
            }
        });
    }

    @Override
    public void loadServiceStatus(String doctorId) {
        executeRequest(getRequestHelper().getPatientState(doctorId), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((Boolean) o);
            }

            public void onData(Boolean response) {
                view.showPatientState(response);
            }
        });

    }

    @Override
    public void sendMessage(String doctorId, String consultBookUuid) {
        // Queries getMessageState for the doctor and consult book and passes the Boolean to
        // showMessageState.
        executeRequest(getRequestHelper().getMessageState(doctorId, consultBookUuid), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((Boolean) o);
            }

            public void onData(Boolean response) {
                view.showMessageState(response);
            }
        });
    }

    @Override
    public void updateRemark(String doctorId, String remark) {
        executeRequest(getRequestHelper().searchDoctors(doctorId, remark), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // The response body is ignored. Any emitted item reports the update as finished.
                view.showFinished(true);
            }
        });
    }

    /**
     * 加载家庭医生
     */
    @Override
    public void loadHomeData() {
        executeRequest(getRequestHelper().getHomeDoctors(), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                onData((List) o);
            }

            public void onData(List<HomeDoctor> homeDoctors) {
                // Only the first home doctor is shown. An empty list makes the view get null.
                if (!ListUtils.isEmpty(homeDoctors)) {
                    view.showHomeDoctor(homeDoctors.get(0));
                } else {
                    view.showHomeDoctor(null);
                }
            }
        });
    }
}
