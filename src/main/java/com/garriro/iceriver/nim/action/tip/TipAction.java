/*
 * Input-panel action that, when tapped, sends a tip message with fixed text to the current
 * session, with a one-entry map attached as its remote extension.
 */
package com.garriro.iceriver.nim.action.tip;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garriro.iceriver.R;

import java.util.HashMap;
import java.util.Map;

public class TipAction extends BaseAction {

    public TipAction() {
        super(R.drawable.nim_message_plus_location_selector, R.string.input_panel_tip);
    }

    @Override
    public void onClick() {
        // The account and session type come from the session the BaseAction is bound to.
        IMMessage msg = MessageBuilder.createTipMessage(getAccount(), getSessionType());
        msg.setContent("药品建议前往专卖店或 http://www.store.example/ 购买 ");
        Map<String, Object> map = new HashMap<>();
        map.put("biu", "biubiu");
        msg.setRemoteExtension(map);
        sendMessage(msg);
    }

}
