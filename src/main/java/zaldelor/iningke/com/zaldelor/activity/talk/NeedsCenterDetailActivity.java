/*
 * Shows one need's details in a list header and lists its comments below, with pull-down refresh
 * and pull-up paging. It also lets the user comment, phone the poster or delete the need. The need
 * arrives as a serialized bean extra. initView builds the list and header and fills the header
 * from the bean, and initData then loads the first comment page through NeedsPre. Results come
 * back through success and onFaild, keyed by request code; they update dataSource, pageNumber and
 * isHaveMore and close the dialog and the refresh indicator. Two DoubleSelectPpw popups share this
 * activity as their listener and are told apart by their message text.
 */
package zaldelor.iningke.com.zaldelor.activity.talk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.NeedsCommentListBean;
import zaldelor.iningke.com.zaldelor.Bean.NeedsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.adapter.MagazineCommentAdapter;
import zaldelor.iningke.com.zaldelor.adapter.NeedsCenterImgListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLPermissionActivity;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.NeedsPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

/**
 * 需求详情
 */
public class NeedsCenterDetailActivity extends WLPermissionActivity implements PullToRefreshBase.OnRefreshListener2, View.OnClickListener, DoubleSelectPpw.MyOnClickListener, NeedsCenterImgListAdapter.MyOnClickListener {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    @Bind(R.id.et_comment_content)
    EditText etCommentContent;
    @Bind(R.id.tvBtn_comment)
    TextView tvBtnComment;
    @Bind(R.id.title_right_imag)
    ImageView titleRightImag;
    @Bind(R.id.title_right)
    RelativeLayout titleRight;

    private NeedsPre pre;
    private MagazineCommentAdapter adapter;
    private List<NeedsCommentListBean.ResultBean> dataSource = new ArrayList<>();
    private NeedsListBean.ResultBean needsBean;
    /**
     * showDelete picks between two modes: owner mode shows the delete icon and hides the call
     * button, and viewer mode shows the call button and hides the delete icon.
     */
    private boolean showDelete;
    private TextView itemTvTitle, itemTvDate, itemTvCall;
    private GridView itemGridView;
    private NeedsCenterImgListAdapter adapter_imgs;
    private LinearLayout llPeoPleInfo, llTagContainer;
    private TextView tv_peopleName, tv_phoneNumber;
    /**
     * pageNumber is the page last requested. isHaveMore turns false once a page comes back empty,
     * which stops further pull-up requests.
     */
    private boolean isHaveMore = true;
    private int pageNumber = 1;
    private List<String> dataSource_img = new ArrayList<>();
    private DoubleSelectPpw ppw;
    private DoubleSelectPpw ppw_delete;
    /**
     * Serves both as the delete popup's text and as the key that onMyLeftClick and onMyRightClick
     * compare against to tell the two popups apart.
     */
    private String ppw_delete_message = "您确定删除吗";


