/*
 * A two-button confirmation popup. initView finds the message and button views, setView fills
 * their texts, and addListener routes both buttons to onClick. onClick forwards the pressed side
 * to the listener held by the base class, together with the message currently shown.
 */
package zaldelor.iningke.com.zaldelor.ppw;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.BasePopWindow;

public class DoubleSelectPpw extends BasePopWindow<DoubleSelectPpw.MyOnClickListener> implements View.OnClickListener{
	private TextView ppw_tvBtn_left;
	private TextView ppw_tvBtn_right;
	private TextView ppw_tv_message;


	@Override
	protected int setLayoutId () {
		return R.layout.ppw_layout_double_select;
	}

	@Override
	protected void initView (View contentView) {
		ppw_tv_message = (TextView) contentView.findViewById(R.id.ppw_tv_message);
		ppw_tvBtn_left = (TextView) contentView.findViewById(R.id.ppw_tvBtn_left);
		ppw_tvBtn_right = (TextView) contentView.findViewById(R.id.ppw_tvBtn_right);

	}

	/**
	 * Needs initView to have run first, since it writes into the views found there.
	 */
	public void setView(@NonNull String message, @NonNull String leftString, @NonNull String rightString){
		ppw_tv_message.setText(message);
		ppw_tvBtn_left.setText(leftString);
		ppw_tvBtn_right.setText(rightString);
	}

	@Override
	protected void addListener () {
		super.addListener();
		ppw_tvBtn_left.setOnClickListener(this);
		ppw_tvBtn_right.setOnClickListener(this);
	}

	@Override
	public void onClick (View v) {
		switch (v.getId()){
			case R.id.ppw_tvBtn_left:
				if(getListener()!=null){
					// The message is read back from the view, so the callback gets whatever
					// setView last wrote.
					getListener().onMyLeftClick(v,ppw_tv_message.getText().toString());
				}
				break;
			case R.id.ppw_tvBtn_right:
				if(getListener()!=null){
					getListener().onMyRightClick(v,ppw_tv_message.getText().toString());
				}
				break;
			default:
		}
	}


	/**
	 * Gets the clicked button view and the popup's message; with no listener set, both clicks do
	 * nothing.
	 */
	public interface MyOnClickListener{
		void onMyLeftClick (View view , String message);
		void onMyRightClick (View view , String message);
	}
}
