/*
 * City search: each non-empty edit of the input box sends the text to LocationPre.queryCity behind
 * a dialog, and a successful reply replaces the list shown by the adapter. Picking a row stores
 * that city with UserData.setMyCity, sets result 1020 with "finish" and closes, which
 * LocationListActivity treats as a signal to close as well. The back icon and back area just
 * finish without setting a result.
 */
package zaldelor.iningke.com.zaldelor.activity.location;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.CityQueryListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.adapter.LocationSearchListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.LocationPre;

public class LocationSearchActivity extends WLActivity implements AdapterView.OnItemClickListener, TextWatcher {


    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.listView)
    ListView listView;
    private List<CityQueryListBean.ResultBean> dataSource = new ArrayList<>();
    private LocationSearchListAdapter adapter;
    private LocationPre pre;

    /**
     * Request code 1020 must match the case LocationListActivity checks in onActivityResult.
     */
    public static void goToActivityForResult(BaseActivity activity) {
        Intent intent = new Intent(activity, LocationSearchActivity.class);
        activity.startActivityForResult(intent, 1020);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_location_search;
    }

    @Override
    public void initView() {
        pre = new LocationPre(this);
        // The back icon is shown explicitly; onClick finishes the screen when it or the back area
        // is tapped.
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("切换城市");
        adapter = new LocationSearchListAdapter(dataSource);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        editText.addTextChangedListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public View setLayoutView() {
        return null;
    }


    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The result is set before finish() so it reaches the caller; the chosen city itself
        // travels through UserData, not the intent.
        setResult(dataSource.get(position).getCityName());
        UserData.setMyCity(dataSource.get(position).getCityName());
        finish();
    }

    private void setResult(String cityName) {
        Intent intent = new Intent();
        intent.putExtra("result", "finish");
        // The caller only checks the "finish" extra; the result code here reuses the request
        // number 1020.
        setResult(1020, intent);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit that leaves text sends a new query; clearing the box sends none and keeps the
        // previous results on screen.
        if (!TextUtils.isEmpty(s)) {
            showDialog();
            pre.queryCity(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 179:
                queryCitySuccess(obj);
                break;
        }
    }


    private void queryCitySuccess(Object obj) {
        CityQueryListBean bean = (CityQueryListBean) obj;
        if (isSuccess(bean)) {
            // A null result list leaves the previous rows in place; otherwise the list is replaced
            // whole, not appended.
            if(bean.getResult()!=null){
                dataSource.clear();
                dataSource.addAll(bean.getResult());
                adapter.notifyDataSetChanged();
            }
        }
        // The dialog is dismissed on every reply to request 179, successful or not.
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {

            case 179:
                dismissDialog();
                break;

        }
    }
}
