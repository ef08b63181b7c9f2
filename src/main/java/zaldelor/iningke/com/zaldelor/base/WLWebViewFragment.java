/*
 * Sets up a WebView with JavaScript on and built-in zoom controls off, and ties a loading dialog
 * to page loads. initWebView must run before loadWebViewUrl, since the WebView field is only
 * assigned there.
 */
package zaldelor.iningke.com.zaldelor.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 使用Webview的Fragment
 */

public abstract class WLWebViewFragment extends WLFragment{

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(WebView webView) {
        this.webView = webView;
        WebSettings moWebSettings = webView.getSettings();
        moWebSettings.setBuiltInZoomControls(false);
        moWebSettings.setJavaScriptEnabled(true);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view,
                                      String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog shown here stays up until onPageFinished for the same load calls
                // dismissDialog.
                showDialog(null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissDialog();
            }
        });
    }

    public void loadWebViewUrl(@NonNull String url){
        // Uses the WebView stored by initWebView; before that call the field is still null.
        webView.loadUrl(url);
    }
}
