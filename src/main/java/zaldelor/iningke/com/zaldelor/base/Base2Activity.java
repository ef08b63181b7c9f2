package zaldelor.iningke.com.zaldelor.base;

import com.iningke.baseproject.BaseActivity;

/**
 * Base of WL2Activity, the base of the ad-circle screens and the goods detail. It has the same
 * life cycle and helpers as BaseActivity (content view, binding, initialize, initView, initData,
 * addListener, gotoActivity, the progress dialog).
 */
public abstract class Base2Activity extends BaseActivity {
}
