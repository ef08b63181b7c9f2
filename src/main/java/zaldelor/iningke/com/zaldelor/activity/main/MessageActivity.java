/*
 * Shows a paged, pull-to-refresh list of messages. initView creates MessagePre and attaches the
 * adapter over list, and initData resets to page 1 and requests it. Results arrive in success
 * under request code 204, and failures arrive in onFaild. Both paths close the dialog and the
 * spinner, so the spinner stays up until an answer comes. pageNumber and isHaveMore are shared by
 * the pull callbacks and these handlers.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.MessageListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.MessageAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.MessagePre;

public class MessageActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2 {
    private MessagePre pre;
    @Bind(R.id.listView)
    PullToRefreshListView pullTo;
    private List<MessageListBean.ResultBean> list = new ArrayList<>();
    private boolean isHaveMore = true;
    private int pageNumber = 1;
    private MessageAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {
        isHaveMore = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public void initView() {
        setTitleText("消息");
        pre = new MessagePre(this);
        abouPullTo();
    }

    private void getData() {
        showDialog();
        // Asks for the page in pageNumber; the result comes back through success or onFaild.
        pre.getMessageList(pageNumber);
    }
    private void abouPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        adapter = new MessageAdapter(this, list);
        pullTo.setAdapter(adapter);

    }
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            // message list request result
            case 204:
                getMessageListSuccess(obj);
                break;

        }

    }

    private void getMessageListSuccess(Object obj) {
        MessageListBean bean = (MessageListBean) obj;
        if (isSuccess(bean)) {
            // Page 1 replaces the list, and later pages are appended.
            if (pageNumber == 1) {
                list.clear();
            }
            list.addAll(bean.getResult());
            // An empty page sets isHaveMore to false, and a later page with rows would set it back
            // to true.
            isHaveMore = bean.getResult().size() > 0;
            adapter.notifyDataSetChanged();

        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        // The spinner is closed only here and in onFaild, once the answer has arrived.
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            // message list request failed: the page steps back and the dialog and spinner close
            case 204:
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down starts over from page 1 and allows more pages again.
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            // No request is sent, so the spinner is closed by hand after 500 ms.
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);

        }
    }

}
