/*
 * Carries one page of hospital rows as a list of DataBean, each holding only a name; getData
 * returns the list as it was set and is null until then.
 */
package com.garriro.iceriver.mynew.bean;

import com.garriro.iceriver.entity.response.StatusEntity;
import java.util.List;

/**
 * Reply of users/hospital/hospitalList: one page of hospitals.
 */
public class HospitallBean extends StatusEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String hospital_name;

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }
    }
}
