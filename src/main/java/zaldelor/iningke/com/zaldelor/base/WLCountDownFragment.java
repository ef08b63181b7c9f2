package zaldelor.iningke.com.zaldelor.base;

import android.os.Handler;

/**
 * 倒计时
 */

public abstract class WLCountDownFragment extends WLFragment {

    private Handler handler = new Handler();

    /**
     * 当前的时
     */
    private int hour;
    /**
     * 当前的分
     */
    private int minute;
    /**
     * 当前的秒
     */
    private int seconds;

    /**
     * 开始计时
     * @param endDate 毫秒
     */
    public void startTime(long endDate) {

        // Drops any pending tick first, so calling startTime again restarts the countdown instead
        // of running two loops that each take a second off.
        handler.removeCallbacks(runnable);
        // Nothing to count: shows 00:00:00 and does not tick.
        if (endDate <= 0) {
            setTimeView(getTime(0), getTime(0), getTime(0));
            return;
        }

        // Whole seconds, rounded down except that the +1 rounds a value ending in 999 ms up; e.g.
        // 3725500 ms gives 3725 s, which is 1 h, 2 min, 5 s.
        endDate = (endDate + 1) / 1000;//计算传入的毫秒是多少秒

        hour = (int) (endDate / 3600);
        minute = (int) ((endDate - hour * 3600) / 60);
        seconds = (int) (endDate - hour * 3600 - minute * 60);

        // The first tick decrements before it displays, so 3725 s first shows as 01:02:04.
        runnable.run();

    }

    /**
     * Reposts itself every 1000 ms. The tick that finds zero calls countDownEnd once and stops.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            boolean end = hour == 0 && minute == 0 && seconds == 0;
            calculateTime();
            setTimeView(getTime(hour),getTime(minute),getTime(seconds));
            if (!end) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Two-digit padding. Negatives show as "00", and values over 99 are kept whole.
     */
    private String getTime(int time) {
        String str = "";
        if (time < 0) {
            str = "00";
        } else if (time < 10) {
            str = "0" + time;
        } else {
            str = "" + time;
        }
        return str;
    }

    /**
     * 计算时间
     */
    private void calculateTime() {

        if (seconds == 0) {
            if (minute == 0) {
                if (hour == 0) {
                    countDownEnd();//结束
                } else {
                    hour--;
                    minute = 59;
                    seconds = 59;
                }
            } else {
                minute--;
                seconds = 59;
            }

        } else {
            seconds--;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop once the fragment is destroyed.
        handler.removeCallbacks(runnable);
        handler = null;
    }

    protected abstract void countDownEnd();
    protected abstract void setTimeView(String hour,String minute,String seconds);
}
