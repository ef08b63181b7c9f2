package zaldelor.iningke.com.zaldelor.activity.main.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

/**
 * 拍摄. A stand-in for the camera screen: no camera is opened. "拍照" writes a solid JPEG and
 * answers 101 with its file in "path"; "录像" writes a small placeholder video file with a solid
 * JPEG cover and answers 102 with the video in "url" and the cover in "path". When a file cannot
 * be written it answers 103. Back answers nothing.
 */
public class CameraActivity extends WLActivity {

    private static final int RESULT_PICTURE = 101;
    private static final int RESULT_VIDEO = 102;
    private static final int RESULT_ERROR = 103;

    @Override
    public int setLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void addListener() {
        super.addListener();
        findViewById(R.id.camera_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        findViewById(R.id.camera_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordVideo();
            }
        });
    }

    private void takePicture() {
        try {
            File picture = writePicture("picture_", 0xFF1E6FD9);
            setResult(RESULT_PICTURE, new Intent().putExtra("path", picture.getPath()));
        } catch (IOException e) {
            setResult(RESULT_ERROR, new Intent());
        }
        finish();
    }

    private void recordVideo() {
        try {
            File cover = writePicture("cover_", 0xFFE53935);
            File video = new File(cover.getParentFile(), "video_" + System.currentTimeMillis() + ".mp4");
            FileOutputStream out = new FileOutputStream(video);
            try {
                out.write("stand-in video".getBytes("UTF-8"));
            } finally {
                out.close();
            }
            setResult(RESULT_VIDEO, new Intent().putExtra("url", video.getPath()).putExtra("path", cover.getPath()));
        } catch (IOException e) {
            setResult(RESULT_ERROR, new Intent());
        }
        finish();
    }

    /**
     * A 480 x 480 JPEG of one colour in the cache's "camera" folder.
     */
    private File writePicture(String prefix, int colour) throws IOException {
        File dir = new File(getCacheDir(), "camera");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot encode " + file);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        return file;
    }
}
