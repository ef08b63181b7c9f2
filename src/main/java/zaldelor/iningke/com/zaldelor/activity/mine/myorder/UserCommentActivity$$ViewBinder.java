/*
 * Connects the comment screen's layout to its fields. The parent binder runs first. Then each view
 * is looked up by id, cast and stored on the target. The four title views, two of them stored as
 * fields and two only made clickable, are wired to onTitleClick. unbind reverses only the field
 * assignments, again after the parent's own unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.myorder;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class UserCommentActivity$$ViewBinder<T extends UserCommentActivity> extends WLActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder must run first so the base class fields are bound before this class's own;
    // unbind keeps the same order.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the bound layout and names the field or
    // method in its message, so every id here must exist or the bind fails before the screen
    // shows.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'onTitleClick'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, which keeps a quick double tap from calling onTitleClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onTitleClick'");
    target.titleRightTv = finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    target.tvGoodsSize = finder.castView(view, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.et_commentContent, "field 'etCommentContent'");
    target.etCommentContent = finder.castView(view, R.id.et_commentContent, "field 'etCommentContent'");
    // title_back and title_right get no field, only a click listener, so tapping them or their
    // inner title views reaches the same handler, which treats each pair of ids alike.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onTitleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "method 'onTitleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the activity holding the views after unbind; the click listeners
    // set in bind are not removed here.
    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.titleRightTv = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSize = null;
    target.llContainer = null;
    target.gridView = null;
    target.ratingBar = null;
    target.etCommentContent = null;
  }
}
