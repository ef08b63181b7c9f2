/*
 * Shows a list of uploaded images at full size in a square ViewPager, with a horizontal thumbnail
 * strip below. Both adapters read the same dataSource_viewPager list. Swiping, tapping a thumbnail
 * and tapping the pager keep the thumbnail selection and the pager position in step. Deleting
 * removes the current image and places the remaining list as the result under request and result
 * code 1030.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;

import java.util.ArrayList;

import zaldelor.iningke.com.zaldelor.Bean.UploadImgBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.GoodsBigImageRecyclerAdapter;
import zaldelor.iningke.com.zaldelor.adapter.GoodsEditBigImageAdapter;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.GoodsBigImageViewHolder;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

public class GoodsBigImageActivity extends WLActivity implements GoodsEditBigImageAdapter.MyOnClickListener, GoodsBigImageViewHolder.MyOnClickListener, ViewPager.OnPageChangeListener {

  @Override
  public int setLayoutId() {
    return R.layout.activity_goods_big_image;
  }

  /**
   * Both adapters read this list, so every change must be followed by notifying both, as initData
   * and delete do.
   */
  private ArrayList<UploadImgBean> dataSource_viewPager = new ArrayList<>();
  private GoodsEditBigImageAdapter adapter_viewPager;
  private GoodsBigImageRecyclerAdapter adapter_recycler;

  @Override
  public void initView() {
    titleBackImag.setVisibility(View.VISIBLE);
    titleMiddleTv.setText("查看大图");
    aboutViewPager();
    aboutRecyclerView();
  }

  @Override
  public void initData() {
    ArrayList<UploadImgBean> dataSource_Intent = (ArrayList<UploadImgBean>) getIntent().getSerializableExtra("dataSource");
    int position = getIntent().getIntExtra("position", 0);
    // An out-of-range position leaves the screen empty instead of failing. For example, 3 images
    // with position 5 shows nothing.
    if (dataSource_Intent.size() > 0 && position < dataSource_Intent.size()) {

      // Delete is hidden while only one image is present, so the list cannot be emptied here.
      ll_delete.setVisibility(dataSource_Intent.size() > 1 ? View.VISIBLE : View.GONE);
      dataSource_Intent.get(position).setSelected(true);
      dataSource_viewPager.clear();
      dataSource_viewPager.addAll(dataSource_Intent);
      adapter_viewPager.notifyDataSetChanged();
      adapter_recycler.notifyDataSetChanged();
      adapter_recycler.setItemSelected(position);

      viewPager.setCurrentItem(position);
    }
  }

  private void aboutRecyclerView() {

    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    adapter_recycler = new GoodsBigImageRecyclerAdapter(dataSource_viewPager, this, this);
    recyclerView.setAdapter(adapter_recycler);

  }

  @Override
  public void onRecyclerItemClick(View v, int position) {

    viewPager.setCurrentItem(position);
    adapter_recycler.setItemSelected(position);

  }

  private void aboutViewPager() {

    ViewGroup.LayoutParams vp = viewPager.getLayoutParams();
    // Height and width both take the display width, which makes the pager a square as wide as the
    // screen.
    vp.height = UIUtils.getDisplayWidth(this);
    vp.width = UIUtils.getDisplayWidth(this);
    adapter_viewPager = new GoodsEditBigImageAdapter(dataSource_viewPager, this, this);
    viewPager.setAdapter(adapter_viewPager);
    viewPager.addOnPageChangeListener(this);
  }

  @Override
  public void onViewPagerItemClick(View v, int position) {
    // Selects and scrolls to the matching thumbnail; the pager itself does not move.
    adapter_recycler.setItemSelected(position);
    recyclerView.scrollToPosition(position);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Swiping fires this for the new page, which keeps the strip in step. onRecyclerItemClick
    // works the other way and moves the pager.
    adapter_recycler.setItemSelected(position);
    recyclerView.scrollToPosition(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public View setLayoutView() {
    return null;
  }

  public static void goToActivityForResult(BaseActivity context, ArrayList<UploadImgBean> arrayList, int postition) {
    Intent intent = new Intent(context, GoodsBigImageActivity.class);
    intent.putExtra("dataSource", arrayList);
    intent.putExtra("position", postition);
    context.startActivityForResult(intent, 1030);
  }
  @Bind(R.id.title_back_imag)
  ImageView titleBackImag;
  @Bind(R.id.title_middle_tv)
  TextView titleMiddleTv;
  @Bind(R.id.viewPager)
  ViewPager viewPager;
  @Bind(R.id.recyclerView)
  RecyclerView recyclerView;

  @Bind(R.id.ll_delete)
  LinearLayout ll_delete;

  @OnClick({R.id.title_back, R.id.title_back_imag})
  public void goBack(View view) {
    switch (view.getId()) {
      case R.id.title_back_imag:
      case R.id.title_back:
        finish();
        break;
    }
  }

  @OnClick(R.id.ll_delete)
  public void delete() {

    // Removes the image at the pager's current index; the thumbnail selection is not consulted.
    dataSource_viewPager.remove(viewPager.getCurrentItem());
    // 只剩一张图时不再允许删除
    ll_delete.setVisibility(dataSource_viewPager.size() > 1 ? View.VISIBLE : View.GONE);
    adapter_viewPager.notifyDataSetChanged();
    adapter_recycler.notifyDataSetChanged();
    // The result is rewritten after every delete, so leaving at any point returns the list as it
    // then stands.
    setResult();
  }

  private void setResult() {

    Intent intent = new Intent();

    intent.putExtra("images", dataSource_viewPager);
    // The caller receives 1030 as the result code and the remaining list under "images".
    setResult(1030, intent);
  }
}
