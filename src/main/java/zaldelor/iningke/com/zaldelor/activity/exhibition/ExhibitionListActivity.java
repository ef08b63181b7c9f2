/*
 * Pages exhibition rows into a pull-to-refresh list through ExhibitionPre, with replies arriving
 * in success or onFaild under request code 181. initData and a pull-down both reset to page 1, and
 * a pull-up asks for the next page only while the last reply was non-empty. Page 1 replaces the
 * rows and later pages append to them, and every finished request closes the dialog and the
 * refresh indicator. The adapter shares dataSource, so rows change only by editing that list in
 * place and notifying it.
 */
package zaldelor.iningke.com.zaldelor.activity.exhibition;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.ExhibitionListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.ExhibitionListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.ExhibitionPre;

public class ExhibitionListActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    private ExhibitionPre pre;
    private ExhibitionListAdapter adapter;
    /**
     * Owned jointly with the adapter: replacing this list object would leave the adapter showing
     * the old one.
     */
    private List<ExhibitionListBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * Set false once a page comes back empty, and set back to true by initData and a pull-down.
     */
    private boolean isHaveMore = true;
    /**
     * 1-based number of the page last requested. A page that fails or is refused steps it back,
     * so the next pull-up asks for that page again.
     */
    private int pageNumber = 1;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void goToActivity(Context context) {
        Intent intent = new Intent(context, ExhibitionListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_exhibition;
    }

    @Override
    public void initView() {
        // pre and the adapter are built here, so initData, which calls getData, depends on
        // initView having run first.
        pre = new ExhibitionPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("展会");
        abouPullTo();
    }

    private void abouPullTo() {
        // BOTH enables pulling in either direction; a pull down ends in onPullDownToRefresh and a
        // pull up in onPullUpToRefresh.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter = new ExhibitionListAdapter(dataSource, this);
        pullTo.setAdapter(adapter);
    }

    @Override
    public void initData() {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    private void getData() {
        // The dialog opened here is closed on every completion path for request 181, whether it
        // succeeds, is refused or fails.
        showDialog();
        pre.getExhibitionList(pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The base class sees every reply first; only code 181 is handled here, and any other code
        // is left to super.
        super.success(obj, requestCode);
        switch (requestCode) {
            case 181:
                getExhibitionListSuccess(obj);
                break;
        }
    }

    private void getExhibitionListSuccess(Object obj) {
        ExhibitionListBean bean = (ExhibitionListBean) obj;
        if (isSuccess(bean)) {
            // A pull-down after three pages, for example, clears all three before adding the fresh
            // first page.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // Any non-empty page keeps pull-up enabled, so the end is found only when one extra
            // request returns nothing; 10 rows then 0 rows takes two pull-ups.
            isHaveMore = bean.getResult().size() <= 0 ? false : true;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 181:
                // On failure the dialog and indicator close, the page number steps back, and the
                // list keeps its current rows.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            // No request is sent on this branch, so nothing else would end the refresh; the posted
            // runnable closes the indicator half a second later.
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
