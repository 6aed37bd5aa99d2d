package com.garriro.iceriver.entity.response;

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

    public static class DataBean {
        private String bl_id;
        private String bl_doctor;
        private String bl_time;
        private String bl_base;
        private String bl_result;
        private String bl_pic_1;
        private List<HistoryInfoBean> history_info;
        private List<YizhuInfoBean> yizhu_info;

        public String getBl_id() {
            return bl_id;
        }

        public void setBl_id(String bl_id) {
            this.bl_id = bl_id;
        }

        public String getBl_doctor() {
            return bl_doctor;
        }

        public void setBl_doctor(String bl_doctor) {
            this.bl_doctor = bl_doctor;
        }

        public String getBl_time() {
            return bl_time;
        }

        public void setBl_time(String bl_time) {
            this.bl_time = bl_time;
        }

        public String getBl_base() {
            return bl_base;
        }

        public void setBl_base(String bl_base) {
            this.bl_base = bl_base;
        }

        public String getBl_result() {
            return bl_result;
        }

        public void setBl_result(String bl_result) {
            this.bl_result = bl_result;
        }

        public String getBl_pic_1() {
            return bl_pic_1;
        }

        public void setBl_pic_1(String bl_pic_1) {
            this.bl_pic_1 = bl_pic_1;
        }

        public List<HistoryInfoBean> getHistory_info() {
            return history_info;
        }

        public void setHistory_info(List<HistoryInfoBean> history_info) {
            this.history_info = history_info;
        }

        public List<YizhuInfoBean> getYizhu_info() {
            return yizhu_info;
        }

        public void setYizhu_info(List<YizhuInfoBean> yizhu_info) {
            this.yizhu_info = yizhu_info;
        }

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

        /**
         * One medication of the history.
         */
        public static class HistoryInfoBean {
            private String zl_name;
            private String start_time;
            private String end_time;

            public String getZl_name() {
                return zl_name;
            }

            public void setZl_name(String zl_name) {
                this.zl_name = zl_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }

        /**
         * One doctor's advice.
         */
        public static class YizhuInfoBean {
            private String yz_name;
            private String start_time;
            private String end_time;

            public String getYz_name() {
                return yz_name;
            }

            public void setYz_name(String yz_name) {
                this.yz_name = yz_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
