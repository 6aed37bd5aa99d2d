/*
 * Each entry is one area with its own id, name and parent id. The status part comes from
 * StatusEntity.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of patients/patients/area: the areas under one parent id.
 */
public class AddrEntity extends StatusEntity {

    /**
     * Null if the reply lacks it; an area with no children can give an empty list.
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
         * Same three values as AddressDao holds, but named id here instead of addr_id, so a copy
         * into the cache must map the field by hand.
         */
        private String id;
        private String name;
        /**
         * Points one level up; fetching the areas under an id gives the next level down.
         */
        private String parent_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }
    }
}
