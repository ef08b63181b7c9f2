/*
 * Wires the feedback screen's views into a SuggestActivity through ButterKnife: bind looks up each
 * required view in the source, casts it into the matching field, and routes clicks on four views
 * to the activity's single onClick. The base binder runs first in both bind and unbind, so its
 * bindings are in place before these. unbind clears only the five view fields, and the click
 * listeners stay on the views.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text is what
    // that error names; castView fails in the same way on a view of another type.
    view = (View) finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'onClick'");
    target.titleBackImag = (ImageView) finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // Clicks pass through ButterKnife's debouncing listener, which drops further clicks until the
    // main thread has handled the current one, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = (TextView) finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = (View) finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = (TextView) finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
    target.etContact = (EditText) finder.castView(view, R.id.et_contact, "field 'etContact'");
    // title_back and title_right get listeners but no fields, so the activity can tell them apart
    // only by view id.
    view = (View) finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.titleRightTv = null;
    target.etContent = null;
    target.etContact = null;
  }
}
