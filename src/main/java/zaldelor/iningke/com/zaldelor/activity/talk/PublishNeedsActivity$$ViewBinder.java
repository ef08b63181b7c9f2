/*
 * Binds PublishNeedsActivity's annotated fields and click handlers to views in the inflated
 * layout, after the parent binder has done its own binding. bind looks up each required view by
 * resource id, casts it into the matching field, and attaches debouncing click listeners that
 * forward to goBack or confirm. unbind clears the same seven fields once the parent binder has
 * unbound its own.
 */
package zaldelor.iningke.com.zaldelor.activity.talk;

import android.view.View;

import butterknife.ButterKnife;

public class PublishNeedsActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.talk.PublishNeedsActivity> extends zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description names both the field and the method, so a missing view reports both in the
    // failure message; the same view instance then receives the click listener below.
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goBack(p0);
      }
    });
    // The next six views are stored in fields only and get no listener.
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.et_needs_content, "field 'etNeedsContent'");
    target.etNeedsContent = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.et_needs_content, "field 'etNeedsContent'");
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.flowLayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.et_userName, "field 'etUserName'");
    target.etUserName = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.et_userName, "field 'etUserName'");
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.et_needs_phoneNumber, "field 'etNeedsPhoneNumber'");
    target.etNeedsPhoneNumber = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.et_needs_phoneNumber, "field 'etNeedsPhoneNumber'");
    // title_back has a click handler but no field, so the view is looked up and not stored; both
    // back ids go to goBack, which finishes the activity for either id.
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goBack(p0);
      }
    });
    // confirm takes no argument, so the clicked view passed to doClick is dropped.
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.tvBtn_confirm, "method 'confirm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    // After the parent binder's unbind, only the fields set in bind are nulled; the click
    // listeners stay on the views.
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.etNeedsContent = null;
    target.gridView = null;
    target.flowLayout = null;
    target.etUserName = null;
    target.etNeedsPhoneNumber = null;
  }
}
