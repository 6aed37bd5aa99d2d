/*
 * A response body that adds one nested data object to the status fields inherited from
 * StatusEntity. The nested bean holds four int values, abstract_info, experience_info, honor_info
 * and major_info, each read and written through a plain getter and setter with no checks or
 * conversion.
 */
package com.garriro.iceriver.entity.response;

public class UserBaseInfoEntity extends StatusEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These are primitive ints, so a value that is never set reads back as 0 rather than null.
         */
        private int abstract_info;
        private int experience_info;
        private int honor_info;
        private int major_info;

        public int getAbstract_info() {
            return abstract_info;
        }

        public void setAbstract_info(int abstract_info) {
            this.abstract_info = abstract_info;
        }

        public int getExperience_info() {
            return experience_info;
        }

        public void setExperience_info(int experience_info) {
            this.experience_info = experience_info;
        }

        public int getHonor_info() {
            return honor_info;
        }

        public void setHonor_info(int honor_info) {
            this.honor_info = honor_info;
        }

        public int getMajor_info() {
            return major_info;
        }

        public void setMajor_info(int major_info) {
            this.major_info = major_info;
        }
    }
}
