/*
 * Holds the withdrawal records as a list of DataBean rows; each value is kept as the string it was
 * set to.
 */
package com.garriro.iceriver.mynew.bean;

import com.garriro.iceriver.entity.response.StatusEntity;
import java.util.List;

/**
 * Reply of withdraw/withdraw/mingxi: the withdrawal records.
 */
public class withdrawBean extends StatusEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * add_time is a Unix time in seconds; status "0" checking, "1" paid, "2" refused.
     */
    public static class DataBean {

        private String out_biz_no;
        /**
         * Being seconds, add_time must be parsed and multiplied by 1000 before use as Java
         * milliseconds: "90" becomes 90000.
         */
        private String add_time;
        private String pay_money;
        /**
         * status is text, so it is compared as a string; an unset status reads null and matches
         * none of the three codes.
         */
        private String status;

        public String getOut_biz_no() {
            return out_biz_no;
        }

        public void setOut_biz_no(String out_biz_no) {
            this.out_biz_no = out_biz_no;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
