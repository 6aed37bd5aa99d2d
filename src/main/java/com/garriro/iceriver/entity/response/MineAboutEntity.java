/*
 * Holds the about screen's four strings under data and returns them unchanged.
 */
package com.garriro.iceriver.entity.response;

/**
 * Reply of aboutus/aboutus/index: the texts of the about screen.
 */
public class MineAboutEntity extends StatusEntity {

    /**
     * Null when the reply has no data. Check it before reading any text.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All four fields are plain strings. Any of them stays null when its key is absent, so each
     * one shown needs its own null check.
     */
    public static class DataBean {

        private String content;
        private String weixin;
        private String url;
        private String banquan;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBanquan() {
            return banquan;
        }

        public void setBanquan(String banquan) {
            this.banquan = banquan;
        }
    }
}
