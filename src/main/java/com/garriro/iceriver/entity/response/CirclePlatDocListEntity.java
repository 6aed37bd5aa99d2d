/*
 * Holds the doctors a patient can be referred to as a list of beans under data, on top of
 * StatusEntity. The beans only store and return values; picking a doctor from the list is left to
 * the caller, which reads user_id from the chosen bean.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of Team/team/consultationDoctor: doctors a patient can be referred to.
 */
public class CirclePlatDocListEntity extends StatusEntity {
    /**
     * Null when the reply carries no data key, which is a different case from an empty list of
     * doctors. Callers that show an empty screen should treat both the same way.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * doctor_abstract is an ordinary field name here, unlike the abstract key in the team beans.
     * Every field is a string and stays null if its key is absent.
     */
    public static class DataBean {
        private String headimg;
        private String real_name;
        private String doctor_abstract;
        private String user_id;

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

        public String getDoctor_abstract() {
            return doctor_abstract;
        }

        public void setDoctor_abstract(String doctor_abstract) {
            this.doctor_abstract = doctor_abstract;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
