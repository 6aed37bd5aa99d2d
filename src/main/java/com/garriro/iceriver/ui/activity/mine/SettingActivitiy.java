/*
 * Settings screen that wires each row and the header back arrow to this activity's onClick, and
 * shows the size of the app cache directory when it opens. Rows open the password, phone-binding,
 * about and privacy-policy screens; the cache row clears the cache off the main thread. Signing
 * out happens from the exit text, or when the about screen returns RESULT_OK for request 10053. It
 * logs out of the NIM client, blanks the stored token, IM credentials and certification flag,
 * returns RESULT_OK and opens the login screen.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.WebViewActivity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.ui.activity.login.LoginActivity;
import com.garriro.iceriver.utils.DataCleanManager;

public class SettingActivitiy extends BaseMWhiteStatusActivity implements View.OnClickListener {

    @BindView(R.id.setting_changepswd)
    LinearLayout settingChangepswd;
    @BindView(R.id.setting_bindphone)
    LinearLayout settingBindphone;
    @BindView(R.id.setting_clear)
    LinearLayout settingClear;
    @BindView(R.id.setting_edit_clear)
    TextView settingEditClear;
    @BindView(R.id.setting_about)
    LinearLayout settingAbout;
    @BindView(R.id.setting_text_exit)
    TextView settingTextExit;
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.setting_xyi)
    LinearLayout setting_xyi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText(R.string.mine_setting_title);
        itemHeadBack.setOnClickListener(this);
        settingTextExit.setOnClickListener(this);
        settingChangepswd.setOnClickListener(this);
        settingClear.setOnClickListener(this);
        settingAbout.setOnClickListener(this);
        setting_xyi.setOnClickListener(this);
        settingBindphone.setOnClickListener(this);

        // Measuring the cache can fail; the error is only logged and the size label keeps its
        // layout text.
        try {
            settingEditClear.setText(DataCleanManager.getCacheSize(mContext.getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_head_back:
                finish();
                break;
            case R.id.setting_changepswd:
                Bundle bundle = new Bundle();
                bundle.putInt("Pswd", ChangePswdActivity.FLAG_CHANGE_PSWD);
                startAct(ChangePswdActivity.class, bundle);
                break;
            case R.id.setting_bindphone:
                startAct(BindPhoneActivity.class);
                break;
            case R.id.setting_clear:
                // The progress dialog is shown before the task starts and dismissed in
                // onPostExecute on the main thread, after clearing plus a fixed 2000 ms pause, so
                // it stays up at least two seconds.
                showProgressDialog();
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        DataCleanManager.cleanInternalCache(mContext);
                        SystemClock.sleep(2000);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        try {
                            // The label is set to a fixed zero rather than measured again.
                            settingEditClear.setText("0.0KB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismissProgressDialog();
                    }
                }.execute();
                break;
            case R.id.setting_about:
                // Request code 10053 is matched in onActivityResult to sign out when the about
                // screen returns RESULT_OK.
                startActForResult(AboutActivity.class, 10053);
                break;
            case R.id.setting_text_exit:
                NIMClient.getService(AuthService.class).logout();
                // Stores empty strings under the four keys instead of removing them;
                // onActivityResult repeats this same sequence, so a change here must be made there
                // too.
                editor.putString("token", "")
                        .putString("im_username", "")
                        .putString("im_pswd", "")
                        .putString("is_certification", "")
                        .apply();
                setResult(RESULT_OK);
                startAct(LoginActivity.class, true);
                break;
            case R.id.setting_xyi:
                Bundle b = new Bundle();
                b.putString("title","隐私政策");
                startAct(WebViewActivity.class, b);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the about screen's request with RESULT_OK signs out; any other result goes straight
        // to the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == 10053) {
            NIMClient.getService(AuthService.class).logout();
            editor.putString("token", "")
                    .putString("im_username", "")
                    .putString("im_pswd", "")
                    .putString("is_certification", "")
                    .apply();
            setResult(RESULT_OK);
            startAct(LoginActivity.class, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
