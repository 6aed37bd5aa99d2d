/*
 * Gathers the home screen's data in one object: a list of banner pictures, a list of articles and
 * an int flag. The caller reads data first, then each list; the flag travels with the lists but is
 * independent of them. All article numbers arrive as strings and must be parsed before any
 * arithmetic.
 */
package com.garriro.iceriver.entity.response;

import java.util.List;

/**
 * Reply of Users/user/academicShare: banner pictures, one page of articles and users_info (1 when
 * the user's profile is complete).
 */
public class HomeEntity extends StatusEntity {
    /**
     * Null when the reply has no data, and then neither the lists nor users_info can be read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three fields are independent, so either list can be null or empty while the other is
     * filled.
     */
    public static class DataBean {
        /**
         * Each picture entry holds only slide_pic. The banner's length is the size of this list.
         */
        private List<ImgInfoBean> img_info;
        /**
         * One page only, per the class doc. Whatever page is wanted is set by the request, not by
         * anything in this class.
         */
        private List<ArticleInfoBean> article_info;
        /**
         * An int, so a reply missing this key leaves 0. That reads as an incomplete profile, the
         * same as an explicit 0.
         */
        private int users_info;

        public List<ImgInfoBean> getImg_info() {
            return img_info;
        }

        public void setImg_info(List<ImgInfoBean> img_info) {
            this.img_info = img_info;
        }

        public List<ArticleInfoBean> getArticle_info() {
            return article_info;
        }

        public void setArticle_info(List<ArticleInfoBean> article_info) {
            this.article_info = article_info;
        }

        public int getUsers_info() {
            return users_info;
        }

        public void setUsers_info(int users_info) {
            this.users_info = users_info;
        }

        /**
         * One banner picture, holding a single address string.
         */
        public static class ImgInfoBean {
            private String slide_pic;

            public String getSlide_pic() {
                return slide_pic;
            }

            public void setSlide_pic(String slide_pic) {
                this.slide_pic = slide_pic;
            }
        }

        /**
         * One article row. id is a string and is passed back as-is to open the article.
         */
        public static class ArticleInfoBean {
            private String id;
            private String post_title;
            /**
             * post_date is kept as text and never parsed here, so its display format is whatever
             * the reply sends.
             */
            private String post_date;
            private String img;
            private String type_name;
            private String type_img;
            /**
             * post_hits and comment_count are strings. Sorting or adding needs Integer.parseInt:
             * "12" gives 12, while null or non-digit text throws NumberFormatException.
             */
            private String post_hits;
            private String comment_count;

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

            public String getPost_date() {
                return post_date;
            }

            public void setPost_date(String post_date) {
                this.post_date = post_date;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getType_img() {
                return type_img;
            }

            public void setType_img(String type_img) {
                this.type_img = type_img;
            }

            public String getPost_hits() {
                return post_hits;
            }

            public void setPost_hits(String post_hits) {
                this.post_hits = post_hits;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }
        }
    }
}
