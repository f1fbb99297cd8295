package com.lorvario.dcloudnx.medicalscience.contract;

import com.common.base.model.medicalScience.AdvertisementDTO;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.medicalScience.LiveCurrentData;
import com.common.base.model.medicalScience.SubscribeResponseBean;
import com.common.base.view.base.BaseView;

public interface LiveContract {

    interface View extends BaseView {
        /**
         * Shows the loaded live.
         * @param live the live data
         */
        void showLive(Live live);

        void showPlayStreams(Live.PlayStreamsBean playStreamsBean);

        /**
         * Fed by loadLiveCurrentData. showLiveStatus gets the same type from the same endpoint,
         * or, if that request fails, a new object whose status is "CREATED".
         */
        void showLiveCurrentData(LiveCurrentData currentData);

        /** Result of subscribe API. */
        void showSubscribeResult(SubscribeResponseBean response);

        /** Whether the user is already subscribed to this session. */
        void showSubscriptionState(boolean subscribed);

        /** Current live status. */
        void showLiveStatus(LiveCurrentData currentData);

        /** Called after the live watch record request succeeds. */
        void onWatchRecorded();

        /**
         * Fed by loadAdvertisement with whatever type and position the caller passes.
         */
        void showAdvertisement(AdvertisementDTO ad);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {
        /**
         * Loads the live with the given id.
         */
        void loadLive(String liveId);

        /**
         * The argument is passed unchanged to the play-streams request.
         */
        void loadPlayStreams(String patientId);

        void loadLiveCurrentData(String patientId);

        /**
         * Uses the same endpoint as loadLiveCurrentData, but a failed request still ends in
         * showLiveStatus.
         */
        void loadLiveStatus(String liveId);

        /** Subscribe to a live session. */
        void subscribeLive(String liveVideoId, String noticeBeforeStartMin);

        /** Check if already subscribed. */
        void checkSubscription(String liveVideoId);

        /** Records watching a live. */
        void recordLiveWatch(Integer liveVideoId);

        /** Fetch a live advertisement. */
        void loadAdvertisement(String type, String position);
    }
}
