/*
 * Base fragment that, on attach, keeps the host activity and context and opens the private
 * "config" preferences with an editor. It inflates the subclass layout in onCreateView and calls
 * afterCreated from onViewCreated. The start helpers build intents from the host activity, and
 * finishSelf finishes that host, not the fragment. A progress dialog is created on the host the
 * first time it is shown and reused after that.
 */
package com.welvatro.devlibrary.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类: onCreateView 把布局填充到 mView, afterCreated 在 onCreateView 返回之后
 * (onViewCreated 中) 调用, 子类在 onCreateView 里绑定的 View 此时已可用。
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    protected View mView;
    protected SharedPreferences sp;
    protected SharedPreferences.Editor editor;

    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mContext = context;
        // Set in onAttach, so the preferences are ready before onCreateView and afterCreated run.
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getContentViewLayoutID();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. For layout id 0 the fragment has no view; the fragment manager then
        // calls no onViewCreated, so afterCreated is skipped.
        mView = layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreated(savedInstanceState);
    }

    /**
     * 布局 id, 返回 0 时不填充布局
     */
    protected abstract int getContentViewLayoutID();

    /**
     * View 创建之后调用
     */
    protected abstract void afterCreated(Bundle savedInstanceState);

    public void startAct(Class<?> cls) {
        startAct(cls, false, null);
    }

    public void startAct(Class<?> cls, boolean finishSelf) {
        startAct(cls, finishSelf, null);
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        startAct(cls, false, bundle);
    }

    public void startAct(Class<?> cls, boolean finishSelf, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finishSelf) {
            mActivity.finish();
        }
    }

    public void startActForResult(Class<?> cls, int requestCode) {
        startActForResult(cls, null, requestCode);
    }

    public void startActForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
