/*
 * Holds a list of teams with the code and message of StatusEntity. Each DataBean has the team's
 * picture and name, its leader, a user's picture and name, a position, a company and a QR code.
 * The element type is Serializable, so one element can be put into an Intent extra on its own.
 */
package com.garriro.iceriver.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of team/team/getqcode: the teams with their QR codes. DataBean travels
 * as a Serializable extra to NewCode2Activity.
 */
public class NewCircleTeamListEntity extends StatusEntity {
    /**
     * Null until set; readers must handle both null and an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, which is Serializable, so the whole bean can be written into an
     * extra. A field added here must also be Serializable, or writing the extra fails.
     */
    public static class DataBean implements Serializable {
        /**
         * headimg sits with the team's name and leader, while user_headimg sits with user_name;
         * they are two separate pictures.
         */
        private String headimg;
        private String leader_name;
        private String name;
        private String user_headimg;
        private String user_name;
        private String position;
        private String company;
        private String qcode;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getLeader_name() {
            return leader_name;
        }

        public void setLeader_name(String leader_name) {
            this.leader_name = leader_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getQcode() {
            return qcode;
        }

        public void setQcode(String qcode) {
            this.qcode = qcode;
        }
    }
}
