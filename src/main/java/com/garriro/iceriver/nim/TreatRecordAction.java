/*
 * Adds a session panel action that opens PersonChatActivity for one user in a team. The
 * constructor treats accountId as a team id and starts an asynchronous member query, and its
 * callback fills real_name, user_id and nim_accid. onClick copies those fields into intent extras,
 * so a click before the callback has run sends null extras. onActivityResult does nothing.
 */
package com.garriro.iceriver.nim;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.person.PersonChatActivity;
import com.welvatro.devlibrary.ui.base.BaseApplication;

import java.util.List;

public class TreatRecordAction extends BaseAction {
    public static final int CODE_SUGGEST = 101;
    private static final String TAG = "TreatRecordAction";
    String real_name;
    String user_id;
    String nim_accid;
    String accountId;

    /**
     * The callback runs after the constructor returns, so the three fields stay null until the
     * query succeeds.
     */
    public TreatRecordAction(String accountId) {
        super(R.drawable.message_plus_file_selector, R.string.treat_record);
        this.accountId = accountId;
        TeamService teamService = NIMClient.getService(TeamService.class);
        // Picks the first team member whose account is a user account
        teamService.queryMemberList(accountId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> teamMembers, Throwable throwable) {
                // A failed query gives no list and leaves the fields null.
                if (teamMembers == null) return;
                for (TeamMember teamMember : teamMembers) {
                    // The prefix test matches any account starting with "user", not only "user_".
                    if (teamMember.getAccount().startsWith("user")) {
                        // For the account "user_42" this gives "42". replace removes every "user_"
                        // in the string, not just the leading one.
                        user_id = teamMember.getAccount().replace("user_", "");
                        real_name = teamMember.getTeamNick();
                        nim_accid = teamMember.getAccount();
                        Log.i(TAG, "onResult: user_id=" + user_id + ",real_name=" + real_name + ",nim_accid=" + nim_accid);
                        // Only the first matching member is kept.
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void onClick() {
        Activity activity = getActivity();
        // The intent is built with the application context, but it is started from the panel's
        // activity.
        Intent intent = new Intent(BaseApplication.mContext, PersonChatActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("real_name", real_name);
        intent.putExtra("nim_accid", nim_accid);
        intent.putExtra("index", 1);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
