// Stand-in for the NetEase UIKit: what a chat screen adds to the plain chat (its action buttons).
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    /** Buttons of the chat screen's action bar, in order. */
    public ArrayList<BaseAction> actions = new ArrayList<>();

    /**
     * The actions shown in the chat with the given account or team; override to add actions that
     * need the session id.
     */
    public ArrayList<BaseAction> getActions(String sessionId) {
        return actions;
    }
}
