/*
 * Pairs an int team status with an info object holding two account-and-token pairs. The caller
 * reads status first and then, as needed, the pairs in info. The beans store values only.
 */
package com.garriro.iceriver.entity.response;

/**
 * Reply of users/user/accid_token: the team status (0 none, 1 not in a team, 2 in a team, 3 own
 * team) and the IM accounts of the team leader and of the member.
 */
public class MineTeamInfoEntity extends StatusEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so a missing key leaves 0, which reads as "none" under the class doc. A reply
         * without this key cannot be told apart from a real 0.
         */
        private int status;
        /**
         * Can be null independently of status. Check it before reading any of the four strings.
         */
        private InfoBean info;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * The four strings form two pairs that share a prefix. Keep each accid with the token of
         * the same prefix when passing them on.
         */
        public static class InfoBean {
            private String tuanzhangaccid;
            private String tuanzhangtoken;
            private String chengyuanaccid;
            private String chengyuantoken;

            public String getTuanzhangaccid() {
                return tuanzhangaccid;
            }

            public void setTuanzhangaccid(String tuanzhangaccid) {
                this.tuanzhangaccid = tuanzhangaccid;
            }

            public String getTuanzhangtoken() {
                return tuanzhangtoken;
            }

            public void setTuanzhangtoken(String tuanzhangtoken) {
                this.tuanzhangtoken = tuanzhangtoken;
            }

            public String getChengyuanaccid() {
                return chengyuanaccid;
            }

            public void setChengyuanaccid(String chengyuanaccid) {
                this.chengyuanaccid = chengyuanaccid;
            }

            public String getChengyuantoken() {
                return chengyuantoken;
            }

            public void setChengyuantoken(String chengyuantoken) {
                this.chengyuantoken = chengyuantoken;
            }
        }
    }
}
