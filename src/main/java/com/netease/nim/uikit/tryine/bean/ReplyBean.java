/*
 * Parsed quick-reply list: the status from StatusEntity plus data, a list of entries that each
 * carry kid, doc_id, title and content as strings.
 */
package com.netease.nim.uikit.tryine.bean;

import java.util.List;

/**
 * Quick-reply list. A doc_id of "0" marks a system reply.
 */
public class ReplyBean extends StatusEntity {
    /**
     * Null when the reply has no data array. TipsRcAdapter calls size() on the list it is given,
     * so it needs a non-null list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String kid;
        /**
         * Kept as text, so the system-reply marker is the string "0", not a number.
         */
        private String doc_id;
        private String title;
        private String content;

        public String getKid() {
            return kid;
        }

        public void setKid(String kid) {
            this.kid = kid;
        }

        public String getDoc_id() {
            return doc_id;
        }

        public void setDoc_id(String doc_id) {
            this.doc_id = doc_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
