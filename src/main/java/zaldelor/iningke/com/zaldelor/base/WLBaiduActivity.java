package zaldelor.iningke.com.zaldelor.base;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位基类. initLocationOnce asks for a single fix with the address, which arrives in
 * onReceiveLocation. Ask for the location permission first (requestPermission).
 */
public abstract class WLBaiduActivity extends WL2PermissionActivity implements BDLocationListener {

    private LocationClient locationClient;

    /**
     * The client is made on the first call and kept. A call while a fix is pending does not ask
     * again.
     */
    public void initLocationOnce() {
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // 0 asks for one fix only.
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(this);
        }
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }

    /**
     * Stops the client after the fix. Subclasses read the location after calling super.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
    }
}
