/*
 * Quick-reply action. A click opens TipsActivity for a result under request 10 and passes it the
 * session account. It starts the activity from the parent activity when the chat is embedded in
 * one, so the result comes back there. The returned "msg" is then sent as plain text by
 * onActivityResult.
 */
package com.netease.nim.uikit.tryine.custom;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 快捷回复
 */
public class TipsAction extends BaseAction {


    public TipsAction() {
        super(R.drawable.nim_message_plus_tips_selector, R.string.input_panel_reply);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), TipsActivity.class);
        // Passed to the picker as "account"; the reply itself is still sent to getAccount(), not
        // to a returned value.
        intent.putExtra("account", getAccount());
        Activity activity = getActivity();
        // A non-null parent means the chat activity is embedded, and the result is then delivered
        // to the parent.
        Activity parent = activity.getParent();
        if (parent == null) {
            activity.startActivityForResult(intent, makeRequestCode(10));
        } else {
            parent.startActivityForResult(intent, makeRequestCode(10));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The "msg" reply goes as plain text to the current account. Only Team and P2P sessions
        // send it; a picker closed without a choice returns no data and sends nothing.
        if (requestCode == 10 && data != null) {
            // Session types are exclusive, so at most one of the two checks sends a message.
            if (getSessionType().equals(SessionTypeEnum.Team)) {
                IMMessage message = MessageBuilder.createTextMessage(getAccount(), SessionTypeEnum.Team, data.getStringExtra("msg"));
                sendMessage(message);
            }
            if (getSessionType().equals(SessionTypeEnum.P2P)) {
                IMMessage message = MessageBuilder.createTextMessage(getAccount(), SessionTypeEnum.P2P, data.getStringExtra("msg"));
                sendMessage(message);
            }
        }
    }
}
