/*
 * Holds the doctor's card for the QR screen: StatusEntity gives code and message, and data holds
 * one DataBean with the name, picture, position and company. The accessors only store and return
 * values.
 */
package com.garriro.iceriver.entity.response;

/**
 * Reply of Users/user/qr_code: the doctor's card with the QR image URL.
 */
public class MineUserInfoQrCodeEntity extends StatusEntity {

    /**
     * Null until set, so check it before reading any card field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * sex is the numeric code as text: "0" unknown, "1" male, "2" female.
     */
    public static class DataBean {

        private String headimg;
        /**
         * Text, not int, so the codes in the doc comment above are matched as strings. It stays
         * null when nothing sets it.
         */
        private String sex;
        private String qr_code;
        private String real_name;
        private String position;
        private String company;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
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
    }
}
