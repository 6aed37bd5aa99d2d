package com.garriro.iceriver.entity.response;

import com.garriro.iceriver.entity.CircleRecordRcEntity;

import java.util.List;

/**
 * A patient's case records (recipeRecord), each with its medication history and doctor's advice.
 */
public class PersonRecordEntity extends StatusEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One record: the fields of {@link CircleRecordRcEntity}, and the local check state. */
    public static class DataBean extends CircleRecordRcEntity {
        /**
         * Local check state of the change-doctor list; the server does not send it.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
