// Stand-in for the NetEase IM SDK: the IM cloud. This is the one class through which messages, logins and teams
// would go to and come from the cloud; for now the cloud lives here in memory. When the server stand-in
// (stubs/server) carries IM, this class reaches it through the system property iceriver.server (unset: in memory only).
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImCloud {
    /** Each account's messages, sent and received, oldest first, as that account sees them. */
    private static final Map<String, List<IMMessage>> boxes = new HashMap<>();
    private static final Map<String, Team> teams = new HashMap<>();
    private static final Map<String, List<TeamMember>> members = new HashMap<>();
    private static int lastTeamId = 100000;

    private ImCloud() {
    }

    /** 200 when the account may log in, 302 (wrong account or token) otherwise. */
    static int login(LoginInfo info) {
        return empty(info.getAccount()) || empty(info.getToken()) ? 302 : 200;
    }

    /**
     * Keeps the message for its sender, delivers a copy to the receiver (P2P) or to every other
     * member (team), then lets the client take in what reached the logged-in account.
     */
    public static void send(IMMessage message) {
        String from = message.getFromAccount();
        synchronized (ImCloud.class) {
            box(from).add(message);
            if (message.getSessionType() == SessionTypeEnum.P2P) {
                if (!message.getSessionId().equals(from)) {
                    box(message.getSessionId()).add(message.copyFor(from));
                }
            } else {
                for (TeamMember member : members(message.getSessionId())) {
                    if (!member.getAccount().equals(from)) {
                        box(member.getAccount()).add(message.copyFor(message.getSessionId()));
                    }
                }
            }
        }
        ImClient.get().sync();
    }

    /** The account's messages from the given index on. */
    static synchronized List<IMMessage> messages(String account, int from) {
        List<IMMessage> box = box(account);
        return new ArrayList<>(box.subList(Math.min(from, box.size()), box.size()));
    }

    static synchronized Team createTeam(String name, String creator, List<String> accounts) {
        String tid = String.valueOf(++lastTeamId);
        Team team = new Team(tid, name);
        List<TeamMember> list = new ArrayList<>();
        list.add(new TeamMember(creator, null));
        for (String account : accounts) {
            if (!account.equals(creator)) {
                list.add(new TeamMember(account, null));
            }
        }
        teams.put(tid, team);
        members.put(tid, list);
        return team;
    }

    static synchronized List<TeamMember> members(String tid) {
        List<TeamMember> list = members.get(tid);
        return list == null ? new ArrayList<TeamMember>() : new ArrayList<>(list);
    }

    static synchronized Team team(String tid) {
        return teams.get(tid);
    }

    private static List<IMMessage> box(String account) {
        List<IMMessage> box = boxes.get(account);
        if (box == null) {
            box = new ArrayList<>();
            boxes.put(account, box);
        }
        return box;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
