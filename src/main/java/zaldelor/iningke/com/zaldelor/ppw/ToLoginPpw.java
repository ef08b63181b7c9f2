/*
 * Shows a not-logged-in popup with a cancel button and a login button. setLayoutId, initView and
 * addListener override BasePopWindow: the layout is named, the three text views are found and
 * given their message and labels, and both buttons are wired to onClick. Either button closes the
 * popup and tells the optional MyOnClickListener, and the right one also opens LoginActivity.
 */
package zaldelor.iningke.com.zaldelor.ppw;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;
import zaldelor.iningke.com.zaldelor.base.BasePopWindow;

public class ToLoginPpw extends BasePopWindow<ToLoginPpw.MyOnClickListener> implements View.OnClickListener{
    private TextView ppw_tv_message;
    private TextView ppw_tvBtn_left;
    private TextView ppw_tvBtn_right;

    public interface  MyOnClickListener{
        /**
         * dialogType is the message view's current text, the same value for both buttons.
         */
        void onMyLeftClick(View v,String dialogType);
        void onMyRightClick(View v,String dialogType);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ppw_layout_double_select;
    }

    @Override
    protected void initView(View contentView) {
        ppw_tv_message = (TextView) contentView.findViewById(R.id.ppw_tv_message);
        ppw_tvBtn_left = (TextView) contentView.findViewById(R.id.ppw_tvBtn_left);
        ppw_tvBtn_right = (TextView) contentView.findViewById(R.id.ppw_tvBtn_right);

        ppw_tv_message.setText("抱歉，您当前尚未登录，请先登录！");
        ppw_tvBtn_left.setText("取消");
        ppw_tvBtn_right.setText("立即登录");
    }

    @Override
    protected void addListener() {
        // Runs first so whatever the base class registers stays in place before the two buttons
        // are added.
        super.addListener();
        ppw_tvBtn_left.setOnClickListener(this);
        ppw_tvBtn_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ppw_tvBtn_left:
                disMiss();
                if (getListener()!=null) getListener().onMyLeftClick(v,ppw_tv_message.getText().toString());
                break;
            case R.id.ppw_tvBtn_right:
                disMiss();
                // LoginActivity opens whether or not a listener is set; the listener is told only
                // afterwards.
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                if (getListener()!=null) getListener().onMyRightClick(v,ppw_tv_message.getText().toString());
                break;
        }
    }
}
