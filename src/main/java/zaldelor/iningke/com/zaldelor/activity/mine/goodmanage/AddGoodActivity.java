/*
 * Screen for creating a new product or editing an existing one, chosen by whether a goods id
 * arrives in the launching intent. In edit mode the stored form is fetched and its reply fills the
 * image pager, title, shipping, spec, category and description fields. The category, spec,
 * shipping and description rows open child screens whose results return in onActivityResult, keyed
 * by request code. Each result is copied into this activity's lists, and the row label is set to
 * an edited marker or blank. Photos arrive through takeSuccess. The submit buttons check those
 * lists and labels in a fixed order and pass everything to the presenter; a successful save sets a
 * refresh result and closes the screen.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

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
import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BaseFragment;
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
import zaldelor.iningke.com.zaldelor.adapter.GoodsImgViewPagerAdapter;
import zaldelor.iningke.com.zaldelor.base.WLTakePhotoActivity;
import zaldelor.iningke.com.zaldelor.pre.GoodsManagePre;
import zaldelor.iningke.com.zaldelor.utils.dialog.ActionSheetDialog;

/**
 * Acts as its own pager listener: page changes move the indicator dot, and taps on a pager image
 * arrive in onViewPagerItemClick.
 */
public class AddGoodActivity extends WLTakePhotoActivity implements GoodsImgViewPagerAdapter.MyOnClickListener,ViewPager.OnPageChangeListener {


    /**
     * Status sent by the confirm button; it stays 0 in add mode and is replaced by the stored
     * status once the edit form loads.
     */
    private int goodsStatus = 0;
    //显示标题已输入的文字长度
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Counts the whole field, not the changed span, so pasting 5 characters after 58 shows
            // 63/60; the watcher itself only warns at 60 or more and does not shorten the text.
            int size = et_goodname.getText().toString().length();
            tv_size.setText(size+"/60");
            if(size>=60)
                UIUtils.showToast(AddGoodActivity.this,"最多输入60个文字");

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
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

    private String goodsId;

    /**
     * Value 1 means the photo was started from the large placeholder, and value 2 means it was
     * started from the small add icon; takeSuccess reads it to choose how to refresh the pager.
     */
    private int current_click = 1;//此变量判断要操作哪个imageView


    /**
     * The list handed to the pager adapter in aboutViewPager; this class only changes it in place
     * and then calls notifyDataSetChanged.
     */
    private ArrayList<UploadImgBean> dataSource_img=new ArrayList<>();

    private ArrayList<ExpressListBean> expressList = new ArrayList<>();

    private ArrayList<GoodsManageGoodsSizeListBean.ResultBean> goodsSizeList=new ArrayList<>();

