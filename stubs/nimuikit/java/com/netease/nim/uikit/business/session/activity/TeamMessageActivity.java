// Stand-in for the NetEase UIKit: chat screen of a team (extra "account" holds the team id).
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class TeamMessageActivity extends BaseMessageActivity {

    public static void start(Context context, String tid, SessionCustomization customization) {
        start(context, TeamMessageActivity.class, tid, customization);
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.Team;
    }
}
