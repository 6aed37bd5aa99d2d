/*
 * One cached academic-share row, stored through LitePal with one column per field. The essay_id
 * field is the only identifier it holds. Every other field is kept as text exactly as it is set.
 */
package com.garriro.iceriver.db.dao;

import org.litepal.crud.DataSupport;

/**
 * An academic-share article, cached by essay_id for the home list.
 */
public class StudyShareDao extends DataSupport {

    /**
     * Key that a fresh server reply must be matched against when cached rows are updated or
     * replaced.
     */
    private String essay_id;
    private boolean show;
    private String title;
    private String time;
    private String imgUrl;
    private String type;
    private String typeIcon;
    /**
     * Stored as text like commentNum, so an order by this column compares characters: "9" sorts
     * after "10".
     */
    private String readNum;
    private String commentNum;

    public String getEssay_id() {
        return essay_id;
    }

    public void setEssay_id(String essay_id) {
        this.essay_id = essay_id;
    }

    /**
     * Set-only, like show in the other cached rows; unset it is stored as false.
     */
    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
