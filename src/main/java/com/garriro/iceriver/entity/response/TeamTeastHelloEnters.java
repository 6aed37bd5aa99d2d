package com.garriro.iceriver.entity.response;

/**
 * Answer of getTid: the team chat of a patient and a doctor; tid is empty when they never chatted.
 */
public class TeamTeastHelloEnters extends StatusEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String tid;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
