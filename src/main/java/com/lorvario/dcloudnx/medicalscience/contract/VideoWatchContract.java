package com.lorvario.dcloudnx.medicalscience.contract;

import com.common.base.model.PlayAuth;
import com.common.base.model.medicalScience.AdvertisementDTO;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.peopleCenter.VideoWatchRecord;
import com.common.base.view.base.BaseView;

import java.util.List;

/**
 * VideoWatch Contract
 */
public interface VideoWatchContract {

    /**
     * showAdvertisement is fed by loadCoverAdvertisement and showVideoAdvertisement by
     * loadVideoAdvertisement. The two never share a callback.
     */
    interface View extends BaseView {
        /**
         * get play auth
         * @param playAuth
         */
        void showPlayAuth(PlayAuth playAuth);

        /**
         * show teach video advertisement
         * @param adDTO
         */
        void showAdvertisement(AdvertisementDTO adDTO);

        /**
         * show teach video
         * @param medicalTeachVideo
         */
        void showTeachVideo(MedicalTeachVideo medicalTeachVideo);

        /** Watch record (teach video record). */
        void showWatchRecord(VideoWatchRecord watchRecord);

        /**
         * get teach video list
         * @param teachVideoList teach video list
         */
        void showTeachVideoList(List<MedicalTeachVideo> teachVideoList);

        /**
         * get video advertisement
         * @param adDTO
         */
        void showVideoAdvertisement(AdvertisementDTO adDTO);

        /**
         * teach page
         * @param teachVideoList list
         */
        void showTeachVideoPage(List<MedicalTeachVideo> teachVideoList);

        /** Called after the watch progress request succeeds. */
        void onProgressRecorded();
    }

    /**
     * loadTeachVideoPage uses the same list endpoint as loadTeachVideoList with a page and size
     * chosen by the caller, and reports through showTeachVideoPage.
     */
    interface Presenter extends com.common.base.view.base.Presenter<View> {
        /**
         * Loads the play auth of a video.
         * @param videoId
         */
        void loadPlayAuth(String videoId);

        void loadTeachVideoDetail(String videoId);

        /**
         * Requests page 0 with Integer.MAX_VALUE as the page size, so one call covers the whole
         * list. The result goes to showTeachVideoList.
         */
        void loadTeachVideoList(String teachVideoId);

        /**
         * page load for teach videos
         * @param teachVideoId teach video id
         * @param PAGE page number
         * @param PAGE_SIZE page size
         */
        void loadTeachVideoPage(String teachVideoId, int PAGE, int PAGE_SIZE);

        /** Records the video watch progress. */
        void recordVideoProgress(Integer videoId, Integer progressSec);

        /**
         * The argument is passed unchanged to the teach-video advertisement request.
         */
        void loadCoverAdvertisement(String teachVideoId);

        void loadVideoAdvertisement(String type, String position);

        /** Load watch record (teach video). */
        void loadWatchRecord(String albumId);

    }
}
