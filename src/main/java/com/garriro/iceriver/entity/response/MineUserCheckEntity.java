/*
 * Returns the stored certification form under data as six strings, matching what a form would show
 * for editing. Nothing here validates or formats the values.
 */
package com.garriro.iceriver.entity.response;

/**
 * Reply of users/user/userInfos: the certification form as stored on the server.
 */
public class MineUserCheckEntity extends StatusEntity {

    /**
     * Null when the reply has no data. Check it before filling the form.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * pcd is the province, city and district as one display text.
     */
    public static class DataBean {

        /**
         * All six fields are strings and stay null when their key is absent.
         */
        private String user_id;
        private String real_name;
        /**
         * idcard and mobile_phone are strings so digits survive unchanged. Parsing them as numbers
         * would drop a leading zero, turning "0123" into 123.
         */
        private String idcard;
        private String mobile_phone;
        private String hospital;
        /**
         * A single display text, so splitting it back into its parts is up to the caller.
         */
        private String pcd;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getPcd() {
            return pcd;
        }

        public void setPcd(String pcd) {
            this.pcd = pcd;
        }
    }
}
