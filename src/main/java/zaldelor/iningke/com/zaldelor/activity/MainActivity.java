/*
 * Hosts four bottom tabs as fragments inside one container and keeps them up to date with app
 * events. initView picks up any fragments the FragmentManager already holds under the tags main,
 * type, car and mine, shows tab 0 and requests fine location. The RadioGroup listener calls
 * setTabSelection, which hides every existing fragment and adds or shows the chosen one in a
 * single transaction. Login, logout, payment, cart and order callbacks re-run initData on the
 * fragments that exist. A location result stores the city and notifies the main fragment on the UI
 * thread. Two back presses within 2 seconds clear the activity stack and end the process.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.Manifest;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.iningke.baseproject.utils.LogUtils;

import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;
import zaldelor.iningke.com.zaldelor.base.WLBaiduActivity;
import zaldelor.iningke.com.zaldelor.fragment.CarFragment;
import zaldelor.iningke.com.zaldelor.fragment.MainFragment;
import zaldelor.iningke.com.zaldelor.fragment.MineFragment;
import zaldelor.iningke.com.zaldelor.fragment.TypeFragment;
import zaldelor.iningke.com.zaldelor.utils.ActivityStack;

public class MainActivity extends WLBaiduActivity {

    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    private MainFragment mainFragment;
    private TypeFragment typeFragment;
    private CarFragment carFragment;
    private MineFragment mineFragment;

    private FragmentManager fragmentManager;
    /**
     * The index of the last tab shown. It is used to restore the previous radio button when the
     * cart tab is refused.
     */
    private int currentTab;
    @Bind(R.id.home_container)
    RelativeLayout home_container;


    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        register();

        fragmentManager = getSupportFragmentManager();
        // The tag lookups return fragments the manager already holds, or null on a fresh start.
        // setTabSelection then shows an existing fragment instead of adding a second one with the
        // same tag.
        mainFragment = (MainFragment) fragmentManager.findFragmentByTag("main");
        typeFragment = (TypeFragment) fragmentManager.findFragmentByTag("type");
        carFragment = (CarFragment) fragmentManager.findFragmentByTag("car");
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine");
        setTabSelection(0);

        // When the permission is granted, onPermissionGranted starts location without checking the
        // request code. When it is denied, nothing happens.
        requestPermission(2006, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {
        initListener();
    }


    private void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tab indexes match the child order of the group: rb_buy 0, rb_sell 1, rb_man 2,
                // rb_mine 3.
                switch (checkedId) {
                    case R.id.rb_buy:
                        setTabSelection(0);
                        break;
                    case R.id.rb_sell:
                        setTabSelection(1);
                        break;
                    case R.id.rb_man:
                        // The cart tab needs a login. Otherwise the login screen opens and the
                        // previous tab's button is checked again. For example, from tab 1 this
                        // checks rb_sell, which calls the listener again and leads to
                        // setTabSelection(1).
                        if (UserData.isLogin()) {
                            setTabSelection(2);
                        } else {
                            gotoActivity(LoginActivity.class);
                            setRadioButtonSelect(currentTab);
                        }
                        break;
                    case R.id.rb_mine:
                        setTabSelection(3);
                        break;

                }
            }
        });
    }

    public void setRadioButtonSelect(int index) {
        // Every child of the group must be a RadioButton for the cast, and an index outside the
        // children is ignored.
        if (index >= 0 && index < radioGroup.getChildCount()) {
            RadioButton childAt = (RadioButton) radioGroup.getChildAt(index);
            childAt.setChecked(true);
        }
    }

    public void setTabSelection(int index) {
        currentTab = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding all existing fragments first leaves only the chosen one visible after commit. A
        // fragment created in this call is still null at this point, so it is not hidden.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    transaction.add(R.id.home_container, mainFragment, "main");
                } else {
                    transaction.show(mainFragment);
                }
                break;
            case 1:
                if (typeFragment == null) {
                    typeFragment = new TypeFragment();
                    transaction.add(R.id.home_container, typeFragment, "type");
                } else {
                    transaction.show(typeFragment);
                }
                break;
            case 2:
                if (carFragment == null) {
                    carFragment = new CarFragment();
                    transaction.add(R.id.home_container, carFragment, "car");
                } else {
                    transaction.show(carFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.home_container, mineFragment, "mine");
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }

        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (typeFragment != null) {
            transaction.hide(typeFragment);
        }
        if (carFragment != null) {
            transaction.hide(carFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

    }

    @Override
    public void paySuccess() {
        super.paySuccess();
        // Only fragments that have been created are refreshed, and a null argument is passed to
        // initData.
        if (mineFragment != null) {
            mineFragment.initData(null);
        }
        if (carFragment != null) {
            carFragment.initData(null);
        }
    }

    @Override
    public void login() {
        super.login();
        // A login also refreshes the main fragment, while logout, payment, cart and order changes
        // leave it alone.
        if (mainFragment != null) {
            mainFragment.initData(null);
        }
        if (mineFragment != null) {
            mineFragment.initData(null);
        }
        if (carFragment != null) {
            carFragment.initData(null);
        }
    }

    @Override
    public void logout() {
        super.logout();
        if (mineFragment != null) {
            mineFragment.initData(null);
        }
        if (carFragment != null) {
            carFragment.initData(null);
        }
    }

    @Override
    public void addToCarChange() {
        super.addToCarChange();
        if (carFragment != null) {
            carFragment.initData(null);
        }
    }

    @Override
    public void orderNumberChange() {
        super.orderNumberChange();
        if (mineFragment != null) {
            mineFragment.initData(null);
        }
    }


    /**
     * The time of the last back press that showed the toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Second press timing: a press at t followed by one at t + 1500 ms exits, while t +
            // 2500 ms shows the toast again and resets the timer.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();

            } else {
                ActivityStack.getScreenManager().clearAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> permissions) {
        initLocationOnce();
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> permissions) {

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The city is stored in UserData before the UI update is posted. The main fragment is then
        // told on the UI thread, and only if it has been created.
        super.onReceiveLocation(location);
        LogUtils.e("bd" + location.getLatitude() + "-" + location.getLongitude());
        UserData.setMyCity(location.getCity());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mainFragment != null) {
                    mainFragment.setLocationCity();
                }
            }
        });
    }
}
