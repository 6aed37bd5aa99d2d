/*
 * Holds one page of a doctor's patients plus a count that covers all pages, with the code and
 * message of StatusEntity. Each DataBean gives the patient's id, name, picture, age, accid, an
 * is_mgcc marker and a fee. All values are text.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * A page of a doctor's patients (patientsListNew); count is the total over all pages.
 */
public class PersonListEntityFriends extends StatusEntity {

    /**
     * Text, so using it as a number needs a parse, which throws on null or non-numeric text. For
     * instance, if pages held 20 rows, "45" would mean three pages: 20 + 20 + 5.
     */
    private String count;
    /**
     * Holds only this page's rows, and is null until set.
     */
    private List<DataBean> data;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_id;
        private String real_name;
        private String headimg;
        private String age;
        private String accid;
        /**
         * "1" marks the patient for the type tab.
         */
        private String is_mgcc;
        /**
         * Text shown as is; summing fees over rows needs each value parsed first.
         */
        private String fee;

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

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getIs_mgcc() {
            return is_mgcc;
        }

        public void setIs_mgcc(String is_mgcc) {
            this.is_mgcc = is_mgcc;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
