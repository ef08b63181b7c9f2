/*
 * Hosts a two-tab goods screen in which a RadioGroup switches between two GoodMangeChuFragment
 * instances inside home_container. One instance is created with status 1 for radio1 (on sale) and
 * the other with status 0 for radio2 (in the warehouse). The fragments push their loaded row
 * counts back through upDateView1 and upDateView2, which write them into the tab labels. After a
 * goods change they call getData, which reloads both lists. setTabSelection relies on
 * fragmentManager, which initView sets before its first call.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

public class GoodManageActivity extends WLActivity {

  private FragmentManager fragmentManager;

  /**
   * Both fields share the same type but hold separate instances. Each stays null until its tab is
   * first shown or it is recovered by tag.
   */
  private GoodMangeChuFragment chuFragment;
  private GoodMangeChuFragment cangFragment;

  @Override
  public int setLayoutId() {
    return R.layout.activity_good_manage;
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
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
          case R.id.radio1:
            setTabSelection(0);
            break;
          case R.id.radio2:
            setTabSelection(1);
            break;
        }
      }
    });
  }

  @Bind(R.id.radio1)
  RadioButton radio1;
  @Bind(R.id.radio2)
  RadioButton radio2;

  @Bind(R.id.radioGroup)
  RadioGroup radioGroup;

  @Bind(R.id.home_container)
  RelativeLayout home_container;

  @Override
  public void initView() {
    setTitleText("商品管理");

    fragmentManager = getSupportFragmentManager();
    // After the activity is recreated, the manager already holds the fragments under these tags.
    // Reusing them keeps setTabSelection from adding a second copy over the restored one.
    chuFragment = (GoodMangeChuFragment) fragmentManager.findFragmentByTag("chu");
    cangFragment = (GoodMangeChuFragment) fragmentManager.findFragmentByTag("cang");
    setTabSelection(0);
  }

  @OnClick(R.id.bt_addGoods)
  public void toAddGoods(View v) {
    gotoActivityForResult(AddGoodActivity.class, new Bundle(), 1019);
  }

  /**
   * A goods item added (AddGoodActivity's 1019 "refresh") reloads both lists.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1019 && data != null) {
      getData();
    }
  }

  /**
   * 设置Tab
   */
  private void setTabSelection(int index) {
    // 开启一个Fragment事务
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // 先隐藏掉所有的Fragment
    hideFragments(transaction);
    // Both fragments are hidden first, so only the chosen one is visible after the commit. For
    // example, index 1 on first use hides chuFragment and adds a new cangFragment with status 0.
    switch (index) {
      case 0:
        if (chuFragment == null) {
          // 如果chuFragment为空，则创建一个并添加到界面上
          chuFragment = new GoodMangeChuFragment();
          Bundle bundle = new Bundle();
          bundle.putInt("status", 1);
          chuFragment.setArguments(bundle);
          transaction.add(R.id.home_container, chuFragment, "chu");
        } else {
          // 如果chuFragment不为空，则直接将它显示出来
          transaction.show(chuFragment);
        }
        break;
      case 1:
        if (cangFragment == null) {
          // 如果cangFragment为空，则创建一个并添加到界面上
          cangFragment = new GoodMangeChuFragment();
          Bundle bundle = new Bundle();
          bundle.putInt("status", 0);
          cangFragment.setArguments(bundle);
          transaction.add(R.id.home_container, cangFragment, "cang");
        } else {
          // 如果cangFragment不为空，则直接将它显示出来
          transaction.show(cangFragment);
        }
        break;
    }
    transaction.commit();
  }

  /**
   * Calls initData on whichever fragments exist, which resets each to page 1 and fetches again. A
   * tab that was never opened is skipped because its fragment is still null.
   */
  public void getData() {

    if (cangFragment != null) {
      cangFragment.initData(null);
    }
    if (chuFragment != null) {
      chuFragment.initData(null);
    }
  }

  /**
   * The count is the number of rows loaded so far, since the fragment passes its dataSource size.
   */
  public void upDateView1(int a) {
    radio1.setText("出售中（" + a + "）");
  }

  public void upDateView2(int b) {
    radio2.setText("仓库中（" + b + "）");
  }



  /**
   * 将所有的Fragment都置为隐藏状态。
   *
   * @param transaction 用于对Fragment执行操作的事务
   */
  private void hideFragments(FragmentTransaction transaction) {
    if (chuFragment != null) {
      transaction.hide(chuFragment);
    }
    if (cangFragment != null) {
      transaction.hide(cangFragment);
    }
  }


}
