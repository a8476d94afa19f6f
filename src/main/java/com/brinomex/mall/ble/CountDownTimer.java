package com.brinomex.mall.ble;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class CountDownTimer {

    /**
     * The interval in millis that the user receives callbacks
     */
    private long mCountdownInterval;
    /**
     * Measured against elapsedRealtime, so wall-clock changes do not move the end time.
     */
    private long mMillisInFuture;
    /**
     * boolean representing if the timer was cancelled
     */
    private boolean mCancelled = false;
    private static final int MSG = 1;
    /**
     * real time in millis when onFinish() will be called
     */
    private long mStopTimeInFuture;

    private TimerListener listener;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and
     *                          {@link TimerListener#onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link TimerListener#onTick(long)} callbacks.
     */
    public CountDownTimer(long millisInFuture, long countDownInterval, TimerListener listener) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        this.listener = listener;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public final synchronized CountDownTimer start() {
        // Cleared here so a timer stopped by cancel() can be started again.
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            // With no time left, onFinish runs at once inside start() and no tick is sent.
            listener.onFinish();
        } else {
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            // The first message is sent without delay, so the first tick arrives as soon as the
            // handler runs.
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
        return this;
    }

    public final synchronized CountDownTimer resetTime() {
        // Moves the end time to now plus the full duration without posting a message; only a timer
        // already running notices it.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        return this;
    }


    public interface TimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * A no-arg Handler binds to the Looper of the thread that creates this timer, and callbacks
     * run on that thread; creation fails on a thread without a Looper.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Callbacks run while this lock is held, so calling cancel() or start() from them on
            // the same thread is allowed.
            synchronized (CountDownTimer.this) {
                // Drops any message that still arrives after cancel().
                if (mCancelled) {
                    return;
                }

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    listener.onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    listener.onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
