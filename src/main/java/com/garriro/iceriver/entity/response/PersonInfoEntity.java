/*
 * Holds one patient's profile reply: StatusEntity's code and message plus a list of DataBean
 * records, of which the first is used. Each record keeps contact details, age, sex, zhen_time,
 * bz_name with a picture, an answer, a content note and an is_guomi flag. All of them are plain
 * text passed to views unchanged.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * A patient's profile (patientsInfo); the screen shows the first element of data. All values are
 * text, as the views show them unchanged.
 */
public class PersonInfoEntity extends StatusEntity {

    /**
     * A list even though one profile is shown. Before taking element 0, a reader must check for
     * null and for an empty list, or it gets a NullPointerException or IndexOutOfBoundsException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String headimg;
        private String real_name;
        private String mobile_phone;
        private String sex;
        /**
         * Age is text so it can be shown as is. Any arithmetic needs a parse first, and the parse
         * throws on null, empty or non-numeric text.
         */
        private String age;
        private String zhen_time;
        private String bz_name;
        private String answer;
        /**
         * A flag kept as text, so compare it as a string.
         */
        private String is_guomi;
        private String content;
        private String address;
        /**
         * The _1 suffix is part of the name; the class maps only this one picture field.
         */
        private String bz_pic_1;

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getZhen_time() {
            return zhen_time;
        }

        public void setZhen_time(String zhen_time) {
            this.zhen_time = zhen_time;
        }

        public String getBz_name() {
            return bz_name;
        }

        public void setBz_name(String bz_name) {
            this.bz_name = bz_name;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getIs_guomi() {
            return is_guomi;
        }

        public void setIs_guomi(String is_guomi) {
            this.is_guomi = is_guomi;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBz_pic_1() {
            return bz_pic_1;
        }

        public void setBz_pic_1(String bz_pic_1) {
            this.bz_pic_1 = bz_pic_1;
        }
    }
}
