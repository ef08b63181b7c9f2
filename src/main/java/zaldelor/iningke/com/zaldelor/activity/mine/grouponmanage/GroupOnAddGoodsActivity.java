/*
 * Screen for creating or editing a group-buy product. Product images, spec list, shipping list,
 * category and description are gathered into this activity's fields and labels, then sent in a
 * single upload call. When the intent carries a goods id, initData loads the existing product
 * through GoodsManagePre. The success callback with code 177 then fills the image pager, title,
 * shipping, specs, category, description and group size. Photos from TakePhoto are appended to
 * dataSource_img, and the sub-screens for category, shipping, spec, description and image preview
 * return their results through onActivityResult. Publishing is allowed only after aboutAddGoods
 * finds every required part present.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.grouponmanage;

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
import zaldelor.iningke.com.zaldelor.pre.GoodsManagePre;
import zaldelor.iningke.com.zaldelor.utils.dialog.ActionSheetDialog;

/**
 * 添加或编辑团购商品
 */
public class GroupOnAddGoodsActivity extends WLTakePhotoActivity implements GoodsImgViewPagerAdapter.MyOnClickListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.et_goodname)
    EditText et_goodname;
    @Bind(R.id.tv_size)
    TextView tv_size;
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
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.img_address)
    ImageView imgAddress;
    @Bind(R.id.linear_type)
    LinearLayout linearType;
    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.linear_spec)
    LinearLayout linearSpec;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.linear_yunfei)
    LinearLayout linearYunfei;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_expressPrice)
    TextView tv_expressPrice;
    @Bind(R.id.tvBtn_publish)
    TextView tvBtnPublish;
    @Bind(R.id.et_peopleCount)
    EditText etPeopleCount;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;


    /***********************************
     * 全局变量
     ***********************************/
    private int current_click = 1;//当前点击的是哪一个  默认是大图按钮
    /**
     * Built once in aboutViewPager from dataSource_img. Later changes to that list are followed by
     * notifyDataSetChanged or removeImage calls on this adapter.
     */
    private GoodsImgViewPagerAdapter adapter_viewPager;
    /**
     * The product images in pager order. Entries come from the loaded product (remote paths), from
     * takeSuccess (local paths), or from the preview screen's result. The radio-button dots are
     * rebuilt from this list's size.
     */
    private ArrayList<UploadImgBean> dataSource_img = new ArrayList<>();
    private ArrayList<ExpressListBean> expressList = new ArrayList<>();
    private ArrayList<GoodsManageGoodsSizeListBean.ResultBean> goodsSizeList = new ArrayList<>();
    /**
     * Copied from MyApp.getBitmaps() when the description editor returns. It is passed to the
     * upload as the description images, and it is cleared globally in onDestroy.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private GoodsManagePre pre;
    /**
     * Description blocks that are shown in the editor and uploaded. A non-empty list together with
     * the edited label is required before publishing.
     */
    private ArrayList<EditGoodsDescriptionBean.ResultBean> descBean = new ArrayList<>();
    private String goodsId;
    /**
     * Description JSON as returned by the description editor. It is only assigned in the 1025
     * branch and is passed unchanged to the upload.
     */
    private String json;
    /**
     * Scratch copy of the images returned from the preview screen. It becomes the new
     * dataSource_img after the reconciliation loop.
     */
    private List<UploadImgBean> resultUploadImg = new ArrayList<>();
    /**
     * Parsed from the people-count field in aboutAddGoods and sent as the group size.
     */
    private int groupNumber;

    /**
     * 用于外部跳转到本界面的方法
     * @param activity 启动本界面的页面
     * @param id 商品id
     */
    public static void goToActivity(BaseActivity activity , @Nullable String id) {
        // A null or empty id means add mode and a non-empty id means edit mode; initData reads the
        // "goodsId" extra back out.
        Intent intent = new Intent(activity, GroupOnAddGoodsActivity.class);
        intent.putExtra("goodsId", id);
        // Request code 1024 pairs with setResultRefresh, which also uses 1024 as its result code,
        // so the caller can refresh its list.
        activity.startActivityForResult(intent ,1024);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_group_on_add_goods;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        // The presenter has to exist before initData, because edit mode calls pre.getGoodsForm
        // there.
        pre = new GoodsManagePre(this);
        setTitleText("添加商品");
        et_goodname.addTextChangedListener(textWatcher);
        // The adapter is attached here while dataSource_img is still empty. Every later image
        // change only refreshes this same adapter.
        aboutViewPager();
    }



    @Override
    public void initData() {
        // Picks between the two modes: an empty id shows the add button block (llAdd), and any
        // other value shows the edit block (llEdit) and starts loading the product.
        goodsId = getIntent().getStringExtra("goodsId");
        if (TextUtils.isEmpty(goodsId)) {
            setTitleText("添加商品");
            llAdd.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
        }else{
            setTitleText("编辑商品");
            llAdd.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
            // This dialog is closed by getGoodsFormSuccess or by the 177 branch of onFaild.
            showDialog();
            pre.getGoodsForm(goodsId);
        }

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Routes responses by request code: 177 is the product-form load and 182 is the save.
        // Other codes are left to the base class only.
        switch (requestCode) {
            case 177:
                getGoodsFormSuccess(obj);
                break;
            case 182:
                addGoodsSuccess(obj);
                break;
        }
    }

    private void addGoodsSuccess(Object obj) {
        BaseBean b = (BaseBean) obj;
        // The toast below still shows after finish(), so the user sees the server message whether
        // or not the save succeeded.
        if (isSuccess(b)) {//保存商品成功后，通知上一界面刷新数据并关闭本界面
            setResultRefresh();
            finish();
        }
        UIUtils.showToastSafe(b.getMsg());
        dismissDialog();
    }

    /**
     * 通知上一界面刷新数据
     */
    private void setResultRefresh() {
        Intent intent = new Intent();
        intent.putExtra("result", "refresh");
        // Reuses 1024 as the result code, together with "result"="refresh", for the caller started
        // by goToActivity.
        setResult(1024, intent);
    }

    private void getGoodsFormSuccess(Object obj) {
        GoodsFormBean b = (GoodsFormBean) obj;
        if (isSuccess(b)) {
            //1.轮播图
            List<String> imgArr = b.getResult().getImgArr();
            // An empty or missing image list keeps the large add-image block visible. Otherwise
            // the pager is made square and refilled from the server paths.
            if (imgArr != null && imgArr.size() > 0) {
                setViewPagerHeight();
                llAddImgBigContainer.setVisibility(View.GONE);
                dataSource_img.clear();
                for (String path :
                        imgArr) {
                    // Loaded images are built with both flags false. takeSuccess, by contrast,
                    // marks its images local.
                    UploadImgBean uploadImgBean = new UploadImgBean(path , false,false);
                    dataSource_img.add(uploadImgBean);
                }
                adapter_viewPager.notifyDataSetChanged();
            }else{
                llAddImgBigContainer.setVisibility(View.VISIBLE);
            }
            // Rebuilds the page dots after the image list is replaced. It also runs when there are
            // no images, which leaves the dot group empty.
            aboutRadioButton();
            //2.商品标题
            et_goodname.setText(b.getResult().getTitle());
            //3.运费
            List<ExpressListBean> expressListBean = b.getResult().getExpressList();
            // isEditExpress also sets select=true on every priced entry; the loop below then
            // recomputes select for each entry. Example prices ["5","0","-1",""]: the "5" makes it
            // edited, and the final flags become [true,true,false,false].
            if (isEditExpress(expressListBean)) {
                expressList.clear();
                expressList.addAll(expressListBean);
                for (ExpressListBean resultBean :
                        expressList) {
                    resultBean.setSelect(!TextUtils.isEmpty(resultBean.getPrice()) && !TextUtils.equals("-1" , resultBean.getPrice()));
                }
                tv_expressPrice.setText("已编辑");
            }else{
                tv_expressPrice.setText("");
            }
            //4.商品规格
            List<GoodsManageGoodsSizeListBean.ResultBean> sizeListBean = b.getResult().getSizeList();
            // The spec label reads as edited only when the server returned at least one spec.
            // aboutAddGoods checks the label and the list together.
            if (sizeListBean != null && sizeListBean.size() > 0) {
                goodsSizeList.clear();
                goodsSizeList.addAll(sizeListBean);
                tvGuige.setText("已编辑");
            }else{
                tvGuige.setText("");
            }
            //5.商品类别
            tvType.setText(b.getResult().getCategoryName());
            // The category id travels in the TextView's tag. aboutAddGoods reads it back and
            // requires it to be non-empty.
            tvType.setTag(b.getResult().getCategoryId());
            //6.商品描述
            List<EditGoodsDescriptionBean.ResultBean> desc = JSON.parseArray(b.getResult().getDescription(), EditGoodsDescriptionBean.ResultBean.class);
            if (desc != null) {
                for (int i = 0; i < desc.size(); i++) {
                    if (desc.get(i).isImage() || (!TextUtils.isEmpty(desc.get(i).getImg()))) {
                        desc.get(i).setImg(b.getResult().getBaseUrl() + desc.get(i).getImg());
                    }
                }
            }
            if (desc != null && desc.size() > 0) {
                descBean.clear();
                descBean.addAll(desc);
                tvContent.setText("已编辑");
            }else{
                tvContent.setText("");
            }

            // Concatenating with "" turns the numeric group size into text for the EditText.
            etPeopleCount.setText("" + b.getResult().getGroupNum());
        }
        dismissDialog();
    }

    /**
     * 判断运费是否已编辑
     */
    private boolean isEditExpress(List<ExpressListBean> expressListBean) {
        // Returns true when at least one entry has a price that is non-empty and not "0". As a
        // side effect it marks those entries selected; an empty or null list returns false.
        boolean isEditExpress = false;
        if (expressListBean != null && expressListBean.size() > 0){//运费数据不能为空
            for (ExpressListBean db :
                    expressListBean) {//遍历运费数据，如果有一项不为空，那么就说明运费已经编辑
                String express = db.getPrice();
                if (!TextUtils.isEmpty(express) && !TextUtils.equals("0", express)) {//不为空并且不为0
                    isEditExpress = true;
                    db.setSelect(true);
                }
            }
        }
        return isEditExpress;
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        switch (requestCode) {
            case 177:
                // Both known request codes only close the loading dialog on failure. The fields
                // keep whatever they held before.
                dismissDialog();
                break;
            case 182:
                dismissDialog();
                break;
        }
    }


    /***********************************
     * 点击事件
     ***********************************/
    /**
     * 点击添加图片按钮（拍照或者从相册选择）
     */
    @OnClick(R.id.add_img_big)
    public void AddImg1(View v) {
        // 1 marks the large add button. takeSuccess uses this value to hide the large block and
        // size the pager.
        current_click = 1;
        aboutTakePhoto();//集成TakePhoto,拍照或从相册选择图片
    }


    private void aboutTakePhoto() {
        // Sets up the inherited crop and compress settings before either sheet option uses
        // compressConfig, imageUri and cropOptions.
        initPhoto();//初始化相册
        new ActionSheetDialog(this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera),// 拍照
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                // Both options enable compression with the same config and crop to
                                // the same imageUri. They differ only in the source, camera or
                                // gallery.
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);

                            }
                        }).addSheetItem(getResources().getString(R.string.fromalbum),
                                        ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {// 从相册选择
                                            @Override
                                            public void onClick(int which) {
                                                TakePhoto takePhoto = getTakePhoto();
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                                            }
                                        }).show();
    }

    /**
     * 选择图片成功后执行的操作   根据点击的是哪个添加按钮更新界面和数据适配器
     */
    @Override
    public void takeSuccess(TResult result) {
        // Every picked photo is appended as a local, non-empty entry at the end of the list,
        // whichever button started the pick.
        String userImagePath = result.getImage().getPath();
        UploadImgBean ui = new UploadImgBean();
        ui.setEmpty(false);
        ui.setLocal(true);
        ui.setImgUrl(userImagePath);
        dataSource_img.add(ui);
        // Case 1 swaps the large add block for the square pager. Case 2 only refreshes the pager
        // and rebuilds the dots for the longer list.
        switch (current_click) {
            case 1:
                llAddImgBigContainer.setVisibility(View.GONE);
                setViewPagerHeight();
                adapter_viewPager.notifyDataSetChanged();
                break;
            case 2:
                adapter_viewPager.notifyDataSetChanged();
                aboutRadioButton();//动态添加radiobutton并显示
                break;
        }
    }

    /**
     * 设置viewpager的高和宽，高和宽一样
     */
    private void setViewPagerHeight() {
        int dw = UIUtils.getDisplayWidth(this);
        // Width and height are both the display width, e.g. 1080 px wide gives a 1080×1080 pager.
        // This assumes the pager's parent is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dw, dw);
        viewPagerImages.setLayoutParams(params);
    }

    /**
     * 进行配置viewpager
     */
    private void aboutViewPager() {
        // This activity is both the adapter's item-click listener and the page-change listener, so
        // taps and page swipes both come back here.
        adapter_viewPager = new GoodsImgViewPagerAdapter(dataSource_img, this, this);
        viewPagerImages.setAdapter(adapter_viewPager);
        viewPagerImages.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 设置viewpager滑动监听
     *
     * @param position 选中的页
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) radioGroupViewPager.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * viewpager的点击事件
     */
    @Override
    public void onViewPagerItemClick(View view, int position) {
        // Opens the preview with the full list and the tapped index. Its result comes back in the
        // 1030 branch of onActivityResult.
        GoodsBigImageActivity.goToActivityForResult(this, dataSource_img, position);
    }

    /**
     * 标题输入时显示已输入字数
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the characters in the current text. Typing the 60th character shows "60/60"
            // together with the limit toast.
            int size = et_goodname.getText().toString().length();
            tv_size.setText(size + "/60");
            // The toast fires on every change while the length is 60 or more.
            if (size >= 60) {
                UIUtils.showToast(GroupOnAddGoodsActivity.this, "最多输入60个文字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private void aboutRadioButton() {
        // Old dots are removed first so that the dot count always equals dataSource_img.size().
        // onPageSelected relies on dot i matching page i.
        if (dataSource_img != null) {//必须先清空Radiogroup中的元素 ，再建立与图片相对应的radiogroup元素

            radioGroupViewPager.removeAllViews();
            for (int i = 0; i < dataSource_img.size(); i++) {
                RadioButton radioButton = new RadioButton(this);
                // On API 19 and below, the default radio drawable is cleared by setting the
                // superclass's mButtonDrawable field through reflection. Newer versions use
                // setButtonDrawable(null). A reflection failure is only logged, and the button is
                // still added.
                if (Build.VERSION.SDK_INT <= 19) {
                    try {
                        Field field = radioButton.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                        field.setAccessible(true);
                        field.set(radioButton, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    radioButton.setButtonDrawable(null);
                }
                // The selector drawable on the left becomes the only visible dot, and its checked
                // state shows the current page.
                radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_radiobtn_viewpager, 0, 0, 0);//参数依次为左、上、右、下，只在左侧显示指示点图片
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);//为RadioGroup.Layout类型
                // Converts 5 dp to pixels for each side's margin.
                layoutParams.setMargins(UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5));//单位是像素为pixels
                radioButton.setLayoutParams(layoutParams);
                // Page 0 is checked by default, matching the pager's initial page after a rebuild.
                if (i == 0)
                    radioButton.setChecked(true);//把第一个选项设为默认选中
                else
                    radioButton.setChecked(false);
                // Setting the id to the index keeps ids 0..n-1 in the same order as the children.
                radioButton.setId(i);
                radioGroupViewPager.addView(radioButton);
            }
        }

    }

    /**
     * 选择商品类别
     */
    @OnClick(R.id.linear_type)
    public void toSelectType(View view) {
        SelectTypeActivity.goToActivityForResult(this);
    }

    /**
     * 编辑运费
     */
    @OnClick(R.id.linear_yunfei)
    public void toYunfei(View view) {
        // Sends the current shipping list, whose select flags were set on load. The edited list
        // returns in the 1013 branch.
        EditYunFeiActivity.goToActivityForResult(this, expressList , "");
    }

    /**
     * 编辑规格
     */
    @OnClick(R.id.linear_spec)
    public void toSpec(View view) {
        // The edited spec list returns in the 1014 branch.
        EditSpecActivity.goToActivityForResult(this, goodsSizeList);
    }

    /**
     * 编辑描述
     */
    @OnClick(R.id.ll_content)
    public void toDescription(View view) {
        // The edited description returns in the 1025 branch, and its bitmaps arrive through MyApp.
        EditGoodsDescriptionActivity.goToActivityForResult(this, descBean);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, for example when a sub-screen is closed without returning data,
        // leaves everything unchanged.
        if (data != null) {
            switch (requestCode) {
                case 1012:
                    GoodsManageCategoryListBean.ResultBean parentType = (GoodsManageCategoryListBean.ResultBean) data.getSerializableExtra("parentType");
                    GoodsManageCategoryListBean.ResultBean.ListBean childType = (GoodsManageCategoryListBean.ResultBean.ListBean) data.getSerializableExtra("childType");
                    // The label reads "parent>child", while the tag holds only the child
                    // category's id, which is what aboutAddGoods sends.
                    tvType.setText(parentType.getName() + ">" + childType.getName());
                    tvType.setTag(childType.getId());
                    break;
                case 1013:
                    ArrayList<ExpressListBean> dataSource = (ArrayList<ExpressListBean>) data.getSerializableExtra("dataSource");
                    this.expressList.clear();
                    // The returned list replaces the old one completely, and the label is set from
                    // its size.
                    this.expressList.addAll(dataSource);
                    if (dataSource != null && dataSource.size() > 0) {
                        tv_expressPrice.setText("已编辑");
                    } else {
                        tv_expressPrice.setText("");
                    }
                    break;
                case 1014:
                    ArrayList<GoodsManageGoodsSizeListBean.ResultBean> goodsSizeBeans = (ArrayList<GoodsManageGoodsSizeListBean.ResultBean>) data.getSerializableExtra("goodsSizeBean");
                    this.goodsSizeList.clear();
                    this.goodsSizeList.addAll(goodsSizeBeans);
                    if (goodsSizeBeans != null && goodsSizeBeans.size() > 0) {
                        tvGuige.setText("已编辑");
                    } else {
                        tvGuige.setText("");
                    }
                    break;
                case 1025:
                    // Reads the JSON, the block list and the app-wide bitmaps in one step, so all
                    // three describe the same edit.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        json = extras.getString("json");
                        ArrayList<EditGoodsDescriptionBean.ResultBean> descBean = (ArrayList<EditGoodsDescriptionBean.ResultBean>) extras.getSerializable("descBean");
                        this.descBean.clear();
                        this.descBean.addAll(descBean);
                        ArrayList<Bitmap> bitmaps = MyApp.getBitmaps();
                        this.bitmaps.clear();
                        this.bitmaps.addAll(bitmaps);
                    }
                    // The label is blank for "[]" or no blocks, and edited for exactly one block.
                    // With two or more blocks, the label shows as edited only if there is at least
                    // one bitmap.
                    if (json.equals("[]") || this.descBean.size() <= 0) {
                        tvContent.setText("");
                    } else if (this.descBean.size() == 1) {
                        tvContent.setText("已编辑");
                    } else if (this.descBean.size() > 1 && this.bitmaps.size() > 0) {
                        tvContent.setText("已编辑");
                    } else {
                        tvContent.setText("");
                    }
                    break;
                case 1030:
                    // The loop walks dataSource_img from the end and compares each entry with the
                    // last remaining returned image. Example: [A,B,C] against [A,C]. C matches, so
                    // both lists drop it. B does not match A, so B is removed and
                    // adapter.removeImage(1) is called. Then A matches.
                    ArrayList<UploadImgBean> images = (ArrayList<UploadImgBean>) data.getSerializableExtra("images");
                    resultUploadImg.clear();
                    resultUploadImg.addAll(images);

                    //1.删除dataSource_img里未同步到resultUploadImg的数据
                    while (dataSource_img.size() != 0) {
                        int i = dataSource_img.size() - 1;
                        if (images.size() > 0) {
                            // A matching image is removed from the data only, with no adapter
                            // call; a mismatch is also removed through removeImage at that index.
                            if (dataSource_img.get(i).getImgUrl().equals(images.get(images.size() - 1).getImgUrl())) {//图片仍保留在返回结果中，只移除数据，不从适配器中删除图片
                                dataSource_img.remove(i);
                                images.remove(images.size() - 1);
                            } else{
                                dataSource_img.remove(i);
                                adapter_viewPager.removeImage(i);
                            }
                        }else{
                            dataSource_img.remove(i);
                            adapter_viewPager.removeImage(i);
                        }

                    }
                    // After the walk, the list is rebuilt from the saved copy in the returned
                    // order, and the pager and dots are refreshed to match.
                    dataSource_img.clear();
                    dataSource_img.addAll(resultUploadImg);
                    adapter_viewPager.notifyDataSetChanged();

                    aboutRadioButton();//动态添加radiobutton并显示
                    break;
            }
        }
    }

    @OnClick({R.id.iv_addImgSmall, R.id.tvBtn_confirm, R.id.tvBtn_publish})
    public void onClick(View view) {
        // Confirm in edit mode and publish in add mode run the same validation and upload. goodsId
        // is what tells the two apart on the server.
        switch (view.getId()) {

            case R.id.iv_addImgSmall://添加图片
                // 2 marks the small add button, so takeSuccess extends the pager and its dots
                // rather than revealing the pager.
                current_click = 2;
                aboutTakePhoto();
                break;
            case R.id.tvBtn_confirm://提交修改
                aboutAddGoods();
                break;
            case R.id.tvBtn_publish://添加商品
                aboutAddGoods();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows per tap.
     * Each "已编辑" label is checked together with its list, so the label and the data being sent
     * must agree. A count of "0" is rejected, and so is digit text too long for an int (same toast).
     */
    private void aboutAddGoods() {
        //1.验证标题是否已输入
        String title = et_goodname.getText().toString();
        if (TextUtils.isEmpty(title)){
            UIUtils.showToastSafe("请输入商品标题");
            return;
        }
        //2.商品图片是否有添加
        if (dataSource_img.size() <= 0){
            UIUtils.showToastSafe("请上传商品图");
            return;
        }
        //3.获取团购人数（必须有和不能为0）
        String peopleNumber = etPeopleCount.getText().toString();
        if (TextUtils.isEmpty(peopleNumber) || TextUtils.equals("0" , peopleNumber)){
            UIUtils.showToastSafe("请输入团购人数");
            return;
        }
        try {
            // Rejects text that does not parse as an int. For example "12" gives 12, while an
            // overflowing number reuses the same toast.
            this.groupNumber = Integer.valueOf(peopleNumber);
        } catch (NumberFormatException e) {
            UIUtils.showToastSafe("请输入团购人数");
            return;
        }
        //4.验证商品类别是否已选择
        String categoryName = tvType.getText().toString();
        // The tag is set either from the loaded product or from the category result. Choosing a
        // category by hand replaces it.
        String categoryId = (String) tvType.getTag();
        if (TextUtils.isEmpty(categoryId) || TextUtils.isEmpty(categoryName)){
            UIUtils.showToastSafe("请选择商品类目");
            return;
        }
        //5.验证是否已经编辑商品规格
        String guiGe = tvGuige.getText().toString();
        // The label and the list must agree. A label shown as edited with an empty list still
        // blocks publishing.
        if (TextUtils.isEmpty(guiGe) || goodsSizeList.size() <=0 ){
            UIUtils.showToastSafe("请编辑商品规格");
            return;
        }
        //6.验证是否已经编辑商品运费
        String yunFei = tv_expressPrice.getText().toString();
        if (TextUtils.isEmpty(yunFei) || expressList.size() <=0){
            UIUtils.showToastSafe("请编辑商品运费");
            return;
        }
        //7.验证是否已经编辑商品描述
        String miaoShu = tvContent.getText().toString();
        if (TextUtils.isEmpty(miaoShu) || descBean.size() <=0){
            UIUtils.showToastSafe("请编辑商品描述");
            return;
        }
        //8.上传商品信息

        showDialog();
        // goodsId is null in add mode. The spec list is serialized to JSON with Gson, while the
        // other lists are passed as objects. The loading dialog opened just above stays until a
        // callback dismisses it.
        pre.addGroupOnGoods(goodsId, dataSource_img , adapter_viewPager.getBitmaps(), title, categoryId, categoryName, new Gson().toJson(goodsSizeList), expressList, json, bitmaps, descBean , 1 , groupNumber );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the app-wide description bitmaps so that a later description edit does not pick
        // up images from this screen.
        MyApp.setBitmaps(null);
    }
}
