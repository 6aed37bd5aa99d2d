/*
 * Ends a team consultation from the chat input panel. A click reads the stored token and, only if
 * it is non-empty, posts it with the team id and an end flag. On a success code of 1 it sends a
 * closing text to the team, posts a sticky finish event, drops the team from recent contacts and
 * shows a toast.
 */
package com.netease.nim.uikit.tryine.custom;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nim.uikit.EventBusUtils;
import com.netease.nim.uikit.Finish_ac;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.SPUtils;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.tryine.bean.StatusEntity;
import com.netease.nim.uikit.tryine.net.DisposeDataListener;
import com.netease.nim.uikit.tryine.net.HttpLoader;
import com.netease.nim.uikit.tryine.net.HttpParams;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class FinishAction extends BaseAction {

    private static final String TAG = "SuggestAction";

    public static final int CODE_SUGGEST = 101;
    /**
     * Team id used both as the server's team_id and as the session id for the closing message and
     * the recent-contact removal.
     */
    private final String id;

    public FinishAction(String id) {
        super(R.drawable.finish, R.string.finish_action);
        this.id = id;
    }

    @Override
    public void onClick() {
        finishRequest(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void finishRequest(final String account) {
        // The default is "" when no token is stored, so the check below skips the request entirely
        // and the click does nothing.
        String token = (String) SPUtils.get(getActivity(), "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("team_id", account);
            // The flag is sent as the string "1", not a number.
            params.put("is_end", "1");
            HttpLoader.getInstance().post("https://app.example/index.php?g=withdraw&m=withdraw&a=endAdvice", params, StatusEntity.class, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // Any code other than 1 stops here, so no message, event or contact removal
                    // happens; transport errors go to the empty onFailure and are also silent.
                    if (((StatusEntity) responseObj).getCode() != 1) return;
                    IMMessage textMessage = MessageBuilder.createTextMessage(account, SessionTypeEnum.Team, "本次咨询已结束,谢谢!");
                    NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                    EventBusUtils.postSticky(new Finish_ac("finish"));
                    // Runs after the closing message is queued, so the conversation leaves the
                    // recent list once the final text has been handed to sendMessage.
                    NIMClient.getService(MsgService.class).deleteRecentContact2(account, SessionTypeEnum.Team);
                    Toast.makeText(getActivity(), "已结束咨询!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Object reasonObj) {

                }
            });
        }
    }
}
