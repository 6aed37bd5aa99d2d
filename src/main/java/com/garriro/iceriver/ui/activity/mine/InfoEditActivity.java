/*
 * Edits one profile field chosen by the caller through intent extras: a title, the current value,
 * a hint message, the server parameter key and an input type. Both the back arrow and the back key
 * go through onSave. On blank input onSave finishes at once; otherwise it posts the token
 * parameters plus key=value. On success it copies the value into the matching field of the local
 * user-info record, saves it, returns it as the "value" extra with result code 1 and finishes. On
 * failure it finishes without setting a result.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.UserInfoDao;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.utils.UserInfoUtils;
import com.garriro.iceriver.widget.ClearableEditText;
import com.welvatro.devlibrary.net.HttpParams;

public class InfoEditActivity extends BaseMWhiteStatusActivity {

    @BindView(R.id.item_head_title)
    TextView headTitle;
    @BindView(R.id.item_head_back)
    ImageView headBack;
    @BindView(R.id.infoedit_edit)
    ClearableEditText edit;
    @BindView(R.id.infoedit_msg)
    TextView msg;

    /**
     * Server parameter name taken from the "key" extra. It also selects which UserInfoDao setter
     * onSave calls after a successful post.
     */
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_infoedit;
    }

    @Override
    protected void afterOnCreate() {
        Intent intent = getIntent();
        headTitle.setText(intent.getStringExtra("title"));
        edit.setText(intent.getStringExtra("val"));
        msg.setText(intent.getStringExtra("msg"));
        key = intent.getStringExtra("key");
        // Passed straight to setInputType, so a caller can send any InputType flag combination;
        // plain text is used when no "type" extra is given.
        int type = intent.getIntExtra("type", InputType.TYPE_CLASS_TEXT);
        edit.setInputType(type);
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    /**
     * The back key saves too, and is consumed: onSave finishes the screen once the reply is in.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onSave() {
        // Trimmed before use, so "  Bob " is sent as "Bob" and "   " counts as empty.
        final String str = edit.getText().toString().trim();
        // Blank input finishes with no request and no result, so this screen cannot clear a field
        // on the server.
        if (TextUtils.isEmpty(str)) {
            finish();
            return;
        }
        HttpParams params = TokenParams.getParams();
        // The new value is added to the token parameters under the caller's key, for example
        // real_name=Bob.
        params.put(key, str);
        HttpLoader.post("https://app.example/index.php?g=users&m=user&a=userinfoEdit", params, StatusEntity.class, new HttpLoader.HttpListener2() {
            @Override
            public void onSuccess(Object response) {
                UserInfoDao dao = UserInfoUtils.getUserInfoDao();
                // The caller must supply the "key" extra, because switching on a null String
                // throws NullPointerException. A key outside these seven cases is still posted and
                // saved, but changes no local field.
                switch (key) {
                    case "real_name":
                        dao.setName(str);
                        break;
                    case "mobile_phone":
                        dao.setPhone(str);
                        break;
                    case "email":
                        dao.setEmail(str);
                        break;
                    case "postcode":
                        dao.setEms(str);
                        break;
                    case "address":
                        dao.setAddress(str);
                        break;
                    case "company":
                        dao.setComp(str);
                        break;
                    case "position":
                        dao.setJob(str);
                        break;
                }
                // Runs on every success, whether or not a case above matched.
                dao.save();
                Intent intent = new Intent();
                intent.putExtra("value", str);
                // Callers get code 1, which is neither RESULT_OK (-1) nor RESULT_CANCELED (0),
                // together with the trimmed value.
                setResult(1, intent);
                finish();
            }

            @Override
            public void onFail(Object response) {
                // No setResult here, so the caller sees the activity's default RESULT_CANCELED and
                // no "value" extra.
                finish();
            }
        });
    }
}
