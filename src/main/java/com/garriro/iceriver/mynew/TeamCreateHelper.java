/*
 * Both public methods pass a fixed team name and a team type to create. create puts the name in as
 * the only field, asks the IM team service to build the team from the given member accounts, and
 * reacts to the asynchronous reply. Every reply shows a toast first, and then the result goes to
 * the caller's callback if one was given. The context is held until the reply arrives, both for
 * the toasts and for opening the chat or finishing the activity.
 */
package com.garriro.iceriver.mynew;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates IM teams of the logged-in account and the picked accounts, then opens the new team's
 * chat.
 */
public class TeamCreateHelper {

    /**
     * A discussion group. With a callback the caller gets the team instead of the chat opening;
     * isNeedBack also closes the calling activity.
     */
    public static void createNormalTeam(final Context context, List<String> members, final boolean isNeedBack,
                                        final RequestCallback<Team> callback) {
        create(context, "讨论组", TeamTypeEnum.Normal, members, isNeedBack, callback);
    }

    public static void createAdvancedTeam(Context context, List<String> members) {
        create(context, "高级群", TeamTypeEnum.Advanced, members, false, null);
    }

    private static void create(final Context context, String name, TeamTypeEnum type, List<String> members,
                               final boolean isNeedBack, final RequestCallback<Team> callback) {
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, name);
        // The third argument is passed as an empty string, and members goes through unchanged;
        // nothing here checks for an empty or repeated member list.
        NIMClient.getService(TeamService.class).createTeam(fields, type, "", members).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                Toast.makeText(context, "创建成功", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onSuccess(team);
                } else {
                    NimUIKit.startTeamSession(context, team.getId());
                }
                // Finishing runs after the callback or the chat start, and a context that is not
                // an Activity is never finished, even with isNeedBack true.
                if (isNeedBack && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onFailed(int code) {
                // On failure no chat opens and nothing finishes, whatever isNeedBack is.
                Toast.makeText(context, "创建失败，错误码：" + code, Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(context, "创建失败", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }
}
