/*
 * Wraps a single phone number under data, kept as text.
 */
package com.garriro.iceriver.entity.response;

/**
 * Reply of Users/user/boundMobile with act=getmobile: the bound phone number.
 */
public class MineBindPhoneEntity extends StatusEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A string, so leading zeros and any formatting stay exactly as sent. It is null when data
         * lacks the key.
         */
        private String mobile_phone;

        public String getMobile_phone() {
            return mobile_phone;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }
    }
}
