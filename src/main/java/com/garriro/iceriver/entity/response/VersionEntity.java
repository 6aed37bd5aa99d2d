package com.garriro.iceriver.entity.response;

/**
 * Reply of users/user/version: update is "强制更新", "已是最新版本" or another hint, url the
 * download address of the new package.
 */
public class VersionEntity extends StatusEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String update;
        private String url;

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