    public static void goToActivity(Context context, int id) {
        Intent intent = new Intent(context, NeedsCenterDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * @param fragment
     * @param needsBean
     * @param showDelete true 代表显示删除的图标
     */
    public static void goToActivityForResult(BaseFragment fragment, NeedsListBean.ResultBean needsBean, boolean showDelete) {
        // Request code 1003 pairs with setResult(1003, ...) in deleteNeedsSuccess, which hands
        // back the result "refresh" after a delete.
        Intent intent = new Intent(fragment.getContext(), NeedsCenterDetailActivity.class);
        intent.putExtra("needsBean", needsBean);
        intent.putExtra("showDelete", showDelete);
        fragment.startActivityForResult(intent, 1003);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_needs_center_detail;
    }

    @Override
    public void initView() {
        pre = new NeedsPre(this);

        if (getIntent().hasExtra("needsBean")) {
            needsBean = (NeedsListBean.ResultBean) getIntent().getSerializableExtra("needsBean");
            showDelete = getIntent().getBooleanExtra("showDelete", false);
        }
        // Without a bean, the screen shows the data error toast and finishes.
        if (needsBean == null) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }

        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("详情");
        titleRightImag.setImageResource(R.mipmap.icon_delete_ad_title_right);
        // INVISIBLE rather than GONE keeps the space of the right title slot in the layout.
        titleRight.setVisibility(showDelete ? View.VISIBLE : View.INVISIBLE);


        // aboutPullTo must run before setView, because it inflates the header and assigns the
        // header views and image adapter that setView writes into; the call button on the line
        // below depends on this too.
        aboutPullTo();

        setView();

        itemTvCall.setVisibility(showDelete ? View.INVISIBLE : View.VISIBLE);


    }

    private void setView() {
        if (needsBean != null) {
            itemTvTitle.setText(needsBean.getContent());
            itemTvDate.setText(AppUtils.longToString(needsBean.getCreateDate()));
            tv_peopleName.setText(needsBean.getName());
            tv_phoneNumber.setText(needsBean.getPhone());
            dataSource_img.addAll(needsBean.getImgArr());
            adapter_imgs.setDataSource(dataSource_img);
            // needType is a comma-separated string, and each piece becomes one orange outlined
            // tag.
            addTag(needsBean.getNeedType(), llTagContainer, this);
        }
    }

    /**
     * Splits on commas without trimming. For example, "a, b" yields "a" and " b", "a,,b" yields an
     * empty middle tag, and "a,b," drops the trailing empty piece. The length check makes an empty
     * string give an empty list instead of one empty tag.
     */
    private List<String> splitTagIds(String tagIds) {
        List<String> list = new ArrayList<>();
        if (tagIds.length() > 0) {
            String[] splitStrs = tagIds.split(",");
            list.addAll(Arrays.asList(splitStrs));
        }
        return list;
    }

    private void addTag(String tagIds, LinearLayout ll_container, Context context) {
        // Old tags are removed first, so repeated calls do not stack duplicates.
        ll_container.removeAllViews();
        List<String> tagList = splitTagIds(tagIds);
        for (int i = 0; i < tagList.size(); i++) {
            TextView itemTagText = new TextView(context);

            itemTagText.setText(tagList.get(i));
            itemTagText.setBackgroundResource(R.drawable.shape_orange_stroke);
            itemTagText.setPadding(UIUtils.dip2px(3), UIUtils.dip2px(3), UIUtils.dip2px(3), UIUtils.dip2px(3));
            itemTagText.setTextColor(context.getResources().getColor(R.color.orange_txt));
            itemTagText.setTextSize(13);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Only a right margin is set, so each tag, including the last, is followed by a gap.
            params.setMargins(0, 0, UIUtils.dip2px(3), 0);

            itemTagText.setLayoutParams(params);

            ll_container.addView(itemTagText);
        }
    }

    private void aboutPullTo() {
        // Mode.BOTH turns on both gestures: pull-down reaches onPullDownToRefresh and pull-up
        // reaches onPullUpToRefresh.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);

        adapter = new MagazineCommentAdapter(dataSource, this);
        pullTo.setAdapter(adapter);

        // The need's details sit in a ListView header, so they scroll together with the comment
        // rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_needs_center_list, null);
        pullTo.getRefreshableView().addHeaderView(headView);
        aboutHeaderView(headView);
    }

    private void aboutHeaderView(View headView) {
        itemTvTitle = (TextView) headView.findViewById(R.id.item_tv_title);
        itemGridView = (GridView) headView.findViewById(R.id.item_gridView);
        llTagContainer = (LinearLayout) headView.findViewById(R.id.ll_tag_container);
        itemTvDate = (TextView) headView.findViewById(R.id.item_tv_date);
        itemTvCall = (TextView) headView.findViewById(R.id.item_tv_call);


        llPeoPleInfo = (LinearLayout) headView.findViewById(R.id.ll_peopleInfo);
        tv_peopleName = (TextView) headView.findViewById(R.id.tv_peopleName);
        tv_phoneNumber = (TextView) headView.findViewById(R.id.tv_phoneNumber);
        // The block with the poster's name and phone is always shown on this screen.
        llPeoPleInfo.setVisibility(View.VISIBLE);

        adapter_imgs = new NeedsCenterImgListAdapter(this, this);
        itemGridView.setAdapter(adapter_imgs);

        // The call button routes to this activity's onClick, which asks for the CALL_PHONE
        // permission.
        itemTvCall.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // Resets paging so the first page replaces the list. addNeedsCommentSuccess also calls
        // this to reload after a new comment.
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    private void getData() {
        // 未传入需求数据时页面已关闭，不再请求
        if (needsBean == null) {
            return;
        }
        showDialog();
        pre.getNeedsCommentList(needsBean.getId(), pageNumber);
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View view) {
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
        // When the last page came back empty, no request is sent. Instead a toast is shown, and
        // onRefreshComplete is posted 500 ms later to close the pull-up indicator.
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500L);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_tv_call:
                // Request 2001 ends in onPermissionGranted or onPermissionDenied, whose 2001 cases
                // show the dial popup or a denial toast.
                requestPermission(2001, Manifest.permission.CALL_PHONE);
                break;
        }
    }

