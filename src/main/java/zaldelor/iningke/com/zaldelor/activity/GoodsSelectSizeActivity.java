/*
 * Shows a sheet where the user picks one size of a product and a quantity, then returns that
 * choice. goToActivityForResult puts the size list and image path into the Intent and starts this
 * screen with request code 1016. initView copies the list into dataSource_radioGroup, and initData
 * builds one radio button per size before it registers the check listener. The check listener, the
 * add and subtract buttons and aboutConfirm all share two pieces of state: the select flags in the
 * list and the count text in tvGoodsNumber. On confirm, that count is written onto the checked
 * size and the whole list is sent back with result code 1016.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;

import zaldelor.iningke.com.zaldelor.Bean.GoodsDetailBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.Base2Activity;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.FlowRadioGroup;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 选择尺寸
 */
public class GoodsSelectSizeActivity extends WLActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.iv_goodsImg)
    ImageView ivGoodsImg;
    @Bind(R.id.flowRadioGroup)
    FlowRadioGroup flowRadioGroup;
    @Bind(R.id.tvBtn_sub)
    TextView tvBtnSub;
    /**
     * Holds the quantity as text. aboutAdd, aboutSub and setNumber parse it back with
     * Integer.valueOf, so it must always contain a plain integer.
     */
    @Bind(R.id.tv_goodsNumber)
    TextView tvGoodsNumber;
    @Bind(R.id.tvBtn_add)
    TextView tvBtnAdd;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_goodsPrice)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goodsStock)
    TextView tvGoodsStock;

    /**
     * 1016 is used twice: as the request code here and as the result code in aboutConfirm.
     * goodsImg is a path that initView appends to a fixed server prefix.
     */
    public static void goToActivityForResult(Base2Activity from, ArrayList<GoodsDetailBean.ResultBean.SizeListBean> data, String goodsImg, String goodsNumber) {
        Intent intent = new Intent(from, GoodsSelectSizeActivity.class);
        intent.putExtra("sizeBean", data);
        intent.putExtra("goodsImg", goodsImg);
        intent.putExtra("goodsNum",goodsNumber);
        from.startActivityForResult(intent, 1016);
    }

    /**
     * A size's position in this list equals the id of its radio button, and onCheckedChanged
     * relies on that to use checkedId as an index.
     */
    private ArrayList<GoodsDetailBean.ResultBean.SizeListBean> dataSource_radioGroup = new ArrayList<>();


    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_select_size;
    }

    @Override
    public void initView() {
        ArrayList<GoodsDetailBean.ResultBean.SizeListBean> sizeBean = (ArrayList<GoodsDetailBean.ResultBean.SizeListBean>) getIntent().getSerializableExtra("sizeBean");
        dataSource_radioGroup.addAll(sizeBean);
        String goodsImg = getIntent().getStringExtra("goodsImg");
        int displayHeight = UIUtils.getDisplayHeight(this);
        // The size list scrolls inside half the screen height, for example 960 px on a 1920 px
        // display.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayHeight / 2));
        ImageLoadUtils.displayImg(this, "http://203.0.113.10:80/zaldelor/" + goodsImg, ivGoodsImg, R.mipmap.icon_img_error);
    }

    /**
     * 初始化flowRadioGroup
     */
    private void aboutRadioGroup() {
        int selectNumber=0;
        boolean firstSelect = true;
        // Clearing the group first keeps a rebuild from adding a second set of buttons.
        flowRadioGroup.removeAllViews();
        for (int i = 0; i < dataSource_radioGroup.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(dataSource_radioGroup.get(i).getName());
            // Ids are 0, 1, 2 and so on, matching the list index that onCheckedChanged reads.
            radioButton.setId(i);
            radioButton.setBackgroundResource(R.drawable.selector_goods_size);
            radioButton.setPadding(UIUtils.dip2px(15), UIUtils.dip2px(5), UIUtils.dip2px(15), UIUtils.dip2px(5));
            radioButton.setTextSize(14);
            radioButton.setGravity(Gravity.CENTER);
            // A transparent button drawable hides the radio circle, so only the background
            // selector shows the checked state.
            radioButton.setButtonDrawable(android.R.color.transparent);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setTextColor(getResources().getColorStateList(R.color.selector_tag_text_color));
            // Sizes with stock 0 or less get the grey style and are disabled, so a tap cannot
            // check them.
            if (dataSource_radioGroup.get(i).getStock() <= 0) {
                radioButton.setBackgroundResource(R.drawable.shape_gray_capsule);
                radioButton.setTextColor(getResources().getColor(R.color.text_color_99));
                radioButton.setEnabled(false);
            }
            // Picks and counts from an earlier opening are cleared. Only the first size with stock
            // above 0 is pre-checked and given a count of 1. If every size is out of stock, nothing
            // is checked.
            dataSource_radioGroup.get(i).setSelect(false);
            dataSource_radioGroup.get(i).setSelectNumber(0);
            if(firstSelect) {
                if (dataSource_radioGroup.get(i).getStock() > 0) {
                    // The listener is registered only after this method returns (see initData), so
                    // this pre-check does not call onCheckedChanged. The price and stock are set
                    // by the block below instead.
                    radioButton.setChecked(true);
                    dataSource_radioGroup.get(i).setSelect(true);
                    firstSelect=false;
                    dataSource_radioGroup.get(i).setSelectNumber(1);
                }
            }
            flowRadioGroup.addView(radioButton);
            // Adds up the counts, which is the 1 given to the pre-checked size.
            selectNumber +=  dataSource_radioGroup.get(i).getSelectNumber();

            // The first size's price and stock are shown, then overwritten by the pre-checked
            // size. For example, with A (stock 0) and B (stock 5), A is shown first and then
            // replaced by B. If no size is checked, the first size stays on screen.
            if (i == 0 || dataSource_radioGroup.get(i).isSelect()) {
                tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(dataSource_radioGroup.get(i).getSellPrice()));
                tvGoodsStock.setText("" + dataSource_radioGroup.get(i).getStock());
            }
        }
        // The count is 1 when a size was pre-checked and 0 when every size is out of stock.
        tvGoodsNumber.setText(""+selectNumber);
    }

    @Override
    public void initData() {
        // Building the buttons before attaching the listener keeps the initial pre-check from
        // triggering a callback.
        aboutRadioGroup();
        flowRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick({R.id.ll_top, R.id.iv_close, R.id.ll_close_container})
    public void goBack(View view) {
        // All three close views finish without calling setResult, so the caller receives
        // RESULT_CANCELED and no list.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.ll_close_container:
            case R.id.ll_top:
                finish();
                break;
        }
    }

    @OnClick({R.id.ll_add, R.id.ll_sub, R.id.tvBtn_sub,R.id.tvBtn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
            case R.id.tvBtn_add:
                aboutAdd();
                break;
            case R.id.ll_sub:
            case R.id.tvBtn_sub:
                aboutSub();
                break;
        }
    }

    @OnClick(R.id.tvBtn_confirm)
    public void aboutConfirm(View view) {
        // The count must be copied into the list before the list goes into the result Intent.
        // Otherwise the caller would see the counts set in aboutRadioGroup.
        setNumber();
        Intent intent = new Intent();
        intent.putExtra("sizeBean", dataSource_radioGroup);
        setResult(1016, intent);
        finish();
    }

    /**
     * 设置sizeBean选中的size数量
     */
    private void setNumber() {
        // Only the size flagged as selected gets the count, and every other size gets 0. For
        // example, a count of 3 with size 1 checked gives [0, 3, 0].
        String trim = tvGoodsNumber.getText().toString();
        int selectNumber = Integer.valueOf(trim);
        for (int i = 0; i < dataSource_radioGroup.size(); i++) {
            dataSource_radioGroup.get(i).setSelectNumber(dataSource_radioGroup.get(i).isSelect()?selectNumber:0);
        }

    }

    /**
     * 数量增加
     */
    private void aboutAdd() {
        String trim = tvGoodsNumber.getText().toString();
        int num = Integer.valueOf(trim);
        num++;
        tvGoodsNumber.setText("" + num);
        // After subtracting down to 1, the minus button is disabled. Adding turns it back on.
        if (!tvBtnSub.isEnabled()) {
            tvBtnSub.setEnabled(true);
        }
    }

    /**
     * 数量减少
     */
    private void aboutSub() {
        String trim = tvGoodsNumber.getText().toString();
        int num = Integer.valueOf(trim);
        // The count never drops below 1, and the row can still call this while the button is
        // disabled, so this check is what keeps the floor. For example, 2 becomes 1 and the button
        // is disabled because 1 > 1 is false. A count of 0 is left unchanged.
        if (num > 1) {
            num--;
            tvGoodsNumber.setText("" + num);
            tvBtnSub.setEnabled(num > 1);
        }
    }

    /**
     * 当前选中的项
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is used directly as a list index because aboutRadioGroup gave each button its
        // index as id.
        tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(dataSource_radioGroup.get(checkedId).getSellPrice()));
        tvGoodsStock.setText("" + dataSource_radioGroup.get(checkedId).getStock());
        // Exactly one size ends up flagged, so setNumber gives the count to that size alone.
        for(int m=0;m<dataSource_radioGroup.size();m++){
            dataSource_radioGroup.get(m).setSelect(m==checkedId);
        }

    }


}
