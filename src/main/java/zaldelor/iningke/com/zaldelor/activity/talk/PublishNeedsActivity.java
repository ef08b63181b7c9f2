/*
 * Screen for publishing a need: the user types content, toggles shop-type tags, attaches up to
 * three photos and enters a contact name and phone, then confirm sends them all through NeedsPre.
 * initView creates the presenter and the photo grid adapter, and initData seeds the grid with one
 * empty slot and builds the tag views. Tapping a grid slot stores its index and opens a camera or
 * album sheet, and takeSuccess later fills that slot. Only request code 138 is handled in success
 * and onFaild; a successful publish returns result code 1011 with a refresh extra to the caller.
 */
package zaldelor.iningke.com.zaldelor.activity.talk;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.PublishNeedsImgBean;
import zaldelor.iningke.com.zaldelor.Bean.ShopTypeTagList;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.PublishNeedsImgAdapter;
import zaldelor.iningke.com.zaldelor.base.WLTakePhotoActivity;
import zaldelor.iningke.com.zaldelor.pre.NeedsPre;
import zaldelor.iningke.com.zaldelor.utils.FlowLayout;
import zaldelor.iningke.com.zaldelor.utils.dialog.ActionSheetDialog;

/**
 * 描述：发布需求
 */

public class PublishNeedsActivity extends WLTakePhotoActivity implements View.OnClickListener, PublishNeedsImgAdapter.MyOnClickListener, AdapterView.OnItemClickListener {
    /**
     * Grid items, where an item with an empty image url is the trailing add-photo slot;
     * takeSuccess caps the list at three items.
     */
    private List<PublishNeedsImgBean> dataSource = new ArrayList<>();
    /**
     * One entry per string in R.array.shopType, holding the selected state that onClick toggles
     * and confirm reads; only the first three get views.
     */
    private List<ShopTypeTagList> dataSource_tags = new ArrayList<>();
    private PublishNeedsImgAdapter adapter;
    /**
     * Stays -1 until a grid item is tapped, so takeSuccess ignores any result that arrives before
     * that.
     */
    private int current_click = -1;//当前点击的图片索引
    private NeedsPre pre;
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.et_needs_content)
    EditText etNeedsContent;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.et_userName)
    TextView etUserName;
    @Bind(R.id.et_needs_phoneNumber)
    TextView etNeedsPhoneNumber;

    /**
     * Request code 1011 equals the result code set in addNeedsSuccess.
     */
    public static void goToActivityForResult(BaseActivity activity) {
        Intent intent = new Intent(activity, PublishNeedsActivity.class);
        activity.startActivityForResult(intent, 1011);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_publish_needs;
    }

    @Override
    public void initView() {
        pre = new NeedsPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("发布需求");
        aboutGridView();
    }

    private void aboutGridView() {
        adapter = new PublishNeedsImgAdapter(dataSource, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // This empty item shows as the add-photo slot; takeSuccess replaces it and may append a
        // new empty one.
        dataSource.add(new PublishNeedsImgBean());
        aboutTag();
    }

    private void aboutTag() {
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.shopType));
        for (int i = 0; i < strings.size(); i++) {
            ShopTypeTagList tag = new ShopTypeTagList();
            tag.setTag(strings.get(i));
            dataSource_tags.add(tag);
        }

        // Builds exactly three tag views, so the shopType array needs at least three entries or
        // get(i) throws.
        for (int i = 0; i < 3; i++) {
            TextView textView = new TextView(this);
            textView.setText(dataSource_tags.get(i).getTag());
            // The index tag lets onClick map the view back to its entry in dataSource_tags.
            textView.setTag(i);
            textView.setBackgroundResource(R.drawable.selector_tag_red);
            textView.setPadding(UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, UIUtils.dip2px(5), UIUtils.dip2px(5), UIUtils.dip2px(5));
            textView.setLayoutParams(layoutParams);
            textView.setOnClickListener(this);
            // The text color selector is parsed from XML for each view; on a parse error the text
            // keeps its default color, and the parser is closed either way.
            XmlResourceParser xrp = getResources().getXml(R.xml.selector_tag_text_color);
            try {
                ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                textView.setTextColor(csl);
            } catch (Exception e) {

            } finally {
                xrp.close();
            }
            flowLayout.addView(textView);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer tag are ignored.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            // Each tap flips the view's selected state, which drives its selector background and
            // text color, and copies it into the tag entry that confirm reads.
            v.setSelected(!v.isSelected());
            dataSource_tags.get(position).setSelect(v.isSelected());
        }
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void takeSuccess(TResult result) {
        if (current_click >= 0) {
            String filePath = result.getImage().getPath();
            // Read before the slot is replaced: only filling the empty slot grows the list, so
            // swapping an existing photo keeps the count. Example: [photo, empty] with slot 1
            // tapped becomes [photo, photo, empty]; tapping slot 2 then gives three photos and no
            // new slot because the size is already 3.
            boolean wasEmptySlot = TextUtils.isEmpty(dataSource.get(current_click).getImgUrl());
            dataSource.set(current_click, new PublishNeedsImgBean(filePath));
            if (wasEmptySlot && dataSource.size() < 3) {
                dataSource.add(new PublishNeedsImgBean());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }

    @OnClick(R.id.tvBtn_confirm)
    public void confirm() {
        // Content, contact name and phone are checked in that order, and the first empty one stops
        // the publish with a toast; tags and photos are optional.
        String content = etNeedsContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToastSafe("请输入详细内容");
            return;
        }

        // Selected tags are joined with commas and the trailing comma is trimmed; with tags "A"
        // and "C" selected the result is "A,C", and with none it stays empty and is still sent.
        String shopType = "";
        for (int i = 0; i < dataSource_tags.size(); i++) {
            if (dataSource_tags.get(i).isSelect()) {
                shopType = shopType + dataSource_tags.get(i).getTag() + ",";
            }
        }
        if (shopType.length() > 0) {
            shopType = shopType.substring(0, shopType.length() - 1);
        }

        String name = etUserName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToastSafe("请输入联系人");
            return;
        }

        String phone = etNeedsPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("输入手机号");
            return;
        }

        // Only non-empty urls are sent, which drops the add-photo slot.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            if (!TextUtils.isEmpty(dataSource.get(i).getImgUrl())) {
                images.add(dataSource.get(i).getImgUrl());
            }
        }
        // The dialog stays up until addNeedsSuccess or onFaild dismisses it.
        showDialog();
        pre.addNeeds(content, images, shopType, name, phone);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 138:
                addNeedsSuccess(obj);
                break;
        }
    }

    private void addNeedsSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        // On success the activity finishes with result code 1011 and extra result=refresh; the
        // dismissal and the server message toast below run in both cases.
        if (isSuccess(bean)) {
            Intent intent = new Intent();
            intent.putExtra("result", "refresh");
            setResult(1011, intent);
            finish();
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 138:
                // Dismissing here frees the screen after a failed publish so the user can retry.
                dismissDialog();
                break;
        }
    }

    @Override
    public void onRemoveImgClick(View view, int position) {
        // The last remaining item is never removed, so the grid always keeps at least one slot.
        if (dataSource.size() == 1) {
            return;
        }
        if (position < dataSource.size()) {
            dataSource.remove(position);
            // If the new last item holds a photo, no add slot is left, so an empty one is
            // appended. Example: [a, b, c] removing index 0 gives [b, c], then [b, c, empty]; [a,
            // empty] removing index 0 leaves [empty].
            if (!TextUtils.isEmpty(dataSource.get(dataSource.size() - 1).getImgUrl())) {
                dataSource.add(new PublishNeedsImgBean());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the sheet opens because takeSuccess reads it to know which slot to fill.
        current_click = position;
        initPhoto();
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Both options enable compression and crop into the inherited
                                // imageUri with the inherited cropOptions; they differ only in
                                // taking the picture from the camera or from the gallery.
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);  //设置为需要压缩
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                            }
                        })
                .addSheetItem(getResources().getString(R.string.fromalbum), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);  //设置为需要压缩
                                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                            }
                        }).show();
    }
}
