/*
 * Carries the friend-of-friend doctor list as a list of plain beans under data, on top of
 * StatusEntity. Nothing here checks, converts or orders the values; each setter stores what it is
 * given and each getter returns it unchanged.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of Circle/circle/otherDoctor: doctors who are friends of friends.
 */
public class CircleOtherDocEntity extends StatusEntity {
    /**
     * Stays null when the reply has no data key, so callers must check it before iterating. An
     * empty JSON array gives a list with no items instead.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All four fields are strings, user_id included, so ids compare as text with equals rather
     * than as numbers. A key absent from the reply leaves its field null.
     */
    public static class DataBean {
        private String headimg;
        private String real_name;
        private String position;
        private String user_id;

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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
