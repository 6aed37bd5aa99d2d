/*
 * Each entry holds a doctor's names, two image fields and the user and team ids. The status part
 * comes from StatusEntity.
 */
package com.garriro.iceriver.entity;

import com.garriro.iceriver.entity.response.StatusEntity;
import java.util.List;

/**
 * Reply of Patients/patients/doctorsList: the doctors an assistant works for.
 */
public class ZhuliBean extends StatusEntity {
    /**
     * Null when the reply lacks the field; an empty array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Two image fields, avatar and headimg, arrive together, and the class keeps both without
         * choosing one.
         */
        private String avatar;
        private String real_name;
        private String headimg;
        /**
         * The doctor's user id, which the assistant needs in order to act for that doctor.
         */
        private String user_id;
        /**
         * Team id of that doctor, sent beside user_id so that team requests can name it directly.
         */
        private String team_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }
    }
}
