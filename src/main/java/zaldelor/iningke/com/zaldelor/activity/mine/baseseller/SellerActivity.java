/*
 * Screen where a seller enters or edits shop details: name, contact, phone, region, street
 * address, opening hours, description, avatar, business license and up to three shop images.
 * initView creates the presenters and the image grid, and initData adds one empty image slot and
 * asks for the existing shop; every server reply comes back through success and is routed by
 * request code (107 to 109 address lists, 140 shop info, 141 save). Photo picking shares the field
 * current_click_img, so the TakePhoto result in takeSuccess lands on the avatar, the license or a
 * grid slot. The region picker loads province, then city, then county lists in a chain, and Submit
 * validates the form before handing everything to SellerPre.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.baseseller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.utils.ImagLoaderUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GetCityListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetCountyListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetProvinceListBean;
import zaldelor.iningke.com.zaldelor.Bean.SellerInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.UploadImgBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.SellerSelectStoreImgAdapter;
import zaldelor.iningke.com.zaldelor.base.WLTakePhotoActivity;
import zaldelor.iningke.com.zaldelor.ppw.SelectAddressPpw;
import zaldelor.iningke.com.zaldelor.ppw.SelectTimePpw;
import zaldelor.iningke.com.zaldelor.pre.AddressPre;
import zaldelor.iningke.com.zaldelor.pre.SellerPre;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.dialog.ActionSheetDialog;

/**
 * 我是商家的第一页
 */

