/*
 * Pairs 50 route strings with activity classes by calling Routers.map once per pair inside the
 * static map(), in the order written. No state is kept here, and nothing is returned. The only
 * effect of map() is whatever Routers.map does with each pair it receives. Each pair gets its own
 * ExtraTypes object, and every call passes null as the third Routers.map argument. Nothing guards
 * against map() running twice, so a second call hands Routers.map the same 50 pairs again.
 */
package com.github.mzule.activityrouter.router;

import com.lorvario.dcloudnx.peoplecenter.article.view.MyPublishArticleActivity;
import com.lorvario.dcloudnx.peoplecenter.certify.view.ActChoseJobTitle;
import com.lorvario.dcloudnx.peoplecenter.certify.view.AddMedicalInstitutionActivity;
import com.lorvario.dcloudnx.peoplecenter.certify.view.ApplyCertifyActivityV2;
import com.lorvario.dcloudnx.peoplecenter.certify.view.ApplyDrMissionActivity;
import com.lorvario.dcloudnx.peoplecenter.certify.view.ApplyDrMissionShowActivity;
import com.lorvario.dcloudnx.peoplecenter.certify.view.DoctorCertifyActivity;
import com.lorvario.dcloudnx.peoplecenter.certify.view.DoctorCertifyShowActivity;
import com.lorvario.dcloudnx.peoplecenter.certify.view.RealNameCertifyActivity;
import com.lorvario.dcloudnx.peoplecenter.certify.view.RealNameCertifyByPhotoActivity;
import com.lorvario.dcloudnx.peoplecenter.certify.view.RealNameCertifyEnterActivity;
import com.lorvario.dcloudnx.peoplecenter.certify.view.RealNameCertifySelectActivity;
import com.lorvario.dcloudnx.peoplecenter.certify.view.RealNameCertifyShowActivity;
import com.lorvario.dcloudnx.peoplecenter.drService.view.AddDrServiceCardActivity;
import com.lorvario.dcloudnx.peoplecenter.drService.view.DrServiceCardDetailActivity;
import com.lorvario.dcloudnx.peoplecenter.drService.view.DrServiceCardListActivity;
import com.lorvario.dcloudnx.peoplecenter.drService.view.DrServiceRecordListActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.AttentionDynamicListActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.AvatarActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.ChangeChildrenCountActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.LiveAddressEditActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.MoreSettingActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.MyAcademicCenterAct;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.MyMSLActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.MyQrCodeActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.OperatorCenterActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.OperatorCenterMSLWorkActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.PersonalBasicInfoActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.PersonalChangeAddressActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.PersonalChangeGenderActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.PersonalChangeInfoWithLimitActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.PersonalChangeSomeInfoActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.PersonalMyCenterMoreActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.PersonalNameEditActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.PersonalSettingsActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.PictureActivity;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.SimpleChangeListActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.AboutActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.BasicSettingActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.BindPhoneActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.ChangePassWordActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.ChangePhoneActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.FeedBackActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.HelpAndFeedbackActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.HelpDetailActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.HelpListActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.WriteFeedbackActivity;
import com.lorvario.dcloudnx.peoplecenter.setting.view.WriteQuestionActivity;
import com.lorvario.dcloudnx.peoplecenter.video.view.MyVideoListActivity;

/**
 * Declares no fields and no constructor, and its only method is static, so callers use it as
 * RouterMapping_peopleCenter.map() without making an instance.
 */
public final class RouterMapping_peopleCenter {

