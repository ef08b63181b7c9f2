/*
 * Connects SellerActivity's layout views to its fields and click handlers. bind first lets the
 * superclass bind its own views, then for each id looks the view up in source, casts it into the
 * target's field and, where a handler exists, attaches a listener that forwards the click to the
 * activity method. unbind reverses the field part: the superclass clears its fields first, then
 * every field set here is set back to null. Four different views are routed to selectHead, which
 * tells them apart by view id.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.baseseller;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;

public class SellerActivity$$ViewBinder<T extends SellerActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the fields declared in WLActivity are filled before this
        // activity's own views are bound.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws when source has no view with this id; the description string
        // names the field in that error, so a layout missing one of these ids fails at bind time
        // rather than later.
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_contact, "field 'et_contact'");
        target.et_contact = finder.castView(view, R.id.et_contact, "field 'et_contact'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.et_details_address, "field 'et_details_address'");
        target.et_details_address = finder.castView(view, R.id.et_details_address, "field 'et_details_address'");
        // One lookup serves both the field and the click handler; the local view variable is
        // reused for every id, so each listener must be attached before the next lookup replaces
        // it.
        view = finder.findRequiredView(source, R.id.start_time, "field 'tv_start_time' and method 'selectStartTime'");
        target.tv_start_time = finder.castView(view, R.id.start_time, "field 'tv_start_time'");
        // DebouncingOnClickListener ignores further clicks that come in quick succession, so a
        // fast double tap opens the time picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectStartTime(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stop_time, "field 'tv_stop_time' and method 'selectStopTime'");
        target.tv_stop_time = finder.castView(view, R.id.stop_time, "field 'tv_stop_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectStopTime(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'Submit'");
        target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
        // Submit is reached through this listener; the debounce keeps a double tap from sending
        // two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Submit(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_dian_content, "field 'et_dian_content'");
        target.et_dian_content = finder.castView(view, R.id.et_dian_content, "field 'et_dian_content'");
        // iv_businessImg, img_head, select_head and ll_address all call selectHead, which branches
        // on the view id to choose between avatar, license and address picking.
        view = finder.findRequiredView(source, R.id.iv_businessImg, "field 'iv_businessImg' and method 'selectHead'");
        target.iv_businessImg = finder.castView(view, R.id.iv_businessImg, "field 'iv_businessImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectHead(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_businessImg_x, "field 'iv_businessImg_x' and method 'removeBusinessImg'");
        target.iv_businessImg_x = finder.castView(view, R.id.iv_businessImg_x, "field 'iv_businessImg_x'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeBusinessImg(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'selectHead'");
        target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectHead(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        // select_head and ll_address are bound only for clicks and have no field, which is why
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.select_head, "method 'selectHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectHead(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_address, "method 'selectHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectHead(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared here; the click listeners stay attached to the views
        // themselves.
        super.unbind(target);
        target.et_name = null;
        target.et_contact = null;
        target.et_phone = null;
        target.tv_address = null;
        target.et_details_address = null;
        target.tv_start_time = null;
        target.tv_stop_time = null;
        target.bt_submit = null;
        target.et_dian_content = null;
        target.iv_businessImg = null;
        target.iv_businessImg_x = null;
        target.img_head = null;
        target.gridView = null;
    }
}
