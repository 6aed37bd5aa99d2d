/*
 * Holds one record as plain mutable state: nine String fields plus two lists of nested beans, each
 * reachable only through a getter and setter pair that reads or writes the field directly with no
 * checks. Nothing is computed or validated, so times, ids and status stay as whatever strings were
 * stored. Every field starts null, and the lists are never created here, so callers must handle a
 * null list until setHistory_info or setYizhu_info has run. Each nested bean repeats a bl_id
 * field, but no code here links it to the outer record's bl_id.
 */
package com.garriro.iceriver.entity;

import java.util.List;

public class CircleRecordRcEntity {

    /**
     * Kept as a String, so comparisons on it are textual; a field of the same name and type
     * appears in both nested beans.
     */
    private String bl_id;
    private String user_id;
    private String bl_doctor;
    /**
     * bl_time and addtime are plain strings with no parsing or format check, so any value set is
     * returned unchanged, including null or an empty string.
     */
    private String bl_time;
    private String bl_base;
    private String bl_result;
    private String bl_pic_1;
    private String status;
    private String addtime;
    /**
     * The list reference is stored and handed out as is; adding to or removing from the list
     * returned by getHistory_info changes this entity's contents.
     */
    private List<HistoryInfoBean> history_info;
    private List<YizhuInfoBean> yizhu_info;
    public String getBl_id() {
        return bl_id;
    }

    public void setBl_id(String bl_id) {
        this.bl_id = bl_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public List<HistoryInfoBean> getHistory_info() {
        return history_info;
    }

    /**
     * Replaces the whole list reference, including with null; entries already held are dropped,
     * not merged.
     */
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
     * Static nested class, so instances can be created without an outer record and are not tied to
     * one; its fields match YizhuInfoBean's except for the zl_id and zl_name pair.
     */
    public static class HistoryInfoBean {

        private String zl_id;
        private String bl_id;
        private String zl_name;
        private String start_time;
        private String end_time;
        private String status;
        private String addtime;

        public String getZl_id() {
            return zl_id;
        }

        public void setZl_id(String zl_id) {
            this.zl_id = zl_id;
        }

        public String getBl_id() {
            return bl_id;
        }

        public void setBl_id(String bl_id) {
            this.bl_id = bl_id;
        }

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }

    /**
     * Same shape as HistoryInfoBean with yz_id and yz_name in place of zl_id and zl_name; the two
     * classes share no supertype, so code handling both must treat them separately.
     */
    public static class YizhuInfoBean {

        private String yz_id;
        private String bl_id;
        private String yz_name;
        private String start_time;
        private String end_time;
        private String status;
        private String addtime;

        public String getYz_id() {
            return yz_id;
        }

        public void setYz_id(String yz_id) {
            this.yz_id = yz_id;
        }

        public String getBl_id() {
            return bl_id;
        }

        public void setBl_id(String bl_id) {
            this.bl_id = bl_id;
        }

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
