/*
 * City picker: initView sets up a vertical RecyclerView backed by CityAdapter and mDatas, and
 * initData requests the full city list through LocationPre behind a dialog. On a successful reply
 * the hot cities go to the adapter, each city becomes a CityBean in mDatas, and the index bar is
 * bound to the same list and layout manager. Choosing a located, hot or listed city stores it with
 * UserData.setMyCity, sets result 1021 with "refresh" and finishes; the search screen's "finish"
 * result ends this screen the same way.
 */
package zaldelor.iningke.com.zaldelor.activity.location;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.iningke.baseproject.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AllCityListBean;
import zaldelor.iningke.com.zaldelor.Bean.CityBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.adapter.CityAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.LocationPre;
import zaldelor.iningke.com.zaldelor.utils.IndexBar;

public class LocationListActivity extends WLActivity implements CityAdapter.MyOnClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.indexBar)
    IndexBar mIndexBar;
    private LinearLayoutManager mManager;
    private CityAdapter mAdapter;
    private TextView mTvSideBarHint;
    private List<CityBean> mDatas = new ArrayList<>();
    private LocationPre pre;
    private List<AllCityListBean.ResultBean.AllCityBean> allCity;

    /**
     * Started for result with request code 1021 from a fragment, so that fragment receives the
     * result this screen sets in setResult().
     */
    public static void goToActivity(BaseFragment fragment) {
        Intent intent = new Intent(fragment.getContext(), LocationListActivity.class);
        fragment.startActivityForResult(intent, 1021);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {
        showDialog();
        pre.getAllCityList();
    }

    @Override
    public void initView() {
        pre = new LocationPre(LocationListActivity.this);
        setTitleText("切换城市");
        mManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mManager);
        mRv.setAdapter(mAdapter = new CityAdapter(this, mDatas, this));
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);

    }

    /**
     * Called only after setCityData has filled mDatas, so the index bar is built over the
     * populated list.
     */
    private void setIndexBar(LinearLayoutManager mManager) {
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setmSourceDatas(mDatas);
    }

    private void aboutHeader(RecyclerViewHeader header) {

    }

    @Override
    public void onSearchCityClick(View view) {
        LocationSearchActivity.goToActivityForResult(LocationListActivity.this);
    }

    @Override
    public void onLocationCityClick(View view) {
        // The clicked view's own text is taken as the city name, so views that are not TextViews
        // are ignored.
        if (view instanceof TextView) {
            String cityName = ((TextView) view).getText().toString();
            UserData.setMyCity(cityName);
            setResult();
            finish();
        }
    }

    @Override
    public void onHotCityClick(View view, int position) {
        List<AllCityListBean.ResultBean.HotCityBean> hotCity = mAdapter.getHotCity();
        // Positions outside the hot city list are ignored rather than throwing.
        if (position >= 0 && position < hotCity.size()) {
            UserData.setMyCity(hotCity.get(position).getCityName());
            setResult();
            finish();
        }
    }

    @Override
    public void onCityItemClick(View view, int position) {
        // Adapter position 0 is not a city row, so positions are shifted by one: position 1
        // selects mDatas[0], and position 0 or anything past mDatas.size() is ignored.
        if (position > 0 && position <= mDatas.size()) {
            UserData.setMyCity(mDatas.get(position - 1).getCity());
            setResult();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1020 is the search screen; when it reports "finish", a city was already stored
        // there, so this screen passes its own "refresh" result on and closes too.
        if (data != null) {
            switch (requestCode) {
                case 1020:
                    String result = data.getStringExtra("result");
                    if (TextUtils.equals("finish", result)) {
                        setResult();
                        finish();
                    }
                    break;
            }
        }
    }

    private void setResult(){
        Intent intent = new Intent();
        intent.putExtra("result", "refresh");
        // 1021 is used as the result code, the same number as the request code in goToActivity.
        setResult(1021, intent);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 178:
                getAllCityListSuccess(obj);
                // The dialog is dismissed after the reply is parsed, whether or not it counted as
                // a success.
                dismissDialog();
                break;

        }
    }

    private void getAllCityListSuccess(Object obj) {
        AllCityListBean bean = (AllCityListBean) obj;
        if (isSuccess(bean)) {
            allCity = bean.getResult().getAllCity();
            mAdapter.setHotCity(bean.getResult().getHotCity());
            setCityData(allCity);
            setIndexBar(mManager);
        }
    }

    private void setCityData(List<AllCityListBean.ResultBean.AllCityBean> allCity) {
        // Cities are appended, not replaced, so each successful reply adds to whatever mDatas
        // already holds.
        for (int i = 0; i < allCity.size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setCityPin(allCity.get(i).getPingyin());
            cityBean.setCity(allCity.get(i).getCityName());
            mDatas.add(cityBean);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {

            case 178:
                dismissDialog();
                break;

        }
    }
}
