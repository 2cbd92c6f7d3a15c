/*
 * Runs a countdown on an Android Handler and links it to a lifecycle owner's callbacks. start
 * fixes an end time on the elapsed-realtime clock and posts a message. Each handled message
 * measures the time left, calls onTick and reposts itself until no time is left, then calls
 * onFinish, which forwards to the listener given at construction. pause saves the remaining time
 * into mMillisInFuture and cancels, so the start that onResume issues carries on from there.
 * start, cancel, pause and the message handler all lock on this instance, so they never
 * interleave.
 */
package com.hs.shenglang.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.braritec.android.basic.util.LogUtil;

public class LifeCycleCountDown implements DefultLifecyceObserver {
    private final String TAG = "LifeCycleCountDown";
    private OnFinishListener mListener;
    private OnCountDownListener mCountDownListener;
    /**
     * 总倒计时 ,单位:毫秒
     */
    private long mMillisInFuture;
    /**
     * 时间间隔,单位:毫秒
     */
    private final long mCountdownInterval;
    /**
     * 结束时间
     */
    private long mStopTimeInFuture;

    /**
     * Set only by onFinish and never reset here, so once the countdown has finished, onResume will
     * not start it again.
     */
    private boolean isFinish = false;

    /**
     * 倒计时停止
     */
    private boolean mCancelled = false;

    private static final int MSG = 1;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this object, and onTick and onFinish run on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            synchronized (LifeCycleCountDown.this) {
                // A message may already be in dispatch when cancel runs; this check drops it.
                if (mCancelled) {
                    return;
                }
                //最后剩余时间
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    // 开始时间
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // 减去耗费的时间
                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    if (millisLeft < mCountdownInterval) {
                        // When less than one interval remains, the next message is timed for the
                        // end itself. With 400 ms left and a 50 ms onTick, the delay is 350 ms,
                        // clamped to 0 if onTick ran past it. That message then finds no time left
                        // and calls onFinish.
                        delay = millisLeft - (SystemClock.elapsedRealtime() - lastTickStart);
                        if (delay < 0) {
                            delay = 0;
                        }
                    } else {
                        // Adds whole intervals until the delay is non-negative, which skips the
                        // ticks that onTick overran. With a 1000 ms interval and a 2300 ms onTick,
                        // the delay goes -1300, then -300, then 700.
                        while (delay < 0) {
                            delay = delay + mCountdownInterval;
                        }
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay);

                }


            }

        }

    };

    /**
     * Only the next start reads this value, so it does not change a countdown that is already
     * running.
     */
    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;

    }

    /**
     * @param millisInFuture    总的倒计时,单位：毫秒
     * @param countDownInterval 轮询间隔,单位:毫秒
     */
    public LifeCycleCountDown(long millisInFuture, long countDownInterval, OnCountDownListener listener) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
        this.mCountDownListener = listener;
    }

    /**
     * Each constructor sets at most one of the two listener fields, so onFinish notifies at most
     * one listener; the two-argument form notifies none.
     */
    public LifeCycleCountDown(long millisInFuture, long countDownInterval, OnFinishListener listener) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
        this.mListener = listener;
    }

    public LifeCycleCountDown(long millisInFuture, long countDownInterval) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
    }

    /**
     * 取消倒计时
     *
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public boolean isCancel() {
        return mCancelled;
    }

    public boolean isFinish() {
        return isFinish;
    }

    /**
     * 启动
     */
    public final synchronized LifeCycleCountDown start() {
        // 重新开启倒计时
        mCancelled = false;
        // A zero or negative total calls onFinish at once and posts nothing.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        //结束时间 = 当前时间 + 总的时间
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // Message code 1 equals MSG, so cancel can remove it; the first tick fires right away with
        // the full time left.
        mHandler.sendMessage(mHandler.obtainMessage(1));
        return this;
    }

    /**
     * Callback fired on regular interval
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public void onTick(long millisUntilFinished) {
        LogUtil.d(TAG, "倒计时:" + millisUntilFinished / 1000 + "秒");
        if (mCountDownListener != null) {
            mCountDownListener.onTick(millisUntilFinished);
        }
    }

    /**
     * Callback fired when the time is up
     */
    public void onFinish() {
        LogUtil.d(TAG, "onFinish()");
        isFinish = true;

        if (mListener != null) {
            mListener.onFinishCountDown();
        }
        if (mCountDownListener != null) {
            mCountDownListener.onFinishCountDown();
        }
    }

    public final synchronized void pause() {
        // Keeps the time still left for the next start: started with 60000 ms and paused 15000 ms
        // later, mMillisInFuture becomes 45000. If the end time has already passed or was never
        // set, the previous total stays.
        mMillisInFuture = mStopTimeInFuture - SystemClock.elapsedRealtime() > 0 ?
                mStopTimeInFuture - SystemClock.elapsedRealtime() : mMillisInFuture;
        cancel();
    }


    @Override
    public void onCreate(LifecycleOwner owner) {
        LogUtil.d(TAG, "Activity onCreate");
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LogUtil.d(TAG, "Activity onResume");

        if (!isFinish) {
            //1 次开始 , pause , resume 时重新开启倒计时
            start();
        }
    }


    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {
        LogUtil.d(TAG, "Activity onPause");
        pause();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        LogUtil.d(TAG, "Activity onStop");
        cancel();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        LogUtil.d(TAG, "Activity onDestroy");
        cancel();
    }

    public interface OnFinishListener {
        void onFinishCountDown();
    }

    public interface OnCountDownListener {
        void onTick(long millisUntilFinished);

        void onFinishCountDown();
    }


}
