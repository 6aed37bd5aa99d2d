/*
 * Each request carries the sender's id, image, name, company, position, a fid and a status. The
 * status part comes from StatusEntity. The list is shown row by row by CircleAddRcAdapter.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of Circle/circle/friendsList: friend requests sent to the user. status "1"
 * means already agreed; fid identifies the request for agreeFriends.
 */
public class CircleInvListEntity extends StatusEntity {
    /**
     * Null when the reply lacks the field; the adapter then shows no rows.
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
         * Sent back as the agree request's parameter, so it names the request itself, not a
         * doctor.
         */
        private String fid;
        /**
         * The requester's user id; the agree call does not send it.
         */
        private String from_user_id;
        private String headimg;
        private String real_name;
        private String company;
        private String position;
        /**
         * The adapter checks it with "1".equals(status), so null or any other value shows the
         * agree button.
         */
        private String status;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getFrom_user_id() {
            return from_user_id;
        }

        public void setFrom_user_id(String from_user_id) {
            this.from_user_id = from_user_id;
        }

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

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
