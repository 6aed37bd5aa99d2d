// Stand-in for the NetEase UIKit: a button of the chat screen's action bar; the chat screen binds it to
// itself and to its session, calls onClick and hands back the results of the activities it starts.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private transient Activity activity;
    private String account;
    private SessionTypeEnum sessionType;
    private int index;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    /** Called by the chat screen: its activity, its session and this action's place in the bar. */
    public void setContainer(Activity activity, String account, SessionTypeEnum sessionType, int index) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.index = index;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The account (P2P) or team id of the chat. */
    public String getAccount() {
        return account;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /**
     * Request code for startActivityForResult: the chat screen gives the result to this action's
     * onActivityResult with the plain code again (0-255).
     */
    public int makeRequestCode(int requestCode) {
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

    /** Sends through the chat screen, which passes the app's message check. */
    public void sendMessage(IMMessage message) {
        ((BaseMessageActivity) activity).sendMessage(message);
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
