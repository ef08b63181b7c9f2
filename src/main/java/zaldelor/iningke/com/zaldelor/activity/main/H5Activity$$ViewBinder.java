/*
 * Finds the web view after the parent binder has bound the inherited views, and nulls it after the
 * parent's unbind. If the layout has no webView id, binding fails.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class H5Activity$$ViewBinder<T extends H5Activity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
  }
}
