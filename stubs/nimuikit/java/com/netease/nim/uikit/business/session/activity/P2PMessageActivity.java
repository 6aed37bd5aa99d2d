// Stand-in for the NetEase UIKit: chat screen with one account (extras "account", "customization", "Header_status").
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class P2PMessageActivity extends BaseMessageActivity {

    public static void start(Context context, String account, SessionCustomization customization) {
        start(context, P2PMessageActivity.class, account, customization);
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }
}
