/*
 * Profile screen that loads the user's avatar, nickname and sex and lets each one be changed.
 * initView creates a UserPre, and initData asks it for user info. Results come back through
 * success and onFaild, keyed by request code; the code 183 handler caches nickname, sex and head
 * path in fields. Each edit changes one cached field and calls updateUserInfo: the photo comes
 * from TakePhoto, the name from ModifyNameActivity under request 102, and the sex from an action
 * sheet. updateUserInfo resubmits all cached values at once, and the code 187 handler refreshes
 * the views from those same fields.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.basemess;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.utils.ImagLoaderUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;

import zaldelor.iningke.com.zaldelor.Bean.LoginBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLTakePhotoActivity;
import zaldelor.iningke.com.zaldelor.pre.UserPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.dialog.ActionSheetDialog;

public class BaseMessActivity extends WLTakePhotoActivity implements TakePhoto.TakeResultListener{
    @Bind(R.id.circle_head)
    CircleImageView circle_head;
    /**
     * Holds the server-relative path from getUserInfoSuccess until takeSuccess swaps in a local
     * file path; updateUserInfo sends whichever it currently holds.
     */
    private String headpath;
    private UserPre pre;
    private String updateName;

    /**
     * Stays -1 until user info loads or a sex is picked.
     */
    private int select_sex = -1;
    @Override
    public int setLayoutId() {
        return R.layout.activity_base_mess;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("个人资料");
        // initData calls pre, so it is created here.
        pre = new UserPre(this);
    }

    @Override
    public void initData() {
        // The dialog is closed by getUserInfoSuccess or by onFaild for request 183.
        showDialog();
        pre.getUserInfo();
    }

    @OnClick(R.id.linear_head)
    public void head(View view){
        // Runs before either sheet item reads compressConfig, imageUri and cropOptions.
        initPhoto();
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera), ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                //设置压缩规则
                                takePhoto.onEnableCompress(compressConfig, true);
                                // The cropped result comes back through takeSuccess, takeFail or
                                // takeCancel.
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                            }
                        })
                .addSheetItem(getResources().getString(R.string.fromalbum), ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                //设置压缩规则
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);

                            }
                        }).show();

    }

    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getPath();
        Log.e("Size", "" + new File(path).length() / 1024);
        Log.e("suss", "takephoto:" + path);
        // Replacing the server path with the local file makes updateUserInfo upload the new image
        // and lets updateUserInfoSuccess decode it.
        headpath = path;

        updateHeadImg(headpath);

    }

    private void updateHeadImg(String imgPath) {
        showDialog();
        updateUserInfo();

    }

    /**
     * A failed or cancelled pick leaves headpath and the avatar unchanged, and no dialog is open
     * at this point.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @OnClick(R.id.linear_name)
    public void name(View view){
        Bundle bundle = new Bundle();
        String name = tv_userName.getText().toString().trim();
        bundle.putString("name",name);
        // 102 is the request code that onActivityResult matches; ModifyNameActivity also returns
        // result code 102, but only the request code is checked.
        gotoActivityForResult(ModifyNameActivity.class,bundle,102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the name screen finishes without setting a result Intent, for example
        // on back press.
        if (data!=null){
            switch (requestCode){
                case 102:
                    String name = data.getStringExtra("name");
                    // An empty name is ignored, so updateName keeps its last loaded or edited
                    // value.
                    if (!TextUtils.isEmpty(name)){
                        updateName = name;
                        upDateName(name);
                    }
                    break;
            }
        }
    }

    private void upDateName(String name) {

        updateUserInfo();
    }

    @Bind(R.id.title_right_tv)
    TextView title_right;
    @OnClick(R.id.linear_sex)
    public void sex(View view){
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保密", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // select_sex is the sheet's which value minus one, and it is what
                                // the request sends; for example, which 2 gives select_sex 1, and
                                // AppUtils.getSex turns that into the label shown after a
                                // successful save.
                                select_sex = which - 1;
                                upDateSex(which);
                            }
                        })
                .addSheetItem("男", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                select_sex = which -1;
                                upDateSex(which);
                            }
                        })
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                select_sex = which -1;
                                upDateSex(which);

                            }
                        }).show();

    }

    private void upDateSex(int sex) {

        updateUserInfo();

    }

    private void updateUserInfo() {
        showDialog();
        // circle_head may hold no BitmapDrawable yet (image still loading, or a placeholder).
        Bitmap bitmap = circle_head.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable)circle_head.getDrawable()).getBitmap() : null;
        // All cached values go out on every update, so changing one field also resubmits the
        // others as they were last loaded or edited.
        pre.updateUserInfo(bitmap,headpath,updateName,select_sex);
    }

    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.user_name)
    TextView tv_userName;
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Each request code goes to its own handler; every handler dismisses the dialog and toasts
        // the bean's message.
        switch (requestCode){
            case 183:
                getUserInfoSuccess(obj);
                break;
            case 184:
                updateHeadImgSuccess(obj);
                break;
            case 185:
                upDateSexSuccess(obj);
                break;
            case 186:
                updateNameSuccess(obj);
                break;
            case 187:
                updateUserInfoSuccess(obj);
                break;
        }

    }
    //更新用户信息的请求
    private void updateUserInfoSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)){
            tv_userName.setText(updateName);
            // Decodes headpath as a file, which shows the picked image without reloading it from
            // the server. While it holds the server path (no image picked), the image stays.
            if (headpath != null && new File(headpath).isFile()) {
                Bitmap bm = BitmapFactory.decodeFile(headpath);
                circle_head.setImageBitmap(bm);
            }
            // The label comes from the cached select_sex, the same value the request sent.
            tv_sex.setText(AppUtils.getSex(select_sex));
        }
        // The dialog is closed and the message shown whether or not isSuccess passed.
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void updateNameSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)){
            tv_userName.setText(updateName);
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    private void updateHeadImgSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)){
            // headpath is decoded as a local file, so this assumes takeSuccess has already
            // replaced the server path.
            Bitmap bm = BitmapFactory.decodeFile(headpath);
            circle_head.setImageBitmap(bm);
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    private void upDateSexSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)){
            tv_sex.setText(AppUtils.getSex(select_sex));
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void getUserInfoSuccess(Object obj) {
        LoginBean bean = (LoginBean) obj;
        if (isSuccess(bean)){
            // The full image URL is built from a fixed server prefix plus the relative head path,
            // with icon_head_user as the placeholder while the image loads or if loading fails.
            ImagLoaderUtils.showImage("http://203.0.113.10:80/zaldelor/"+bean.getResult().getHeadImg(),circle_head ,R.mipmap.icon_head_user);
            tv_userName.setText(bean.getResult().getNickName());
            tv_sex.setText(AppUtils.getSex(bean.getResult().getSex()));
            // These values are cached so that a later single-field edit resubmits the others
            // unchanged.
            updateName = bean.getResult().getNickName();
            select_sex = bean.getResult().getSex();
            // This is a relative server path, not a file; updateUserInfoSuccess checks isFile
            // before decoding it.
            headpath = bean.getResult().getHeadImg();
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Each known code only closes the dialog; no toast is shown here, and other codes are
        // handled only by super.
        switch (requestCode){
            case 183:
                dismissDialog();
                break;
            case 184:
                dismissDialog();
                break;
            case 185:
                dismissDialog();
                break;
            case 186:
                dismissDialog();
                break;
            case 187:
                dismissDialog();
                break;

        }
    }
}
