/*
 * Holds the consultation orders as a list of DataBean rows under data; the list and every value
 * come back exactly as set, all as strings, so codes are compared as text and amounts are parsed
 * by the caller.
 */
package com.garriro.iceriver.mynew.bean;

import com.garriro.iceriver.entity.response.StatusEntity;
import java.util.List;

/**
 * Reply of users/user/adviceOrder: the consultation orders.
 */
public class IncomeBean extends StatusEntity {

    /**
     * Null until setData runs, so callers must handle a missing list apart from an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * status "0" running, "1" done, "2"/"3" refund; order_type "0" free; tid is the chat team.
     */
    public static class DataBean {

        private String id;
        private String tid;
        private String user_name;
        /**
         * status and order_type are strings, so a check must compare text such as "0", not an int;
         * an unset field reads null and matches no code.
         */
        private String status;
        private String order_type;
        /**
         * price, pay_time and end_time stay unparsed text, so formatting and arithmetic are left
         * to the caller.
         */
        private String price;
        private String pay_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
