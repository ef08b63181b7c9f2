/*
 * Edits a goods description as an ordered list of entries, where each entry is either an editable
 * text block or an image. The caller's list arrives in the "descBean" extra, gets its flags
 * normalised and is shown in a vertical RecyclerView. Adding an image goes through the TakePhoto
 * picker, and takeSuccess either replaces the tapped image or appends one. current_click_position
 * is shared between the image-tap callback, the delete/replace sheet and takeSuccess, and it
 * decides which of those happens. Confirm returns the list as JSON and as a serializable list with
 * result code 1025, and hands the adapter's bitmaps to MyApp.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.iningke.baseproject.BaseActivity;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;

import zaldelor.iningke.com.zaldelor.Bean.EditGoodsDescriptionBean;
import zaldelor.iningke.com.zaldelor.MyApp;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.EditGoodsDescriptionAdapter;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.EditGoodsDescriptionViewHolder;
import zaldelor.iningke.com.zaldelor.base.WLTakePhotoActivity;
import zaldelor.iningke.com.zaldelor.utils.dialog.ActionSheetDialog;

/**
 * Describe:商品描述编辑界面
 */
public class EditGoodsDescriptionActivity extends WLTakePhotoActivity implements EditGoodsDescriptionViewHolder.MyOnClickListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<EditGoodsDescriptionBean.ResultBean> dataSource = new ArrayList<>();
    private EditGoodsDescriptionAdapter adapter;
    /**
     * -1 means a picked photo is appended. A row index means the sheet's delete or replace acts on
     * that row. onItemImageClick sets it, and the add-image click resets it.
     */
    private int current_click_position = -1;
    private ActionSheetDialog dialog_delete_replace;

    /**
     * Request code 1025 is also the result code that setResult sends back.
     */
    public static void goToActivityForResult(BaseActivity context, ArrayList<EditGoodsDescriptionBean.ResultBean> bean) {
        Intent intent = new Intent(context, EditGoodsDescriptionActivity.class);
        intent.putExtra("descBean", bean);
        context.startActivityForResult(intent, 1025);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_edit_goods_description;
    }

    @Override
    public void initView() {
        setTitleText("商品描述");
        aboutRecyclerView();
    }

    private void aboutRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new EditGoodsDescriptionAdapter(dataSource, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // An entry with a non-empty img becomes a non-editable, non-local image entry. Every other
        // entry becomes an editable text entry.
        ArrayList<EditGoodsDescriptionBean.ResultBean> data = (ArrayList<EditGoodsDescriptionBean.ResultBean>) getIntent().getSerializableExtra("descBean");
        if (data != null && data.size() > 0) {
            dataSource.addAll(data);
            for (int i = 0; i < dataSource.size(); i++) {
                if (!TextUtils.isEmpty(dataSource.get(i).getImg())) {
                    dataSource.get(i).setImage(true);
                    dataSource.get(i).setEdit(false);
                    dataSource.get(i).setLocal(false);
                } else {
                    dataSource.get(i).setImage(false);
                    dataSource.get(i).setEdit(true);
                }
            }
        } else {
            // With no incoming entries, the list starts with one blank editable text entry so the
            // adapter has something to show.
            EditGoodsDescriptionBean.ResultBean resultBean = new EditGoodsDescriptionBean.ResultBean();
            resultBean.setImage(false);
            resultBean.setEdit(true);
            dataSource.add(resultBean);
        }
    }

    /**
     * initPhoto runs each time the sheet opens, before either item reads compressConfig, imageUri
     * or cropOptions. Either choice compresses and crops the photo, and the result arrives in
     * takeSuccess or takeFail.
     */
    private void aboutTakePhoto() {
        initPhoto();
        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(compressConfig, true);
                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                    }
                })
                .addSheetItem(getResources().getString(R.string.fromalbum), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onEnableCompress(compressConfig, true);
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                    }
                }).show();
    }

    /**
     * Built once, on the first image tap, and then reused for every later tap.
     */
    private void initDialogDeleteReplace() {
        dialog_delete_replace = new ActionSheetDialog(this);
        dialog_delete_replace.builder().setCanceledOnTouchOutside(false).setCanceledOnTouchOutside(true)
                .addSheetItem("删除图片", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The upper bound is size minus 1, so the last entry can never be removed
                        // here. For example, with 3 entries only positions 0 and 1 pass. After the
                        // list removal, the adapter is also given the index through removeImage.
                        if (current_click_position >= 0 && current_click_position < dataSource.size() - 1) {
                            dataSource.remove(current_click_position);
                            adapter.notifyDataSetChanged();
                            adapter.removeImage(current_click_position);
                        }
                    }
                })
                .addSheetItem("替换图片", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // current_click_position is left as it is, so the photo picked next
                        // replaces the tapped entry in takeSuccess.
                        aboutTakePhoto();
                    }
                });
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getPath();

        // A row index below size minus 1 swaps that entry's img and refreshes only that row.
        // Otherwise, with -1 or the last index, an image entry marked local is appended and then a
        // fresh editable text entry. For example, [text] becomes [text, image, text], which keeps
        // a text entry at the end.
        if (current_click_position >= 0 && current_click_position < dataSource.size() - 1) {
            dataSource.get(current_click_position).setImg(path);
            adapter.notifyItemChanged(current_click_position);
        } else {
            EditGoodsDescriptionBean.ResultBean resultBean = new EditGoodsDescriptionBean.ResultBean();
            resultBean.setEdit(false);
            resultBean.setImage(true);
            resultBean.setLocal(true);
            resultBean.setImg(path);
            dataSource.add(resultBean);

            resultBean = new EditGoodsDescriptionBean.ResultBean();
            resultBean.setEdit(true);
            resultBean.setImage(false);
            dataSource.add(resultBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @OnClick({R.id.tvBtn_confirm, R.id.ll_addImage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_addImage:
                // Resetting to -1 makes the next photo append instead of replacing the last tapped
                // image.
                current_click_position = -1;
                aboutTakePhoto();
                break;
            case R.id.tvBtn_confirm:
                setResult();
                finish();
                break;
        }
    }

    private void setResult() {
        // A list holding only one entry with empty text counts as no description, so an empty list
        // is returned. For example, [""] is sent back as [].
        if (dataSource.size() == 1 && TextUtils.isEmpty(dataSource.get(0).getText())) {
            dataSource.clear();
        }

        Intent result = new Intent();
        Bundle bundle = new Bundle();
        // The list goes into the bundle twice: as a Gson string under "json" and as a serializable
        // list under "descBean". The bitmaps go to MyApp, not into the intent.
        bundle.putString("json", new Gson().toJson(dataSource));
        bundle.putSerializable("descBean", dataSource);
        MyApp.setBitmaps(adapter.getBitmaps());
        result.putExtras(bundle);
        // Result code 1025 matches the request code used in goToActivityForResult.
        setResult(1025, result);
    }

    @Override
    public void onItemImageClick(View v, int position) {
        if (dialog_delete_replace == null) {
            initDialogDeleteReplace();
        }
        // The position is stored before the sheet opens, so delete and replace act on the row that
        // was tapped.
        current_click_position = position;
        dialog_delete_replace.show();
    }
}
