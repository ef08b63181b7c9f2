/*
 * Shopping-cart screen that loads the user's cart rows through CartPre, lists them, totals the
 * selected rows and lets the user check out or delete them. Each request goes out through pre with
 * a loading dialog, and its result comes back to success under request codes 133 to 136; every
 * successful change reloads the whole list. The screen's mode lives only in view text: the title's
 * right label reads "编辑" in checkout mode or "完成" in delete mode, and the confirm button reads
 * "去结算(n)" or "删除", so onClick and aboutCountMoney branch on those strings. initData depends on
 * initView having already created pre and the adapter.
 */
package zaldelor.iningke.com.zaldelor.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsParamsBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.activity.GoodsOrderConfirmActivity;
import zaldelor.iningke.com.zaldelor.adapter.ShoppingCarListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.CartGoodsListBean;
import zaldelor.iningke.com.zaldelor.pre.CartPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

public class CarFragment extends WLFragment implements ShoppingCarListAdapter.MyOnClickListener, View.OnClickListener, DoubleSelectPpw.MyOnClickListener {
    private ImageView titleBackImag;
    private RelativeLayout titleBack;
    private TextView titleMiddleTv;
    private TextView titleRightTv;
    private RelativeLayout titleRight;
    private LinearLayout ll_price;
    private ListView listView;
    private TextView tvGoodsPriceReal, tvBtnConfirmOrder, tvBtnSelectAll;
    private CartPre pre;
    /**
     * The same list instance backs the adapter, so it is refilled in place (clear, then addAll)
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<CartGoodsListBean.ResultBean> dataSource = new ArrayList<>();
    private ShoppingCarListAdapter adapter;
    private DoubleSelectPpw ppw_delete;
    /**
     * Rebuilt from the selected rows on each checkout tap and handed to the order confirmation
     * screen.
     */
    private ArrayList<GoodsParamsBean> goodsParamsBeen = new ArrayList<>();

    @Override
    protected void loadData() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void initData(View view) {
        // Only a logged-in user triggers a request; otherwise any previously shown rows are
        // cleared locally.
        if (UserData.isLogin()) {
            getData();
        } else {
            dataSource.clear();
            adapter.notifyDataSetChanged();
            showLoginPpw();
        }
    }

    private void showLoginPpw() {
    }

    private void getData() {
        // The loading dialog opened here is closed by the matching success handler or by onFaild.
        showDialog(null);
        pre.getCartList();
    }

    @Override
    public void initView(View view) {
        pre = new CartPre(this);
        titleBackImag = (ImageView) view.findViewById(R.id.title_back_imag);
        titleBack = (RelativeLayout) view.findViewById(R.id.title_back);
        titleMiddleTv = (TextView) view.findViewById(R.id.title_middle_tv);
        titleRightTv = (TextView) view.findViewById(R.id.title_right_tv);
        titleRight = (RelativeLayout) view.findViewById(R.id.title_right);
        ll_price = (LinearLayout) view.findViewById(R.id.ll_price);
        listView = (ListView) view.findViewById(R.id.listView);
        tvGoodsPriceReal = (TextView) view.findViewById(R.id.tv_goodsPriceReal);
        tvBtnConfirmOrder = (TextView) view.findViewById(R.id.tvBtn_confirmOrder);
        tvBtnSelectAll = (TextView) view.findViewById(R.id.tvBtn_selectAll);

        titleBackImag.setVisibility(View.INVISIBLE);
        titleMiddleTv.setText("购物车");
        titleRightTv.setText("编辑");
        aboutListView();
    }

    @Override
    public void addListener() {
        super.addListener();
        titleRight.setOnClickListener(this);
        titleRightTv.setOnClickListener(this);
        tvBtnConfirmOrder.setOnClickListener(this);
        tvBtnSelectAll.setOnClickListener(this);
    }

    private void aboutListView() {
        adapter = new ShoppingCarListAdapter(dataSource, this, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onSelectImgClick(View view, int pos) {
        // After toggling one row, the total and the select-all button are both recomputed, so
        // select-all lights up only once every row is selected.
        adapter.setItemSelect(pos);
        aboutCountMoney();
        tvBtnSelectAll.setSelected(adapter.isAllSelect());
    }

    @Override
    public void onSubClick(View view, int pos) {
        // Quantity changes send the cart row id, not the goods id, and the screen shows the new
        // count only after the list is reloaded.
        subCartNumber(dataSource.get(pos).getId());
    }

    @Override
    public void onAddClick(View view, int pos) {
        addCartNumber(dataSource.get(pos).getId());
    }

    private void addCartNumber(String id) {
        showDialog(null);
        pre.addCartGoodsNumber(id);
    }

    private void subCartNumber(String id) {
        showDialog(null);
        pre.subCartGoodsNumber(id);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Codes 134, 135 and 136 (delete) are all mutations that end by calling getData; 133 is
        // the list fetch.
        switch (requestCode) {
            case 133://获取购物车列表返回
                getCartListSuccess(obj);
                break;
            case 134://添加商品数量
                addCartNumberSuccess(obj);
                break;
            case 135://减少商品数量
                subCartNumberSuccess(obj);
                break;
            case 136:
                deleteCartSuccess(obj);
                break;
        }
    }

    private void deleteCartSuccess(Object obj) {
        dismissDialog();
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            getData();
        }
    }

    private void subCartNumberSuccess(Object obj) {
        dismissDialog();
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            getData();//刷新列表
        }
    }

