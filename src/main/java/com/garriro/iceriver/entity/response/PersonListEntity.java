/*
 * Holds one page of patients for the choose and search screens. It carries StatusEntity's code and
 * message, then a list of DataBean entries, each with an id, a name, a picture and an accid. The
 * accessors only store values.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * A page of patients (patientsListNew) as the choose and search screens read it.
 */
public class PersonListEntity extends StatusEntity {

    /**
     * Null until set; readers must handle both null and an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_id;
        private String name;
        private String headimg;
        /**
         * accid is kept apart from user_id; both are text.
         */
        private String accid;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }
    }
}
