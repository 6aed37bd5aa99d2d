/*
 * Base activity whose onCreate first fills the shared fields: itself as context and activity, plus
 * the private "config" preferences and an editor on them. It then sets the subclass layout and
 * calls the hooks in order. Helpers start another activity with optional extras, optionally
 * finishing this one or asking for a result by request code. One progress dialog, which an outside
 * touch does not dismiss, is shared by all show and dismiss calls.
 */
package com.welvatro.devlibrary.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity 基类: setContentView(getLayoutId()) → onBind() → init() → afterOnCreate()
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;
    protected SharedPreferences sp;
    protected SharedPreferences.Editor editor;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Preferences and editor are ready before setContentView and the hooks, so onBind, init
        // and afterOnCreate can use them; writes through editor take effect only after apply or
        // commit.
        sp = getSharedPreferences("config", MODE_PRIVATE);
        editor = sp.edit();
        setContentView(getLayoutId());
        onBind();
        init();
        afterOnCreate();
    }

    /**
     * 布局 id
     */
    protected abstract int getLayoutId();

    /**
     * 绑定 View, 子类按需重写
     */
    protected void onBind() {
    }

    /**
     * 初始化, 在 afterOnCreate 之前调用
     */
    protected void init() {
    }

    protected abstract void afterOnCreate();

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
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // This activity finishes only after startActivity has been called, so the next screen is
        // already requested when this one closes.
        if (finishSelf) {
            finish();
        }
    }

    public void startActForResult(Class<?> cls, int requestCode) {
        startActForResult(cls, null, requestCode);
    }

    public void startActForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showProgressDialog() {
        // Created on first use and kept for the activity's life, so repeated show and dismiss
        // calls reuse one dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
