/*
 * Lets the user create or edit a fast-sale goods listing. goToActivity starts the screen for
 * result, and initData picks add mode (no id) or edit mode, which loads the existing form through
 * GoodsManagePre and fills every field in getGoodsFormSuccess. Category, spec, freight and
 * description are edited in child activities. Their results come back through onActivityResult,
 * keyed by request code, and are kept in lists plus labels such as "已编辑" that act as filled-in
 * markers. Photos from TakePhoto are appended to dataSource_img, which the ViewPager adapter
 * shares, and aboutRadioButton rebuilds the page indicators. aboutAddGoods validates the fields in
 * a fixed order and submits; a successful add returns result 1023 with "refresh" and finishes.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.fastsale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.EditGoodsDescriptionBean;
import zaldelor.iningke.com.zaldelor.Bean.ExpressListBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsFormBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsManageCategoryListBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsManageGoodsSizeListBean;
import zaldelor.iningke.com.zaldelor.Bean.UploadImgBean;
import zaldelor.iningke.com.zaldelor.MyApp;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.EditGoodsDescriptionActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.EditSpecActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.EditYunFeiActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.GoodsBigImageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.SelectTypeActivity;
import zaldelor.iningke.com.zaldelor.adapter.GoodsImgViewPagerAdapter;
import zaldelor.iningke.com.zaldelor.base.WLTakePhotoActivity;
import zaldelor.iningke.com.zaldelor.ppw.SelectDatePpw;
import zaldelor.iningke.com.zaldelor.ppw.SelectTimePpw;
import zaldelor.iningke.com.zaldelor.pre.GoodsManagePre;
import zaldelor.iningke.com.zaldelor.utils.dialog.ActionSheetDialog;

/**
 *  add/edit goods
 */

