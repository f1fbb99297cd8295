/*
 * Drives a live session screen: loading the live, its play streams, current data and status,
 * subscribing to start reminders, checking subscription, recording a watch, and fetching an
 * advertisement. Every method follows the same path: build a BaseSubscriber with false as its
 * second argument, forward onNext to one view callback, and pass the request and subscriber to
 * executeRequest. The methods share no fields, so the screen may call them in any order.
 * loadLiveStatus is the only one that also handles errors.
 */
package com.lorvario.dcloudnx.medicalscience.presenter;

import com.common.base.model.medicalScience.AdvertisementDTO;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.medicalScience.LiveCurrentData;
import com.common.base.model.medicalScience.SubscribeAlertBean;
import com.common.base.model.medicalScience.SubscribeResponseBean;
import com.common.base.model.peopleCenter.TranceWatchLiveBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.medicalscience.contract.LiveContract;
import com.lorvario.router.base.BasePresenter;

public class LivePresenter extends BasePresenter<LiveContract.View> implements LiveContract.Presenter {

    /**
     * The parameter is named videoId here, but it is used as the live id for getLive.
     */
    @Override
    public void loadLive(String videoId) {
        BaseSubscriber<Live> subscriber = new BaseSubscriber<Live>(this, false) {

            @Override
            public void onNext(Live t) {
                showLive(t);
            }

            private void showLive(Live t) {
                view.showLive(t);
            }
        };
        executeRequest(getRequestHelper().getLive(videoId), subscriber);
    }

    /**
     * Despite the contract's parameter name, the value is sent to getPlayStreams as the live video
     * id.
     */
    @Override
    public void loadPlayStreams(String live_video_id) {

        BaseSubscriber<Live.PlayStreamsBean> subscriber = new BaseSubscriber<Live.PlayStreamsBean>(this, false) {
            @Override
            public void onNext(Live.PlayStreamsBean t) {
                showPlayStreams(t);
            }

            private void showPlayStreams(Live.PlayStreamsBean t) {
                view.showPlayStreams(t);
            }
        };
        executeRequest(getRequestHelper().getPlayStreams(live_video_id), subscriber);
    }

    /**
     * Uses the same getLiveCurrentData request as loadLiveStatus but reports to
     * showLiveCurrentData and has no error fallback.
     */
    @Override
    public void loadLiveCurrentData(String id) {
        BaseSubscriber<LiveCurrentData> subscriber = new BaseSubscriber<LiveCurrentData>(this, false) {
            @Override
            public void onNext(LiveCurrentData t) {
                showLiveCurrentData(t);
            }

            private void showLiveCurrentData(LiveCurrentData t) {
                view.showLiveCurrentData(t);
            }
        };
        executeRequest(getRequestHelper().getLiveCurrentData(id), subscriber);
    }

    /**
     * Sends the same request as loadLiveCurrentData, but routes the result to showLiveStatus so
     * the view can treat status separately.
     */
    @Override
    public void loadLiveStatus(String liveId) {
        BaseSubscriber<LiveCurrentData> subscriber = new BaseSubscriber<LiveCurrentData>(this, false) {
            @Override
            public void onNext(LiveCurrentData t) {
                showLiveStatus(t);
            }

            private void showLiveStatus(LiveCurrentData t) {
                view.showLiveStatus(t);
            }

            // After the base error handling runs, the view still receives a status, so the screen
            // is never left without one.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Fall back to the created state when the status cannot be loaded
                LiveCurrentData data = new LiveCurrentData();
                // A fresh LiveCurrentData carries only this status. Any other field keeps whatever
                // the class gives a new instance, so the view should read nothing else from the
                // fallback.
                data.status = "CREATED";
                view.showLiveStatus(data);
            }
        };
        executeRequest(getRequestHelper().getLiveCurrentData(liveId), subscriber);
    }

    /**
     * Wraps both strings into a SubscribeAlertBean and posts it. noticeBeforeStartMin stays a
     * string and is not parsed here.
     */
    @Override
    public void subscribeLive(String liveVideoId, String noticeBeforeStartMin) {
        SubscribeAlertBean bean = new SubscribeAlertBean();
        bean.setLiveVideoId(liveVideoId);
        bean.setNoticeBeforeStartMin(noticeBeforeStartMin);

        BaseSubscriber<SubscribeResponseBean> subscriber = new BaseSubscriber<SubscribeResponseBean>(this, false) {
            @Override
            public void onNext(SubscribeResponseBean t) {
                showSubscribeResult(t);
            }

            private void showSubscribeResult(SubscribeResponseBean t) {
                view.showSubscribeResult(t);
            }
        };
        executeRequest(getRequestHelper().subscribeLive(bean), subscriber);
    }

    /**
     * The Boolean response is unboxed into the view's primitive parameter, so the response must be
     * non-null to reach the view.
     */
    @Override
    public void checkSubscription(String liveVideoId) {
        BaseSubscriber<Boolean> subscriber = new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean t) {
                showSubscriptionState(t);
            }

            private void showSubscriptionState(Boolean t) {
                view.showSubscriptionState(t);
            }
        };
        executeRequest(getRequestHelper().checkLiveSubscribed(liveVideoId), subscriber);
    }

    /**
     * Sends only liveVideoId in a TranceWatchLiveBody. The response body is ignored; success is
     * signalled by calling onWatchRecorded with no data.
     */
    @Override
    public void recordLiveWatch(Integer liveVideoId) {
        TranceWatchLiveBody body = new TranceWatchLiveBody();
        body.liveVideoId = liveVideoId;
        BaseSubscriber<Object> sub = new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object t) {
                view.onWatchRecorded();
            }
        };
        executeRequest(getRequestHelper().traceWatchLive(body), sub);
    }
    /**
     * The type and position strings go directly to getAdvertisement.
     * VideoWatchPresenter.loadVideoAdvertisement uses the same request but a different view
     * callback.
     */
    @Override
    public void loadAdvertisement(String type, String position) {
        BaseSubscriber<AdvertisementDTO> subscriber = new BaseSubscriber<AdvertisementDTO>(this, false) {
            private void showAdvertisement(AdvertisementDTO t) {
                view.showAdvertisement(t);
            }

            @Override
            public void onNext(AdvertisementDTO t) {
                showAdvertisement(t);
            }

        };
        executeRequest(getRequestHelper().getAdvertisement(type, position), subscriber);
    }
}
