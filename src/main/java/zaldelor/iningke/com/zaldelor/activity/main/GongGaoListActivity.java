/*
 * Shows the notice list in a pull-to-refresh list backed by UserPre.gongGaoList. initView sets the
 * title and creates the presenter, then initData wires up the list and sends the first request;
 * pulling in either direction sends the same request for the full list. A successful result under
 * request code 213 replaces dataSource and refreshes the adapter. Tapping a row opens H5Activity
 * with that notice's id.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GongGaoListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.GongGaoListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.UserPre;

public class GongGaoListActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {


    @Bind({R.id.common_pullToListView})
    PullToRefreshListView pullTo;

    GongGaoListAdapter adapter;

    UserPre pre;
    private int pageNumber = 1;
    private boolean isHaveMore = true;
    private String token;
    List<GongGaoListBean.ResultBean> dataSource = new ArrayList<GongGaoListBean.ResultBean>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_gonggao_list0;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("公告");
        pre =new UserPre(this);
    }

    @Override
    public void initData() {
        // The list and adapter must be set up before the request, because success writes into the
        // adapter.
        abouPullTo();
        getData();
    }

    private void abouPullTo(){
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        adapter = new GongGaoListAdapter(dataSource,this);
        pullTo.setAdapter(adapter);
        pullTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle =new Bundle();
                // position - 1 skips the refresh header row; the notice id is passed to H5Activity
                // under the key "id".
                bundle.putString("id",dataSource.get(position-1).getId());
                gotoActivity(H5Activity.class,bundle);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
       getData();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            getData();
    }


    private void getData(){
        showDialog();
        pre.gongGaoList();
    }
    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode){
            case 213:
                GongGaoListBean bean = (GongGaoListBean) obj;
                if(bean.isSuccess()){
                    // Each result replaces the whole list rather than appending, so pulling in
                    // either direction ends with exactly the returned notices.
                    dataSource.clear();
                    dataSource.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                    // On success the refresh indicator closes 500 ms after the data is shown; on a
                    // rejected result it closes right after the message toast.
                    pullTo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullTo.onRefreshComplete();
                        }
                    }, 500);
                }else {
                    UIUtils.showToastSafe(bean.getMsg());
                    pullTo.onRefreshComplete();
                }
                break;
        }

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Any failed request, whatever its code, closes both the dialog and the refresh indicator.
        dismissDialog();
        pullTo.onRefreshComplete();
    }
}