public class FastSaleAddGoodsActivity extends WLTakePhotoActivity implements GoodsImgViewPagerAdapter.MyOnClickListener, SelectDatePpw.MyOnClickListener,SelectTimePpw.MyOnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Created in initView; initData dereferences it in edit mode, so it must exist before initData
     * runs.
     */
    private GoodsManagePre pre;
    private GoodsImgViewPagerAdapter adapter_viewPager;
    /**
     * An empty or null goodsId means add mode and is passed unchanged to addFastSaleGoods. json
     * holds the description JSON returned by the description editor and stays null until that
     * result arrives.
     */
    private String goodsId,json;
    private SelectDatePpw ppw_date;


    /**
     * @param goodsId add or edit?
     */
    public static void goToActivity(BaseActivity activity, @Nullable String goodsId) {
        Intent intent = new Intent(activity, FastSaleAddGoodsActivity.class);
        intent.putExtra("goodsId", goodsId);
        // Request code 1023 matches the result code set by setResultRefresh, so the caller can use
        // either to recognise this screen.
        activity.startActivityForResult(intent,1023);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_fast_sale_add_goods;
    }

    @Override
    public View setLayoutView() {
        return null;
    }


    @Override
    public void initView() {
        pre = new GoodsManagePre(this);
        et_goodname.addTextChangedListener(textWatcher);
        // The adapter is built over the dataSource_img list itself, so later edits to that list
        // only need notifyDataSetChanged.
        aboutViewPager();
    }

    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        // TextUtils.isEmpty treats both null (no extra) and "" as add mode.
        if (TextUtils.isEmpty(goodsId)){
            setTitleText("添加商品");
            llAdd.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
        }else{
            setTitleText("编辑商品");
            llAdd.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
            // The loading dialog opened here is closed in getGoodsFormSuccess or, on failure, in
            // onFaild case 177.
            showDialog();
            pre.getGoodsForm(goodsId);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 177:    // 获取编辑商品表单
                getGoodsFormSuccess(obj);
                break;
            case 182:        // 添加商品
                addGoodsSuccess(obj);
                break;
        }
    }

    private void addGoodsSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        // The result is set and the screen finished only on success; the server message is toasted
        // in both cases.
        if (isSuccess(bean)) {
            setResultRefresh();
            finish();
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void setResultRefresh() {
        Intent intent = new Intent();
        intent.putExtra("result","refresh");
        // The caller gets no goods data back, only the "refresh" marker telling it to reload.
        setResult(1023,intent);
    }

    private void getGoodsFormSuccess(Object obj) {
        final GoodsFormBean bean = (GoodsFormBean) obj;
        if (isSuccess(bean)) {
            List<String> imgArr = bean.getResult().getImgArr();
            // Server images replace anything currently listed; with no images the large add
            // placeholder is shown instead.
            if (imgArr != null && imgArr.size() > 0) {
                setViewPagerHeight();
                llAddImgBigContainer.setVisibility(View.GONE);
                dataSource_img.clear();
                for (String path : imgArr) {
                    UploadImgBean imgBean = new UploadImgBean(path, false, false);
                    dataSource_img.add(imgBean);
                }
                adapter_viewPager.notifyDataSetChanged();
            }else{
                llAddImgBigContainer.setVisibility(View.VISIBLE);
            }
            // Called outside the image branch, so the indicator group is rebuilt (to empty) even
            // when the goods has no images.
            aboutRadioButton();

            et_goodname.setText(bean.getResult().getTitle());


            List<ExpressListBean> expressListBean = bean.getResult().getExpressList();
            // isEditExpress selects entries whose price is non-empty and not "0" and reports
            // whether any exist; the loop below then recomputes every flag with a different rule.
            // For prices ["0","12","-1"], flag is true, and the loop selects "0" and "12" but
            // deselects "-1".
            if (isEditExpress(expressListBean)) {
                expressList.clear();
                expressList.addAll(expressListBean);
                for (ExpressListBean resultBean : expressList) {
                    resultBean.setSelect((!TextUtils.isEmpty(resultBean.getPrice())) && (!TextUtils.equals("-1", resultBean.getPrice())));
                }
                // The "已编辑" label doubles as the non-empty marker that aboutAddGoods checks for
                // freight.
                tv_expressPrice.setText("已编辑");

            }else{
                tv_expressPrice.setText("");
            }


            List<GoodsManageGoodsSizeListBean.ResultBean> sizeListBean = bean.getResult().getSizeList();
            if (sizeListBean != null && sizeListBean.size() > 0) {
                goodsSizeList.clear();
                goodsSizeList.addAll(sizeListBean);
                tvGuige.setText("已编辑");
            }else{
                tvGuige.setText("");
            }

            tvType.setText(bean.getResult().getCategoryName());
            // The category id travels as the view tag and is read back in aboutAddGoods with a
            // String cast.
            tvType.setTag(bean.getResult().getCategoryId());

            // The description is stored as a JSON array string; a null parse result is tolerated
            // by the loop condition and the size check below.
            List<EditGoodsDescriptionBean.ResultBean> desc = JSON.parseArray(bean.getResult().getDescription(), EditGoodsDescriptionBean.ResultBean.class);

            for (int i = 0; desc != null && i < desc.size(); i++) {
                // Image paths from the server are relative and get the base URL prepended; an
                // entry flagged as image gets the prefix even when its img is empty.
                if (desc.get(i).isImage()||!TextUtils.isEmpty(desc.get(i).getImg())){
                    desc.get(i).setImg(bean.getResult().getBaseUrl() + desc.get(i).getImg());
                }
            }


            if (desc != null && desc.size() > 0) {
                descBean.clear();
                descBean.addAll(desc);
                tvContent.setText("已编辑");
            }else{
                tvContent.setText("");
            }


            // These two labels are the only copies of the start and end times, and aboutAddGoods
            // submits them as they appear.
            tvDeadLine.setText(bean.getResult().getEndTimeStr());

            tvBuyTime.setText(bean.getResult().getStartTimeStr());

        }
        // Runs whether or not the form loaded, closing the dialog opened in initData.
        dismissDialog();
    }

    private void setViewPagerHeight() {
        // 动态修改viewPager的高度
        int displayWidth = UIUtils.getDisplayWidth(this);
        // A width-by-width size makes the pager square at full screen width; the FrameLayout
        // params assume the pager sits in a FrameLayout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(displayWidth,displayWidth);
        viewPagerImages.setLayoutParams(lp);
    }

    /**
     * Besides returning the flag, this marks every qualifying entry as selected in place.
     */
    private boolean isEditExpress(List<ExpressListBean> expressListBean) {
        boolean flag =false;
        if (expressListBean != null && expressListBean.size() > 0){
            for (ExpressListBean bean : expressListBean) {
                String price = bean.getPrice();
                if (!TextUtils.isEmpty(price)&&!TextUtils.equals("0",price)){
                    flag = true;
                    bean.setSelect(true);
                }
            }
        }
        return flag;
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Both request codes only need the loading dialog closed; the base class handles anything
        // else.
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 177:    // 获取编辑商品表单
                dismissDialog();
                break;
            case 182:
                dismissDialog();
                break;
        }
    }

    @Bind(R.id.et_goodname)
    EditText et_goodname;
    @Bind(R.id.tv_size)
    TextView tv_size;

    //region AddImgBig
    @Bind(R.id.viewPager_images)
    ViewPager viewPagerImages;
    @Bind(R.id.radioGroup_viewPager)
    RadioGroup radioGroupViewPager;
    @Bind(R.id.iv_addImgSmall)
    ImageView ivAddImgSmall;
    @Bind(R.id.add_img_big)
    ImageView addImgBig;
    @Bind(R.id.ll_addImgBig_container)
    LinearLayout llAddImgBigContainer;

    @OnClick(R.id.add_img_big)
    public void AddImg1(View view){
        // Mode 1 tells takeSuccess that this is the first image, added through the large
        // placeholder.
        current_click = 1;
        aboutTakePhoto();
    }

    private void aboutTakePhoto() {
        initPhoto();
        // Both sheet items enable compression and crop; they differ only in camera versus gallery,
        // and the picked image arrives in takeSuccess.
        new ActionSheetDialog(this).builder()
                .setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                //设置压缩-新建一个默认的压缩配置并配置拍照的图片
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                            }
                        })
                .addSheetItem(getResources().getString(R.string.fromalbum),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                //设置压缩-新建一个默认的压缩配置并配置拍照的图片
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                            }
                        }).show();
    }

    /**
     * Shared by reference with the ViewPager adapter, holding server and local images in display
     * order.
     */
    private ArrayList<UploadImgBean> dataSource_img = new ArrayList<>();

    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getPath();
        UploadImgBean bean = new UploadImgBean();
        bean.setEmpty(false);
        bean.setLocal(true);
        bean.setImgUrl(path);
        // The image is appended before the branch, so the list grows whichever button started the
        // pick.
        dataSource_img.add(bean);
        switch (current_click) {
            // Mode 1 swaps the placeholder for a square pager; the indicator group is not rebuilt
            // in this branch.
            case 1: // 先隐藏上传图片按钮
                llAddImgBigContainer.setVisibility(View.GONE);
                setViewPagerHeight();
                adapter_viewPager.notifyDataSetChanged();
                break;
            case 2:
                // 添加
                adapter_viewPager.notifyDataSetChanged();
                // Mode 2 rebuilds the indicators so there is one per image, including the new one.
                aboutRadioButton();
                break;
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * 1 means the large placeholder started the pick and 2 the small add icon; onClick and AddImg1
     * are the only setters.
     */
    private int current_click = 1;

    private void aboutViewPager() {
        adapter_viewPager = new GoodsImgViewPagerAdapter(dataSource_img, this, this);
        viewPagerImages.setAdapter(adapter_viewPager);
        viewPagerImages.addOnPageChangeListener(this);
    }

    @Override
    public void onViewPagerItemClick(View view, int position) {
        // The big-image screen gets the current list and position; its edited list comes back
        // under request code 1030.
        GoodsBigImageActivity.goToActivityForResult(this,dataSource_img,position);
    }

    private void aboutRadioButton() {
        if (dataSource_img != null) {
            radioGroupViewPager.removeAllViews();
            for (int i = 0; i < dataSource_img.size(); i++) {     // one indicator per image
                RadioButton radioButton = new RadioButton(this);
                if (Build.VERSION.SDK_INT <= 19) {
                    // setButtonDrawable(null) is not enough on old versions, clear the field directly
                    try {
                        // RadioButton's superclass is CompoundButton, which owns mButtonDrawable;
                        // if reflection fails the error is only printed and the default button
                        // drawable remains.
                        Field field = radioButton.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                        field.setAccessible(true);
                        field.set(radioButton, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    radioButton.setButtonDrawable(null);
                }
                // The selector drawable on the left becomes the dot that shows checked or
                // unchecked.
                radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_radiobtn_viewpager, 0, 0, 0);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5));
                radioButton.setLayoutParams(layoutParams);
                // The first dot is always checked on rebuild, even if the pager is on a later
                // page, until the next page change.
                if (i == 0) {                                      // 选中
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                // Ids equal the index so each button is distinct within the group; onPageSelected
                // finds buttons by child position, not by id.
                radioButton.setId(i);
                radioGroupViewPager.addView(radioButton);
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int size = et_goodname.getText().toString().length();
            // The counter shows the current length out of 60; reaching 60 only raises a toast and
            // the text is not trimmed here.
            tv_size.setText(size + "/60");
            if (size >= 60) {
                UIUtils.showToastSafe("最多输入60个文字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };
    //endregion

    //region LinearType
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.linear_type)
    LinearLayout linearType;

    @OnClick(R.id.linear_type)
    public void toSelectType(View view) {
        // The chosen category comes back under request code 1012.
        SelectTypeActivity.goToActivityForResult(FastSaleAddGoodsActivity.this);
    }
    //endregion

    //region LinearSpec
    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.linear_spec)
    LinearLayout linearSpec;
    /**
     * These lists are passed to the child editors and submitted as they are. Results replace their
     * contents with clear and addAll, so the list objects themselves are never swapped.
     */
    private ArrayList<ExpressListBean> expressList = new ArrayList<>();
    private ArrayList<GoodsManageGoodsSizeListBean.ResultBean> goodsSizeList = new ArrayList<>();
    /**
     * Filled from MyApp after the description editor returns, and submitted together with
     * descBean.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private ArrayList<EditGoodsDescriptionBean.ResultBean> descBean = new ArrayList<>();

    @OnClick(R.id.linear_spec)
    public void toSpec(View view) {
        // The returned spec list replaces goodsSizeList in onActivityResult case 1014.
        EditSpecActivity.goToActivityForResult(this, goodsSizeList);
    }

    //endregion

    //region Linearprice
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.linear_yunfei)
    LinearLayout linearYunfei;

    @OnClick(R.id.linear_yunfei)
    public void toYunfei(View view) {
        // The returned freight list replaces expressList in case 1013.
        EditYunFeiActivity.goToActivityForResult(this, expressList, "");
    }
    //endregion

    //region LinearContentq
    @Bind(R.id.tv_content)
    TextView tvContent;

    @OnClick(R.id.ll_content)
    public void toDescription(View view) {
        // Description entries and json come back in case 1025.
        EditGoodsDescriptionActivity.goToActivityForResult(FastSaleAddGoodsActivity.this, descBean);
    }

    //endregion

    //region 底部按钮
    @Bind(R.id.tvBtn_publish)
    TextView tvBtnPublish;

    //endregion

    //region about result
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as when a child screen is cancelled, leaves every field untouched.
        if (data != null) {
            switch (requestCode) {
                case 1012:
                    GoodsManageCategoryListBean.ResultBean parentType = (GoodsManageCategoryListBean.ResultBean) data.getSerializableExtra("parentType");
                    GoodsManageCategoryListBean.ResultBean.ListBean childType = (GoodsManageCategoryListBean.ResultBean.ListBean) data.getSerializableExtra("childType");
                    // The label reads "parent>child", while the tag keeps only the child id for
                    // submission.
                    tvType.setText(parentType.getName() + ">" + childType.getName());
                    tvType.setTag(childType.getId());
                    break;
                case 1013:
                    ArrayList<ExpressListBean> expressList = (ArrayList<ExpressListBean>) data.getSerializableExtra("dataSource");
                    // The list is emptied before adding, and the label is then set from the
                    // returned list's size.
                    this.expressList.clear();
                    this.expressList.addAll(expressList);
                    if (expressList != null && expressList.size() > 0) {
                        tv_expressPrice.setText("已编辑");
                    } else {
                        tv_expressPrice.setText("");
                    }
                    break;
                case 1014:
                    ArrayList<GoodsManageGoodsSizeListBean.ResultBean> goodsSizeList = (ArrayList<GoodsManageGoodsSizeListBean.ResultBean>) data.getSerializableExtra("goodsSizeBean");
                    this.goodsSizeList.clear();
                    this.goodsSizeList.addAll(goodsSizeList);

                    if (goodsSizeList != null && goodsSizeList.size() > 0) {
                        tvGuige.setText("已编辑");
                    } else {
                        tvGuige.setText("");
                    }
                    break;
                case 1025:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        json = extras.getString("json");
                        ArrayList<EditGoodsDescriptionBean.ResultBean> descBean = (ArrayList<EditGoodsDescriptionBean.ResultBean>) extras.getSerializable("descBean");
                        this.descBean.clear();
                        this.descBean.addAll(descBean);
                        // The bitmaps come from an application-wide store rather than the Intent;
                        // onDestroy clears that store.
                        ArrayList<Bitmap> bitmaps = MyApp.getBitmaps();
                        this.bitmaps.clear();
                        this.bitmaps.addAll(bitmaps);
                    }
                    // "[]" or no entries clears the label, and exactly one entry marks it edited.
                    // With more than one entry the label is set only when bitmaps are present, so
                    // 2 entries with 0 bitmaps leave it blank and submission stops at the
                    // description check.
                    if (json.equals("[]")||descBean.size()<=0) {
                        tvContent.setText("");
                    } else {
                        if (descBean.size() != 1) {
                            if (descBean.size() > 1 && bitmaps.size() > 0) {
                                tvContent.setText("已编辑");
                            } else {
                                tvContent.setText("");
                            }
                        } else {
                            tvContent.setText("已编辑");
                        }
                    }
                    break;
                case 1030:
                    ArrayList<UploadImgBean> uploadImg = (ArrayList<UploadImgBean>) data.getSerializableExtra("images");

                    // A full copy is kept because the loop below consumes uploadImg.
                    resultUploadImg.clear();
                    resultUploadImg.addAll(uploadImg);
                    // The loop walks dataSource_img from the end, comparing each image with the
                    // last remaining returned image. A mismatch is removed from the adapter; a
                    // match consumes both. For current [A,B,C] and returned [A,C], C matches, B is
                    // removed through removeImage(1), and A matches.
                    while (dataSource_img.size() != 0){
                        int i = dataSource_img.size() - 1;
                        if (uploadImg.size()>0){
                            if (!dataSource_img.get(i).getImgUrl().equals(uploadImg.get(uploadImg.size() - 1).getImgUrl())){
                                dataSource_img.remove(i);
                                adapter_viewPager.removeImage(i);
                            }else {
                                dataSource_img.remove(i);
                                uploadImg.remove(uploadImg.size() - 1);
                            }

                        }else{
                            dataSource_img.remove(i);
                            adapter_viewPager.removeImage(i);
                        }
                    }
                    // The list is then rebuilt from the saved copy, the adapter refreshed and the
                    // indicators regenerated to match the new count.
                    dataSource_img.clear();
                    dataSource_img.addAll(resultUploadImg);
                    adapter_viewPager.notifyDataSetChanged();
                    aboutRadioButton();
                    break;
            }
        }
    }

    private List<UploadImgBean> resultUploadImg = new ArrayList<>();

    //endregion

    //region deadline
    @OnClick(R.id.linear_deadLine)
    public void onDeadLine(View view) {
        showSelectDataPpw();
    }

    private void showSelectDataPpw() {
        // The date popup is created once on first use and reused afterwards.
        if (ppw_date == null) {
            ppw_date = new SelectDatePpw();
            ppw_date.initPopupWindow(this, this);
        }
        ppw_date.showPop(this,R.layout.activity_fast_sale_add_goods);
    }

    @Override
    public void onMySelectDateConfirmClick(String year, String month, String day) {
        // The date is joined as year-month-day from the strings the popup gives, with no padding
        // added here.
        tvDeadLine.setText(year+"-"+month+"-"+day);
        ppw_date.disMiss();
    }
    //endregion

    @Bind(R.id.tv_deadLine)
    TextView tvDeadLine;
    @Bind(R.id.tv_expressPrice)
    TextView tv_expressPrice;

    //region buy time
    @OnClick(R.id.linear_buyTime)
    public void onSelectTime(View view){
        showSelectTimePpw();
    }

    @Bind(R.id.tv_buyTime)
    TextView tvBuyTime;
    private SelectTimePpw ppw_time;
    private void showSelectTimePpw() {
        if (ppw_time == null) {
            ppw_time = new SelectTimePpw();
            ppw_time.initPopupWindow(this, this);
        }
        ppw_time.showPop(this,R.layout.activity_fast_sale_add_goods);
    }

    @Override
    public void onMySelectTimeConfirmClick(String hour, String minute) {
        // The buy time is stored as hour:minute text, which aboutAddGoods submits as the start
        // time.
        tvBuyTime.setText(hour + ":" + minute);
        ppw_time.disMiss();
    }
    //endregion

    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;

    @OnClick({R.id.iv_addImgSmall, R.id.tvBtn_confirm, R.id.tvBtn_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_addImgSmall:
                // Mode 2 makes takeSuccess rebuild the indicators instead of swapping out the
                // placeholder.
                current_click = 2;
                aboutTakePhoto();
                break;
            case R.id.tvBtn_confirm:
            // Both buttons submit through the same path.
            case R.id.tvBtn_publish:
                aboutAddGoods();
                break;
        }
    }

    /**
     * The checks run in a fixed order: title, images, start time, deadline, category, spec,
     * freight, description. The first one that fails shows a toast and stops, and for the edited
     * sections both the label and the backing list must be non-empty.
     */
    private void aboutAddGoods() {
        String title = et_goodname.getText().toString();
        if (TextUtils.isEmpty(title)){
            UIUtils.showToastSafe("请输入商品标题");
            return;
        }

        if (dataSource_img.size() <= 0) {
            UIUtils.showToastSafe("请上传商品图");
            return;
        }

        String startTime = tvBuyTime.getText().toString();
        if (TextUtils.isEmpty(startTime)){
            UIUtils.showToastSafe("请选择抢购时间");
            return;
        }

        String endTime = tvDeadLine.getText().toString();
        if (TextUtils.isEmpty(endTime)){
            UIUtils.showToastSafe("请选择截止日期");
            return;
        }

        String categoryName = tvType.getText().toString();
        // A missing tag gives null, which isEmpty treats as no category selected.
        String categoryId = (String) tvType.getTag();
        if (TextUtils.isEmpty(categoryId)||TextUtils.isEmpty(categoryName)){
            UIUtils.showToastSafe("请选择商品类目");
            return;
        }

        String guiGe = tvGuige.getText().toString();
        if (TextUtils.isEmpty(guiGe )|| goodsSizeList.size()<=0){
            UIUtils.showToastSafe("请编辑商品规格");
            return;
        }

        String yunFei = tv_expressPrice.getText().toString();
        if (TextUtils.isEmpty(yunFei)|| expressList.size()<=0){
            UIUtils.showToastSafe("请编辑商品运费");
            return;
        }

        String miaoShu = tvContent.getText().toString();
        if (TextUtils.isEmpty(miaoShu)|| descBean.size()<=0){
            UIUtils.showToastSafe("请编辑商品描述");
            return;
        }

        showDialog();
        // goodsId is null or empty in add mode; the spec list is serialised to a JSON string with
        // Gson, while the other lists are passed as objects.
        pre.addFastSaleGoods(goodsId, dataSource_img, adapter_viewPager.getBitmaps(),
                title, categoryId,categoryName, new Gson().toJson(goodsSizeList), expressList,
                json, bitmaps, descBean,1,startTime,endTime);
    }

    //region view pager
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ((RadioButton) radioGroupViewPager.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the application-wide bitmap list that the description result was copied from.
        MyApp.setBitmaps(null);
    }

    //endregion
}
