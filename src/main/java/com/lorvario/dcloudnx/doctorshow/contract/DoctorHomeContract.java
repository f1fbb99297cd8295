/*
 * Declares the doctor home screen's contract. The presenter's calls are keyed mostly by string
 * doctor, user or target ids and cover loads of details, books, influence, dynamics, counts,
 * follow and patient state, and paged patients. It also has actions that bind a relation, update
 * the profile or remark, submit an expert doctor and send a message. The view has one callback for
 * each kind of result, from DoctorInfo models and counts down to plain booleans and strings.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctor.Influence;
import com.common.base.model.doctorShow.Book;
import com.common.base.model.doctorShow.InstituteInfoBean;
import com.common.base.model.doctorShow.UserInfoDataCount;
import com.common.base.model.healthRecord.ExpertDoctorBody;
import com.common.base.model.healthRecord.RelationBody;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.model.user.HomeDoctor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface DoctorHomeContract {

    interface DoctorHomeView extends BaseView {
        void showDoctorInfo(DoctorInfo doctorInfo);
        void showCount(int fansCount);
        void showCountByType(int followCount);
        void showFollowState(boolean isFollowed);
        void showInstitute(InstituteInfoBean instituteInfoBean);
        void showSubmitResult(boolean success);
        void showRelationState(boolean success);
        void showDynamics(List<AttentionDynamicModel> data);
        void showUserInfoCount(UserInfoDataCount userInfoDataCount);
        void showUpdatedUserInfoCount(UserInfoDataCount userInfoDataCount);
        void showMessage(String message);
        void showHomeDoctor(HomeDoctor data);
        /**
         * Takes a bare Object, as showOperationResult does, so the view must cast the value to
         * whatever runtime type the presenter implementation delivers.
         */
        void showResult(Object object);
        void showUpdatedDoctorInfo(DoctorInfo doctorInfo);
        void showOperationResult(Object data);
        void showInfluence(Influence data);
        void showBooks(List<Book> data);
        void showMessageState(boolean isBoundToMe);
        void showFinished(boolean data);
        void showPatientState(boolean isPatient);
    }

    interface DoctorHomePresenter extends Presenter<DoctorHomeView> {
        void loadDoctorDetail(String doctorId);
        void loadBooks(String doctorId);
        void loadInfluence(String doctor);
        void loadUserInfoCount(String userId);
        void loadAttentionDynamics(String doctor);
        void followDoctor(String userId);
        void unfollowDoctor(String userId);
        /**
         * Paging order here is index then size.
         */
        void loadPatients(String type, int pageIndex, int pageSize);
        void loadFollowState(String targetId);
        void loadPatientHelp(String targetId);
        void loadUserTags(String targetId);
        /**
         * Paging order here is size then number, the reverse of loadPatients. Both are int, so
         * swapped arguments compile without complaint, for example (id, 1, 20, true) asks for size
         * 1 and page 20.
         */
        void loadPatientsPaged(String doctorId, int pageSize, int pageNum, boolean first);
        void bindRelation(RelationBody relationBody);
        void updateDoctorInfo(DoctorInfo doctorInfo, String currentUnsignedId, String channel);
        void submitExpertDoctor(ExpertDoctorBody body);
        void loadRecommendDoctors(String doctorId);
        void loadServiceStatus(String doctorId);
        void sendMessage(String doctorId, String consultBookUuid);
        void updateRemark(String doctorId, String remark);
        /**
         * The only presenter method here with no parameters; every other call receives at least an
         * id, a type, a body or paging values.
         */
        void loadHomeData();
    }


}
