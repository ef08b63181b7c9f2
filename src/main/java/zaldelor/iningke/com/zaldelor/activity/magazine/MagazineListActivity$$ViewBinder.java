/*
 * Binds four views of MagazineListActivity's layout into its fields after the base binder has
 * bound its own, and clears them again on unbind. bind looks up each id through the finder and
 * casts the view to the field's type. unbind nulls the same four fields after the base class runs.
 */
package zaldelor.iningke.com.zaldelor.activity.magazine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class MagazineListActivity$$ViewBinder<T extends MagazineListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are set before this subclass's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.title_right_imag, "field 'titleRightImag'");
    target.titleRightImag = finder.castView(view, R.id.title_right_imag, "field 'titleRightImag'");
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // These are the four fields bound above, so the activity keeps no view references after
    // unbind.
    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.titleRightImag = null;
    target.pullTo = null;
  }
}
