package com.iningke.baseproject;

import com.iningke.baseproject.net.callback.GActivityCallback;
import com.iningke.baseproject.utils.JSONUtils;
import com.iningke.baseproject.utils.LogUtils;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.io.InputStream;

/**
 * Sends requests with xUtils and parses each answer into its bean. Subclasses override success
 * and onFaild to pass the results on to callback.
 */
public class BasePre {
    protected GActivityCallback callback;

    public BasePre(GActivityCallback callback) {
        this.callback = callback;
    }

    /**
     * POSTs params. The answer text is parsed into beanClass and handed to success with what; a
     * text that does not parse is handed on as null. A network or HTTP error, or an exception
     * thrown by success, goes to onFaild. A body with a file part (File, byte[] or stream) goes as
     * multipart/form-data, as the presenters expect; other bodies go url-encoded.
     */
    public void post(RequestParams params, final int what, final Class<?> beanClass) {
        if (callback != null) {
            callback.onNetStart();
        }
        for (KeyValue kv : params.getBodyParams()) {
            if (kv.value instanceof File || kv.value instanceof byte[] || kv.value instanceof InputStream) {
                params.setMultipart(true);
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                success(JSONUtils.readValue(result, beanClass), what);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                onFaild(what, isOnCallback, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (callback != null) {
                    callback.onNetFinish();
                }
            }
        });
    }

    public void success(Object obj, int what) {
    }

    public void onFaild(int what, boolean isOnCallback, Throwable ex) {
        LogUtils.e("request " + what + " failed: " + ex);
    }
}
