/*
 * Lists the requests to join a team under data. Each bean holds the applicant's display fields, a
 * status and mid, and all five are strings stored as received.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of Team/team/applyList: requests to join the team; status "1" means agreed.
 */
public class CircleTeamAddListEntity extends StatusEntity {
    /**
     * Null when the reply has no data key. Check it before building the list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String headimg;
        private String real_name;
        private String position;
        /**
         * A string, so test for agreement with "1".equals(status). Any other text, including null
         * from a missing key, counts as not agreed.
         */
        private String status;
        private String mid;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }
    }
}
