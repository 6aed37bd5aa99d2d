/*
 * The friends come back as two lists whose entry classes differ only in the name of the other
 * doctor's id field. A caller that builds a single friend list, such as the cached DoctorListDao
 * rows, must read both lists and take to_user_id from friends1 and from_user_id from friends2. The
 * two lists can hold the same relation only if the server sends it twice; nothing here removes
 * duplicates.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of Circle/circle/allDoctor: the doctor friends, split by who sent the
 * invitation (friends1 holds to_user_id, friends2 from_user_id).
 */
public class CircleDocAllEntity extends StatusEntity {
    /**
     * Null if the reply has no data object; callers check it before reading either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list can be null when the server leaves it out, so each is checked apart from the
         * other.
         */
        private List<Friends1Bean> friends1;
        private List<Friends2Bean> friends2;

        public List<Friends1Bean> getFriends1() {
            return friends1;
        }

        public void setFriends1(List<Friends1Bean> friends1) {
            this.friends1 = friends1;
        }

        public List<Friends2Bean> getFriends2() {
            return friends2;
        }

        public void setFriends2(List<Friends2Bean> friends2) {
            this.friends2 = friends2;
        }

        /**
         * Friend from an invitation the user sent: the other doctor's id is in to_user_id.
         */
        public static class Friends1Bean {
            /**
             * Other doctor's user id. It is the only field whose name differs from Friends2Bean.
             */
            private String to_user_id;
            private String headimg;
            private String real_name;
            /**
             * Id of the friend relation itself, as opposed to the doctor's user id.
             */
            private String fid;
            /**
             * The doctor's IM account, sent alongside the user id so that a chat can be opened
             * without another lookup.
             */
            private String accid;
            private String company;
            private String position;

            public String getTo_user_id() {
                return to_user_id;
            }

            public void setTo_user_id(String to_user_id) {
                this.to_user_id = to_user_id;
            }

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

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }

        /**
         * Friend from an invitation the other doctor sent: that doctor's id is in from_user_id.
         */
        public static class Friends2Bean {
            /**
             * Other doctor's user id, counterpart of to_user_id in Friends1Bean.
             */
            private String from_user_id;
            private String headimg;
            private String real_name;
            private String fid;
            /**
             * The IM account, as in Friends1Bean.
             */
            private String accid;
            private String company;
            private String position;

            public String getFrom_user_id() {
                return from_user_id;
            }

            public void setFrom_user_id(String from_user_id) {
                this.from_user_id = from_user_id;
            }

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

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }
    }
}
