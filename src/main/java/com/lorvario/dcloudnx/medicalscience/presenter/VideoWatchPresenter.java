/*
 * Serves a teaching video screen: play auth, video detail, the full list and paged lists of an
 * album's videos, the watch record, progress tracking, and two kinds of advertisement. Each method
 * builds a BaseSubscriber that forwards onNext to one view callback and runs its request through
 * executeRequest. Some subscribers are built with only the presenter and others also pass false.
 * No state is kept between calls, so the view decides the order.
 */
package com.lorvario.dcloudnx.medicalscience.presenter;

import com.common.base.model.PlayAuth;
import com.common.base.model.medicalScience.AdvertisementDTO;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.peopleCenter.TranceWatchVideoBody;
import com.common.base.model.peopleCenter.VideoWatchRecord;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.medicalscience.contract.VideoWatchContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * VideoWatch implementation
 */
public class VideoWatchPresenter extends BasePresenter<VideoWatchContract.View>
        implements VideoWatchContract.Presenter {

    @Override
    public void loadPlayAuth(String videoId) {
        BaseSubscriber<PlayAuth> sub = new BaseSubscriber<PlayAuth>(this, false) {

            @Override
            public void onNext(PlayAuth ts) {
                showPlayAuth(ts);
            }

            private void showPlayAuth(PlayAuth ts) {
                view.showPlayAuth(ts);
            }
        };

        executeRequest(getRequestHelper().getPlayAuth(videoId), sub);
    }

    /**
     * The parameter is named teachVideoId here while the contract calls it videoId; it is passed
     * to getMedicalTeachVideo either way.
     */
    @Override
    public void loadTeachVideoDetail(String teachVideoId) {
        BaseSubscriber<MedicalTeachVideo> sub = new BaseSubscriber<MedicalTeachVideo>(this) {

            @Override
            public void onNext(MedicalTeachVideo ts) {
                showTeachVideo(ts);
            }

            private void showTeachVideo(MedicalTeachVideo ts) {
                view.showTeachVideo(ts);
            }
        };

        executeRequest(getRequestHelper().getMedicalTeachVideo(teachVideoId), sub);
    }

    /**
     * Uses the teaching-video advertisement request keyed by video id and reports to
     * showAdvertisement, whereas loadVideoAdvertisement uses the generic type and position request
     * and reports to showVideoAdvertisement.
     */
    @Override
    public void loadCoverAdvertisement(String videoId) {
        BaseSubscriber<AdvertisementDTO> sub = new BaseSubscriber<AdvertisementDTO>(this) {

            @Override
            public void onNext(AdvertisementDTO ts) {
                showAdvertisement(ts);
            }

            private void showAdvertisement(AdvertisementDTO ts) {
                view.showAdvertisement(ts);
            }
        };

        executeRequest(getRequestHelper().getTeachVideoAdvertisement(videoId), sub);
    }

    @Override
    public void loadTeachVideoList(String teachVideoId) {
        BaseSubscriber<List<MedicalTeachVideo>> sub = new BaseSubscriber<List<MedicalTeachVideo>>(this) {
            @Override
            public void onNext(List<MedicalTeachVideo> result) {
                showTeachVideoList(result);
            }

            private void showTeachVideoList(List<MedicalTeachVideo> t) {
                view.showTeachVideoList(t);
            }
        };

        // Page 0 with a page size of Integer.MAX_VALUE asks for the whole list in one call, so
        // this result is the complete list rather than a page.
        executeRequest(getRequestHelper().getTeachVideoList(teachVideoId, 0, Integer.MAX_VALUE), sub);
    }

    @Override
    public void loadTeachVideoPage(String teachVideoId, int page, int pageSize) {
        BaseSubscriber<List<MedicalTeachVideo>> sub = new BaseSubscriber<List<MedicalTeachVideo>>(this, false) {

            @Override
            public void onNext(List<MedicalTeachVideo> t) {
                showTeachVideoPage(t);
            }

            private void showTeachVideoPage(List<MedicalTeachVideo> t) {
                view.showTeachVideoPage(t);
            }
        };

        // Shares getTeachVideoList with loadTeachVideoList, but uses the caller's paging and
        // routes the result to showTeachVideoPage, so a full reload and an appended page stay
        // apart in the view.
        executeRequest(getRequestHelper().getTeachVideoList(teachVideoId, page, pageSize), sub);
    }

    @Override
    public void loadWatchRecord(String albumId) {
        BaseSubscriber<VideoWatchRecord> sub = new BaseSubscriber<VideoWatchRecord>(this) {
            @Override
            public void onNext(VideoWatchRecord ts) {
                showWatchRecord(ts);
            }

            private void showWatchRecord(VideoWatchRecord ts) {
                view.showWatchRecord(ts);
            }
        };

        executeRequest(getRequestHelper().getVideoWatchRecord(albumId), sub);
    }


    /**
     * Packs the video id and the position in seconds into a TranceWatchVideoBody and posts it. The
     * response content is ignored.
     */
    @Override
    public void recordVideoProgress(Integer videoId, Integer progressSec) {
        TranceWatchVideoBody body = new TranceWatchVideoBody();
        body.videoId = videoId;
        // progressSec is stored as videoTimeOffset without conversion, so the request receives
        // seconds; a position of 95 seconds is sent as 95.
        body.videoTimeOffset = progressSec;

        BaseSubscriber<Object> sub = new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object t) {
                // Success is reported by calling onProgressRecorded with no data, so the view
                // learns only that the request completed.
                view.onProgressRecorded();
            }
        };

        executeRequest(getRequestHelper().traceWatchVideo(body), sub);
    }

    /**
     * Makes the same getAdvertisement request as LivePresenter.loadAdvertisement; only the view
     * callback differs.
     */
    @Override
    public void loadVideoAdvertisement(String type, String position) {
        BaseSubscriber<AdvertisementDTO> subscriber = new BaseSubscriber<AdvertisementDTO>(this, false) {
            private void showVideoAdvertisement(AdvertisementDTO t) {
                view.showVideoAdvertisement(t);
            }

            @Override
            public void onNext(AdvertisementDTO t) {
                showVideoAdvertisement(t);
            }

        };
        executeRequest(getRequestHelper().getAdvertisement(type, position), subscriber);
    }

}
