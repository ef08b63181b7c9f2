/*
 * Lets the user rate and review a purchased item with up to three photos. The item arrives as a
 * serialized GoodsInfoBean in the launch intent. initView fills in the header and sets up the
 * photo grid, whose list starts with one empty slot that opens a camera or gallery picker.
 * Publishing sends the rating, text and non-empty photo paths through MyOrderPre. The success or
 * failure callback for request code 154 closes the progress dialog, and on success a refresh
 * result is returned to the caller.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.myorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BaseFragment;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.PublishNeedsImgBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.PublishNeedsImgAdapter;
import zaldelor.iningke.com.zaldelor.base.WLTakePhotoActivity;
import zaldelor.iningke.com.zaldelor.pre.MyOrderPre;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;
import zaldelor.iningke.com.zaldelor.utils.dialog.ActionSheetDialog;

/**
 * 用户评论页面
 */
public class UserCommentActivity extends WLTakePhotoActivity implements PublishNeedsImgAdapter.MyOnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.title_right_tv)
    TextView titleRightTv;
    @Bind(R.id.iv_goodsImg)
    ImageView ivGoodsImg;
    @Bind(R.id.tv_goodsName)
    TextView tvGoodsName;
    @Bind(R.id.tv_goodsSize)
    TextView tvGoodsSize;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.et_commentContent)
    EditText etCommentContent;
    private GoodsInfoBean goodsBean;
    /**
     * The bean's id, passed as the first argument of commentOrder when publishing.
     */
    private String id;
    private MyOrderPre pre;
    private PublishNeedsImgAdapter adapter_images;
    /**
     * An entry with an empty url is the add-photo slot; takeSuccess and onRemoveImgClick keep the
     * list at three entries or fewer.
     */
    private List<PublishNeedsImgBean> dataSource_images = new ArrayList<>();//图片集合

    @Override
    public int setLayoutId() {
        return R.layout.activity_user_comment;
    }

    /**
     * 从Activity跳转
     *
     * @param activity
     * @param data
     */
    public static void goToActivityForResult(BaseActivity activity, GoodsInfoBean data) {
        // Passes the item under the key goodsBean, which initView reads back; request code 1007
        // matches the result code set after a successful comment.
        Intent intent = new Intent(activity, UserCommentActivity.class);
        intent.putExtra("goodsBean", data);
        activity.startActivityForResult(intent, 1007);
    }

    /**
     * 从Fragment中跳转
     *
     * @param fragment
     * @param data
     */
    public static void goToActivityForResult(BaseFragment fragment, GoodsInfoBean data) {
        // Same extra and request code as the activity overload, but the launch goes through the
        // fragment.
        Intent intent = new Intent(fragment.getContext(), UserCommentActivity.class);
        intent.putExtra("goodsBean", data);
        fragment.startActivityForResult(intent, 1007);
    }

    @Override
    public void initView() {
        // A missing bean ends the screen before any view setup, so nothing below reads a null
        // goodsBean.
        goodsBean = (GoodsInfoBean) getIntent().getSerializableExtra("goodsBean");
        if (goodsBean == null) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
            return;
        }
        id = goodsBean.getId();
        pre = new MyOrderPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("评价");
        titleRightTv.setText("发布");
        // aboutGirdView creates adapter_images, which initData later notifies, so initData depends
        // on initView having got this far.
        aboutGoods();
        aboutGirdView();
        setView();
    }

    private void setView() {
        tvGoodsName.setText(goodsBean.getGoodsName());
        tvGoodsSize.setText(goodsBean.getGoodsSize());
        // The image is loaded from a fixed server prefix plus the bean's relative image path,
        // falling back to icon_img_error.
        ImageLoadUtils.displayImg(this, "http://203.0.113.10:80/zaldelor/" + goodsBean.getGoodsImg(), ivGoodsImg, R.mipmap.icon_img_error);
    }

    @Override
    public void initData() {
        // This empty-url entry is the add-photo slot the grid shows first.
        dataSource_images.add(new PublishNeedsImgBean(""));
        adapter_images.notifyDataSetChanged();
    }

    private void aboutGirdView() {
        adapter_images = new PublishNeedsImgAdapter(dataSource_images, this);
        gridView.setAdapter(adapter_images);
        gridView.setOnItemClickListener(this);
    }

    //测量LinearLayout的高度，使ImageView的宽和高都等于该高度
    private void aboutGoods() {
        // measure(0, 0) passes an unspecified spec for both sides, so the container reports the
        // height its content wants even before layout; the image is then made a square of that
        // height.
        llContainer.measure(0, 0);
        int height = llContainer.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = ivGoodsImg.getLayoutParams();
        layoutParams.width = height;
        layoutParams.height = height;
        // Progress 3 is the preset rating sent if the user never touches the bar.
        ratingBar.setProgress(3);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick({R.id.title_back, R.id.title_back_imag, R.id.title_right, R.id.title_right_tv})
    public void onTitleClick(View v) {
        // Both back ids close the screen without setting a result; both right ids submit.
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
            case R.id.title_right:
            case R.id.title_right_tv:
                aboutConfirm();
                break;
        }
    }

    private void aboutConfirm() {
        // The raw progress value is sent unchanged as the rating.
        int start = ratingBar.getProgress();
        String content = etCommentContent.getText().toString();
        // Empty text stops the submit, so no dialog is shown and no request is sent.
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToastSafe("");
        } else {
            // Placeholder slots with an empty url are skipped, so [p1,""] sends only [p1] and the
            // initial [""] sends an empty list.
            List<String> imgs = new ArrayList<>();
            for (int i = 0; i < dataSource_images.size(); i++) {
                if (!TextUtils.isEmpty(dataSource_images.get(i).getImgUrl())) {
                    imgs.add(dataSource_images.get(i).getImgUrl());
                }
            }
            // The dialog shown here is dismissed in commentOrderSuccess or onFaild.
            showDialog();
            pre.commentOrder(id, start, content, imgs);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Only request code 154 is acted on here; other codes get just the parent's handling.
        switch (requestCode) {
            case 154:
                commentOrderSuccess(obj);
                break;
        }
    }

    //评价成功
    private void commentOrderSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        // On success the caller gets result code 1007 with result=refresh and the screen closes;
        // the server message is toasted and the dialog dismissed either way.
        if (isSuccess(bean)) {
            Intent data = new Intent();
            data.putExtra("result", "refresh");
            setResult(1007, data);
            finish();
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        switch (requestCode) {
            case 154:
                // Without this the progress dialog from aboutConfirm would stay up after a failed
                // request.
                dismissDialog();
                break;
        }
    }

    @Override
    public void onRemoveImgClick(View v, int position) {
        // A single entry is never removed, so the list keeps at least one slot; an out-of-range
        // position is ignored.
        if (dataSource_images.size() == 1) return;
        if (position >= dataSource_images.size()) return;
        dataSource_images.remove(position);
        // If the last entry is now a photo, an add slot is appended: removing 1 from [p1,p2,p3]
        // gives [p1,p3,""], while removing 0 from [p1,""] gives [""] with nothing added.
        if (!TextUtils.isEmpty(dataSource_images.get(dataSource_images.size() - 1).getImgUrl())) {
            dataSource_images.add(new PublishNeedsImgBean());
        }
        adapter_images.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is kept for takeSuccess, which fills that slot with the chosen
        // photo.
        current_click = position;
        initPhoto();
        // Both sheet items turn on compression and pick with cropping, using the inherited
        // compressConfig, imageUri and cropOptions; they differ only in capturing from the camera
        // or picking from the gallery.
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);    //设置为需要压缩
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                            }
                        }).addSheetItem(getResources().getString(R.string.fromalbum),
                ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(compressConfig, true);
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                    }
                }).show();
    }

    /**
     * Grid position last tapped; takeSuccess writes the picked photo into this slot.
     */
    private int current_click = 0;

    @Override
    public void takeSuccess(TResult result) {
        // The picked path replaces the tapped slot; if that slot was empty, an empty slot is
        // appended while fewer than 3 entries exist. Starting from [""], tapping 0 gives [p1,""],
        // tapping 1 gives [p1,p2,""], and tapping 2 gives [p1,p2,p3] with nothing appended.
        if (current_click >= 0) {
            String path = result.getImage().getPath();
            // Checked before set, because afterwards the slot holds the new path; replacing an
            // existing photo therefore keeps the list size.
            boolean wasEmptySlot = TextUtils.isEmpty(dataSource_images.get(current_click).getImgUrl());
            dataSource_images.set(current_click, new PublishNeedsImgBean(path));
            if (wasEmptySlot && dataSource_images.size() < 3) {
                dataSource_images.add(new PublishNeedsImgBean());
            }
            adapter_images.notifyDataSetChanged();
        }
    }

    /**
     * A failed or cancelled pick changes nothing, so the tapped slot keeps its old entry.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}
