/*
 * Carries the login result as a chain of nested objects: data holds the session and the IM account
 * pair, and the session holds the uid, the name and a token object. Reaching the API token takes
 * four steps: getData(), getSession(), getTokenInfo(), then getToken(). Any of these can be null
 * if the reply omits that level.
 */
package com.garriro.iceriver.entity.response;

/**
 * Reply of Users/register/login: the session (uid, real name, API token) and the IM account
 * (yx_accid, yx_token).
 */
public class LoginEntity extends StatusEntity {
    /**
     * Null on a reply without data. Check it before walking down to the session.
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
         * If this is null, uid and the API token cannot be read even though yx_accid and yx_token
         * may still be present.
         */
        private SessionBean session;
        /**
         * yx_accid and yx_token form a pair and are kept side by side on data, outside the
         * session.
         */
        private String yx_accid;
        private String yx_token;

        public SessionBean getSession() {
            return session;
        }

        public void setSession(SessionBean session) {
            this.session = session;
        }

        public String getYx_accid() {
            return yx_accid;
        }

        public void setYx_accid(String yx_accid) {
            this.yx_accid = yx_accid;
        }

        public String getYx_token() {
            return yx_token;
        }

        public void setYx_token(String yx_token) {
            this.yx_token = yx_token;
        }

        public static class SessionBean {
            private String real_name;
            private String uid;
            /**
             * The API token sits one level deeper, inside tokenInfo, rather than as a string on
             * the session. A null tokenInfo means no token, even when uid is set.
             */
            private TokenInfoBean tokenInfo;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public TokenInfoBean getTokenInfo() {
                return tokenInfo;
            }

            public void setTokenInfo(TokenInfoBean tokenInfo) {
                this.tokenInfo = tokenInfo;
            }

            /**
             * Holds only the token string, as sent in the reply.
             */
            public static class TokenInfoBean {
                private String token;

                public String getToken() {
                    return token;
                }

                public void setToken(String token) {
                    this.token = token;
                }
            }
        }
    }
}
