/*
 * Holds the signed-in doctor's profile: StatusEntity supplies code and message, and data carries
 * one DataBean with the profile fields and status flags. The getters and setters only store and
 * return values, with no checks or conversion. Reading the flags is left to the code that uses
 * this reply.
 */
package com.garriro.iceriver.entity.response;

/**
 * Reply of users/user/userInfo: the doctor's profile and status flags.
 */
public class MineUserInfoEntity extends StatusEntity {

    /**
     * Stays null until setData is called, so a reader must check for null before calling any
     * DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * is_certification: "1" certified, "0" not, "2" refused. is_show 0 hides the QR row.
     */
    public static class DataBean {

        /**
         * Every text field stays null, not empty text, when nothing sets it.
         */
        private String user_id;
        private String headimg;
        private String real_name;
        private String sex;
        private String birthday;
        private String mobile_phone;
        private String email;
        private String postcode;
        private String address;
        private String company;
        private String position;
        /**
         * Carries only the value; whether the QR row is shown depends on is_show and
         * is_qcode_show, not on this field.
         */
        private String qr_code;
        private String team_id;
        /**
         * Kept as text, unlike the int flags below, so the three states in the doc comment above
         * must be compared as the strings "0", "1" and "2". A number compare would not match them.
         */
        private String is_certification;
        /**
         * The int flags stay at 0, the Java default, when nothing sets them. For is_show that is
         * the value the doc comment above reads as hiding the QR row.
         */
        private int is_doctor;
        private int all_info_ok;
        private int info_ok;
        private int is_qcode_show;
        private int is_show;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getIs_certification() {
            return is_certification;
        }

        public void setIs_certification(String is_certification) {
            this.is_certification = is_certification;
        }

        public int getIs_doctor() {
            return is_doctor;
        }

        public void setIs_doctor(int is_doctor) {
            this.is_doctor = is_doctor;
        }

        public int getAll_info_ok() {
            return all_info_ok;
        }

        public void setAll_info_ok(int all_info_ok) {
            this.all_info_ok = all_info_ok;
        }

        public int getInfo_ok() {
            return info_ok;
        }

        public void setInfo_ok(int info_ok) {
            this.info_ok = info_ok;
        }

        public int getIs_qcode_show() {
            return is_qcode_show;
        }

        public void setIs_qcode_show(int is_qcode_show) {
            this.is_qcode_show = is_qcode_show;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }
    }
}
