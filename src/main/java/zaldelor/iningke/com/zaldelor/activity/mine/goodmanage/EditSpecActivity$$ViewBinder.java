/*
 * Binds an EditSpecActivity to its layout. The title back image is both stored in a field and
 * wired to goBack, while the title_back view only gets the goBack listener. The title text view
 * and the recycler view are stored as fields, and the confirm button calls onConfirm. Each
 * listener is a debouncing one that passes the clicked view on. unbind runs the parent's unbind
 * and then clears the three fields this binder assigned.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class EditSpecActivity$$ViewBinder<T extends EditSpecActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the click listener, so the description text names both
    // of them.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // Only a listener is attached here, with no field. Together with the back image, this gives
    // goBack two sources, and it handles both ids.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // The confirm click reaches onConfirm with the clicked view as its argument.
    view = finder.findRequiredView(source, R.id.tvBtn_confirm, "method 'onConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.recyclerView = null;
  }
}
