package zaldelor.iningke.com.zaldelor.activity.mine.ordermanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BaseFragment;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.OrderManagePre;

/**
 * 卖家回复评论
 */
public class SellerReplyActivity extends WLActivity{
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.title_right_tv)
    TextView titleRightTv;
    @Bind(R.id.et_replyContent)
    EditText etReplyContent;
 
    private String commentId;
    private String orderItemId;
    private OrderManagePre pre;

    /**
     * Opens with request code 1006. The same number is sent back as the result code on success, so
     * the caller must check for 1006, not RESULT_OK.
     */
    public static void goToActivity(BaseActivity activity,String commentId,String orderItemId){
        Intent intent = new Intent(activity,SellerReplyActivity.class);
        intent.putExtra("commentId",commentId);
        intent.putExtra("orderItemId",orderItemId);
        activity.startActivityForResult(intent,1006);
    }

    /**
     * This variant delivers the result to the fragment's onActivityResult instead of the
     * activity's.
     */
    public static void goToActivity(BaseFragment fragment,String commentId,String orderItemId){
        Intent intent = new Intent(fragment.getContext(),SellerReplyActivity.class);
        intent.putExtra("commentId",commentId);
        intent.putExtra("orderItemId",orderItemId);
        fragment.startActivityForResult(intent,1006);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_seller_reply;
    }

    @Override
    public void initView() {
        commentId = getIntent().getStringExtra("commentId");
        orderItemId = getIntent().getStringExtra("orderItemId");
        // Both ids are needed by the reply request. If either is null or empty, an error toast is
        // shown and the screen closes.
        if (TextUtils.isEmpty(commentId)  ||  TextUtils.isEmpty(orderItemId)){
            UIUtils.showToastSafe(getString(R.string.data_error));
            finish();
        }
        
        pre = new OrderManagePre(this);
        
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("回复");
        titleRightTv.setText("发布");
    }


    @Override
    public void initData() {

    }

    @Override
    public View setLayoutView() {
        return null;
    }

    /**
     * The title bar containers and their inner views are both wired, so a tap on either area does
     * the same thing.
     */
    @OnClick({R.id.title_back, R.id.title_back_imag, R.id.title_right, R.id.title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_tv:
            case R.id.title_right:
                aboutConfirm();
                break;
        }
    }

    private void aboutConfirm() {
        String replyContent = etReplyContent.getText().toString();
        // Only null or zero-length text is rejected here. Text made of spaces still goes to the
        // server.
        if (TextUtils.isEmpty(replyContent)){
            UIUtils.showToastSafe("请输入回复内容");
        }else {
            showDialog();
            pre.replayComment(commentId,orderItemId,replyContent);
        }
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Only request code 155 is handled here, as the reply result.
        switch (requestCode){
            case 155 :
                 replyCommentSuccess(obj);
                break;
        }
    }

    /**
     *  回复成功
     * @param obj
     */
    private void replyCommentSuccess(Object  obj) {
        // The toast and dismissDialog run on both outcomes. On success finish() has already been
        // called, so the server message shows while the screen closes.
        BaseBean baseBean = (BaseBean) obj;
        if (isSuccess(baseBean)){
            Intent intent = new Intent();
            intent.putExtra("result","refresh");
            setResult(1006,intent);
            finish();
        }
        UIUtils.showToastSafe(baseBean.getMsg());
        dismissDialog();
    }


    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        // On failure only the loading dialog is closed. The screen stays open so the same text can
        // be sent again.
        switch (requestCode){
            case 155 :
                dismissDialog();
                break;
        }
    }
}