    @Override
    public void onItemImageClick(View view, int groupPosition, int position) {
        // Only shows a toast with the two positions appended to the prefix, so group 1 and
        // position 2 give the prefix followed by "12".
        UIUtils.showToastSafe("图片" + groupPosition + position);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 2001:
                // The call popup is built once with the need's phone number and reused on later
                // grants.
                if (ppw == null) {
                    initCallPhonePpw(needsBean.getPhone());
                }
                ppw.showPop(this, R.layout.activity_talk_main);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 2001:
                UIUtils.showToastSafe("权限拒绝");
                break;
        }
    }

    private void initCallPhonePpw(String phoneNumber) {
        ppw = new DoubleSelectPpw();
        ppw.initPopupWindow(this, this);
        ppw.setView(phoneNumber, "取消", "拨号");
    }

    @Override
    public void onMyLeftClick(View view, String message) {
        // Comparing the message with ppw_delete_message tells the delete popup apart from the call
        // popup, whose text is the phone number.
        if (ppw_delete_message.equals(message)) {
            ppw_delete.disMiss();
        } else {
            ppw.disMiss();
        }
    }

    @Override
    public void onMyRightClick(View view, String message) {
        if (ppw_delete_message.equals(message)) {
            ppw_delete.disMiss();
            deleteNeeds(needsBean.getId());
        } else {
            ppw.disMiss();
            // For the call popup the message is the phone number, which is handed to
            // AppUtils.call.
            AppUtils.call(message, this);
        }
    }

    private void deleteNeeds(String needsId) {
        showDialog();
        pre.deleteNeeds(needsId);
    }

    @OnClick(R.id.tvBtn_comment)
    public void comment() {
        String comment_str = etCommentContent.getText().toString();
        // Login is checked before the content, so a logged-out user gets the login popup even when
        // the input box is empty.
        if (!UserData.isLogin()) {
            showToLoginPpw();
        } else if (TextUtils.isEmpty(comment_str)) {
            UIUtils.showToastSafe("请输入评论内容");
        } else {
            addComment(comment_str);
        }
    }

    private void addComment(String comment_str) {
        showDialog();
        pre.addNeedsComment(needsBean.getId(), comment_str);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            // 127 is the comment list, 128 adding a comment and 129 deleting the need.
            case 127:
                getNeedsCommentListSuccess(obj);
                break;
            case 128:
                addNeedsCommentSuccess(obj);
                break;
            case 129:
                deleteNeedsSuccess(obj);
                break;
        }
    }

    private void deleteNeedsSuccess(Object obj) {
        // On success, the fragment that started this screen gets result code 1003 with "refresh"
        // and the screen closes. The server message is shown as a toast in both outcomes.
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            Intent intent = new Intent();
            intent.putExtra("result", "refresh");
            setResult(1003, intent);
            finish();
        }
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void getNeedsCommentListSuccess(Object obj) {
        NeedsCommentListBean bean = (NeedsCommentListBean) obj;
        if (isSuccess(bean)) {
            // Page 1 replaces the list and later pages append to it. For example, a pull-down
            // clears the old comments, while page 3 adds to pages 1 and 2.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // Any non-empty page keeps isHaveMore true, and only an empty page stops paging, so
            // reaching the end always takes one extra request that returns nothing.
            isHaveMore = bean.getResult().size() > 0 ? true : false;
            adapter.notifyDataSetChanged();

        } else if (pageNumber > 1) {
            // A failed page undoes the increment from onPullUpToRefresh, so the next pull-up asks
            // for the same page again. Page 1 is never decremented.
            pageNumber--;
        }
        dismissDialog();
        // This closes whichever pull indicator started the request once the response has been
        // handled.
        pullTo.onRefreshComplete();
    }

    private void addNeedsCommentSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            dismissDialog();
            // Reloads the comments from page 1 after a successful post.
            initData();
        } else {
            dismissDialog();
        }
        UIUtils.showToastSafe(bean.getMsg());
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 127:
                // Applies the same page rollback as a failed response in
                // getNeedsCommentListSuccess, so after a network failure the next pull-up retries
                // that page.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
            case 128:
                dismissDialog();
                break;
            case 129:
                dismissDialog();
                break;
        }
    }


    @OnClick({R.id.title_right, R.id.title_right_imag})
    public void rightTitleClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_imag:
            case R.id.title_right:
                showDeletePpw();
                break;

        }
    }

    private void showDeletePpw() {
        // The delete popup is built once and reused. Its text is ppw_delete_message, which the
        // left and right click handlers rely on.
        if (ppw_delete == null) {
            ppw_delete = new DoubleSelectPpw();
            ppw_delete.initPopupWindow(this, this);
            ppw_delete.setView(ppw_delete_message, "取消", "删除");
        }
        ppw_delete.showPop(this, R.layout.activity_news_manage_details);

    }

}
