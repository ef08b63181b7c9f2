/*
 * Lets the user search by typing a term, tapping a hot keyword or tapping a past search. Hot
 * keywords are requested in initView and arrive with reply code 180. The history list is read from
 * SharedPreferences in initData and rebuilt as label buttons. Each search appends its term to
 * list_lishi, saves the whole list and opens the result screen with request code 1015; when that
 * screen returns, initData reloads the history so the new term shows up.
 */
package zaldelor.iningke.com.zaldelor.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.HotGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.CategoryPre;
import zaldelor.iningke.com.zaldelor.tool.SharePreferenceUtil;
import zaldelor.iningke.com.zaldelor.utils.FlowRadioGroup;
import zaldelor.iningke.com.zaldelor.utils.LabelUtil;

/**
 * 搜索界面
 */
public class SearchActivity extends WLActivity implements View.OnClickListener {
    private CategoryPre pre;
    /**
     * Hot keywords from the server, shown as labels in radioGroup_hot.
     */
    private List<String> list_hot = new ArrayList<>();
    /**
     * Search history in order of use; a repeated term is appended again rather than moved.
     */
    private List<String> list_lishi = new ArrayList<>();
    @Bind(R.id.maintop_searchtext)
    EditText maintop_searchtext;

    @Bind(R.id.radio_group1)
    FlowRadioGroup radioGroup_hot;


    @Bind(R.id.radio_group2)
    FlowRadioGroup radioGroup2;//历史搜索的

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new CategoryPre(this);
        getKeywords();
    }

    public void getKeywords() {
        showDialog();
        pre.getHotGoods();
    }

    @OnClick(R.id.qingkong_img)
    public void qingkong() {
        // Clearing saves the empty list and rebuilds the history labels so that none remain on
        // screen.
        if (list_lishi.size() <= 0) {
            UIUtils.showToastSafe("暂无历史记录");
        } else {
            list_lishi.clear();
            setLiShi();
            LabelUtil.addView(this, radioGroup2, list_lishi, this);
            UIUtils.showToastSafe("删除成功");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        //加载历史搜索
        getLiShi();
        LabelUtil.addView(this, radioGroup2, list_lishi, this);
    }

    /***
     * 手动查询
     */
    @OnClick(R.id.tv_search)
    public void search(View view) {
        // All spaces are removed, not only those at the ends, so " a b " is searched as "ab";
        // input made only of spaces counts as empty.
        String zhi = maintop_searchtext.getText().toString().replaceAll(" ", "");
        if ("".equals(zhi)) {
            UIUtils.showToast(this, getResources().getString(R.string.input_search_content));
        } else {
            list_lishi.add(zhi);
            setLiShi();
            SearchResultListActivity.goToActivityForResult(this, zhi);
        }
    }

    /**
     * 设置历史
     */
    public void setLiShi() {
        // The whole history is serialised into one string under the key "select" in the
        // "scenelist" preferences; if serialising throws, the error is only printed and nothing is
        // saved.
        SharedPreferences mySharedPreferences = getSharedPreferences("scenelist",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = mySharedPreferences.edit();
        try {
            String liststr = SharePreferenceUtil.SceneList2String(list_lishi);
            edit.putString("select", liststr);
            edit.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取历史
     */
    public List getLiShi() {
        SharedPreferences mySharedPreferences = getSharedPreferences("scenelist", Activity.MODE_PRIVATE);
        // If reading or parsing throws, list_lishi keeps whatever it held before.
        String liststr = mySharedPreferences.getString("select", "");
        try {
            list_lishi = SharePreferenceUtil.String2SceneList(liststr);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return list_lishi;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result screen sets a non-null Intent as its result as soon as it opens, so returning
        // from it reloads the history with the term just searched.
        if (data != null) {
            switch (requestCode) {
                case 1015:
                    initData();
                    break;
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {
            case 180:
                dismissDialog();
                getHotGoodsSuccess(obj);
                break;
        }
    }

    private void getHotGoodsSuccess(Object obj) {
        HotGoodsListBean bean = (HotGoodsListBean) obj;
        if (isSuccess(bean)) {
            list_hot.clear();
            list_hot.addAll(bean.getResult());
            // Each label gets this activity as its click listener, so a tap runs onClick below.
            LabelUtil.addView(this, radioGroup_hot, list_hot, this);
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // Labels from both groups end up here; their text is trimmed only at the ends, unlike
        // typed input.
        if (v instanceof TextView) {
            String zhi = ((TextView) v).getText().toString().trim();

            //跳转
            list_lishi.add(zhi);
            // The history labels on this screen are not rebuilt until the result screen returns.
            setLiShi();
            SearchResultListActivity.goToActivityForResult(this, zhi);


        }
    }
}
