/*
 * Counts down whole seconds on the main thread. start turns a millisecond range into a seconds
 * count and posts tickRunnable. The runnable reschedules itself every second, decrements the count
 * and reports it to the listener until the count reaches zero and onFinish fires. start and cancel
 * remove any pending tick first, so only one chain runs at a time.
 */
package com.common.base.util;

import android.os.Handler;
import android.os.Looper;

//倒计时工具类
public class CountdownTimer {

    private Handler handler = new Handler(Looper.getMainLooper());

    private  long remainingSeconds;

    private TickListener listener;

    public CountdownTimer() {
    }

    public void startUntil(long endTime){
        start(System.currentTimeMillis(),endTime);
    }

    public void start(long startTime, long endTime) {
        handler.removeCallbacks(tickRunnable);
        // Integer division truncates: a 2,500 ms range gives 2. A range under 1,000 ms or a
        // negative range gives 0 or less, which finishes on the first tick.
        remainingSeconds = (endTime - startTime)/1000;
        handler.post(tickRunnable);
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public void cancel(){
        handler.removeCallbacks(tickRunnable);
    }

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if(remainingSeconds<=0L){
                if(listener!=null){
                    listener.onFinish();
                }
            }else {
                // The next tick is queued before the decrement; from 3 the listener gets 2 at
                // once, then 1 and 0 a second apart, and onFinish a second after 0.
                handler.postDelayed(tickRunnable,1000L);
                remainingSeconds--;
                if(listener!=null){
                    listener.onTick(remainingSeconds);
                }
            }
       }
    };

    public interface TickListener{
        void onTick(long l);
        void onFinish();
    }

}
