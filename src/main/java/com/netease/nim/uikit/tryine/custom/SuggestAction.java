/*
 * Lets an agent pick a product in SuggestActivity and share it into the current chat. A click
 * opens the picker for result with the session account. A result under request 9 is turned into a
 * SuggestAttachment and sent as a custom message, followed by a tip message carrying the "web"
 * link. The Team and P2P branches are the same apart from the session type.
 */
package com.netease.nim.uikit.tryine.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class SuggestAction extends BaseAction {

    private static final String TAG = "SuggestAction";

    public static final int CODE_SUGGEST = 101;

    public SuggestAction() {
        super(R.drawable.nim_message_plus_location_selector, R.string.input_panel_suggect);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), SuggestActivity.class);
        // SuggestActivity echoes this account back in its result, and the attachment message below
        // is addressed to that echoed value.
        intent.putExtra("account", getAccount());
        Activity activity = getActivity();
        // When the chat activity is embedded in a parent activity, the picker is started from the
        // parent so that the result reaches the parent.
        Activity parent = activity.getParent();
        if (parent == null) {
            activity.startActivityForResult(intent, makeRequestCode(9));
        } else {
            parent.startActivityForResult(intent, makeRequestCode(9));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // resultCode is not checked; a picker closed without a choice returns no data and sends
        // nothing.
        if (requestCode == 9 && data != null) {
            if (getSessionType().equals(SessionTypeEnum.Team)) {
                // The attachment passed here is only a placeholder; it is replaced by the filled
                // one set a few lines below, before sending.
                final IMMessage message = MessageBuilder.createCustomMessage(data.getStringExtra("account"), SessionTypeEnum.Team, new SuggestAttachment());
                SuggestAttachment suggestAttachment = new SuggestAttachment();
                suggestAttachment.setTitle(data.getStringExtra("title"));
                suggestAttachment.setIntro(data.getStringExtra("intro"));
                suggestAttachment.setValue(data.getStringExtra("value"));
                suggestAttachment.setUrl(data.getStringExtra("url"));
                message.setAttachment(suggestAttachment);
                sendMessage(message);
                // run() executes on the calling thread, so the 300 ms sleep blocks here and the
                // tip is always sent after the attachment message, before onActivityResult
                // returns.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SystemClock.sleep(300);
                        // The tip goes to getAccount() rather than the echoed "account" extra; it
                        // holds the link the picker returned as "web".
                        IMMessage message = MessageBuilder.createTipMessage(getAccount(), getSessionType());
                        message.setContent(data.getStringExtra("web"));
                        sendMessage(message);
                    }
                }).run();
            }

            // Checked separately from Team, but a session has only one type, so at most one branch
            // sends anything.
            if (getSessionType().equals(SessionTypeEnum.P2P)) {
                final IMMessage message = MessageBuilder.createCustomMessage(data.getStringExtra("account"), SessionTypeEnum.P2P, new SuggestAttachment());
                SuggestAttachment suggestAttachment = new SuggestAttachment();
                suggestAttachment.setTitle(data.getStringExtra("title"));
                suggestAttachment.setIntro(data.getStringExtra("intro"));
                suggestAttachment.setValue(data.getStringExtra("value"));
                suggestAttachment.setUrl(data.getStringExtra("url"));
                message.setAttachment(suggestAttachment);
                sendMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SystemClock.sleep(300);
                        IMMessage message = MessageBuilder.createTipMessage(getAccount(), getSessionType());
                        message.setContent(data.getStringExtra("web"));
                        sendMessage(message);
                    }
                }).run();
            }
        }
    }
}
