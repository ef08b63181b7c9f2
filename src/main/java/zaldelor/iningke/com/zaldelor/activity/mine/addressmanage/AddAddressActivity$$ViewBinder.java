/*
 * Connects AddAddressActivity's annotated fields and click handlers to views in its layout, after
 * the WLActivity binder handles the base class's own bindings. bind looks up each view by id and
 * stores it in the target's field where one exists. It also wraps the target's handler in a
 * debouncing listener, so quick repeated taps run the handler once. unbind clears the stored
 * fields again and leaves the listeners on the views.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.addressmanage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class AddAddressActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.mine.addressmanage.AddAddressActivity> extends WLActivity$$ViewBinder<T> {
    /**
     * findRequiredView fails with the given description when an id is missing from the inflated
     * layout, so each of these ids must stay in activity_add_address.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'Save'");
        target.title_right_tv = finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
        // Tapping the title's right text runs Save, and a second tap that arrives before the first
        // is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.Save(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.et_details_address, "field 'et_details_address'");
        target.et_details_address = finder.castView(view, R.id.et_details_address, "field 'et_details_address'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'selectAddress'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.selectAddress(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.cb_isDefault, "field 'cbIsDefault'");
        target.cbIsDefault = finder.castView(view, R.id.cb_isDefault, "field 'cbIsDefault'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'Delete'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.Delete(p0);
          }
        });
        // img_name and img_phone get only a click handler and no field, which is why unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.img_name, "method 'DeleteName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.DeleteName(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.img_phone, "method 'DeletePhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.DeletePhone(p0);
          }
        });
    }

    /**
     * super.unbind runs first, then the seven fields set in bind are nulled. This drops the
     * references to the views but leaves their listeners holding target.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.title_right_tv = null;
        target.et_details_address = null;
        target.tv_address = null;
        target.et_name = null;
        target.et_phone = null;
        target.cbIsDefault = null;
        target.tvSubmit = null;
    }
}
