/*
 * Connects the activity's layout views to its fields and click handlers, and releases those fields
 * again. bind lets the parent binder run first, then for each id looks the view up in source,
 * casts it to the field's type and, for clickable ids, attaches a debouncing listener that
 * forwards to the named activity method. Three ids (iv_addImgSmall, tvBtn_publish, tvBtn_confirm)
 * all forward to the single onClick, which tells them apart by view id. unbind calls the parent's
 * unbind and then nulls the same fields; it does not remove the listeners set in bind.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.fastsale;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class FastSaleAddGoodsActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.mine.fastsale.FastSaleAddGoodsActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder handles the fields declared in the base activity, so it runs before
        // this class binds its own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails immediately if the id is absent from the layout, and the quoted
        // description names the field in that error, so a layout change surfaces at bind time
        // rather than as a later null.
        view = finder.findRequiredView(source, R.id.et_goodname, "field 'et_goodname'");
        // castView converts to the declared field type; a layout whose widget type does not match
        // the field fails here, again reported with the description.
        target.et_goodname = finder.castView(view, R.id.et_goodname, "field 'et_goodname'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
        target.tv_size = finder.castView(view, R.id.tv_size, "field 'tv_size'");
        view = finder.findRequiredView(source, R.id.viewPager_images, "field 'viewPagerImages'");
        target.viewPagerImages = finder.castView(view, R.id.viewPager_images, "field 'viewPagerImages'");
        view = finder.findRequiredView(source, R.id.radioGroup_viewPager, "field 'radioGroupViewPager'");
        target.radioGroupViewPager = finder.castView(view, R.id.radioGroup_viewPager, "field 'radioGroupViewPager'");
        // This id is both stored in a field and used as a click source, so the listener is
        // attached to the same view object that the field now holds.
        view = finder.findRequiredView(source, R.id.iv_addImgSmall, "field 'ivAddImgSmall' and method 'onClick'");
        target.ivAddImgSmall = finder.castView(view, R.id.iv_addImgSmall, "field 'ivAddImgSmall'");
        // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap runs the
        // photo picker only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The shared onClick switches on view id, so this id must stay listed in its case
                // labels or the click does nothing.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_img_big, "field 'addImgBig' and method 'AddImg1'");
        target.addImgBig = finder.castView(view, R.id.add_img_big, "field 'addImgBig'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The large placeholder image gets its own handler, which sets the click mode to 1
                // before starting the photo sheet.
                target.AddImg1(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_addImgBig_container, "field 'llAddImgBigContainer'");
        target.llAddImgBigContainer = finder.castView(view, R.id.ll_addImgBig_container, "field 'llAddImgBigContainer'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.linear_type, "field 'linearType' and method 'toSelectType'");
        target.linearType = finder.castView(view, R.id.linear_type, "field 'linearType'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.toSelectType(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'");
        target.tvGuige = finder.castView(view, R.id.tv_guige, "field 'tvGuige'");
        view = finder.findRequiredView(source, R.id.linear_spec, "field 'linearSpec' and method 'toSpec'");
        target.linearSpec = finder.castView(view, R.id.linear_spec, "field 'linearSpec'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.toSpec(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.linear_yunfei, "field 'linearYunfei' and method 'toYunfei'");
        target.linearYunfei = finder.castView(view, R.id.linear_yunfei, "field 'linearYunfei'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.toYunfei(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        // Publish also goes through the shared onClick and reaches the same submit branch as
        // tvBtn_confirm.
        view = finder.findRequiredView(source, R.id.tvBtn_publish, "field 'tvBtnPublish' and method 'onClick'");
        target.tvBtnPublish = finder.castView(view, R.id.tvBtn_publish, "field 'tvBtnPublish'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_deadLine, "field 'tvDeadLine'");
        target.tvDeadLine = finder.castView(view, R.id.tv_deadLine, "field 'tvDeadLine'");
        view = finder.findRequiredView(source, R.id.tv_expressPrice, "field 'tv_expressPrice'");
        target.tv_expressPrice = finder.castView(view, R.id.tv_expressPrice, "field 'tv_expressPrice'");
        view = finder.findRequiredView(source, R.id.tv_buyTime, "field 'tvBuyTime'");
        target.tvBuyTime = finder.castView(view, R.id.tv_buyTime, "field 'tvBuyTime'");
        view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
        target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
        view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
        target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
        // ll_content is bound only for its click and has no field, which is why unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.ll_content, "method 'toDescription'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.toDescription(p0);
            }
        });
        // The deadline and buy-time rows likewise have only listeners; their displayed values live
        // in tvDeadLine and tvBuyTime.
        view = finder.findRequiredView(source, R.id.linear_deadLine, "method 'onDeadLine'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onDeadLine(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_buyTime, "method 'onSelectTime'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onSelectTime(p0);
            }
        });
        // tvBtn_confirm has no field, only the click binding into the shared onClick.
        view = finder.findRequiredView(source, R.id.tvBtn_confirm, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent's unbind runs first, mirroring the order used in bind.
        super.unbind(target);

        // Nulling each field drops the activity's references to the old views; any method that
        // touches these fields after unbind sees null.
        target.et_goodname = null;
        target.tv_size = null;
        target.viewPagerImages = null;
        target.radioGroupViewPager = null;
        target.ivAddImgSmall = null;
        target.addImgBig = null;
        target.llAddImgBigContainer = null;
        target.tvType = null;
        target.linearType = null;
        target.tvGuige = null;
        target.linearSpec = null;
        target.tvPrice = null;
        target.linearYunfei = null;
        target.tvContent = null;
        target.tvBtnPublish = null;
        target.tvDeadLine = null;
        target.tv_expressPrice = null;
        target.tvBuyTime = null;
        target.llEdit = null;
        target.llAdd = null;
    }
}
