/*
 * The reply is parsed into a list of category entries, each a term_id and a display name. The
 * status part comes from StatusEntity.
 */
package com.garriro.iceriver.entity;

import com.garriro.iceriver.entity.response.StatusEntity;

import java.util.List;

/**
 * Reply of Article/article/catList: the article categories shown as tabs on the home list.
 */
public class SortHomeBean extends StatusEntity {
    /**
     * Null when the reply has no data field, so callers check for null before building tabs.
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
         * Kept as text, exactly as the server sends it, for use when a category is requested.
         */
        private String term_id;
        private String name;

        public String getTerm_id() {
            return term_id;
        }

        public void setTerm_id(String term_id) {
            this.term_id = term_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
