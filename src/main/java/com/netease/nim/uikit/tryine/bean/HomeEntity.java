/*
 * Holds one parsed academicShare reply: the status from StatusEntity, and under data a list of
 * article entries. The field names keep the reply's snake_case keys, so fastjson can match them
 * through the getters and setters. Every nested value stays as the text the server sent.
 */
package com.netease.nim.uikit.tryine.bean;

import java.util.List;

/**
 * One page of academic articles (academicShare).
 */
public class HomeEntity extends StatusEntity {
    /**
     * Null if the reply carries no data object, so reading article_info needs a null check first.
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
         * Null when the data object has no article_info array. Otherwise it holds the articles in
         * the order they were sent.
         */
        private List<ArticleInfoBean> article_info;

        public List<ArticleInfoBean> getArticle_info() {
            return article_info;
        }

        public void setArticle_info(List<ArticleInfoBean> article_info) {
            this.article_info = article_info;
        }

        /**
         * One article. Every field is a String as received, so comment_count and post_hits must be
         * parsed before any arithmetic.
         */
        public static class ArticleInfoBean {
            private String id;
            private String post_title;
            private String type_name;
            /**
             * The server's date text, with no parsing or time zone applied.
             */
            private String post_date;
            private String comment_count;
            private String post_hits;
            /**
             * img and type_img hold whatever text the reply gives. Nothing here checks or loads
             * them.
             */
            private String img;
            private String type_img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPost_title() {
                return post_title;
            }

            public void setPost_title(String post_title) {
                this.post_title = post_title;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getPost_date() {
                return post_date;
            }

            public void setPost_date(String post_date) {
                this.post_date = post_date;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getPost_hits() {
                return post_hits;
            }

            public void setPost_hits(String post_hits) {
                this.post_hits = post_hits;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getType_img() {
                return type_img;
            }

            public void setType_img(String type_img) {
                this.type_img = type_img;
            }
        }
    }
}
