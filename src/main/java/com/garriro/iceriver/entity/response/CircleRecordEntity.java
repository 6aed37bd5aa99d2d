package com.garriro.iceriver.entity.response;

import com.garriro.iceriver.entity.CircleRecordRcEntity;

import java.util.List;

/**
 * Reply of Team/team/zhuanzhenList: the records sent with a referral, each with
 * its treatment history and doctor's orders.
 */
public class CircleRecordEntity extends StatusEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One record: the fields of {@link CircleRecordRcEntity}. */
    public static class DataBean extends CircleRecordRcEntity {
    }
}
