/*
 * Lists the honours under data, with the same three-field shape as the focus list. Here rid takes
 * the place of zid.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of Users/user/honorList: the doctor's honours.
 */
public class MineBaseHonorListEntity extends StatusEntity {

    /**
     * Null when the reply has no data. An empty array gives an empty list.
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
         * A string. It is the value that lines up with MineBaseListEntity.id for honour rows.
         */
        private String rid;
        private String user_id;
        private String content;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
