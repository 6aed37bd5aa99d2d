/*
 * Adds a chat action that opens ArticlesActivity so the user can pick an academic article, then
 * sends that pick into the current conversation as a text message. onClick starts the picker for a
 * result, and onActivityResult turns the returned id and title into a message that carries a
 * detail link.
 */
package com.netease.nim.uikit.tryine.custom.ArticlesAction;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.R;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ArticlesAction extends BaseAction {
    public ArticlesAction() {
        super(R.drawable.message_plus_file_selector, R.string.academic_articles);

    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), ArticlesActivity.class);
        // The picker receives the conversation's account.
        intent.putExtra("account",getAccount());
        Activity activity = getActivity();
        Activity parent = activity.getParent();
        // When the activity is embedded in a parent, the parent starts the picker instead.
        if (parent == null) {
            activity.startActivityForResult(intent, makeRequestCode(11));
        } else {
            parent.startActivityForResult(intent, makeRequestCode(11));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Backing out of the picker without choosing returns no result intent, so nothing is sent;
        // resultCode itself is not checked.
        if (requestCode == 11 && data != null) {
            // Example: the extras msg "42" and text "Guide" give the message "Guide", a newline,
            // then this URL ending in id=42.
            String url = "https://app.clinic.example/index.php?g=Users&m=user&a=academicDetail&id=" + data.getStringExtra("msg");

            // Only team and P2P sessions send the pick; any other session type drops it.
            if (getSessionType().equals(SessionTypeEnum.Team)) {
                IMMessage textMessage = MessageBuilder.createTextMessage(getAccount(), SessionTypeEnum.Team, data.getStringExtra("text") + "\n" + url);
                sendMessage(textMessage);
            }
            if (getSessionType().equals(SessionTypeEnum.P2P)){
                IMMessage textMessage = MessageBuilder.createTextMessage(getAccount(), SessionTypeEnum.P2P, data.getStringExtra( "text" ) + "\n" + url);
                sendMessage( textMessage );
                }
            }
        }
    }
