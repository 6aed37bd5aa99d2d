package com.garriro.iceriver.entity.response;

/**
 * Reply of Team/team/userstatus: the user's team status (1 leader, 2 applied,
 * 3 not in a team) and the team id.
 */
public class CircleTeamStatusEntity extends StatusEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int userstatus;
        private String team_id;

        public int getUserstatus() {
            return userstatus;
        }

        public void setUserstatus(int userstatus) {
            this.userstatus = userstatus;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }
    }
}
