/*
 * Keeps one InstanceSession per session key in a static concurrent map. A session either creates a
 * server-side instance from a request body or takes an existing instance id. It then polls the
 * instance status until the server reports it finished or timed out, or until 10 seconds have
 * passed, and then loads the disease factor results and passes them to its listeners. Every
 * asynchronous step checks the cancelled flag and compares the current instance id, so callbacks
 * for a replaced id or a removed session are dropped. A later caller with the same key and id
 * reuses the session and can read the cached results.
 */
package com.lorvario.dcloudnx.healthRecord.helper;

import com.common.base.model.cases.DoubtDiseaseExecInstanceBody;
import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.model.healthRecord.DiseaseSurveillanceExecInstance;
import com.common.base.net.BaseSubscriber;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.RxSchedulers;
import com.galbetra.android.lib.util.LogUtil;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;

/**
 * 针对同一批症状发出请求，
 * <p>
 * 第一次请求 执行开小差，马上返回实例，再延迟查询结果
 * 第二次可以直接查询结果，做出网络优化
 */
public class SymptomsAiManager {

    /**
     * Entries stay until removeInstance is called for their key, so a session and its results
     * outlive any one screen.
     */
    private static ConcurrentHashMap<String, InstanceSession> instances = new ConcurrentHashMap<>();

    /**
     * Creates the session on the first request for a key, so every later call with that key
     * returns the same session, with its id and results.
     */
    public static InstanceSession getInstance(String sessionKey) {
        InstanceSession session = instances.get(sessionKey);
        if (session == null) {
            session = new InstanceSession();
            instances.put(sessionKey, session);
        }
        return session;
    }

