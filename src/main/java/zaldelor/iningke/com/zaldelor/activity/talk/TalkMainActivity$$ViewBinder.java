/*
 * Connects TalkMainActivity's views to its fields and its click handler. After the base binder
 * runs, each required view is looked up by id in the source and cast into its field. The four
 * title-bar views get debounced listeners that all forward to target.onClick. unbind clears the
 * same four fields after the base unbind. bind must run before the activity reads these fields,
 * and a missing id makes findRequiredView fail at bind time.
 */
package zaldelor.iningke.com.zaldelor.activity.talk;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class TalkMainActivity$$ViewBinder<T extends TalkMainActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Base binding runs first, so the fields WLActivity declares are filled before this class's
    // fields.
    super.bind(finder, target, source);

    View view;
    // title_back_imag is both a field and a click source, so the same view is cast into
    // titleBackImag and also given a listener.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'onClick'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.talk_radioBtn_left, "field 'talkRadioBtnLeft'");
    target.talkRadioBtnLeft = finder.castView(view, R.id.talk_radioBtn_left, "field 'talkRadioBtnLeft'");
    view = finder.findRequiredView(source, R.id.talk_radioBtn_right, "field 'talkRadioBtnRight'");
    target.talkRadioBtnRight = finder.castView(view, R.id.talk_radioBtn_right, "field 'talkRadioBtnRight'");
    view = finder.findRequiredView(source, R.id.talk_radioGroup, "field 'talkRadioGroup'");
    target.talkRadioGroup = finder.castView(view, R.id.talk_radioGroup, "field 'talkRadioGroup'");
    // title_back, title_right_imag and title_right are bound only for clicks, and no field keeps a
    // reference to them.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_right_imag, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields bound here are nulled; the listeners stay attached to the views.
    target.titleBackImag = null;
    target.talkRadioBtnLeft = null;
    target.talkRadioBtnRight = null;
    target.talkRadioGroup = null;
  }
}