public class SellerActivity extends WLTakePhotoActivity implements SelectTimePpw.MyOnClickListener, SellerSelectStoreImgAdapter.MyOnClickListener, AdapterView.OnItemClickListener, SelectAddressPpw.MyOnClickListener {
    /**
     * These fields are assigned directly by SellerActivity$$ViewBinder, which is why they are
     * package-visible, and are null again after unbind.
     */
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_contact)
    EditText et_contact;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.et_details_address)
    EditText et_details_address;
    @Bind(R.id.start_time)
    TextView tv_start_time;
    @Bind(R.id.stop_time)
    TextView tv_stop_time;
    @Bind(R.id.bt_submit)
    TextView bt_submit;
    @Bind(R.id.et_dian_content)
    EditText et_dian_content;
    @Bind(R.id.iv_businessImg)
    ImageView iv_businessImg;
    @Bind(R.id.iv_businessImg_x)
    ImageView iv_businessImg_x;
    @Bind(R.id.img_head)
    CircleImageView img_head;
    @Bind(R.id.gridView)
    GridView gridView;

    /**
     * Created in aboutGridView and backed by dataSource_shopImages, so every change to that list
     * must be followed by notifyDataSetChanged.
     */
    private SellerSelectStoreImgAdapter adapter_shopImages;
    /**
     * Image slots shown in the grid: filled entries plus, while there are fewer than 3, one
     * trailing empty UploadImgBean.
     */
    private List<UploadImgBean> dataSource_shopImages = new ArrayList<UploadImgBean>();

    /**
     * For grid taps it holds the tapped position, which takeSuccess uses as the index into
     * dataSource_shopImages.
     */
    private int current_click_img = 10;     //做标志位，10：头像，20：营业执照，其他：店铺图片

    private SelectTimePpw ppw_selectTime;

    /**
     * One time popup serves both fields: 1 means the start time was tapped, 2 the stop time; read
     * in onMySelectTimeConfirmClick.
     */
    private int current_click=1;

    /**
     * Created on the first showSelectAddressPpw, before any address request goes out, so the
     * address response handlers can push lists into it.
     */
    private SelectAddressPpw ppw_address;

    /**
     * Server beans kept parallel to the dataSource_ppw_* name lists; both are rebuilt from the
     * same result in the same order, so a picker index also finds the matching id here.
     */
    private List<GetProvinceListBean.ResultBean> dataSource_province = new ArrayList<GetProvinceListBean.ResultBean>();
    private List<GetCityListBean.ResultBean> dataSource_city = new ArrayList<GetCityListBean.ResultBean>();
    private List<GetCountyListBean.ResultBean> dataSource_county = new ArrayList<GetCountyListBean.ResultBean>();


    //省市区数据源
    private List<String> dataSource_ppw_province = new ArrayList<String>();
    private List<String> dataSource_ppw_city = new ArrayList<String>();
    private List<String> dataSource_ppw_county = new ArrayList<String>();

    /**
     * The picker's current positions in the dataSource_ppw_* name lists. Submit does not read
     * them; it sends the confirmed_* names.
     */
    private int select_province = 0;
    private int select_city = 0;
    private int select_county = 0;

    // The names of the confirmed or loaded address, which Submit sends.
    private String confirmed_province;
    private String confirmed_city;
    private String confirmed_county;

    /**
     * pre serves the address requests (107 to 109), sellerPre the shop info (140) and save (141)
     * requests.
     */
    private AddressPre pre;

    private SellerPre sellerPre;

    /**
     * Null until aboutSetView loads an existing shop; while empty, Submit treats the form as a new
     * shop and requires a license image.
     */
    private String shopId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_base_seller;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        // The presenters must exist before initData, which calls sellerPre.getShopInfo.
        pre = new AddressPre(this);
        sellerPre = new SellerPre(this);
        setTitleText("我是商家");
        // Must run before initData, which calls notifyDataSetChanged on the adapter created here.
        aboutGridView();

    }

    @Override
    public void initData() {
        // A single empty slot gives the grid one tappable entry; the shop info reply (code 140)
        // may replace it with the server images.
        dataSource_shopImages.add(new UploadImgBean());
        adapter_shopImages.notifyDataSetChanged();
        sellerPre.getShopInfo();
    }

    private void aboutGridView() {
        adapter_shopImages = new SellerSelectStoreImgAdapter(dataSource_shopImages, this, this);
        gridView.setAdapter(adapter_shopImages);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the grid position, later used as the list index in takeSuccess.
        current_click_img = i;
        aboutTakePhoto();
    }

    @Override
    public void onRemoveImgClick(View view, int position) {
        // At least one slot is kept: with a single entry nothing is removed.
        if (dataSource_shopImages.size() == 1) {
            return;
        }
        if (position < dataSource_shopImages.size()) {
            dataSource_shopImages.remove(position);
            // After a removal an empty slot is appended if the last entry is filled; e.g. three
            // filled slots, remove position 0, leave two filled, so an empty one is added, giving
            // 3 entries again, while [filled, empty] minus position 0 leaves [empty] with nothing
            // added.
            if (!dataSource_shopImages.get(dataSource_shopImages.size() - 1).isEmpty()) {
                dataSource_shopImages.add(new UploadImgBean());
            }
            adapter_shopImages.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_head, R.id.select_head, R.id.ll_address, R.id.iv_businessImg})
    public void selectHead(View view) {
        // select_head and img_head both pick the avatar (10), iv_businessImg picks the license
        // (20), and ll_address opens the region picker instead of a photo dialog.
        switch (view.getId()) {
            case R.id.select_head:  //选择头像
            case R.id.img_head:
                current_click_img = 10;
                aboutTakePhoto();
                break;
            case R.id.iv_businessImg:   //选择营业执照
                current_click_img = 20;
                aboutTakePhoto();
                break;
            case R.id.ll_address:   //所在地区
                showSelectAddressPpw();
                break;
        }
    }

    /**
     * 展示地址选择菜单
     */
    private void showSelectAddressPpw() {
        if (ppw_address == null) {
            ppw_address = new SelectAddressPpw();
            ppw_address.initPopupWindow(this, this);
        }
        // Lists holding more than one name count as loaded and are reused; with zero or one name
        // each (for example only the names added by aboutSetView) the province request starts the
        // load chain.
        if (dataSource_ppw_province.size() > 1 || dataSource_ppw_city.size() > 1 || dataSource_ppw_county.size() > 1) {

        } else {
            getProvinceData();
        }
        // The popup is shown at once; its lists are filled later as each response arrives through
        // the set*DataSource calls.
        ppw_address.showPop(this, R.layout.activity_add_address);
    }

    /**
     * 请求省级地址接口
     */
    private void getProvinceData() {
        // Each showDialog here is matched by dismissDialog in the response handler or in onFaild.
        showDialog();
        pre.getProvince();
    }

    /**
     * 请求市级地址接口
     */
    private void getCityData(String pid) {
        showDialog();
        pre.getCity(pid);

    }

    /**
     * 请求县级地址接口
     */
    private void getCountyData(String cid) {
        showDialog();
        pre.getCounty(cid);
    }

    /**
     * 删除地址
     */
    private void deleteAddress(String addressId) {
        showDialog();
        pre.deleteAddress(addressId);
    }


    @Override
    public void onSelectAddressConfirmClick(int provincePosition, int cityPosition, int countyPosition) {
        ppw_address.disMiss();

        // The positions index the name lists, and the chosen names are kept for Submit; the label
        // joins them with spaces, e.g. "A B C".
        confirmed_province = dataSource_ppw_province.get(provincePosition);
        confirmed_city = dataSource_ppw_city.get(cityPosition);
        confirmed_county = dataSource_ppw_county.get(countyPosition);
        tv_address.setText(confirmed_province + " " + confirmed_city + " " + confirmed_county);

    }

    @Override
    public void onProvinceSelected(int selectedIndex, String item) {
        // Choosing a province requests its cities, and that reply then requests the counties of
        // the first city, so one choice refreshes both lower lists.
        select_province = selectedIndex;
        //市级数据
        getCityData(dataSource_province.get(selectedIndex).getProvinceId() + "");

    }

    @Override
    public void onCitySelected(int selectedIndex, String item) {
        select_city = selectedIndex;
        //县级数据
        getCountyData(dataSource_city.get(selectedIndex).getCityId() + "");
    }

    @Override
    public void onCountySelected(int selectedIndex, String item) {
        // Counties end the chain, so only the position is kept and no request is made.
        select_county = selectedIndex;
    }


    private void aboutTakePhoto() {
        initPhoto();
        // Both sheet items pick an image with compression and cropping, one from the camera and
        // one from the album; the outcome returns through takeSuccess, takeFail or takeCancel.
        new ActionSheetDialog(this).builder().
                setCancelable(false).
                setCanceledOnTouchOutside(true).
                addSheetItem(getResources().getString(R.string.fromcamera), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto api = getTakePhoto();
                                api.onEnableCompress(compressConfig, true);
                                api.onPickFromCaptureWithCrop(imageUri, cropOptions);
                            }
                        }
                ).
                addSheetItem(getResources().getString(R.string.fromalbum), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto api = getTakePhoto();
                                api.onEnableCompress(compressConfig, true);
                                api.onPickFromGalleryWithCrop(imageUri, cropOptions);
                            }
                        }
                ).
                show();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The chosen file path is stored as the glide_tag_id tag, which Submit reads to decide
        // whether an avatar or license was set.
        String path = result.getImage().getPath();
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getPath());
        switch (current_click_img) {
            case 10:    //头像

                // With the tag set, Submit also reads the avatar bitmap from this view and sends
                // it.
                img_head.setTag(R.id.glide_tag_id, path);
                img_head.setImageBitmap(bitmap);
                break;

            case 20:    //营业执照

                iv_businessImg.setTag(R.id.glide_tag_id, path);
                iv_businessImg.setImageBitmap(bitmap);
                // The remove button for the license is shown only once a license image is present;
                // removeBusinessImg hides it again.
                iv_businessImg_x.setVisibility(View.VISIBLE);
                break;

            default:    //店铺图片
                // Fill the tapped slot, then, if it was the last one, add a fresh empty slot while
                // the grid has fewer than 3 entries. For example, filling the only slot of 1 gives
                // 2 entries, and filling a slot when 3 are present adds nothing.
                if (current_click_img >= 0) {
                    String filePath = result.getImage().getPath();
                    // setLocal(true) marks a file picked on the device, unlike the server images
                    // that aboutSetView loads with setLocal(false).
                    dataSource_shopImages.get(current_click_img).setEmpty(false);
                    dataSource_shopImages.get(current_click_img).setLocal(true);
                    dataSource_shopImages.get(current_click_img).setImgUrl(filePath);
                    if (dataSource_shopImages.size() < 3 && current_click_img == dataSource_shopImages.size() - 1) {
                        dataSource_shopImages.add(new UploadImgBean());
                    }
                    adapter_shopImages.notifyDataSetChanged();
                }
                break;
        }
        // Logs the file size in whole kilobytes, e.g. 2048 bytes gives 2.
        Log.e("Size", "" + new File(path).length() / 1024L);
        Log.e("suss", "takephoto:" + result.getImage().getPath());
    }


    /**
     * A failed or cancelled pick leaves all views unchanged and current_click_img keeps its value.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @OnClick(R.id.iv_businessImg_x)
    public void removeBusinessImg(View view) {
        // With the tag cleared, Submit reports a missing license when no shopId is set.
        iv_businessImg_x.setVisibility(View.GONE);
        iv_businessImg.setImageResource(R.mipmap.add_img);
        iv_businessImg.setTag(R.id.glide_tag_id, null);


    }


    @OnClick(R.id.start_time)
    public void selectStartTime(View view) {
        current_click=1;
        // The time popup is created on first use and shared by the start and stop fields.
        if (ppw_selectTime == null) {
            initSelectTimePpw();
        }
        ppw_selectTime.showPop(this, R.layout.activity_base_seller);
    }

    @OnClick(R.id.stop_time)
    public void selectStopTime(View view) {
        current_click=2;
        if (ppw_selectTime == null) {
            initSelectTimePpw();
        }
        ppw_selectTime.showPop(this, R.layout.activity_base_seller);
    }

    private void initSelectTimePpw() {
        ppw_selectTime = new SelectTimePpw();
        ppw_selectTime.initPopupWindow(this, this);
    }

    @Override
    public void onMySelectTimeConfirmClick(String hour, String minute) {
        ppw_selectTime.disMiss();
        // Text is built as hour:minute, e.g. "09" and "30" give "09:30"; current_click chooses
        // which field receives it.
        switch (current_click){
            case 1:
                tv_start_time.setText(hour + ":" + minute);
                break;
            case 2:
                tv_stop_time.setText(hour + ":" + minute);

                break;
        }
    }
    @OnClick(R.id.bt_submit)
    public void Submit(View view){
        //店铺名称
        String shopName=et_name.getText().toString().trim();
        // Checks run in form order and stop at the first empty field with a toast; values are
        // trimmed, so a field of only spaces counts as empty.
        if ("".equals(shopName)) {
            UIUtils.showToast(this, "请输入店铺名称");
            return;
        }
        //联系人
        String contact=et_contact.getText().toString().trim();
        if ("".equals(contact)) {
            UIUtils.showToast(this, "请输入联系人");
            return;
        }
        //联系方式
        String phone=et_phone.getText().toString().trim();
        if ("".equals(phone)) {
            UIUtils.showToast(this, "请输入联系方式");
            return;
        }
        //店铺所在地区
        String address=tv_address.getText().toString().trim();
        if("".equals(address)){
            UIUtils.showToast(this, "请选择店铺所在地区");
            return;
        }
        //详细地址
        String addressDetails=et_details_address.getText().toString().trim();
        if ("".equals(addressDetails)) {
            UIUtils.showToast(this, "请输入详细地址");
            return;
        }

        //营业开始时间
        String startTime=tv_start_time.getText().toString().trim();
        if("".equals(startTime)){
            UIUtils.showToast(this, "请输入营业开始时间");
            return;
        }

        //店铺详细介绍
        String shop_description=et_dian_content.getText().toString();
        if (TextUtils.isEmpty(shop_description)) {
            UIUtils.showToastSafe("请输入店铺详细介绍");
            return;
        }

        //营业结束时间
        String stopTime=tv_stop_time.getText().toString().trim();
        if("".equals(stopTime)){
            UIUtils.showToast(this, "请输入营业结束时间");
            return;
        }

        //营业执照图片，只在新建店铺时需要
        String businessImage=null;
        if(TextUtils.isEmpty(shopId)){
            businessImage=(String)iv_businessImg.getTag(R.id.glide_tag_id);
            if(TextUtils.isEmpty(businessImage)){
                UIUtils.showToastSafe("请上传营业执照");
                return;
            }
        }

        // The names are those last confirmed in the picker or loaded by aboutSetView.
        String provinceName=confirmed_province;
        String cityName=confirmed_city;
        String countyName=confirmed_county;

        // The license bitmap is read from the shown drawable in every case, while the avatar
        // bitmap is read only when the avatar tag is set.
        Bitmap bitmap_business=((BitmapDrawable)iv_businessImg.getDrawable()).getBitmap();
        Bitmap bitmap_avatar=null;
        String avatarImage=(String)img_head.getTag(R.id.glide_tag_id);
        //头像bitmap
          if(!TextUtils.isEmpty(avatarImage)){
          bitmap_avatar=((BitmapDrawable)img_head.getDrawable()).getBitmap();
        }
        // The dialog is closed in saveShopInfoSuccess (code 141) or in onFaild.
        showDialog();
        // adapter.getBitmaps() supplies the grid images next to dataSource_shopImages, and a null
        // shopId is how sellerPre is asked for a new shop.
        sellerPre.saveShopInfo(shopId,avatarImage,bitmap_avatar,shopName,contact,phone,provinceName,cityName,countyName,addressDetails,startTime,stopTime,shop_description,dataSource_shopImages,adapter_shopImages.getBitmaps(),businessImage,bitmap_business);


    }

    @Override
    public void success(Object obj, int requestCode) {
        // The base class handles the response first; each code then goes to the handler for the
        // request that produced it, and unlisted codes are ignored.
        super.success(obj, requestCode);
        switch (requestCode) {
            case 107:   //获取省级数据接口
                getProvinceDataSuccess(obj);
                break;
            case 108:   //获取市级数据接口
                getCityDataSuccess(obj);
                break;
            case 109:   //获取县级数据接口
                getCountyDataSuccess(obj);
                break;
            case 140:
                getSellerInfoSuccess(obj);
                break;
            case 141:
                saveShopInfoSuccess(obj);
                break;
        }
    }

    /**
     * 保存店铺信息返回
     * @param obj
     */
    private void saveShopInfoSuccess(Object obj) {
        BaseBean bean= (BaseBean) obj;
        // On success the apply-success screen opens and this one finishes; the server message is
        // shown as a toast in either case.
        if(isSuccess(bean)){
            gotoActivity(DianApplySuccessActivity.class);
            finish();
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }


    /**
     * 获取店铺信息返回
     * @param obj
     */
    private void getSellerInfoSuccess(Object obj) {

        SellerInfoBean bean=(SellerInfoBean)obj;
        if(isSuccess(bean)){
            // Only state 1 fills the form; any other state leaves the blank new-shop form with
            // shopId still null.
            switch (bean.getResult().getState()){
                case 1:
                    aboutSetView(bean);
                    break;
            }
        }
    }

    /**
     * 设置内容
     */
    private void aboutSetView(SellerInfoBean bean) {
        // A non-empty shopId switches Submit to edit mode: the license becomes optional and the
        // button reads save.
        shopId=bean.getResult().getId();
        bt_submit.setText("保存");
        // The avatar tag holds the server's relative path, so Submit sends an avatar bitmap even
        // if the user never picks a new one.
        img_head.setTag(R.id.glide_tag_id,bean.getResult().getHeadImg());
        // The relative path is joined to the server base URL; the given resource is shown if
        // loading fails.
        ImagLoaderUtils.showImage("http://203.0.113.10:80/zaldelor/"+bean.getResult().getHeadImg(), img_head, R.mipmap.icon_head_shops);



        et_name.setText(bean.getResult().getShopName());
        et_phone.setText(bean.getResult().getUserPhone());
        et_contact.setText(bean.getResult().getUserName());
        // Here the three names are joined without separators, while onSelectAddressConfirmClick
        // puts spaces between them.
        tv_address.setText(bean.getResult().getProvince()+bean.getResult().getCity()+bean.getResult().getArea());
        et_details_address.setText(bean.getResult().getAddress());
        tv_start_time.setText(bean.getResult().getServiceTimeStart());
        tv_stop_time.setText(bean.getResult().getServiceTimeEnd());
        et_dian_content.setText(bean.getResult().getShopDesc());
        // Each name list gets the loaded name, and the loaded names are kept for Submit.
        confirmed_province = bean.getResult().getProvince();
        confirmed_city = bean.getResult().getCity();
        confirmed_county = bean.getResult().getArea();
        // If the picker has not been used yet, each name list now holds one name, which is still
        // below the more-than-one test in showSelectAddressPpw.
        dataSource_ppw_city.add(bean.getResult().getCity());
        dataSource_ppw_county.add(bean.getResult().getArea());
        dataSource_ppw_province.add(bean.getResult().getProvince());
        // The seeded empty slot is replaced by the server images, plus an empty slot if fewer than
        // 3: two images give 3 entries, three images give 3 with no empty slot.
        dataSource_shopImages.clear();
        for (int i = 0; i < bean.getResult().getShopImgArr().size(); i++) {
            UploadImgBean uploadImgBean=new UploadImgBean();
                uploadImgBean.setLocal(false);
                uploadImgBean.setEmpty(false);
                uploadImgBean.setImgUrl(bean.getResult().getShopImgArr().get(i));
                dataSource_shopImages.add(uploadImgBean);

        }
        if (dataSource_shopImages.size() < 3) {
            dataSource_shopImages.add(new UploadImgBean());
        }
        adapter_shopImages.notifyDataSetChanged();
        // The license tag is the server path; an empty path shows the needs-upload image instead
        // of loading.
        iv_businessImg.setTag(R.id.glide_tag_id,bean.getResult().getLicenseImg());
        if(TextUtils.isEmpty(bean.getResult().getLicenseImg())){
            iv_businessImg.setImageResource(R.mipmap.icon_needs_upload_default);
        }else{
            ImagLoaderUtils.showImage("http://203.0.113.10:80/zaldelor/"+bean.getResult().getLicenseImg(), iv_businessImg, R.mipmap.icon_img_error);
        }

    }

    /**
     * 县级接口返回数据
     */
    private void getCountyDataSuccess(Object obj) {
        GetCountyListBean bean=(GetCountyListBean)obj;
        if(isSuccess(bean)){
            // Bean list and name list are rebuilt together from the same result, keeping their
            // indexes aligned.
            dataSource_county.clear();
            dataSource_county.addAll(bean.getResult());

            dataSource_ppw_county.clear();
            for (GetCountyListBean.ResultBean bean1 :
                    bean.getResult()) {
                dataSource_ppw_county.add(bean1.getCountyName());
            }
            ppw_address.setCountyDataSource(dataSource_ppw_county);
        }
        dismissDialog();
    }


    /**
     * 市级接口返回数据
     */
    private void getCityDataSuccess(Object obj) {
        GetCityListBean bean = (GetCityListBean) obj;
        if (isSuccess(bean)) {
            dataSource_city.clear();
            dataSource_city.addAll(bean.getResult());

            dataSource_ppw_city.clear();
            for (GetCityListBean.ResultBean bean1 : bean.getResult()
                    ) {
                dataSource_ppw_city.add(bean1.getCityName());
            }

            ppw_address.setCityDataSource(dataSource_ppw_city);
            // Closed before the county request, which opens the dialog again.
            dismissDialog();
            //县级数据
            getCountyData(bean.getResult().get(0).getCityId() + "");
        }
        dismissDialog();
    }

    /**
     * 省级接口返回数据
     */
    private void getProvinceDataSuccess(Object obj) {

        GetProvinceListBean bean = (GetProvinceListBean) obj;
        if (isSuccess(bean)) {
            dataSource_province.clear();
            dataSource_province.addAll(bean.getResult());

            dataSource_ppw_province.clear();
            for (GetProvinceListBean.ResultBean bean1 : bean.getResult()
                    ) {
                dataSource_ppw_province.add(bean1.getProvinceName());
            }

            ppw_address.setProvinceDataSource(dataSource_ppw_province);
            dismissDialog();
            //市级数据
            getCityData(bean.getResult().get(0).getProvinceId() + "");
        }
        dismissDialog();

    }


    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        // Every failed request closes the loading dialog; no request code gets its own handling.
        super.onFaild(requestCode, isOnCallback, ex);
        dismissDialog();
        switch (requestCode) {
        }
    }

}
