// Stand-in for the NetEase IM SDK: one member of a team.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class TeamMember implements Serializable {
    private final String account;
    private final String teamNick;

    public TeamMember(String account, String teamNick) {
        this.account = account;
        this.teamNick = teamNick;
    }

    public String getAccount() {
        return account;
    }

    /** The member's name in this team, or null when none is set. */
    public String getTeamNick() {
        return teamNick;
    }
}
