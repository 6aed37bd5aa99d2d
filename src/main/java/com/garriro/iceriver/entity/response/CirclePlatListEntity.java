/*
 * Nests the referral list one level deeper than the other list replies: data is an object holding
 * a pending count and the list. Reading a referral therefore goes through getData(), then
 * getInfo(), then an index, and each step can be null. The count and the list arrive together but
 * are set separately, so nothing ties the count to the list's size.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of Team/team/consultationList: the pending apply count and the referrals.
 */
public class CirclePlatListEntity extends StatusEntity {
    /**
     * An object rather than a list, so getData() can be null while the reply status is still
     * present. Check it before calling getApply_info() or getInfo().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Held as text, so it must be parsed before any arithmetic. For example, "3" becomes 3
         * with Integer.parseInt, while a missing key leaves null, and passing null to parseInt
         * throws NumberFormatException.
         */
        private String apply_num;
        /**
         * May be null or empty independently of apply_num. A count of "2" with an empty info list
         * is possible as far as this class is concerned.
         */
        private List<InfoBean> info;

        public String getApply_num() {
            return apply_num;
        }

        public void setApply_num(String apply_num) {
            this.apply_num = apply_num;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * Each entry describes one referral between two doctors. from_user_id and to_user_id name
         * the two sides, and the patient fields describe who is referred.
         */
        public static class InfoBean {
            private String patient_id;
            private String patient_name;
            private String zz_id;
            private String accid;
            private String headimg;
            /**
             * Both user ids are strings. Telling whether the current user sent or received a
             * referral means comparing them with equals, never with ==.
             */
            private String from_user_id;
            private String to_user_id;
            private String doctor_name;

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

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getFrom_user_id() {
                return from_user_id;
            }

            public void setFrom_user_id(String from_user_id) {
                this.from_user_id = from_user_id;
            }

            public String getTo_user_id() {
                return to_user_id;
            }

            public void setTo_user_id(String to_user_id) {
                this.to_user_id = to_user_id;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }
        }
    }
}
