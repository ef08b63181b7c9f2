/*
 * Shows a details page in a web view. initView reads the "id" extra from the launching intent and
 * loads the server page for that id. The activity fetches no data of its own, so initData is
 * empty.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

public class H5Activity extends WLActivity {
    @Bind(R.id.webView)
    WebView webView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {

        setTitleText("详情");
        // The launching intent must carry extras with an "id" string; it is appended as the
        // announcementId query value.
        String id=getIntent().getExtras().getString("id");
        webView.loadUrl("http://203.0.113.10:80/zaldelor/f//homepage/announcement?announcementId="+id);

    }

    @Override
    public void initData() {

    }
}
