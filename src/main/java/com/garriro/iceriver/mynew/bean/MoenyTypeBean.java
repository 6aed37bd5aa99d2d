/*
 * Holds the fee setting under data, which stays null until set.
 */
package com.garriro.iceriver.mynew.bean;

import com.garriro.iceriver.entity.response.StatusEntity;

/**
 * Reply of users/user/getCharge: the consultation fee setting.
 */
public class MoenyTypeBean extends StatusEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * type 0 free, 1 paid per consultation; fee in yuan.
     */
    public static class DataBean {

        /**
         * type is an int, so until it is set it reads 0, the same value as free; fee stays text
         * and may be null.
         */
        private int type;
        private String fee;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
