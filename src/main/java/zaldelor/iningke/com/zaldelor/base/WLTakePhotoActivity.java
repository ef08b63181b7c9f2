package zaldelor.iningke.com.zaldelor.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;

/**
 * 拍照/相册选图基类. Call initPhoto before each pick, then pass compressConfig, imageUri and
 * cropOptions to getTakePhoto(). The picture arrives in takeSuccess.
 */
public abstract class WLTakePhotoActivity extends WLActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;
    protected CompressConfig compressConfig;
    protected CropOptions cropOptions;
    /**
     * The file the picked or taken picture is written to.
     */
    protected Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The camera and gallery answer here first, so subclasses must call super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * Sets up the next pick: a new file in the cache for imageUri, compression to at most 800 px
     * and 100 KB, and a square crop.
     */
    public void initPhoto() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        imageUri = Uri.fromFile(file);
        compressConfig = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create();
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}
