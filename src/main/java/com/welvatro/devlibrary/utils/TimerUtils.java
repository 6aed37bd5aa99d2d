/*
 * Starts a one-second countdown that writes the whole seconds left plus a suffix into a TextView,
 * made unclickable first. It returns the running timer so the caller can cancel it; onFinish only
 * calls the listener.
 */
package com.welvatro.devlibrary.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时工具 (如获取验证码按钮)
 */
public class TimerUtils {

    public interface OnCountDownFinishListener {
        void OnCountDownFinish();
    }

    /**
     * 在 textView 上显示剩余秒数加后缀, 期间不可点击; 结束时回调 listener
     */
    public static CountDownTimer CountDownTimer(final TextView textView, long millis, final String suffix,
                                                final OnCountDownFinishListener listener) {
        textView.setClickable(false);
        CountDownTimer timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59999 ms left shows 59 followed by the suffix.
                textView.setText((millisUntilFinished / 1000) + suffix);
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.OnCountDownFinish();
                }
            }
        };
        timer.start();
        return timer;
    }
}