    private GoodsImgViewPagerAdapter adapter_viewPager;
    @Bind(R.id.linear_type)
    LinearLayout linearType;
    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.linear_spec)
    LinearLayout linearSpec;
    @Bind(R.id.tv_expressPrice)
    TextView tv_expressPrice;
    @Bind(R.id.linear_yunfei)
    LinearLayout linearYunfei;
    @Bind(R.id.tv_content)
    TextView tvContent;
    private GoodsManagePre pre;
    @Bind(R.id.tvBtn_addStore)
    TextView tvBtnAddStore;
    @Bind(R.id.tvBtn_publish)
    TextView tvBtnPublish;

    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Description payload as returned by the description editor, passed unchanged to addGoods.
     */
    private String json;
    /**
     * Copied from MyApp.getBitmaps when the description editor returns, and sent together with the
     * description on submit.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();

    private ArrayList<EditGoodsDescriptionBean.ResultBean> descBean = new ArrayList<>();

    /**
     * Starts the screen from a fragment with request code 1019, the same number setResultRefresh
     * uses as its result code; a null or empty goodsId selects add mode in initData.
     */
    public static void goToActivity(BaseFragment fragment, @Nullable String goodsId) {

        Intent intent = new Intent(fragment.getContext(), AddGoodActivity.class);

        intent.putExtra("goodsId", goodsId);
        fragment.startActivityForResult(intent, 1019);


    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_add_good;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        // The presenter's replies come back through success and onFaild below, with 177 for the
        // form fetch and 182 for the save.
        pre = new GoodsManagePre(this);
        et_goodname.addTextChangedListener(textWatcher);

        aboutViewPager();


    }


    @OnClick({R.id.add_img_big})
    public void AddImg1(View view) {
        current_click = 1;

        aboutTakePhoto();

    }




    /**
     * Offers camera or album; both enable compression and crop into imageUri, and the picked file
     * arrives in takeSuccess, while takeFail and takeCancel do nothing.
     */
    private void aboutTakePhoto() {
        initPhoto();



        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);//设置为需要压缩

                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);

                            }
                        }).addSheetItem(getResources().getString(R.string.fromalbum), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(compressConfig, true);//设置为需要压缩
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);


                    }
                }).show();


    }


    @Override
    public void takeSuccess(TResult result) {

        // Each photo becomes a local, non-empty entry whose url is the file path; it is appended,
        // so it becomes the last page.
        String path = result.getImage().getPath();
        UploadImgBean bean = new UploadImgBean();
        bean.setEmpty(false);
        bean.setLocal(true);
        bean.setImgUrl(path);


        dataSource_img.add(bean);

        // Case 1 squares the pager and hides the large placeholder. Case 2 also rebuilds the
        // indicator so there is one dot per image.
        switch (current_click) {
            case 1:
                setViewPagerHeight();
                llAddImgBigContainer.setVisibility(View.GONE);
                adapter_viewPager.notifyDataSetChanged();

                break;
            case 2:
                adapter_viewPager.notifyDataSetChanged();
                aboutRadioButton();

                break;
        }


    }

    /**
     * Sizes the pager as a square as wide as the screen, for example 1080 by 1080 on a display
     * 1080 pixels wide.
     */
    private void setViewPagerHeight() {

        int displayWidth = UIUtils.getDisplayWidth(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayWidth, displayWidth);
        viewPagerImages.setLayoutParams(layoutParams);
    }

    private void aboutViewPager() {
        adapter_viewPager = new GoodsImgViewPagerAdapter(dataSource_img
                , this, this);

        viewPagerImages.setAdapter(adapter_viewPager);
        viewPagerImages.addOnPageChangeListener(this);


    }

    /**
     * Opens the big-image screen with the whole list and the tapped index.
     */
    @Override
    public void onViewPagerItemClick(View view, int position) {

        GoodsBigImageActivity.goToActivityForResult(this,dataSource_img,position);
    }

    /**
     * Copy of the list returned with request 1030, kept because the loop in that case removes
     * entries from the returned list itself.
     */
    private List<UploadImgBean> resultUploadImg=new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no intent are ignored, leaving all fields as they were.
        if (data != null) {
            switch (requestCode) {
                case 1012:
                    GoodsManageCategoryListBean.ResultBean parentType = (GoodsManageCategoryListBean.ResultBean) data.getSerializableExtra("parentType");
                    GoodsManageCategoryListBean.ResultBean.ListBean childType = (GoodsManageCategoryListBean.ResultBean.ListBean) data.getSerializableExtra("childType");

                    // The label shows the parent and child names joined by ">", and the child id
                    // is stored as the tag, which aboutAddGoods reads as the category id.
                    tvType.setText(parentType.getName() + ">" + childType.getName());
                    tvType.setTag(childType.getId());


                    break;
                case 1013:

                    ArrayList<ExpressListBean> expressList = (ArrayList<ExpressListBean>) data.getSerializableExtra("dataSource");

                    // The field is cleared and refilled rather than replaced, so toYunfei keeps
                    // passing the same list object to the shipping editor.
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
                    // The description blocks and json arrive in the extras, while their bitmaps
                    // are read from MyApp instead of the intent.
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
                    // descBean and bitmaps here are the fields, because the locals ended with the
                    // block above. One block of any kind marks the row as edited, and three blocks
                    // with no bitmap leave it blank.
                    if (json.equals("[]") || descBean.size()==0) {
                        tvContent.setText("");
                    } else if (descBean.size() == 1 || (descBean.size() > 1 && bitmaps.size() > 0)) {
                        tvContent.setText("已编辑");
                    } else {
                        tvContent.setText("");
                    }


                    break;
                case 1030:
                    ArrayList<UploadImgBean> uploadImg = (ArrayList<UploadImgBean>) data.getSerializableExtra("images");


                    resultUploadImg.clear();
                    resultUploadImg.addAll(uploadImg);
                    // Walks the current list from its end, matching against the tail of the
                    // returned list. For example, with current a,b,c and returned a,c: c matches
                    // and both are dropped, then b does not match and is removed here and from the
                    // adapter at index 1, then a matches. The list is then refilled from the saved
                    // copy, giving a,c.
                    while (dataSource_img.size() != 0) {

                        int i = dataSource_img.size() - 1;
                        if (uploadImg.size() > 0) {
                            if (dataSource_img.get(i).getImgUrl().equals(uploadImg.get(uploadImg.size() - 1).getImgUrl())) {
                                dataSource_img.remove(i);
                                uploadImg.remove(uploadImg.size() - 1);
                            } else {
                                dataSource_img.remove(i);
                                adapter_viewPager.removeImage(i);

                            }
                        } else {
                            dataSource_img.remove(i);
                            adapter_viewPager.removeImage(i);
                        }

                    }

                    dataSource_img.clear();
                    dataSource_img.addAll(resultUploadImg);
                    adapter_viewPager.notifyDataSetChanged();
                    aboutRadioButton();
                    break;
            }
        }
    }

    /**
     * Rebuilds the indicator with one radio button per image, ids equal to indexes and the first
     * one checked. onPageSelected looks up a button by page position, so this must run again
     * whenever the image count changes.
     */
    private void aboutRadioButton() {
        if (dataSource_img != null) {
            radioGroupViewPager.removeAllViews();
            for (int i = 0; i < dataSource_img.size(); i++) {
                RadioButton radioButton = new RadioButton(this);
                // On API 19 and below, the default circle is cleared through the superclass's
                // mButtonDrawable field by reflection; a failure is only printed, and the circle
                // then stays.
                if (Build.VERSION.SDK_INT <= 19) {
                    Field field = null; //通过反射机制，把图片设为null
                    try {
                        field = radioButton.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                        field.setAccessible(true);
                        field.set(radioButton, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //这样就不会本身图片后又设置背景图片
                } else {
                    radioButton.setButtonDrawable(null); //直接传入为null  可以完全去掉圆点
                }


                // The selector drawable is drawn as the left compound drawable, with a 5dp margin
                // on every side.
                radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_radiobtn_viewpager, 0, 0, 0);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams
                        (RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5));
                radioButton.setLayoutParams(layoutParams);
                radioButton.setChecked(i == 0);
                radioButton.setId(i);
                radioGroupViewPager.addView(radioButton);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @OnClick({R.id.linear_type})
    public void toSelectType(View view) {

        SelectTypeActivity.goToActivityForResult(this);

    }

    @OnClick({R.id.linear_yunfei})
    public void toYunfei(View view) {
        EditYunFeiActivity.goToActivityForResult(this, expressList, "");

    }

    @OnClick({R.id.linear_spec})
    public void toSpec(View view) {
        EditSpecActivity.goToActivityForResult(this, goodsSizeList);
    }

    @OnClick({R.id.ll_content})
    public void toDescription(View view) {
        EditGoodsDescriptionActivity.goToActivityForResult(this, descBean);
    }

    @OnClick({R.id.iv_addImgSmall, R.id.tvBtn_confirm, R.id.tvBtn_addStore, R.id.tvBtn_publish})
    public void onClick(View view) {
        // Confirm resubmits with the loaded goodsStatus, store submits with status 0 and publish
        // with status 1.
        switch (view.getId()) {
            case R.id.iv_addImgSmall:
                current_click = 2;
                aboutTakePhoto();
                break;
            case R.id.tvBtn_confirm:
                aboutAddGoods(goodsStatus);
                break;
            case R.id.tvBtn_addStore:
                aboutAddGoods(0);

                break;
            case R.id.tvBtn_publish:
                aboutAddGoods(1);
                break;
        }

    }

    /**
     * Checks run in order: title, images, category, spec, shipping, at least one selected shipping
     * entry, then description. The first failure shows a toast and returns; for example, a
     * complete form whose shipping entries are all unselected never reaches the presenter.
     */
    private void aboutAddGoods(int status) {
        String title = et_goodname.getText().toString();
        if (TextUtils.isEmpty(title)) {
            UIUtils.showToastSafe("请输入商品标题");
            return;
        }
        if (dataSource_img.size() <= 0) {
            UIUtils.showToastSafe("请上传商品图");
            return;
        }

        String categoryName = tvType.getText().toString();
        String categoryId = (String) tvType.getTag();
        if (TextUtils.isEmpty(categoryId) || TextUtils.isEmpty(categoryName)) {
            UIUtils.showToastSafe("请选择商品类目");
            return;
        }

        String guiGe = tvGuige.getText().toString();
        if (TextUtils.isEmpty(guiGe) || goodsSizeList.size() <= 0) {
            UIUtils.showToastSafe("请编辑商品规格");

            return;
        }


        String yunFei = tv_expressPrice.getText().toString();
        if (TextUtils.isEmpty(yunFei) || expressList.size() <= 0) {
            UIUtils.showToastSafe("请编辑商品运费");

            return;
        }

        int isXuan=0;

        for (int i=0;i<expressList.size();i++){
                if (expressList.get(i).isSelect()){
                    isXuan++;
                }
        }

        if (isXuan<=0){
            UIUtils.showToastSafe("请编辑商品运费");
            return;

        }

        String miaoShu = tvContent.getText().toString();
        if (TextUtils.isEmpty(miaoShu) || descBean.size() <= 0) {
            UIUtils.showToastSafe("请编辑商品描述");
            return;
        }

        // The dialog stays up until success or onFaild with code 182 dismisses it.
        showDialog();
        pre.addGoods(goodsId, dataSource_img, adapter_viewPager.getBitmaps(), title, categoryId, categoryName, new Gson().toJson(goodsSizeList), expressList, json, bitmaps, descBean, status);


    }


    //这是根据商品的id来判断是添加还是编辑
    @Override
    public void initData() {
        // An empty id shows the add buttons; otherwise the edit buttons are shown and the stored
        // form is requested, and its reply arrives as code 177.
        goodsId = getIntent().getStringExtra("goodsId");

        if (TextUtils.isEmpty(goodsId)) {
            setTitleText("添加商品");
            llAdd.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
        } else {
            setTitleText("编辑商品");
            llAdd.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);

            showDialog();
            pre.getGoodsForm(goodsId);

        }


    }

    @Override
    public void success(Object obj, int requestCode) {
        // The superclass runs first, and then the reply is routed by the presenter's request code.
        super.success(obj, requestCode);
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
        BaseBean bean = (BaseBean) obj;
        // On success, the refresh result is set before finish; in both cases the dialog is
        // dismissed and the server message shown.
        if (isSuccess(bean)) {
            setResultRefresh();
            finish();

        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void setResultRefresh(){

        Intent intent=new Intent();
        intent.putExtra("result","refresh");
        setResult(1019,intent);


    }

    private void getGoodsFormSuccess(Object obj) {
        GoodsFormBean bean = (GoodsFormBean) obj;
        if (isSuccess(bean)) {
            // goodsStatus is kept here for the confirm button to send back.
            goodsStatus = bean.getResult().getStatus();
            List<String> imgArr = bean.getResult().getImgArr();
            // Server images become remote entries; without images the large placeholder stays
            // visible.
            if (imgArr != null && imgArr.size() > 0) {
                setViewPagerHeight();
                llAddImgBigContainer.setVisibility(View.GONE);
                dataSource_img.clear();
                for (String imgUrl : imgArr) {

                    UploadImgBean imgBean = new UploadImgBean(imgUrl, false, false);

                    dataSource_img.add(imgBean);

                }
                adapter_viewPager.notifyDataSetChanged();

            } else {
                llAddImgBigContainer.setVisibility(View.VISIBLE);
            }
            aboutRadioButton();
            et_goodname.setText(bean.getResult().getTitle());
            List<ExpressListBean> expressListBean = bean.getResult().getExpressList();
            // isEditExpress copies the list only if some price is non-empty and not "0". After
            // that, any price that is non-empty and not "-1" counts as selected, so prices "0" and
            // "12" are both selected, while a list holding only "0" leaves the label blank.
            if (isEditExpress(expressListBean)) {
                expressList.clear();
                expressList.addAll(expressListBean);
                for (ExpressListBean resultBean : expressList) {
                    resultBean.setSelect(!TextUtils.isEmpty(resultBean.getPrice()) && !TextUtils.equals("-1",resultBean.getPrice()));
                }
                tv_expressPrice.setText("已编辑");
            } else {
                tv_expressPrice.setText("");
            }

            List<GoodsManageGoodsSizeListBean.ResultBean> sizeListBean = bean.getResult().getSizeList();
            if (sizeListBean != null && sizeListBean.size() > 0) {
                goodsSizeList.clear();
                goodsSizeList.addAll(sizeListBean);
                tvGuige.setText("已编辑");
            } else {
                tvGuige.setText("");
            }

            tvType.setText(bean.getResult().getCategoryName());
            tvType.setTag(bean.getResult().getCategoryId());

            // Image blocks, or blocks with a non-empty img, get the form's base URL put in front
            // of their img value, so a relative name becomes a full address.
            List<EditGoodsDescriptionBean.ResultBean> desc = JSON.parseArray(bean.getResult().getDescription(), EditGoodsDescriptionBean.ResultBean.class);
            for (int i = 0; desc != null && i < desc.size(); i++) {
                if (desc.get(i).isImage() || !TextUtils.isEmpty(desc.get(i).getImg())) {
                    desc.get(i).setImg(bean.getResult().getBaseUrl() + desc.get(i).getImg());
                }
            }
            if (desc != null && desc.size() > 0) {
                descBean.clear();

                descBean.addAll(desc);
                tvContent.setText("已编辑");
            } else {
                tvContent.setText("");
            }


        }
        dismissDialog();


    }


    /**
     * Returns true if any entry has a non-empty price other than "0", and marks those entries
     * selected along the way; null or empty input gives false.
     */
    private boolean isEditExpress(List<ExpressListBean> expressListBean) {

        boolean flag = false;
        if (expressListBean != null && expressListBean.size() > 0) {
            for (ExpressListBean bean : expressListBean) {
                String price = bean.getPrice();
                if (!TextUtils.isEmpty(price) && !TextUtils.equals("0", price)) {
                    flag = true;
                    bean.setSelect(true);
                }
            }
        }


        return flag;
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Both requests only dismiss the dialog; no message is shown here.
        switch (requestCode) {
            case 177:
                dismissDialog();

                break;
            case 182:
                dismissDialog();

                break;
        }
    }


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
        // Resets the app-level bitmap holder that the description result reads from when it
        // returns.
        MyApp.setBitmaps(null);
    }
}
