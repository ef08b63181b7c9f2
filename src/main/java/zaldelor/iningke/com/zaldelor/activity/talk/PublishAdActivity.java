/*
 * Screen for publishing an ad. It fills a flow layout with selectable tag chips from a string
 * array, lets the user take or pick a cropped cover photo, collects title, content and display
 * time, and submits them through AdPre. The cover file path lives in the tag of ivAdCover, chip
 * selections are flags in dataSource_tags, and the chosen goods are kept in ids. aboutConfirm
 * reads all three. Replies arrive in success or onFaild, and a successful submit opens
 * PayActivity.
 */
package zaldelor.iningke.com.zaldelor.activity.talk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.PublishAdSuccessBean;
import zaldelor.iningke.com.zaldelor.Bean.ShopTypeTagList;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.PayActivity;
import zaldelor.iningke.com.zaldelor.base.WLTakePhotoActivity;
import zaldelor.iningke.com.zaldelor.pre.AdPre;
import zaldelor.iningke.com.zaldelor.utils.FlowLayout;
import zaldelor.iningke.com.zaldelor.utils.dialog.ActionSheetDialog;

/**
 * 发布广告
 */

public class PublishAdActivity extends WLTakePhotoActivity implements View.OnClickListener {

    /**
     * Filled by the ViewBinder once the layout is set, and reset to null by its unbind.
     */
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.iv_ad_cover)
    ImageView ivAdCover;
    @Bind(R.id.et_ad_title)
    EditText etAdTitle;
    @Bind(R.id.et_ad_content)
    EditText etAdContent;
    @Bind(R.id.publish_flowLayout)
    FlowLayout publishFlowLayout;
    @Bind(R.id.et_ad_dealLine)
    EditText etAdDealLine;
    @Bind(R.id.tv_ad_price)
    TextView tvAdPrice;
    @Bind(R.id.ll_ad_selectGoods)
    LinearLayout llAdSelectGoods;
    @Bind(R.id.ll_removeCover)
    LinearLayout ll_removeCover;
    @Bind(R.id.tvBtn_confirm)
    TextView tvBtnConfirm;
    @Bind(R.id.tv_goodsNumber)
    TextView tvGoodsNumber;

    private AdPre pre;
    //存放tag数据
    private List<ShopTypeTagList> dataSource_tags = new ArrayList<>();

    /**
     * 已选择商品的ids
     */
    private String ids = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_publish_ad;
    }

    public static void goToActivityForResult(BaseActivity activity) {
        Intent intent = new Intent(activity, PublishAdActivity.class);
        // Uses request code 1010. setResult() answers with result code 1010 and a "refresh" extra
        // before finishing.
        activity.startActivityForResult(intent, 1010);
    }

    @Override
    public void initView() {
        pre = new AdPre(this);
        // 规定中间的 title
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("发布广告");
        aboutTag();
    }

    /**
     * Works in two passes: it first appends one unselected entry per string in the array, then
     * builds one chip per entry. Nothing is cleared first, so a second call would duplicate both
     * the entries and the chips.
     */
    private void aboutTag() {
        // 读取本地tag资源
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.shopType));
        for (int i = 0; i < strings.size(); i++) {
            ShopTypeTagList tag = new ShopTypeTagList();
            tag.setTag(strings.get(i));
            dataSource_tags.add(tag);
        }

        for (int i = 0; i < dataSource_tags.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(dataSource_tags.get(i).getTag());
            textView.setBackgroundResource(R.drawable.selector_tag_red);
            textView.setPadding(UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5));
            textView.setTextSize(14);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5));
            textView.setLayoutParams(layoutParams);
            textView.setOnClickListener(this);
            // An Integer tag marks the view as a chip. onClick's default branch relies on this to
            // tell chips apart from the other clickable views.
            textView.setTag(i);
            // The colour list is parsed again for every chip. If parsing throws, the chip keeps
            // its default text colour, and the parser is closed either way.
            @SuppressLint("ResourceType") XmlResourceParser xrp = getResources().getXml(R.xml.selector_tag_text_color);
            try {
                ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                textView.setTextColor(csl);
            } catch (Exception e) {

            } finally {
                xrp.close();
            }
            publishFlowLayout.addView(textView);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The path is stored as ivAdCover's tag because aboutConfirm reads the cover from there,
        // not from the displayed bitmap.
        String filePath = result.getImage().getPath();
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);// 转换为Bitmap
        ivAdCover.setTag(filePath);
        ivAdCover.setImageBitmap(bitmap);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }


    @OnClick({R.id.title_back_imag, R.id.title_back})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }

    @OnClick({R.id.ll_ad_selectGoods, R.id.tvBtn_confirm, R.id.iv_ad_cover, R.id.ll_removeCover})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBtn_confirm:
                aboutConfirm();
                break;
            case R.id.iv_ad_cover:
                // 发布广告的封面照
                aboutCover();
                break;

            case R.id.ll_removeCover:
                // An empty tag makes aboutConfirm's isEmpty check fail, so the form asks for a
                // cover again.
                ivAdCover.setTag("");
                ivAdCover.setImageResource(R.mipmap.icon_ad_cover_default);// 恢复原始样式
                break;

            case R.id.ll_ad_selectGoods:
                // 选择商品
                SelectGoodsActivity.goToActivityForResult(this);
                break;
            default:
                // Only chips reach this branch with an Integer tag. For example, tapping
                // unselected chip 2 sets entry 2 to selected and marks the view selected, so its
                // selector backgrounds switch. A second tap reverts both.
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    // 更改点击tag
                    int position = (int) v.getTag();
                    dataSource_tags.get(position).setSelect(!dataSource_tags.get(position).isSelect());
                    v.setSelected(dataSource_tags.get(position).isSelect());
                }
                break;
        }
    }

    /**
     * 点击确定之后的操作
     */
    private void aboutConfirm() {
        // The tag is null until a photo is taken, and TextUtils.isEmpty treats null the same as
        // the "" set by remove-cover.
        String filePath = (String) ivAdCover.getTag();
        if (TextUtils.isEmpty(filePath)) {
            UIUtils.showToastSafe("请上传广告封面");
            return;
        }
        // 广告标题
        String title = etAdTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            UIUtils.showToastSafe("请输入广告标题");
            return;
        }
        // 广告内容
        String content = etAdContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToastSafe("请输入广告详细内容");
            return;
        }

        // Tags are optional. If A, B and C exist and A and C are selected, the loop builds "A,C,"
        // and the trim yields "A,C". With none selected, the empty string is sent.
        String shopType = "";
        for (int i = 0; i < dataSource_tags.size(); i++) {
            if (dataSource_tags.get(i).isSelect()) {
                shopType += dataSource_tags.get(i).getTag() + ",";
            }
        }
        if (shopType.length() > 0) {// 去掉最后的 ,
            shopType = shopType.substring(0, shopType.length() - 1);
        }
        // 展示时间
        String showTime = etAdDealLine.getText().toString();
        // Checks run in the order cover, title, content, display time. The first one that fails
        // shows its toast and returns before any request is made.
        if (TextUtils.isEmpty(showTime)) {
            UIUtils.showToastSafe("请输入展示时间");
            return;
        }

        // The dialog is dismissed in addAdSuccess, or in onFaild for request code 137.
        showDialog();
        pre.addAd(new File(filePath), title, content, shopType, showTime, ids);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // super.success runs first. Then only request code 137 is handled, by treating obj as a
        // PublishAdSuccessBean.
        switch (requestCode) {
            case 137:
                addAdSuccess(obj);
                break;
        }

    }

    private void addAdSuccess(Object obj) {
        PublishAdSuccessBean bean = (PublishAdSuccessBean) obj;
        // PayActivity opens only when isSuccess passes. The dialog is dismissed and the server
        // message is shown in both cases.
        if (isSuccess(bean)) {
            PayActivity.goToActivityForResult(this, bean.getResult().getAdSn(), bean.getResult().getOrderAmount(), bean.getResult().getGoodsNames(), true
                    , bean.getResult().getShopMoney());
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());

    }

    /**
     * 发布成功后返回到广告展示界面
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("result", "refresh");
        setResult(1010, intent);
        finish();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 137:
                dismissDialog();
                break;
        }
    }

    private void aboutCover() {
        // initPhoto is called before the sheet items read the inherited compressConfig, imageUri
        // and cropOptions.
        initPhoto();
        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera), ActionSheetDialog.SheetItemColor
                        .Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        TakePhoto takePhoto = getTakePhoto();
                        //设置压缩参数并拍照裁剪
                        takePhoto.onEnableCompress(compressConfig, true);
                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                    }
                }).addSheetItem(getResources().getString(R.string.fromalbum), ActionSheetDialog.SheetItemColor
                        .Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        TakePhoto takePhoto = getTakePhoto();
                        //设置压缩参数并从相册选取裁剪
                        takePhoto.onEnableCompress(compressConfig, true);
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                    }
                }).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as after backing out of the launched screen, is ignored for every
        // request code.
        if (data != null) {
            String result = "";
            switch (requestCode) {
                case 1001:// 选择商品
                    // Goods text and ids change only when a "result" extra is present. Otherwise
                    // the previous selection stays.
                    if (data.hasExtra("result")) {
                        result = data.getStringExtra("result");
                        ids = data.getStringExtra("ids");
                        tvGoodsNumber.setText(result);
                    }
                    break;
                case 1018:
                    result = data.getStringExtra("result");
                    // Only a "finish" reply closes this screen, by way of setResult(). Any other
                    // value leaves the form open.
                    if(TextUtils.equals("finish",result))
                    {
                        setResult();
                        finish();
                    }
                    break;
            }
        }
    }
}