    /**
     * Every entry except one follows the same three steps: create a fresh ExtraTypes, call
     * setTransfer(null) on it, then call Routers.map with the key, the activity class, null and
     * that ExtraTypes. No two routes share an ExtraTypes object, so changing one route's object
     * leaves the others alone. The local variable names play no part. For example,
     * types_changeInfoWithBirth carries the childrenCount key, and types_drServiceRecord carries
     * an add-card screen. Only the string and class handed to Routers.map count.
     */
    public static final void map() {
        ExtraTypes types_realNameCertify = new ExtraTypes();
        types_realNameCertify.setTransfer(null);
        // Real-name keys use two prefixes. This key and "user/certify/choose" sit under user/,
        // while the result, photo and select screens use certify/. A key's prefix therefore can't
        // be worked out from its neighbours and has to be copied from this table as written.
        Routers.map("user/certify/realName", RealNameCertifyActivity.class, null, types_realNameCertify);
        ExtraTypes types_doctorCertifyShow = new ExtraTypes();
        types_doctorCertifyShow.setTransfer(null);
        Routers.map("certify/doctor/show", DoctorCertifyShowActivity.class, null, types_doctorCertifyShow);
        ExtraTypes types_JobTitle = new ExtraTypes();
        types_JobTitle.setTransfer(null);
        // Some keys here have no slash at all: "chooseJob", "addHospital", "writeFeedback",
        // "operatorCenter", "myMore", "myAcademic", "SingleListShow" and "basicInfo". They stand
        // beside path-style keys in the same table.
        Routers.map("chooseJob", ActChoseJobTitle.class, null, types_JobTitle);
        ExtraTypes types_realNameCertifyShow = new ExtraTypes();
        types_realNameCertifyShow.setTransfer(null);
        Routers.map("certify/realNameResult", RealNameCertifyShowActivity.class, null, types_realNameCertifyShow);
        ExtraTypes types_applyCertify = new ExtraTypes();
        types_applyCertify.setTransfer(null);
        Routers.map("certify/applyCertify", ApplyCertifyActivityV2.class, null, types_applyCertify);
        ExtraTypes types_applyPhoto = new ExtraTypes();
        types_applyPhoto.setTransfer(null);
        Routers.map("certify/applyCertifyPhoto", RealNameCertifyByPhotoActivity.class, null, types_applyPhoto);
        ExtraTypes types_doctorCertify = new ExtraTypes();
        types_doctorCertify.setTransfer(null);
        // "certify/doctor" and "certify/doctor/show" are two separate strings that open two
        // different activities. The same holds for "certify/drMission" and
        // "certify/drMission/show" below, so one key being a prefix of another doesn't make them
        // one route.
        Routers.map("certify/doctor", DoctorCertifyActivity.class, null, types_doctorCertify);
        ExtraTypes types_drMission = new ExtraTypes();
        types_drMission.setTransfer(null);
        Routers.map("certify/drMission", ApplyDrMissionActivity.class, null, types_drMission);
        ExtraTypes types_addHospital = new ExtraTypes();
        types_addHospital.setTransfer(null);
        Routers.map("addHospital", AddMedicalInstitutionActivity.class, null, types_addHospital);
        ExtraTypes types_drMissionShow = new ExtraTypes();
        types_drMissionShow.setTransfer(null);
        // This key is the plain drMission key with "/show" added, and it opens the show activity
        // rather than the apply activity mapped three lines up.
        Routers.map("certify/drMission/show", ApplyDrMissionShowActivity.class, null, types_drMissionShow);
        ExtraTypes types_certifySelect = new ExtraTypes();
        types_certifySelect.setTransfer(null);
        Routers.map("certify/realName/select", RealNameCertifySelectActivity.class, null, types_certifySelect);
        ExtraTypes types_realNameCertifyEnter = new ExtraTypes();
        types_realNameCertifyEnter.setTransfer(null);
        Routers.map("user/certify/choose", RealNameCertifyEnterActivity.class, null, types_realNameCertifyEnter);
        ExtraTypes types_myVideo = new ExtraTypes();
        types_myVideo.setTransfer(null);
        Routers.map("personalCenter/myVideo/list", MyVideoListActivity.class, null, types_myVideo);
        ExtraTypes types_drServiceRecord = new ExtraTypes();
        types_drServiceRecord.setTransfer(null);
        // This key sits under drServiceRecord/, yet the class it opens is
        // AddDrServiceCardActivity. The two list keys below each open the list activity whose name
        // matches their own segment. So the record and card segments of the keys don't line up
        // with the class names one to one.
        Routers.map("peopleCenter/drServiceRecord/add", AddDrServiceCardActivity.class, null, types_drServiceRecord);
        ExtraTypes types_drServiceCardDetail = new ExtraTypes();
        types_drServiceCardDetail.setTransfer(null);
        Routers.map("peopleCenter/drServiceCard/detail", DrServiceCardDetailActivity.class, null, types_drServiceCardDetail);
        ExtraTypes types_drServiceRecordList = new ExtraTypes();
        types_drServiceRecordList.setTransfer(null);
        Routers.map("peopleCenter/drServiceRecord/list", DrServiceRecordListActivity.class, null, types_drServiceRecordList);
        ExtraTypes types_drServiceCardList = new ExtraTypes();
        types_drServiceCardList.setTransfer(null);
        Routers.map("peopleCenter/drServiceCard/list", DrServiceCardListActivity.class, null, types_drServiceCardList);
        ExtraTypes types_myPublishArticle = new ExtraTypes();
        types_myPublishArticle.setTransfer(null);
        Routers.map("personalCenter/article/myPublish", MyPublishArticleActivity.class, null, types_myPublishArticle);
        ExtraTypes types_bindPhone = new ExtraTypes();
        types_bindPhone.setTransfer(null);
        // Settings keys use the peopleCenter/ prefix, while most personal screens use
        // personalCenter/. Both prefixes appear throughout the table and are distinct strings.
        Routers.map("peopleCenter/setting/bindPhone", BindPhoneActivity.class, null, types_bindPhone);
        ExtraTypes types_changePassWord = new ExtraTypes();
        types_changePassWord.setTransfer(null);
        Routers.map("peopleCenter/setting/changePassWord", ChangePassWordActivity.class, null, types_changePassWord);
        ExtraTypes types_helpAndFeedback = new ExtraTypes();
        types_helpAndFeedback.setTransfer(null);
        Routers.map("personalCenter/helpAndFeedback", HelpAndFeedbackActivity.class, null, types_helpAndFeedback);
        ExtraTypes types_about = new ExtraTypes();
        types_about.setTransfer(null);
        Routers.map("peopleCenter/setting/about", AboutActivity.class, null, types_about);
        ExtraTypes types_writeFeedback = new ExtraTypes();
        types_writeFeedback.setTransfer(null);
        Routers.map("writeFeedback", WriteFeedbackActivity.class, null, types_writeFeedback);
        ExtraTypes types_changePhone = new ExtraTypes();
        types_changePhone.setTransfer(null);
        Routers.map("peopleCenter/setting/changePhone", ChangePhoneActivity.class, null, types_changePhone);
        ExtraTypes types_peopleCenterBasicSetting = new ExtraTypes();
        types_peopleCenterBasicSetting.setTransfer(null);
        // The bare "peopleCenter/setting" key is passed after four longer keys that start with the
        // same text: bindPhone, changePassWord, about and changePhone. Each of the five is a
        // separate string with its own activity.
        Routers.map("peopleCenter/setting", BasicSettingActivity.class, null, types_peopleCenterBasicSetting);
        ExtraTypes types_feedbackList = new ExtraTypes();
        types_feedbackList.setTransfer(null);
        // Three feedback-related keys each open a different activity: "mine/feedbackList" (this
        // one), "writeFeedback" and "personalCenter/helpAndFeedback".
        Routers.map("mine/feedbackList", FeedBackActivity.class, null, types_feedbackList);
        ExtraTypes types_helpDetailV3 = new ExtraTypes();
        types_helpDetailV3.setTransfer(null);
        Routers.map("user/help/detail", HelpDetailActivity.class, null, types_helpDetailV3);
        ExtraTypes types_help = new ExtraTypes();
        types_help.setTransfer(null);
        Routers.map("personalCenter/help", HelpListActivity.class, null, types_help);
        ExtraTypes types_writeQuestion = new ExtraTypes();
        types_writeQuestion.setTransfer(null);
        Routers.map("personalCenter/writeQuestion", WriteQuestionActivity.class, null, types_writeQuestion);
        ExtraTypes types_moreSetting = new ExtraTypes();
        types_moreSetting.setTransfer(null);
        Routers.map("personalCenter/moreSetting", MoreSettingActivity.class, null, types_moreSetting);
        ExtraTypes types_picture = new ExtraTypes();
        types_picture.setTransfer(null);
        Routers.map("personalCenter/picture", PictureActivity.class, null, types_picture);
        ExtraTypes types_myQRCode = new ExtraTypes();
        types_myQRCode.setTransfer(null);
        Routers.map("personalCenter/myQRCode", MyQrCodeActivity.class, null, types_myQRCode);
        ExtraTypes types_changeInfoWithUnit = new ExtraTypes();
        types_changeInfoWithUnit.setTransfer(null);
        // Two change-info keys live under personalCenter/changeInfo/: withUnit here and
        // childrenCount further down. Other change screens, such as changeSomeInfo, changeAddress
        // and changeGender, use personalCenter/settings/ instead.
        Routers.map("personalCenter/changeInfo/withUnit", PersonalChangeInfoWithLimitActivity.class, null, types_changeInfoWithUnit);
        ExtraTypes types_changeSomeInfo = new ExtraTypes();
        types_changeSomeInfo.setTransfer(null);
        Routers.map("personalCenter/settings/changeSomeInfo", PersonalChangeSomeInfoActivity.class, null, types_changeSomeInfo);
        ExtraTypes types_MyMsl = new ExtraTypes();
        types_MyMsl.setTransfer(null);
        // The key segment "seeMySml" is spelt differently from the MyMSLActivity class it opens.
        // Callers have to use the key exactly as written here.
        Routers.map("personalCenter/settings/seeMySml", MyMSLActivity.class, null, types_MyMsl);
        ExtraTypes types_personalSettings = new ExtraTypes();
        types_personalSettings.setTransfer(null);
        // "personalCenter/settings" (plural, personalCenter/) and "peopleCenter/setting"
        // (singular, peopleCenter/) are different strings. They open PersonalSettingsActivity and
        // BasicSettingActivity respectively.
        Routers.map("personalCenter/settings", PersonalSettingsActivity.class, null, types_personalSettings);
        ExtraTypes types_myAttention = new ExtraTypes();
        types_myAttention.setTransfer(null);
        Routers.map("personalCenter/attention/dynamic/list", AttentionDynamicListActivity.class, null, types_myAttention);
        ExtraTypes types_liveAddressEdit = new ExtraTypes();
        types_liveAddressEdit.setTransfer(null);
        Routers.map("user/liveAddress/edit", LiveAddressEditActivity.class, null, types_liveAddressEdit);
        ExtraTypes types_changeInfoWithAdress = new ExtraTypes();
        types_changeInfoWithAdress.setTransfer(null);
        Routers.map("personalCenter/settings/changeAddress", PersonalChangeAddressActivity.class, null, types_changeInfoWithAdress);
        ExtraTypes types_operatorCenter = new ExtraTypes();
        types_operatorCenter.setTransfer(null);
        // This key starts with a lower-case "o", while the MSL work key further down starts with
        // "OperatorCenter" and an upper-case "O". Both are passed to Routers.map exactly as spelt.
        Routers.map("operatorCenter", OperatorCenterActivity.class, null, types_operatorCenter);
        ExtraTypes types_changeInfoWithBirth = new ExtraTypes();
        types_changeInfoWithBirth.setTransfer(null);
        Routers.map("personalCenter/changeInfo/childrenCount", ChangeChildrenCountActivity.class, null, types_changeInfoWithBirth);
        ExtraTypes types_myMore = new ExtraTypes();
        types_myMore.setTransfer(null);
        Routers.map("myMore", PersonalMyCenterMoreActivity.class, null, types_myMore);
        ExtraTypes types_nameEdit = new ExtraTypes();
        types_nameEdit.setTransfer(null);
        Routers.map("personalCenter/nameEdit", PersonalNameEditActivity.class, null, types_nameEdit);
        ExtraTypes types_myAcademic = new ExtraTypes();
        types_myAcademic.setTransfer(null);
        Routers.map("myAcademic", MyAcademicCenterAct.class, null, types_myAcademic);
        // Unlike every other entry, this one passes a fresh ExtraTypes straight in without calling
        // setTransfer(null), so it carries whatever transfer value a new ExtraTypes starts with.
        // It also names its activity by fully qualified class name instead of an import.
        Routers.map("SingleListShow", com.lorvario.dcloudnx.peoplecenter.personalCenter.view.SingleListShowActivity.class, null, new ExtraTypes());
        ExtraTypes types_operatorCenterMSLWorkAct = new ExtraTypes();
        types_operatorCenterMSLWorkAct.setTransfer(null);
        // This key is the only one starting with an upper-case letter that also has a path segment
        // after it. It is not an extension of "operatorCenter" above, because the two strings
        // differ in their first character.
        Routers.map("OperatorCenter/MSLWork", OperatorCenterMSLWorkActivity.class, null, types_operatorCenterMSLWorkAct);
        ExtraTypes types_BasicInfoActivity = new ExtraTypes();
        types_BasicInfoActivity.setTransfer(null);
        Routers.map("basicInfo", PersonalBasicInfoActivity.class, null, types_BasicInfoActivity);
        ExtraTypes types_changeInfoWithGender = new ExtraTypes();
        types_changeInfoWithGender.setTransfer(null);
        Routers.map("personalCenter/settings/changeGender", PersonalChangeGenderActivity.class, null, types_changeInfoWithGender);
        ExtraTypes types_simpleStrings = new ExtraTypes();
        types_simpleStrings.setTransfer(null);
        // "personalCenter/stringList" opens SimpleChangeListActivity. It is a different key and
        // activity from "SingleListShow", which opens SingleListShowActivity.
        Routers.map("personalCenter/stringList", SimpleChangeListActivity.class, null, types_simpleStrings);
        ExtraTypes types_avatar = new ExtraTypes();
        types_avatar.setTransfer(null);
        // Entries are not sorted by path, and keys sharing a prefix such as
        // personalCenter/settings/ are scattered through the method. Search the whole table before
        // adding a key so the same string is not handed to Routers.map twice.
        Routers.map("personalCenter/avatar", AvatarActivity.class, null, types_avatar);
    } 
}
