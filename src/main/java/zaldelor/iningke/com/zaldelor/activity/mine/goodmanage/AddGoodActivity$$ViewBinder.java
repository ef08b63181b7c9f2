/*
 * Connects the views and click handlers of AddGoodActivity to its layout, on top of the bindings
 * the WLActivity binder already makes. bind looks up each id in the given source and stores the
 * view in the matching activity field. For clickable rows and buttons it also installs a listener
 * that forwards the click to an activity method. unbind reverses the field part by clearing every
 * field that bind set, so the activity's handlers and fields are usable only between the two
 * calls.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class AddGoodActivity$$ViewBinder<T extends AddGoodActivity> extends WLActivity$$ViewBinder<T> {
  /**
   * The superclass bind runs first, so the base activity's own views are in place before these.
   * findRequiredView fails with an error naming the quoted field or method when an id is missing
   * from the layout, and castView converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One View local is reused for every lookup, so each listener below attaches to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.et_goodname, "field 'et_goodname'");
    target.et_goodname = finder.castView(view, R.id.et_goodname, "field 'et_goodname'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
    target.tv_size = finder.castView(view, R.id.tv_size, "field 'tv_size'");
    view = finder.findRequiredView(source, R.id.viewPager_images, "field 'viewPagerImages'");
    target.viewPagerImages = finder.castView(view, R.id.viewPager_images, "field 'viewPagerImages'");
    view = finder.findRequiredView(source, R.id.radioGroup_viewPager, "field 'radioGroupViewPager'");
    target.radioGroupViewPager = finder.castView(view, R.id.radioGroup_viewPager, "field 'radioGroupViewPager'");
    // The small add icon, the store button, the publish button and the confirm button all forward
    // to the single onClick handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_addImgSmall, "field 'ivAddImgSmall' and method 'onClick'");
    target.ivAddImgSmall = finder.castView(view, R.id.iv_addImgSmall, "field 'ivAddImgSmall'");
    // DebouncingOnClickListener passes clicks on to doClick while holding back extra clicks until
    // the current one has been dispatched, so a quick double tap does not open the photo sheet or
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    // The large placeholder image goes to AddImg1 instead of onClick, which lets the activity mark
    // the picked photo as coming from the placeholder.
    view = finder.findRequiredView(source, R.id.add_img_big, "field 'addImgBig' and method 'AddImg1'");
    target.addImgBig = finder.castView(view, R.id.add_img_big, "field 'addImgBig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.AddImg1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_addImgBig_container, "field 'llAddImgBigContainer'");
    target.llAddImgBigContainer = finder.castView(view, R.id.ll_addImgBig_container, "field 'llAddImgBigContainer'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.img_address, "field 'imgAddress'");
    target.imgAddress = finder.castView(view, R.id.img_address, "field 'imgAddress'");
    view = finder.findRequiredView(source, R.id.linear_type, "field 'linearType' and method 'toSelectType'");
    target.linearType = finder.castView(view, R.id.linear_type, "field 'linearType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.toSelectType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'");
    target.tvGuige = finder.castView(view, R.id.tv_guige, "field 'tvGuige'");
    view = finder.findRequiredView(source, R.id.linear_spec, "field 'linearSpec' and method 'toSpec'");
    target.linearSpec = finder.castView(view, R.id.linear_spec, "field 'linearSpec'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.toSpec(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expressPrice, "field 'tv_expressPrice'");
    target.tv_expressPrice = finder.castView(view, R.id.tv_expressPrice, "field 'tv_expressPrice'");
    view = finder.findRequiredView(source, R.id.linear_yunfei, "field 'linearYunfei' and method 'toYunfei'");
    target.linearYunfei = finder.castView(view, R.id.linear_yunfei, "field 'linearYunfei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.toYunfei(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvBtn_addStore, "field 'tvBtnAddStore' and method 'onClick'");
    target.tvBtnAddStore = finder.castView(view, R.id.tvBtn_addStore, "field 'tvBtnAddStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_publish, "field 'tvBtnPublish' and method 'onClick'");
    target.tvBtnPublish = finder.castView(view, R.id.tvBtn_publish, "field 'tvBtnPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    // The description row and the confirm button get a listener but no field, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_content, "method 'toDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.toDescription(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields after the superclass has cleared its own; the click listeners set in bind
   * are left on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_goodname = null;
    target.tv_size = null;
    target.viewPagerImages = null;
    target.radioGroupViewPager = null;
    target.ivAddImgSmall = null;
    target.addImgBig = null;
    target.llAddImgBigContainer = null;
    target.tvType = null;
    target.imgAddress = null;
    target.linearType = null;
    target.tvGuige = null;
    target.linearSpec = null;
    target.tv_expressPrice = null;
    target.linearYunfei = null;
    target.tvContent = null;
    target.tvBtnAddStore = null;
    target.tvBtnPublish = null;
    target.llEdit = null;
    target.llAdd = null;
  }
}
