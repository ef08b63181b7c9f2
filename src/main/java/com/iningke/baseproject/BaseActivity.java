package com.iningke.baseproject;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Life cycle of every screen: the content view comes from setLayoutView, or from setLayoutId
 * when that gives null; then the views are bound and initialize, initView, initData and
 * addListener run in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layoutView = setLayoutView();
        if (layoutView != null) {
            setContentView(layoutView);
        } else {
            setContentView(setLayoutId());
        }
        ButterKnife.bind(this);
        initialize();
        initView();
        initData();
        addListener();
    }

    public abstract int setLayoutId();

    /**
     * @return the content view, or null to inflate setLayoutId
     */
    public abstract View setLayoutView();

    public abstract void initView();

    public abstract void initData();

    public void initialize() {
    }

    protected void addListener() {
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    /**
     * The bundle, if any, becomes the extras of the intent (read with getIntent().getExtras()).
     */
    public void gotoActivity(Class<?> cls, Bundle bundle) {
        startActivity(buildIntent(cls, bundle));
    }

    public void gotoActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Shows the one progress dialog of this screen; a second call while it shows does nothing.
     */
    public void showDialog() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
