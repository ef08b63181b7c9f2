/*
 * Lists the likes for one item, named by the informationId extra, in a pull-to-refresh list loaded
 * page by page through HomePre. Pull-down reloads page 1, and pull-up moves to the next page while
 * isHaveMore holds. Responses with request code 226 replace or extend dataSource in success, and a
 * failed later page steps pageNumber back by one.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.ZanBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.ZanListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.HomePre;

/**
 * 点赞
 */

public class ZanActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    ZanListAdapter adapter;
    private int pageNumber = 1;
    private boolean isHaveMore = true;
    /**
     * Read once from the launching intent in initData; getData sends it with every page request.
     */
    private String informationId;
    List<ZanBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * Created in initView, and getData depends on it, so it has to exist before initData.
     */
    HomePre pre;
    private String token;

    @Override
    public int setLayoutId() {
        return R.layout.activity_zan;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("赞");
        pre = new HomePre(this);
    }

    @Override
    public void initData() {
        abouPullTo();
        // getExtras is used without a check, so the launching intent must carry extras; the id is
        // read after the adapter is set up and before the first request.
        informationId = getIntent().getExtras().getString("informationId");
        getData();
    }

    public void getData(){
        // The page number is sent as a string, for example "2" on the first pull-up.
        pre.ZanList(informationId,pageNumber+"");
        pullTo.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullTo.onRefreshComplete();
            }
        }, 500);
    }

    private void abouPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        adapter = new ZanListAdapter(dataSource, this);
        pullTo.setAdapter(adapter);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (isHaveMore) {
            pageNumber += 1;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R
                    .string.no_more_data));
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void success( Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode){
            case 226:
                ZanBean bean = (ZanBean) obj;
                if (bean.isSuccess()){
                    if (pageNumber == 1) {
                        dataSource.clear();
                    }
                    // This is the only place isHaveMore is cleared; a pull-down sets it back to
                    // true.
                    if (bean.getResult().isEmpty()) {
                        isHaveMore = false;
                    }
                    dataSource.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                }else{
                    UIUtils.showToastSafe(bean.getMsg());
                    // Stepping back lets a retry fetch the same page: if page 3 fails, pageNumber
                    // becomes 2 and the next pull-up asks for page 3 again.
                    if (pageNumber > 1) {
                        pageNumber -= 1;
                    }
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode,boolean isCancell,Throwable ex) {
        super.onFaild(requestCode, isCancell,ex);
        // Only the list request (226) rolls the page back: if page 2 fails, pageNumber returns to
        // 1, so a retry asks for page 2 again.
        if (requestCode == 226 && pageNumber > 1) {
            pageNumber -= 1;
        }
        dismissDialog();
    }
}
