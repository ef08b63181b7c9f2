package zaldelor.iningke.com.zaldelor.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

import zaldelor.iningke.com.zaldelor.R;

/**
 * 每隔2秒循环切换 TextSwitcher 中的文字
 */
public class SwitchTextUtil {
    Context context;
    TextSwitcher textSwitcher;
    private int index=0;
    ArrayList<String> list=new ArrayList<String>();

    public SwitchTextUtil( Context context ,TextSwitcher textSwitcher,ArrayList<String> list){
        this.context=context;
        this.textSwitcher=textSwitcher;
        this.list=list;
    }
    /**
     * Call once only. A second setFactory adds more children than a ViewSwitcher accepts and
     * throws, and each call starts another thread.
     */
    public SwitchTextUtil start(){
        //实现ViewSwitcher的Factory接口
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView tv = new TextView(context);
                tv.setSingleLine();//设置单行
                tv.setTextSize(15);//设置字体大小
                tv.setTextColor(context.getResources().getColor(R.color.f18));
                tv.setEllipsize(TextUtils.TruncateAt.END);//省略号

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.LEFT;
                tv.setLayoutParams(params);
                return tv;

            }
        });

        //实例并启动线程

        bitHandler = new BitHandler();
        // BitHandler binds to the calling thread's looper, so start() must run on the main thread
        // for handleMessage to update the view.
        thread = new myThread();
        thread.start();
        return this;
    }

    /**
     * Ends the thread and drops a switch it has posted; for when the view goes away.
     */
    public void stop(){
        thread.interrupt();
        bitHandler.removeCallbacksAndMessages(null);
    }


    private BitHandler bitHandler;
    private myThread thread;
    private class myThread extends Thread {

        public void run() {
            super.run();

            // The handler wraps index back to 0, so with a non-empty list this loop runs until stop()
            // interrupts it. An empty list ends the thread at once and shows nothing.
            while (index < list.size()) {

                try {
                    synchronized(this){
                        bitHandler.sendEmptyMessage(0);
                        // One switch every 2000 ms.
                        sleep(2000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /*
     * Handler类中handleMessage函数用来处理接受到的信息，更新界面
     */
    class BitHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Shows the current entry, then advances and wraps: with three items the order is 0,
            // 1, 2, 0 and so on.
            textSwitcher.setText(list.get(index));

            index++;

            if (index == list.size()) {
                index = 0;
            }
        }
    };




}
