/*
 * A response body that adds one nested data object to the status fields inherited from
 * StatusEntity; the nested bean carries three string values, doctornum, huizhennum and teamnum,
 * each with a plain getter and setter.
 */
package com.garriro.iceriver.entity.response;

public class CircleNotifyEntity extends StatusEntity {

    /**
     * Stays null until setData is called; getData returns whatever was last set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String doctornum;
        private String huizhennum;
        private String teamnum;

        public String getDoctornum() {
            return doctornum;
        }

        public void setDoctornum(String doctornum) {
            this.doctornum = doctornum;
        }

        public String getHuizhennum() {
            return huizhennum;
        }

        public void setHuizhennum(String huizhennum) {
            this.huizhennum = huizhennum;
        }

        public String getTeamnum() {
            return teamnum;
        }

        public void setTeamnum(String teamnum) {
            this.teamnum = teamnum;
        }
    }
}
