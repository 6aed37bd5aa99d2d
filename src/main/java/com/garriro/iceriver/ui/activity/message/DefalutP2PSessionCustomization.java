package com.garriro.iceriver.ui.activity.message;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.tryine.custom.ArticlesAction.ArticlesAction;
import com.netease.nim.uikit.tryine.custom.SuggestAction;
import com.netease.nim.uikit.tryine.custom.TipsAction;
import com.garriro.iceriver.nim.action.tip.TipAction;

/**
 * Chat panel of a one-to-one chat: quick replies, product suggestion, academic articles and the
 * shop tip.
 */
public class DefalutP2PSessionCustomization extends SessionCustomization {

    public DefalutP2PSessionCustomization() {
        actions.add(new TipsAction());
        actions.add(new SuggestAction());
        actions.add(new ArticlesAction());
        actions.add(new TipAction());
    }
}