    private void addCartNumberSuccess(Object obj) {
        dismissDialog();
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            getData();//刷新列表
        }
    }

    private void getCartListSuccess(Object obj) {
        CartGoodsListBean bean = (CartGoodsListBean) obj;
        // On a failed fetch the old rows stay on screen, but the dialog is still dismissed below.
        if (isSuccess(bean)) {
            //刷新请求, 需要将原数据的状态,合成到新数据
            if (dataSource.size() == bean.getResult().size()) {
                for (int i = 0; i < dataSource.size(); i++) {
                    if (dataSource.get(i).getId().equals(bean.getResult().get(i).getId())) {
                        bean.getResult().get(i).setSelect(dataSource.get(i).isSelect());
                    }
                }
            }
            dataSource.clear();
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
            aboutCountMoney();
        }
        dismissDialog();
    }

    private void aboutCountMoney() {
        // Sums num times sellPrice over the selected rows, passing each running sum through
        // AppUtils.save2word. With no row selected the total stays 0.
        double price = 0;
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).isSelect()) {
                price = AppUtils.save2word(price + (dataSource.get(i).getNum() * dataSource.get(i).getSellPrice()));
            }
        }
        tvGoodsPriceReal.setText("￥" + AppUtils.doubleTransform(price));
        // In delete mode (title "完成") the button keeps "删除".
        if (!"完成".equals(titleRightTv.getText().toString())) {
            tvBtnConfirmOrder.setText("去结算(" + adapter.getSelectCount() + ")");
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // Failures only close the dialog; the request code is not acted on.
        switch (requestCode) {
            case 133://获取购物车列表
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_tv:
            case R.id.title_right:
                // Tapping the title toggles the mode by reading its current label.
                if ("编辑".equals(titleRightTv.getText().toString())) {
                    aboutDeleteGoods();
                } else if ("完成".equals(titleRightTv.getText().toString())) {
                    aboutSelectGoods();
                }
                break;
            case R.id.tvBtn_confirmOrder:
                // With nothing selected, this button does nothing in either mode.
                if (adapter.getSelectCount() > 0) {
                    String string = tvBtnConfirmOrder.getText().toString();
                    if (TextUtils.equals(string, "删除")) {
                        aboutDelete();
                    } else if (string.contains("去结算")) {
                        // goodsParamsBeen is filled before the screen is launched so that it
                        // carries only the rows selected at this moment.
                        aboutSetGoodsParams();
                        GoodsOrderConfirmActivity.goToActivity(getContext(), 2, goodsParamsBeen);
                    }
                }
                break;
            case R.id.tvBtn_selectAll:
                // Select-all flips its own state first, then applies that state to every row.
                tvBtnSelectAll.setSelected(!tvBtnSelectAll.isSelected());
                adapter.setSelectAll(tvBtnSelectAll.isSelected());
                aboutCountMoney();
                break;
        }
    }

    private void aboutSetGoodsParams() {
        goodsParamsBeen.clear();
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).isSelect()) {
                CartGoodsListBean.ResultBean goodsBean = dataSource.get(i);
                GoodsParamsBean bean = new GoodsParamsBean();
                bean.setGoodsId(goodsBean.getGoodsId());
                bean.setGoodsImg(goodsBean.getImg());
                bean.setGoodsName(goodsBean.getTitle());
                bean.setGoodsStock(goodsBean.getStock());
                bean.setPrice(goodsBean.getSellPrice());
                bean.setNum(goodsBean.getNum());
                bean.setSizeId(goodsBean.getGoodsSize());
                bean.setSizeName(goodsBean.getName());
                // Each selected row uses the first entry of its express list as the shipping
                // choice, so that list must be non-empty for every selected row.
                bean.setExpressId(goodsBean.getExpressList().get(0).getId());
                bean.setExpressName(goodsBean.getExpressList().get(0).getName());
                bean.setExpressPrice(goodsBean.getExpressList().get(0).getPrice());
                goodsParamsBeen.add(bean);
            }
        }
    }

    private void aboutDelete() {
        int selectCount = adapter.getSelectCount();
        if (selectCount > 0) {
            showDeletePpw();
        } else {
            UIUtils.showToastSafe("请选择要删除的商品");
        }
    }

    private void showDeletePpw() {
        // The popup is built once and then reused; its text and click listener are set only at
        // creation.
        if (ppw_delete == null) {
            ppw_delete = new DoubleSelectPpw();
            ppw_delete.initPopupWindow(getContext(), this);
            ppw_delete.setView("您确定要删除此商品吗？", "我再想想", "确定");
        }
        ppw_delete.showPop(getContext(), R.layout.activity_main);
    }

    @Override
    public void onMyLeftClick(View view, String message) {
        ppw_delete.disMiss();
    }

    @Override
    public void onMyRightClick(View view, String message) {
        // Confirming closes the popup and sends the ids of all currently selected rows in a single
        // delete request.
        ppw_delete.disMiss();
        showDialog(null);
        pre.deleteCartGoods(getDeleteGoodsIds());
    }

    private String getDeleteGoodsIds() {
        // Joins the selected row ids with commas. For example, rows 5 and 9 give "5,9," and then
        // "5,9" once the last character is removed; with no selection the result is "".
        String ids = "";
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).isSelect()) {
                ids += dataSource.get(i).getId() + ",";
            }
        }
        // drop the trailing comma
        return ids.isEmpty() ? ids : ids.substring(0, ids.length() - 1);
    }

    private void aboutSelectGoods() {
        // Switching back to checkout mode sets the button without a count; the count returns the
        // next time aboutCountMoney runs.
        tvBtnConfirmOrder.setText("去结算");
        titleRightTv.setText("编辑");
        ll_price.setVisibility(View.VISIBLE);
    }

    private void aboutDeleteGoods() {
        // INVISIBLE rather than GONE hides the price but keeps its space in the layout.
        tvBtnConfirmOrder.setText("删除");
        titleRightTv.setText("完成");
        ll_price.setVisibility(View.INVISIBLE);
    }
}
