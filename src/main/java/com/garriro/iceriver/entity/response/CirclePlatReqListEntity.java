/*
 * Lists consultation requests as flat beans under data, each with the patient, the requesting
 * doctor and a status. The beans store and return values as given. Deciding what a status means is
 * left to the caller, and the class doc gives "1" as accepted.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of Team/team/hzList: consultation requests; status "1" means accepted.
 */
public class CirclePlatReqListEntity extends StatusEntity {
    /**
     * Null when the reply has no data key. An empty array gives an empty list instead.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Two separate head images are carried: this one for the patient, and from_user_headimg
         * for the doctor who sent the request. Keep them apart when binding a row.
         */
        private String patient_headimg;
        private String patient_id;
        private String patient_name;
        private String zz_id;
        private String from_user_id;
        private String from_user_headimg;
        /**
         * A string, not an int, so the accepted test is "1".equals(status). That form also handles
         * a null status, giving false, whereas status.equals("1") would throw on null.
         */
        private String status;
        /**
         * from_user_name pairs with from_user_id and from_user_headimg to describe the same
         * requesting doctor.
         */
        private String from_user_name;

        public String getPatient_headimg() {
            return patient_headimg;
        }

        public void setPatient_headimg(String patient_headimg) {
            this.patient_headimg = patient_headimg;
        }

        public String getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getZz_id() {
            return zz_id;
        }

        public void setZz_id(String zz_id) {
            this.zz_id = zz_id;
        }

        public String getFrom_user_id() {
            return from_user_id;
        }

        public void setFrom_user_id(String from_user_id) {
            this.from_user_id = from_user_id;
        }

        public String getFrom_user_headimg() {
            return from_user_headimg;
        }

        public void setFrom_user_headimg(String from_user_headimg) {
            this.from_user_headimg = from_user_headimg;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFrom_user_name() {
            return from_user_name;
        }

        public void setFrom_user_name(String from_user_name) {
            this.from_user_name = from_user_name;
        }
    }
}
