/*
 * Wraps one member's card under data: display fields, contact fields, an int sex and two string
 * ids. It stores and returns values without checks.
 */
package com.garriro.iceriver.entity.response;

/**
 * Reply of Team/team/memberDetail: one team member's card.
 */
public class CircleTeamPersonDetailsEntity extends StatusEntity {
    /**
     * Null when the reply carries no data. Check it before reading any field of the card.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String headimg;
        private String real_name;
        /**
         * Kept as a string, which preserves leading zeros and any separators exactly as sent.
         */
        private String mobile_phone;
        private String company;
        private String position;
        /**
         * An int, so a missing key leaves 0, which cannot be told apart from a 0 the server
         * actually sent.
         */
        private int sex;
        private String mid;
        /**
         * A string like the other ids in these replies, passed on exactly as received.
         */
        private String accid;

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

        public String getMobile_phone() {
            return mobile_phone;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }
    }
}
