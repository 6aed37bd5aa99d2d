package com.garriro.iceriver.entity;

import com.garriro.iceriver.entity.response.StatusEntity;

import java.util.List;

/**
 * Patient categories of a team (catList); editCat and delCat change them.
 */
public class SortListBean extends StatusEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cat_id;
        private String name;
        /**
         * Local check flag of the move dialog; the server does not send it.
         */
        private boolean checks;

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecks() {
            return checks;
        }

        public void setChecks(boolean checks) {
            this.checks = checks;
        }
    }
}
