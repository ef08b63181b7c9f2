/*
 * Shows one paged list of goods, either on sale or in the warehouse depending on the status
 * argument the host sets. Pulling down reloads page 1, and pulling up asks GoodsManagePre for the
 * next page. Replies come back in success or onFaild and are routed by request code. Row buttons
 * open a shared confirm popup whose right button sends a delete or status change. A successful
 * change makes the host reload both tabs.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsManageGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.GoodManageListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.GoodsManagePre;

public class GoodMangeChuFragment extends WLFragment
        implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AdapterView.OnItemClickListener, GoodManageListAdapter.MyOnClickListener ,DoubleSelectPpw.MyOnClickListener{

  private DoubleSelectPpw ppw;

  @Override
  protected void loadData() {

  }

  @Override
  public int setLayoutId() {
    return R.layout.fragment_good_manage;
  }

  @Bind(R.id.common_pullToListView)
  PullToRefreshListView pullTo;
  /**
   * The adapter reads this list directly, so it is cleared and appended in place, never replaced.
   */
  List<GoodsManageGoodsListBean.ResultBean> dataSource = new ArrayList<>();
  GoodManageListAdapter adapter;

  /**
   * Holds the 1-based page of the latest request. It is raised before a fetch and lowered again
   * when that fetch fails.
   */
  private int pageNumber = 1;
  private GoodsManagePre pre;
  /**
   * 0  仓库 1 出售
   */
  private int status;
  /**
   * 是否有更多页
   */

  private boolean isHaveMore = true;
  private GoodManageActivity activity;

  private String delete_message = "您确定要删除此商品吗？";
  private String shangjia_message = "您确定要上架此商品吗？";
  private String xiajia_message = "您确定要下架正在出售的商品吗？";

  /**
   * Holds the row picked before the popup opens, where -1 means none. onMyRightClick sends nothing
   * while it stays -1. The shangjia position serves both listing and unlisting.
   */
  private int current_deletePosition = -1;
  private int current_shangjiaPosition = -1;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = (GoodManageActivity) activity;
  }

  @Override
  public void initView(View view) {

    pre = new GoodsManagePre(this);

    // Status is 1 for the on-sale tab and 0 for the warehouse tab. It also decides which tab label
    // receives the row count.
    status = getArguments().getInt("status");

    abouPullTo();
  }

  /**
   * The host also calls this with a null view to reload from page 1, so the argument is not used.
   */
  @Override
  public void initData(View view) {

    isHaveMore = true;
    pageNumber = 1;
    getData();
  }

  private void abouPullTo() {

    pullTo.setMode(PullToRefreshBase.Mode.BOTH);
    pullTo.setOnRefreshListener(this);
    pullTo.setOnItemClickListener(this);

    adapter = new GoodManageListAdapter(this,dataSource, this,status);

    pullTo.setAdapter(adapter);
  }

  private void getData() {

    showDialog(null);
    pre.getGoodsList(status, pageNumber);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    pageNumber = 1;
    isHaveMore = true;
    getData();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    // When the last page came back empty, no request is sent. The spinner is stopped 500 ms later
    // through a posted runnable rather than from inside this callback.
    if (isHaveMore) {

      pageNumber++;
      getData();

    } else {
      UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
      pullTo.postDelayed(new Runnable() {

        @Override
        public void run() {
          pullTo.onRefreshComplete();
        }
      }, 500);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      switch (requestCode) {
        case 1019:
          // Only an extra equal to "refresh" reloads; a missing or different value is ignored.
          String result = data.getStringExtra("result");
          if (TextUtils.equals("refresh", result)) {
            initData(null);
          }
          break;
      }
    }
  }

  @Override
  public void success(Object obj, int requestCode) {
    super.success(obj, requestCode);
    switch (requestCode) {

      case 143:
        getGoodsListSuccess(obj);
        break;
      case 144:

        updateGoodsSuccess(obj);
        break;
      case 145:

        deleteGoodsSuccess(obj);
        break;
    }
  }

  private void updateGoodsSuccess(Object obj) {

    BaseBean baseBean = (BaseBean) obj;
    // The host's getData reloads both tabs, because a status change or delete can alter either
    // list. The server message is shown whether or not the call succeeded.
    if(isSuccess(baseBean)){
    activity.getData();
    }
    UIUtils.showToastSafe(baseBean.getMsg());
    dismissDialog();
  }

  private void deleteGoodsSuccess(Object obj) {

    BaseBean baseBean = (BaseBean) obj;
    if(isSuccess(baseBean)){
    activity.getData();
    }
    UIUtils.showToastSafe(baseBean.getMsg());
    dismissDialog();
  }

  private void getGoodsListSuccess(Object obj) {

    GoodsManageGoodsListBean goodsManageGoodsListBean = (GoodsManageGoodsListBean) obj;
    if (goodsManageGoodsListBean.isSuccess()) {
      // Page 1 replaces the rows and later pages append to them. For example, pages 1 and 2 of 10
      // rows each leave 20 rows, and a later pull-down clears back to 10.
      if (pageNumber == 1) {
        dataSource.clear();

      }
      dataSource.addAll(goodsManageGoodsListBean.getResult());
      // Only an empty page ends paging, so a full last page is followed by one more request that
      // returns nothing.
      isHaveMore = goodsManageGoodsListBean.getResult().size() > 0 ? true : false;

      adapter.notifyDataSetChanged();
      switch (status) {
        case 0:
          activity.upDateView2(dataSource.size());
          break;
        case 1:
          activity.upDateView1(dataSource.size());
          break;
      }
    } else if (pageNumber > 1) {
      pageNumber--;
    }
    dismissDialog();
    pullTo.onRefreshComplete();
  }

  @Override
  public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
    super.onFaild(requestCode, isOnCallback, ex);
    dismissDialog();
    // Only the list request rolls back the page and stops the spinner. Update and delete failures
    // just close the dialog.
    switch (requestCode) {
      case 143:
        if (pageNumber > 1) {
          pageNumber--;
        }
        pullTo.onRefreshComplete();
        break;
    }

  }

  private void initPpw() {
    ppw = new DoubleSelectPpw();
    ppw.initPopupWindow(getContext(),this);
  }

  @Override
  public void onGoodsDeleteClick(View v, int position) {
    current_deletePosition = position;
    // The popup is built once and reused for all three prompts; only its texts change.
    if (ppw == null) {
      initPpw();
    }
    ppw.setView(delete_message, "取消", "确定");
    ppw.showPop(getContext(), R.layout.activity_good_manage);
  }

  @Override
  public void onGoodsShangJia(View v, int position) {
    if (v instanceof TextView) {
      current_shangjiaPosition = position;

      String message = ((TextView) v).getText().toString();

      if (ppw == null) {
        initPpw();
      }

      // The tapped view's label picks the prompt: "上架" gives the listing prompt and any other
      // label gives the unlisting prompt. onMyRightClick tells the actions apart by comparing this
      // text, so the three prompt strings must differ.
      ppw.setView( TextUtils.equals("上架",message) ? shangjia_message : xiajia_message, "取消", "确定");
      ppw.showPop(getContext(), R.layout.activity_good_manage);
    }

  }

  @Override
  public void onGoodsEditClick(View v, int postion) {

    AddGoodActivity.goToActivity(this,dataSource.get(postion).getId());
  }

  @Override
  public void onMyLeftClick(View v, String Message) {
    ppw.disMiss();
  }

  @Override
  public void onMyRightClick(View v, String Message) {

    // The Message argument is matched against the three prompts to choose the request: delete,
    // status 1 to list, or status 0 to unlist.
    if (TextUtils.equals(Message, delete_message)) {

      if (current_deletePosition >= 0) {
        showDialog(null);
        pre.deleteGoods(dataSource.get(current_deletePosition).getId());
      }

    } else if (TextUtils.equals(Message, shangjia_message)) {
      if (current_shangjiaPosition >= 0) {
        showDialog(null);
        pre.upDateGoodsStatus(dataSource.get(current_shangjiaPosition).getId(), 1);
      }
    } else if (TextUtils.equals(Message, xiajia_message)) {

      if (current_shangjiaPosition >= 0) {
        showDialog(null);
        pre.upDateGoodsStatus(dataSource.get(current_shangjiaPosition).getId(), 0);
      }
    }
    ppw.disMiss();
  }
}
