// Stand-in for the NetEase IM SDK: creates teams and looks up their members.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface TeamService {
    /**
     * Creates a team of the logged-in account and the given members.
     * @param fields team name under TeamFieldEnum.Name
     * @param postscript text of the invitation (kept nowhere)
     */
    InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript, List<String> members);

    /** Members of a team; a team unknown to the IM cloud has none. */
    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    /** The team, or null when it is unknown. */
    Team queryTeamBlock(String teamId);
}
