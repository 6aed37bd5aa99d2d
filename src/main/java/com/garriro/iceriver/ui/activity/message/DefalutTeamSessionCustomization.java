package com.garriro.iceriver.ui.activity.message;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.tryine.custom.FinishAction;
import com.garriro.iceriver.nim.TreatRecordAction;

import java.util.ArrayList;

/**
 * Chat panel of a consultation team: the one-to-one actions plus, for this team, ending the
 * consultation and the patient's treat record.
 */
public class DefalutTeamSessionCustomization extends DefalutP2PSessionCustomization {

    @Override
    public ArrayList<BaseAction> getActions(String sessionId) {
        ArrayList<BaseAction> teamActions = new ArrayList<>(actions);
        teamActions.add(new FinishAction(sessionId));
        teamActions.add(new TreatRecordAction(sessionId));
        return teamActions;
    }
}
