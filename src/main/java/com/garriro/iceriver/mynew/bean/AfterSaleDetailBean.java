/*
 * Wraps one refund request's details in a nested DataBean under data; each value is stored and
 * returned exactly as set, with no parsing or checks, and getData is null until set.
 */
package com.garriro.iceriver.mynew.bean;

import com.garriro.iceriver.entity.response.StatusEntity;
import java.util.List;

/**
 * Reply of users/user/backDetail: one refund request.
 */
public class AfterSaleDetailBean extends StatusEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field except imgs is a String, back_money and back_status included, so amounts and
     * status codes reach callers as text they must compare or parse.
     */
    public static class DataBean {

        private String pay_time;
        private String real_name;
        private String back_money;
        private String mobile;
        private String reason;
        private String back_status;
        private String note;
        /**
         * The getter returns the same list object that was set, not a copy, so changes made
         * through it show in the bean; it stays null if never set.
         */
        private List<String> imgs;

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getBack_money() {
            return back_money;
        }

        public void setBack_money(String back_money) {
            this.back_money = back_money;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getBack_status() {
            return back_status;
        }

        public void setBack_status(String back_status) {
            this.back_status = back_status;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
