/*
 * Lists the fields of focus under data. Each bean holds zid, user_id and content as strings. The
 * three values line up with MineBaseListEntity's id, user_id and msg.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of Users/user/majorList: the doctor's fields of focus.
 */
public class MineBaseFocusListEntity extends StatusEntity {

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
         * A string. It is the value that lines up with MineBaseListEntity.id when a row moves into
         * the edit list.
         */
        private String zid;
        private String user_id;
        private String content;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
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
