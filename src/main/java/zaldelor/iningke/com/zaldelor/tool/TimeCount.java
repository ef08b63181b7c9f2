/*
 * Counts down on a TextView: each tick shows the whole seconds left and blocks clicks, and at the
 * end it shows the re_send text and allows clicks again. Counting begins only when the caller
 * calls start().
 */
package zaldelor.iningke.com.zaldelor.tool;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;

/**
 * 倒计时
 */
public class TimeCount extends CountDownTimer {
    private TextView tv_time;
    private Context context;

    public TimeCount(Context context, long millisInFuture, long countDownInterval, TextView tv_time) {
        super(millisInFuture, countDownInterval);
        this.tv_time = tv_time;
        this.context = context;
    }

    @Override
    public void onFinish() {
        tv_time.setText(context.getResources().getString(R.string.re_send));
        tv_time.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,600 ms left shows "59S".
        tv_time.setText((millisUntilFinished / 1000) + "S");
        tv_time.setClickable(false);
    }
}
