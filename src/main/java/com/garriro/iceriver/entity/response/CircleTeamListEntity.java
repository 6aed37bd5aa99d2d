/*
 * Lists teams under data, each with a card, an int status and team_id. The status decides, per the
 * class doc, whether the user has applied, is a member or may apply. The beans only hold values.
 */
package com.garriro.iceriver.entity.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of Team/team/teamList: the teams; status 0 applied, 1 member, 2 may apply.
 * The message is shown as the notice.
 */
public class CircleTeamListEntity extends StatusEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One team row. team_id is a string and identifies the team in later requests built from this
     * row.
     */
    public static class DataBean {
        private String headimg;
        private String real_name;
        /**
         * abstract is a Java keyword, so the key is mapped onto abstractX through both the Gson
         * and the fastjson annotation. Either parser then fills the same field.
         */
        @SerializedName("abstract")
        @JSONField(name = "abstract")
        private String abstractX;
        /**
         * An int, so a reply missing this key leaves it at 0, which reads as "applied" under the
         * class doc. A value outside 0, 1 and 2 matches none of the listed cases.
         */
        private int status;
        private String team_id;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }
    }
}
