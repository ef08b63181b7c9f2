/*
 * Composes a post of text plus either photos or one recorded video, then submits it through
 * UserPre. Photos reach goodPathList from the gallery through TakePhoto (takeSuccess) or from
 * CameraActivity (onActivityResult), and the grid adapter shows that same list. Opening the camera
 * first needs storage, audio and camera permissions at runtime. toSubmit sends the text, the type
 * flag, goodPathList and the video cover path. A successful response under request code 221 closes
 * the screen.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseBean;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.main.camera.CameraActivity;
import zaldelor.iningke.com.zaldelor.adapter.GridImage1Adapter;
import zaldelor.iningke.com.zaldelor.base.WLTakePhotoActivity;
import zaldelor.iningke.com.zaldelor.pre.UserPre;
import zaldelor.iningke.com.zaldelor.utils.FullyGridLayoutManager;
import zaldelor.iningke.com.zaldelor.utils.dialog.ActionSheetDialog;

public class AddGuangGaoQuanActivity extends WLTakePhotoActivity implements View.OnClickListener {

    @Bind(R.id.et_content)
    EditText et_content;
    UserPre pre;
    @Bind(R.id.iv_shipin)
    ImageView iv_shipin;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private String token;

    private GridImage1Adapter adapter;
    /**
     * The adapter shares this list. It holds photo paths, or only the video path after a video
     * result.
     */
    private List<String> goodPathList = new ArrayList<>();
    /**
     * Cover image path of a recorded video. It stays empty for photo posts and is still sent with
     * every submit.
     */
    String oneOImg = "";
    private GridImage1Adapter.onAddPicClickListener onAddPicClickListener = new GridImage1Adapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            toPhoto();
        }
    };

    int GET_VOICE_CAMERA = 1000;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this activity's permission
     * request.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_guanggaoquan;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("发布");
        pre = new UserPre(this);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImage1Adapter(this, onAddPicClickListener);
        adapter.setList(goodPathList);
        // The grid lets the user add at most nine images.
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.tv_submit)
    public void toSubmit() {

        String content = et_content.getText().toString().trim();
        // Text that is empty after trimming is refused with a toast, and no request is sent.
        if ("".equals(content)) {
            UIUtils.showToast(AddGuangGaoQuanActivity.this, "请输入发布内容");
        } else {
            showDialog();
            // type is "1" after a camera photo and "2" after a video. Gallery picks leave it
            // unchanged, and it starts as "1".
            pre.faBuGuangGaoQuan(content, type, goodPathList, oneOImg);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The dialog is closed for any request code. If the response is not successful, the screen
        // stays open with its content so the user can submit again.
        dismissDialog();
        switch (requestCode) {
            case 221:
                BaseBean bean = (BaseBean) obj;
                if (bean.isSuccess()) {
                    UIUtils.showToast(AddGuangGaoQuanActivity.this, bean.getMsg());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        dismissDialog();
    }

    public void toPhoto() {
        initPhoto();
        new ActionSheetDialog(this).builder()
                .setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.frompaishe), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The shoot option goes through the permission check first. The
                                // album option below picks from the gallery through TakePhoto with
                                // compression.
                                getPermissions();

                            }
                        })
                .addSheetItem(getResources().getString(R.string.fromalbum), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromGallery();
                            }
                        }).show();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Appends the returned image path, hands the list to the adapter again and redraws the
        // grid.
        String path = result.getImage().getPath();
        Bitmap bm = BitmapFactory.decodeFile(path);
        goodPathList.add(path);
        adapter.setList(goodPathList);
        adapter.notifyDataSetChanged();
    }

    //拍摄所需的存储、录音、相机权限
    private void getPermissions() {
        // Below Android 6.0 permissions are granted at install time, so CameraActivity starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // The camera is launched for a result, and onActivityResult tells its outcomes
                // apart by resultCode.
                startActivityForResult(new Intent(AddGuangGaoQuanActivity.this, CameraActivity.class), 100);
            } else {
                // The permissions are requested in this order. onRequestPermissionsResult depends
                // on that order when it reads grantResults at indexes 0, 1 and 2.
                ActivityCompat.requestPermissions(AddGuangGaoQuanActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                        }, GET_PERMISSION_REQUEST);
            }
        }else{
            startActivityForResult(new Intent(AddGuangGaoQuanActivity.this, CameraActivity.class), 100);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    String videoPath = "";
    String type = "1";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns when no intent came back, for example when the camera screen closed without a
        // result.
        if (data == null || "".equals(data)) return;
        // Result 101 is handled as a photo: the path extra joins the grid and type becomes "1".
        if (resultCode == 101) {
            type = "1";
            Log.i("CJT", "picture");
            String path = data.getStringExtra("path");
            Bitmap bm = BitmapFactory.decodeFile(path);
            goodPathList.add(path);
            adapter.setList(goodPathList);
            adapter.notifyDataSetChanged();
        }
        // Result 102 is handled as a video. The list is reduced to the url extra, and the grid is
        // hidden. The cover from the path extra is shown in iv_shipin and sent as oneOImg.
        if (resultCode == 102) {
            type = "2";
            Log.i("CJT", "video");
            goodPathList.clear();
            adapter.notifyDataSetChanged();
            String path = data.getStringExtra("url");
            goodPathList.add(path);
            oneOImg = data.getStringExtra("path");
            recyclerView.setVisibility(View.GONE);
            iv_shipin.setVisibility(View.VISIBLE);
            Bitmap bm = BitmapFactory.decodeFile(oneOImg);
            iv_shipin.setImageBitmap(bm);
        }
        // Result 103 only shows a toast asking the user to check the camera permission.
        if (resultCode == 103) {
            Toast.makeText(AddGuangGaoQuanActivity.this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            // Set if any one of the three grants is missing. A single denial is enough to keep the
            // camera from opening.
            boolean hasPermissionDismiss = false;//有权限没有通过
            if (grantResults.length >= 1) {
                //读写权限
                int writeResult = grantResults[0];
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                if (!writeGranted) {
                    hasPermissionDismiss = true;
                }
                //录音权限
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!recordPermissionGranted) {
                    hasPermissionDismiss = true;
                }
                //相机权限
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!cameraPermissionGranted) {
                    hasPermissionDismiss = true;
                }

                // For example, grants of {granted, denied, granted} set the flag at index 1. A
                // toast then points to the settings instead of opening the camera.
                if (!hasPermissionDismiss) {//如果没有失败的权限
                    startActivityForResult(new Intent(AddGuangGaoQuanActivity.this, CameraActivity.class), 100);
                } else {
                    Toast.makeText(AddGuangGaoQuanActivity.this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