    /**
     * Cancelling and clearing listeners before removal makes polls still in flight return early
     * instead of calling old listeners.
     */
    public static InstanceSession removeInstance(String sessionKey) {
        InstanceSession session = instances.get(sessionKey);
        if (session != null) {
            session.setCancelled(true);
            session.clearListeners();
        }
        return instances.remove(sessionKey);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkerClinicalType {
        String CLINICAL_TYPE = "WORKER_CLINICAL";
    }

    public interface InstanceResultListener {
        void onInstanceStarted(Long instanceId);

        void onResults(boolean success, List<HelpDiseaseFactor> results);
    }

    /**
     * 同一套初始参数，同一次请求会话
     */
    public static class InstanceSession {

        /**
         * Stays null until the first start, and it is not cleared by reset.
         */
        private Long instanceId;
        /**
         * Set on the first status poll and used both for the 10-second limit and for the delay
         * before fetching results.
         */
        private long startTime;

        private List<InstanceResultListener> listeners = new ArrayList<>();
        private boolean running = false;
        private boolean cancelled = false;
        private List<HelpDiseaseFactor> results;
        private final long timeoutMillis = 10000L;

        public void addListener(InstanceResultListener listener) {
            if (listener != null) listeners.add(listener);
        }

        public void removeListener(InstanceResultListener listener) {
            if (listener != null) listeners.remove(listener);
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void clearListeners() {
            this.listeners.clear();
        }

        public Long getInstanceId() {
            return instanceId;
        }

        public List<HelpDiseaseFactor> getResults() {
            return results;
        }

        /**
         * Listeners get an empty success result. Because instanceId is kept, starting again with
         * the same id is still treated as a repeat.
         */
        public void reset() {
            this.results = null;
            this.running = false;
            for (InstanceResultListener listener : listeners) {
                if (listener != null) listener.onResults(true, new ArrayList<>());
            }
        }

        /**
         * A null id from the create call is ignored by onInstanceCreated, so nothing starts and
         * listeners are not told.
         */
        public void createInstance(DoubtDiseaseExecInstanceBody requestBody) {
            DownloadUtils.subscribe(
                    RetrofitManager.getInstance().getApiService().createDoubtDiseaseInstance(requestBody),
                    this::onInstanceCreated
            );
        }

        private void onInstanceCreated(Long instanceId) {
            if (instanceId != null) startWithInstanceId(instanceId);
        }

        public void startWithInstanceId(Long instanceId) {

            LogUtil.log("SymptomsAIManager", "SymptomsAIManager : setInstanceIdAndStart" + instanceId);

            // A null id or the id already held returns at once without polling again. The caller
            // is expected to read getResults or wait for listeners already registered.
            if (instanceId == null || (instanceId != null && this.instanceId != null && instanceId.longValue() == this.instanceId.longValue())) {

                LogUtil.log("SymptomsAIManager", "SymptomsAIManager : setInstanceIdAndStart is repeat");

                return;
            }
            this.instanceId = instanceId;
            // Old results are cleared and running is set before listeners hear of the new id, so
            // onResultsLoaded will accept the coming results.
            this.results = null;
            this.running = true;
            for (InstanceResultListener listener : listeners) {
                if (listener != null) listener.onInstanceStarted(instanceId);
            }

            checkInstanceComplete(this.instanceId, true);
        }

        public boolean isRunning() {
            return running;
        }

        private void checkInstanceComplete(final long instanceId, boolean isFirst) {

            LogUtil.log("SymptomsAIManager", "SymptomsAIManager : checkInstanceExecComplete " + instanceId);

            if (cancelled || isInstanceChanged(instanceId)) {
                return;
            }
            // The first status poll runs at once, and each retry waits 100 ms.
            int delay = isFirst ? 0 : 100;
            if (isFirst) {
                startTime = Calendar.getInstance().getTimeInMillis();
            }
            // After more than 10000 ms since the first poll, the code stops asking for status and
            // fetches the results anyway.
            if (Calendar.getInstance().getTimeInMillis() - startTime > timeoutMillis) {
                fetchResult(instanceId);
            } else {
                Observable
                        .timer(delay, TimeUnit.MILLISECONDS)
                        .flatMap(
                                aLong -> RetrofitManager.getInstance().getApiService().getDiseaseSurveillanceExecInstance(instanceId)
                        )
                        .observeOn(Schedulers.io())
                        .compose(RxSchedulers.unwrapBaseResponse())
                        .subscribe(
                                new BaseSubscriber(new BaseSubscriber.EmptyView2()) {
                                    @Override
                                    public void onNext(Object o) {
                                        handleInstance((DiseaseSurveillanceExecInstance) o);
                                    }

                                    public void handleInstance(DiseaseSurveillanceExecInstance instance) {
                                        if (instance != null) {
                                            // A finished or server-timed-out instance moves on to
                                            // results, while a null or unfinished one is polled
                                            // again.
                                            if (instance.finished || instance.timeout) {
                                                fetchResult(instanceId);
                                            } else {
                                                checkInstanceComplete(instanceId, false);
                                            }
                                        } else {
                                            checkInstanceComplete(instanceId, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // Failed polls are retried too, and only the 10-second
                                        // check above ends the retries.
                                        checkInstanceComplete(instanceId, false);

                                        LogUtil.log("SymptomsAIManager", "SymptomsAIManager :  onError");

                                    }
                                }
                        );
            }
        }

        private void fetchResult(final long instanceId) {

            LogUtil.log("SymptomsAIManager", "SymptomsAIManager : getResultById " + instanceId);

            if (cancelled || isInstanceChanged(instanceId)) return;

            long current = Calendar.getInstance().getTimeInMillis();
            long delta = current - startTime;
            // A status that finished quickly waits as long again before the results are fetched.
            // For example, 400 ms elapsed gives a 400 ms delay, while 2000 ms elapsed gives no
            // delay.
            long delay = delta < 1500 ? delta : 0;
            RxSchedulers.timer(delay, aLong -> pollResults(instanceId, aLong));
        }

        private void pollResults(final long instanceId, Long aLong) {
            DownloadUtils.subscribe(
                    RetrofitManager.getInstance().getApiService().getHelpDiseaseFactors(instanceId + ""),
                    list -> onResultsLoaded(instanceId, list),
                    throwable -> onResultsFailed(instanceId, throwable)
            );
        }

        private void onResultsLoaded(final long instanceId, List<HelpDiseaseFactor> results) {
            // Results arriving after reset, or after results were already delivered, are dropped
            // because running is then false.
            if (!running || cancelled || isInstanceChanged(instanceId)) return;

            LogUtil.log("SymptomsAIManager", "SymptomsAIManager : getResultById is :" + " " + instanceId);

            running = false;
            for (InstanceResultListener listener : listeners) {
                if (listener != null) {
                    // Results are stored only inside the loop, so with no non-null listener
                    // registered getResults stays null.
                    this.results = results;
                    listener.onResults(true, this.results);
                }
            }
        }

        private void onResultsFailed(final long instanceId, Throwable throwable) {
            if (cancelled || isInstanceChanged(instanceId)) return;
            running = false;
            for (InstanceResultListener listener : listeners) {
                if (listener != null) {
                    // Failure is reported as false with null results, and the cached results are
                    // left as they were.
                    listener.onResults(false, null);
                }
            }
        }

        private boolean isInstanceChanged(final long instanceId) {
            // The boxed id is unboxed for a numeric comparison. A session with no id yet counts as
            // unchanged.
            boolean isChanged = this.instanceId != null && this.instanceId != instanceId;

            if (isChanged) {

                LogUtil.log("SymptomsAIManager", "SymptomsAIManager : instance id is change !!!");

            }
            return isChanged;
        }
    }
}
