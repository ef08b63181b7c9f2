/*
 * Shows a goods item's description page in a WebView. initView reads the goods bean from the
 * "goodsBean" argument, prepares the WebView through the base class's initWebView, and then loads
 * a description address built from the goods id.
 */
package zaldelor.iningke.com.zaldelor.fragment.goods;

import android.view.View;
import android.webkit.WebView;

import zaldelor.iningke.com.zaldelor.Bean.GoodsDetailBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLWebViewFragment;

public class GoodsDetailFragment extends WLWebViewFragment {
    private GoodsDetailBean goodsBean;
    private WebView webView;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void initView(View fragmentView) {
        goodsBean = (GoodsDetailBean) getArguments().getSerializable("goodsBean");
        webView = (WebView) fragmentView.findViewById(R.id.webView);

        initWebView(webView);

        // The goods id is appended unencoded as the goodsId query parameter.
        String url = "http://203.0.113.10:80/zaldelor/f/goods/goodsDesc?goodsId=" + goodsBean.getResult().getId();
        loadWebViewUrl(url);


    }

    @Override
    public void initData(View fragmentView) {

    }

    @Override
    protected void loadData() {

    }


}
