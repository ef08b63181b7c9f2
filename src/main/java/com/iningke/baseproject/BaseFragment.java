package com.iningke.baseproject;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Life cycle of every fragment: setLayoutId is inflated into view, the views are bound and
 * initView, initData and addListener run in that order, each time the view is created.
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity, set on attach. */
    protected Context context;
    /** The root view, set in onCreateView. */
    protected View view;

    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        initData(view);
        addListener();
        return view;
    }

    public abstract int setLayoutId();

    public abstract void initView(View view);

    public abstract void initData(View view);

    public void addListener() {
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    /**
     * The bundle, if any, becomes the extras of the intent.
     */
    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Same as gotoActivity(Class, Bundle).
     */
    public void gotoActivity2(Class<?> cls, Bundle bundle) {
        gotoActivity(cls, bundle);
    }

    /**
     * @param message the text to show; null shows the default one
     */
    public void showDialog(String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message == null ? "加载中..." : message);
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
    public void onDestroyView() {
        dismissDialog();
        progressDialog = null;
        super.onDestroyView();
    }
}
