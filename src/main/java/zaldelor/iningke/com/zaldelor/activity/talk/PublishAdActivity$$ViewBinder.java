/*
 * Connects PublishAdActivity to its layout. bind looks up each view by ID in source, casts it into
 * the matching field of the target, and attaches click listeners that forward to the activity's
 * goBack or onClick. unbind later clears those fields. The superclass binder runs first in both
 * methods, so the fields declared by WLActivity are handled as well. bind must run after the
 * layout is inflated, because every lookup is required and a missing ID stops binding with an
 * error built from the description string that names the field or method.
 */
package zaldelor.iningke.com.zaldelor.activity.talk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;
import zaldelor.iningke.com.zaldelor.utils.FlowLayout;

public class PublishAdActivity$$ViewBinder<T extends PublishAdActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each find and cast pair passes the same ID and description twice, so an error at either step
    // names the field it was meant for.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession before handing the
    // view on to goBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    // The cover image, goods selector, remove-cover row and confirm button all share the
    // activity's single onClick, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.iv_ad_cover, "field 'ivAdCover' and method 'onClick'");
    target.ivAdCover = finder.castView(view, R.id.iv_ad_cover, "field 'ivAdCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ad_title, "field 'etAdTitle'");
    target.etAdTitle = finder.castView(view, R.id.et_ad_title, "field 'etAdTitle'");
    view = finder.findRequiredView(source, R.id.et_ad_content, "field 'etAdContent'");
    target.etAdContent = finder.castView(view, R.id.et_ad_content, "field 'etAdContent'");
    view = finder.findRequiredView(source, R.id.publish_flowLayout, "field 'publishFlowLayout'");
    target.publishFlowLayout = finder.castView(view, R.id.publish_flowLayout, "field 'publishFlowLayout'");
    view = finder.findRequiredView(source, R.id.et_ad_dealLine, "field 'etAdDealLine'");
    target.etAdDealLine = finder.castView(view, R.id.et_ad_dealLine, "field 'etAdDealLine'");
    view = finder.findRequiredView(source, R.id.tv_ad_price, "field 'tvAdPrice'");
    target.tvAdPrice = finder.castView(view, R.id.tv_ad_price, "field 'tvAdPrice'");
    view = finder.findRequiredView(source, R.id.ll_ad_selectGoods, "field 'llAdSelectGoods' and method 'onClick'");
    target.llAdSelectGoods = finder.castView(view, R.id.ll_ad_selectGoods, "field 'llAdSelectGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_removeCover, "field 'll_removeCover' and method 'onClick'");
    target.ll_removeCover = finder.castView(view, R.id.ll_removeCover, "field 'll_removeCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_confirm, "field 'tvBtnConfirm' and method 'onClick'");
    target.tvBtnConfirm = finder.castView(view, R.id.tvBtn_confirm, "field 'tvBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goodsNumber, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.tv_goodsNumber, "field 'tvGoodsNumber'");
    // title_back has no field here and is only wired to goBack, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are nulled. The listeners set in bind stay attached to their
    // views.
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.ivAdCover = null;
    target.etAdTitle = null;
    target.etAdContent = null;
    target.publishFlowLayout = null;
    target.etAdDealLine = null;
    target.tvAdPrice = null;
    target.llAdSelectGoods = null;
    target.ll_removeCover = null;
    target.tvBtnConfirm = null;
    target.tvGoodsNumber = null;
  }
}
