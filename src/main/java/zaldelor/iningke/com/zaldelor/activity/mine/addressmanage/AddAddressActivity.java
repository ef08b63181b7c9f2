/*
 * Form screen for adding a delivery address or editing a passed one, started for a result by
 * goToActivityForResult. initView reads the extras, builds the AddressPre that carries the network
 * calls, and fills the form; replies come back through success or onFaild keyed by request code.
 * The region picker loads in a chain: the first open fetches provinces, their success fetches
 * cities of the first province, and that success fetches counties of the first city. Each column
 * change refetches the levels below it. A successful save or delete sets a refresh result and
 * finishes.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.addressmanage;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AddressListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetCityListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetCountyListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetProvinceListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.ppw.SelectAddressPpw;
import zaldelor.iningke.com.zaldelor.pre.AddressPre;

public class AddAddressActivity extends WLActivity implements SelectAddressPpw.MyOnClickListener {

    @Bind(R.id.title_right_tv)
    TextView title_right_tv;

    // 详细地址
    @Bind(R.id.et_details_address)
    EditText et_details_address;

    // 选择地址
    @Bind(R.id.tv_address)
    TextView tv_address;

    // 联系人姓名
    @Bind(R.id.et_name)
    EditText et_name;

    // 联系电话
    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.cb_isDefault)
    CheckBox cbIsDefault;

    @Bind(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * Null when adding, in which case the form starts empty.
     */
    private AddressListBean.ResultBean addressBean;
    /**
     * Stays -1 when no address was passed, which makes Save send an empty id instead of a number.
     */
    private int addressId = -1;

    /**
     * Read only when an address was passed, so add mode always leaves it false. It picks the title
     * and whether the delete button shows.
     */
    private boolean isShowDelete;

    /**
     * Request code 1009 is the one AddressManageActivity.onActivityResult matches before it
     * reloads on a "refresh" result.
     */
    public static void goToActivityForResult(BaseActivity activity, AddressListBean.ResultBean addressBean, boolean isShowDelete) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        // A null address is not put at all, so add mode shows up as the extra being absent.
        if (addressBean != null)
            intent.putExtra("addressBean", addressBean);
        intent.putExtra("isShowDelete", isShowDelete);
        activity.startActivityForResult(intent, 1009);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    /**
     * Created in initView, so the click handlers that use it depend on initView having run.
     */
    private AddressPre pre;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Both extras are read only inside this check, so an isShowDelete passed without an
        // address is ignored.
        if (getIntent().hasExtra("addressBean")) {
            addressBean = (AddressListBean.ResultBean) getIntent().getSerializableExtra("addressBean");
            isShowDelete = getIntent().getBooleanExtra("isShowDelete", false);
        }

        pre = new AddressPre(this);

        if (isShowDelete)
            setTitleText("修改地址");
        else
            setTitleText("添加地址");
        title_right_tv.setText("保存");
        setView();
    }

    /**
     * Fills the form from the passed address. Each bean list is seeded with one entry that holds
     * only the name. Until the picker is confirmed, Save sends the passed address's province, city
     * and county names unchanged.
     */
    private void setView() {
        if (addressBean != null) {
            addressId = addressBean.getId();
            et_name.setText(addressBean.getName());
            et_phone.setText(addressBean.getPhone());
            et_details_address.setText(addressBean.getAddress());
            tv_address.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getCounty() + " ");
            // Only a def of exactly 1 checks the box; Save writes it back as 1 or 0 the same way.
            cbIsDefault.setChecked(addressBean.getDef() == 1 ? true : false);
            // Visibility is set only here, so in add mode the delete button keeps whatever the
            // layout gives it.
            tvSubmit.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

            // Only the bean lists are seeded, not the dataSource_ppw_* name lists.
            // showSelectAddressPpw therefore still sees those empty and fetches provinces on the
            // first open, and the clear in getProvinceDataSuccess replaces these seeded entries.
            GetCityListBean.ResultBean cityBean = new GetCityListBean.ResultBean();
            cityBean.setCityName(addressBean.getCity());
            dataSource_city.add(cityBean);

            GetProvinceListBean.ResultBean provinceBean = new GetProvinceListBean.ResultBean();
            provinceBean.setProvinceName(addressBean.getProvince());
            dataSource_province.add(provinceBean);

            GetCountyListBean.ResultBean countyBean = new GetCountyListBean.ResultBean();
            countyBean.setCountyName(addressBean.getCounty());
            dataSource_county.add(countyBean);


        }
    }

    /**
     * Checks the fields in order and stops at the first empty one with a toast. Once the picker is
     * confirmed, the region names sent come from the bean lists at the select_* indexes; before
     * that, from the passed address. They never come from the tv_address text.
     */
    @OnClick(R.id.title_right_tv)
    public void Save(View view) {
        // Each field is trimmed first, so input of only spaces counts as empty. For example, with
        // the name filled and the phone blank, the phone toast shows and area and details are not
        // checked.
        String name = et_name.getText().toString().trim();
        if ("".equals(name)) {
            UIUtils.showToast(this, "请输入收货人姓名");
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if ("".equals(phone)) {
            UIUtils.showToast(this, "请输入手机号码");
            return;
        }
        String area = tv_address.getText().toString().trim();
        if ("".equals(area)) {
            UIUtils.showToast(this, "请选择所在地区");
            return;
        }
        String detailsAddress = et_details_address.getText().toString().trim();
        if ("".equals(detailsAddress)) {
            UIUtils.showToast(this, "请输入详细地址");
            return;
        }

        // An addressId of 35 goes out as "35", and -1 from add mode goes out as "".
        pre.addAddress(
                addressId > 0 ? "" + addressId : "",
                name,
                phone,
                "" + (isAreaConfirmed ? dataSource_province.get(select_province).getProvinceName() : addressBean.getProvince()),
                "" + (isAreaConfirmed ? dataSource_city.get(select_city).getCityName() : addressBean.getCity()),
                "" + (isAreaConfirmed ? dataSource_county.get(select_county).getCountyName() : addressBean.getCounty()),
                detailsAddress,
                cbIsDefault.isChecked() ? 1 : 0);
    }

    @OnClick(R.id.img_name)
    public void DeleteName(View view) {
        et_name.setText("");
    }

    @OnClick(R.id.img_phone)
    public void DeletePhone(View view) {
        et_phone.setText("");
    }

    @OnClick(R.id.tv_submit)
    public void Delete(View view) {
        deleteAddress("" + addressId);
    }

    @OnClick(R.id.tv_address)
    public void selectAddress(View view) {
        showSelectAddressPpw();
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Codes not listed here get only the base class's handling.
        switch (requestCode) {
            case 107:
                getProvinceDataSuccess(obj);
                break;
            case 108:
                getCityDataSuccess(obj);
                break;
            case 109:
                getCountyDataSuccess(obj);
                break;
            case 118:
                addAddressSuccess(obj);
                break;
            case 120:
                deleteAddressSuccess(obj);
                break;
        }
    }

    /**
     * The refresh result is set before finish so the list screen reloads. On failure the screen
     * stays open, and in both cases the dialog closes and the server's message is toasted.
     */
    private void deleteAddressSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            setResultData();
            finish();
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    /**
     * AddressManageActivity reloads on the "refresh" extra, not on this result code.
     */
    private void setResultData() {
        Intent intent = new Intent();
        intent.putExtra("result", "refresh");
        setResult(1009, intent);
    }

    private void addAddressSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            setResultData();
            finish();
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    /**
     * Counties are the last level, so nothing further is requested. Both lists are rebuilt in the
     * same order, which keeps index i of the picker's column equal to index i of
     * dataSource_county.
     */
    private void getCountyDataSuccess(Object obj) {
        GetCountyListBean bean = (GetCountyListBean) obj;
        if (isSuccess(bean)) {
            dataSource_county.clear();
            dataSource_county.addAll(bean.getResult());
            dataSource_ppw_county.clear();
            for (GetCountyListBean.ResultBean resultBean : bean.getResult()) {
                dataSource_ppw_county.add(resultBean.getCountyName());
            }
            ppw_address.setCountyDataSource(dataSource_ppw_county);
        }
        dismissDialog();
    }

    private void getCityDataSuccess(Object obj) {
        GetCityListBean bean = (GetCityListBean) obj;
        if (isSuccess(bean)) {
            dataSource_city.clear();
            dataSource_city.addAll(bean.getResult());
            dataSource_ppw_city.clear();
            for (GetCityListBean.ResultBean resultBean : bean.getResult()) {
                dataSource_ppw_city.add(resultBean.getCityName());
            }
            ppw_address.setCityDataSource(dataSource_ppw_city);
            dismissDialog();
            // Fetching counties of the first city fills the third column to match select_city
            // being 0 after a province change. For example, a province with cities A and B shows
            // A's counties.
            getCountyData("" + bean.getResult().get(0).getCityId());
        }
        dismissDialog();
    }

    private void getProvinceDataSuccess(Object obj) {
        GetProvinceListBean bean = (GetProvinceListBean) obj;
        if (isSuccess(bean)) {
            dataSource_province.clear();
            dataSource_province.addAll(bean.getResult());
            dataSource_ppw_province.clear();
            for (GetProvinceListBean.ResultBean resultBean : bean.getResult()) {
                dataSource_ppw_province.add(resultBean.getProvinceName());
            }
            ppw_address.setProvinceDataSource(dataSource_ppw_province);
            dismissDialog();
            // Starts the chain to cities and then counties of the first province, so all three
            // columns have data after one open.
            getCityData("" + bean.getResult().get(0).getProvinceId());
        }
        dismissDialog();
    }

    /**
     * A failed request just closes the dialog; the lists and indexes keep what they held.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }


    // 选择地址
    private SelectAddressPpw ppw_address;

    // 将地址拆分并传到popupWindow的数据源中
    private List<GetProvinceListBean.ResultBean> dataSource_province = new ArrayList<>();
    private List<GetCityListBean.ResultBean> dataSource_city = new ArrayList<>();
    private List<GetCountyListBean.ResultBean> dataSource_county = new ArrayList<>();

    /**
     * Names shown in the popup's columns, parallel to the bean lists above. showSelectAddressPpw
     * treats all three being empty as not loaded yet.
     */
    private List<String> dataSource_ppw_province = new ArrayList<>();
    private List<String> dataSource_ppw_city = new ArrayList<>();
    private List<String> dataSource_ppw_county = new ArrayList<>();

    /**
     * Indexes into the bean lists, updated by the column callbacks and read by Save once
     * isAreaConfirmed is set. They start at 0 to match the first entries the chained fetches show.
     */
    private int select_province = 0;
    private int select_city = 0;
    private int select_county = 0;

    // Set once the picker has been confirmed.
    private boolean isAreaConfirmed;

    private void showSelectAddressPpw() {
        // Built once and reused, with this activity as its listener.
        if (ppw_address == null) {
            ppw_address = new SelectAddressPpw();
            ppw_address.initPopupWindow(this, this);
        }

        // After the first load the name lists are filled, so later opens show the earlier data and
        // selection without another fetch.
        if (dataSource_ppw_province.size() == 0 && dataSource_ppw_city.size() == 0 && dataSource_ppw_county.size() == 0) {
            getProvinceData();
        }

        ppw_address.showPop(this, R.layout.activity_add_address);
    }

    private void getProvinceData() {
        showDialog();
        pre.getProvince();
    }

    private void getCityData(String pid) {
        showDialog();
        pre.getCity(pid);
    }

    private void getCountyData(String cid) {
        showDialog();
        pre.getCounty(cid);
    }

    private void deleteAddress(String addressId) {
        showDialog();
        pre.deleteAddress(addressId);
    }

    @Override
    public void onSelectAddressConfirmClick(int provincePosition, int cityPosition, int countyPosition) {
        ppw_address.disMiss();
        isAreaConfirmed = true;
        tv_address.setText(
                dataSource_ppw_province.get(provincePosition) + " " +
                        dataSource_ppw_city.get(cityPosition) + " " +
                        dataSource_ppw_county.get(countyPosition)
        );
    }

    @Override
    public void onProvinceSelected(int selectedIndex, String item) {
        // The city and county indexes return to 0 because their lists are about to be replaced by
        // the new province's. The province id comes from the bean list at the same index as the
        // tapped name.
        select_province = selectedIndex;
        select_city = 0;
        select_county = 0;
        getCityData("" + dataSource_province.get(selectedIndex).getProvinceId());
    }

    @Override
    public void onCitySelected(int selectedIndex, String item) {
        // The county index resets for the same reason, then the chosen city's counties are
        // fetched.
        select_city = selectedIndex;
        select_county = 0;
        getCountyData("" + dataSource_city.get(selectedIndex).getCityId());
    }

    @Override
    public void onCountySelected(int selectedIndex, String item) {
        select_county = selectedIndex;
    }
}
