/*
 * Connects a MainFragment instance to its inflated layout through ButterKnife. bind looks up each
 * required view in source by id, casts it to the type of the matching target field and assigns it.
 * It also attaches debouncing click listeners that forward to the fragment's handler methods.
 * unbind clears the same nine view fields, so the fragment keeps no view references once its views
 * go away.
 */
package zaldelor.iningke.com.zaldelor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;

public class MainFragment$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each step overwrites it before use.
    View view;
    view = finder.findRequiredView(source, R.id.title_relative, "field 'title_relative'");
    target.title_relative = finder.castView(view, R.id.title_relative, "field 'title_relative'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vp_banner'");
    target.vp_banner = finder.castView(view, R.id.vp_banner, "field 'vp_banner'");
    view = finder.findRequiredView(source, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    target.home_vp_yuandian_ll = finder.castView(view, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    // The layout id recycleView is stored in the field recycleView_fastSale. Because the id and
    // the field name differ, renaming either one means editing both lines.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView_fastSale'");
    target.recycleView_fastSale = finder.castView(view, R.id.recycleView, "field 'recycleView_fastSale'");
    view = finder.findRequiredView(source, R.id.recycleView2, "field 'recycleView2'");
    target.recycleView2 = finder.castView(view, R.id.recycleView2, "field 'recycleView2'");
    view = finder.findRequiredView(source, R.id.recycleView3, "field 'recycleView3'");
    target.recycleView3 = finder.castView(view, R.id.recycleView3, "field 'recycleView3'");
    // rl_message is the only view here that is both kept in a field and given a click listener, so
    // its description names both.
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rl_message' and method 'toMessage'");
    target.rl_message = finder.castView(view, R.id.rl_message, "field 'rl_message'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.topGridView, "field 'topGridView'");
    target.topGridView = finder.castView(view, R.id.topGridView, "field 'topGridView'");
    // From here on, views are looked up only to attach listeners and are not stored, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_guanggaoquan, "method 'toGuangGaoQuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toGuangGaoQuan takes no argument, so the clicked view p0 is not passed on.
        target.toGuangGaoQuan();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_gonggao, "method 'toGongGao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGongGao();
      }
    });
    view = finder.findRequiredView(source, R.id.title_location, "method 'toLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.maintop_searchtext, "method 'toSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch(p0);
      }
    });
    // img_message shares the toMessage handler with rl_message, so either view reaches the same
    // method.
    view = finder.findRequiredView(source, R.id.img_message, "method 'toMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_magazine, "method 'goToMagazine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMagazine(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_grounon, "method 'toGroupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGroupon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_news, "method 'toNewsList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNewsList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exhibition, "method 'toExhibition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExhibition(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_talk, "method 'toTalk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTalk(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sort, "method 'toSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSort(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add, "method 'toFaBu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFaBu();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here. Listeners already set on the views stay in place.
    target.title_relative = null;
    target.vp_banner = null;
    target.home_vp_yuandian_ll = null;
    target.recycleView_fastSale = null;
    target.recycleView2 = null;
    target.recycleView3 = null;
    target.rl_message = null;
    target.tv1 = null;
    target.topGridView = null;
  }
}
