package zaldelor.iningke.com.zaldelor.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class FileUtils {

private String SDPATH;
public FileUtils() {
    // Every name passed to the methods below is appended straight to this path, so names must be
    // relative.
    SDPATH = Environment.getExternalStorageDirectory() + "/zaldelor/";
}
public String getSDPATH() {
    return SDPATH;
}
public File creatSDFile(String fileName) throws IOException {
    File file = new File(SDPATH + fileName);
    // If the file already exists, createNewFile leaves it in place, and opening the
    // FileOutputStream then truncates it.
    file.createNewFile();
    return file;
}
public File creatSDDir(String dirName) {
    File dir = new File(SDPATH + dirName);
    dir.mkdirs();
    return dir;
}
public boolean isFileExist(String fileName) {
    File file = new File(SDPATH + fileName);
    return file.exists();
}
/*将输入流写入文件，并通过 handler 发送进度（what=300，arg1 为百分比）*/
public File write2SDFromInput(String path, String fileName,
                              InputStream input, Handler handler, HttpURLConnection urlConn) {
    File file = null;
    OutputStream output = null;
    try {
        creatSDDir(path);
        file = creatSDFile(path + File.separator + fileName);
        Log.e("filedl", "file -- " + file.getAbsolutePath());
        output = new FileOutputStream(file);
        // Up to 100 KB per read; each read also sends one progress message when the length is known.
        byte buffer[] = new byte[100 * 1024];
        int temp;
        double totalreaded = 0;
        // getContentLength returns -1 when the server sends no length; no percentage is sent then.
        int total = urlConn.getContentLength();
        Log.e("filedl", "total -- " + total);
        Log.e("filedl", "urlConn.getContentLength() -- " + urlConn.getContentLength());
        while ((temp = input.read(buffer)) != -1) {
            output.write(buffer, 0, temp);
            totalreaded += temp;
            if (total > 0) {
                Message msg = new Message();
                msg.what = 300;
                // Example: 51200 bytes read of a 204800-byte body gives 25.
                int percent = (int) Math.round(totalreaded / total * 100);
                msg.arg1 = percent;
                handler.sendMessage(msg);
            }
        }
        output.flush();
    } catch (Exception e) {
        e.printStackTrace();
        file = null;
    } finally {
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Null if the file could not be created or its copy stopped partway.
    return file;
}

}
