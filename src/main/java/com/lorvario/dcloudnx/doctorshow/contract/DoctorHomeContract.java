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

    /**
     * There are two DoctorInfo callbacks. showLoginUserInfo carries the signed-in user and is used
     * to tell whether this home page is the user's own. showDoctorInfo carries the doctor whose
     * page is shown.
     */
    interface DoctorHomeView extends BaseView {
        void showLikedCount(int count);

        void showCollectedCount(int count);

        void showFollowState(boolean followed);

        void showDoctorInfo(DoctorInfo doctorInfo);

        void showLoginUserInfo(DoctorInfo doctorInfo);

        void showInstituteInfo(InstituteInfoBean instituteInfoBean);

        void showPaperTopicCount(UserInfoDataCount userInfoDataCount);

        void showBooks(List<Book> books);

        void showFollowFansCount(UserInfoDataCount userInfoDataCount);

        void showDoctorRole(boolean isDoctor);

        void showContent(String content);

        void showDynamicList(List<AttentionDynamicModel> data);

        void showInfluence(Influence i);

        void showHomeDoctor(HomeDoctor doctor);

        /**
         * These two callbacks take Object, so the receiver must check or cast the result itself.
         */
        void showLoadedData(Object result);

        void showSubmitResult(Object result);

        void showReadHistoryState(boolean viewReadHistory);

        void showFavoriteState(boolean favorited);

        void showUnfollowResult(boolean unfollowed);

        void showStarState(boolean starred);


    }

    interface DoctorHomePresenter extends Presenter<DoctorHomeView> {
        /**
         * 获取登录用户信息-判断该主页是否是自己
         */
        void getLoginUserInfo(String doctorId);

        /**
         * 获取主页医生基本信息
         */
        void getDoctorInfo(String doctorId);

        /**
         * 获取主页医生关注粉丝数
         */
        void getFollowFansCount(String doctorId);

        /**
         * 获取主页医生被收藏数
         */
        void getCollectedCount(String doctorId);

        /**
         * 获取主页医生被点赞数
         */
        void getLikedCount(String doctorId);

        /**
         * 获取主页医生机构信息
         */
        void getInstituteInfo(String doctorId);

        /**
         * 获取主页医生论文、议题数
         */
        void getPaperTopicCount(String doctorId);

        /**
         * 获取主页医生的手术书籍
         */
        void getBooks(String doctorId);

        /**
         * 获取主页医生的电话和微信
         */
        void getContactInfo(String doctorId);

        /**
         * 判断当前登录用户是否关注是主页医生了
         */
        void checkFollowed(String doctorId);

        /**
         * 获取主页医生的动态列表？
         */
        void getDynamicList(final String doctorId);

        /**
         * 查询用户访问指南收藏
         */
        void getGuideCollection(String doctorId);


        /**
         * 关注主页上医生
         */
        void followDoctor(RelationBody relationBody);

        /**
         * 检查是否申请定制家庭医生
         */
        void checkCustomHomeDoctor();

        /**
         * 查询用户阅读文献、feed
         */
        void getReadHistory(String userId, int pageIndex, int pageSize);
        /**
         * The argument order differs from getReadHistory above. Here count comes before pageNum,
         * while getReadHistory takes pageIndex before pageSize.
         */
        void getDoctorFavorites(final String doctorId,int count,int pageNum,boolean favorite);

        /**
         * submitData and loadData take two strings that have no fixed meaning in this contract.
         * Their results come back untyped through showSubmitResult and showLoadedData.
         */
        void submitData(String first, String second);

        void checkOperationPermission(DoctorInfo mDoctorInfo, String OPERATION_DOCTOR_TO_DOCTOR_CHAT, String key);


        void applyExpertDoctor(ExpertDoctorBody expertDoctorBody);

        void loadData(String first, String second);
    }


}
