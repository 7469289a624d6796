package com.app.taoren.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A "send code" button: startCountDown shows the seconds left of 60 and disables it;
 * stopCountDown (or the end of the minute) restores its text and enables it.
 */
public class CountDownTextView extends TextView {

    private CountDownTimer timer;
    private CharSequence originalText;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        stopCountDown();
        originalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        }.start();
    }

    public void stopCountDown() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
        setText(originalText);
        setEnabled(true);
    }
}
